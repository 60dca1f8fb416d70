/*
 * Text search screen that keeps the display on, uses dark status bar icons from API 23 and puts
 * focus in the input field on open. The back area, the serach button and the img_search icon each
 * get their own listener class built with this activity. getInputField exposes the field to code
 * that holds the activity.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.PoliticalCloseClickListener;
import app.ui.listeners.PoliticalSearchClickListener;
import app.ui.listeners.PoliticalWebSearchClickListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Text-only search screen for politics queries: a back area, two search icons and an input field
 * that takes focus on open.
 */
public class PoliticalSearchActivity extends AppCompatActivity
{
	public ImageView searchButton;
	public RelativeLayout inputBackLayout;
	public ImageView searchIcon;
	public EditText inputField;

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
		// The light status bar flag exists only from API 23 (M), hence the check.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		setContentView(R.layout.activity_political);
		inputBackLayout = findViewById(R.id.input_back);
		searchButton = findViewById(R.id.serach);
		searchIcon=findViewById(R.id.img_search);
		inputField = findViewById(R.id.et_input);
		// Both focusable flags are set before requestFocus, which does nothing on a view that
		// cannot take focus.
		inputField.setFocusable(true);
		inputField.setFocusableInTouchMode(true);
		inputField.requestFocus();
		inputBackLayout.setOnClickListener(new PoliticalCloseClickListener(this));
		// The two search views get different listeners: serach a search-click one, img_search a
		// web-search one.
		searchButton.setOnClickListener(new PoliticalSearchClickListener(this));
		searchIcon.setOnClickListener(new PoliticalWebSearchClickListener(this));
	}

	public static EditText getInputField(PoliticalSearchActivity activity)
	{
		return activity.inputField;
	}
}
