/*
 * About screen that hides the action bar, shows its layout and hands its two clickable views, the
 * back area and the website text, to listener classes built with this activity.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.OpinionFinishClickListener;
import app.ui.listeners.OpinionWebsiteClick;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 关于我们页面，备案号链接打开备案查询网站。
 */
public class OpinionActivity extends AppCompatActivity {
    public RelativeLayout backLayout;
    public TextView websiteText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Views are looked up only after setContentView, because findViewById finds nothing before
        // the layout is set.
        setContentView(R.layout.activity_opinion);
        backLayout = findViewById(R.id.opinion_back);
        websiteText = findViewById(R.id.opinion_website);
        backLayout.setOnClickListener(new OpinionFinishClickListener(this));
        websiteText.setOnClickListener(new OpinionWebsiteClick(this));
    }
}
