/*
 * Shows the recommendation layout with the action bar hidden, and wires its back area to a close
 * listener built with this activity.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.RecommendCloseClickListener;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 应用推荐页面。
 */
public class RecomentActivity extends AppCompatActivity {
    public RelativeLayout closeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_recoment);
        // Looked up after setContentView, because the view exists only once the layout is
        // inflated.
        closeLayout = findViewById(R.id.recoment_back);
        closeLayout.setOnClickListener(new RecommendCloseClickListener(this));
    }
}
