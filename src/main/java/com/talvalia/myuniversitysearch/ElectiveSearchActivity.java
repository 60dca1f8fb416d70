/*
 * Text search screen: onCreate keeps the screen on, hides the action bar, uses a light status bar
 * from API 23, focuses the input field and attaches separate listener objects to the back area and
 * both search controls. The static getInputField returns the input field of a given instance.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.ElectiveFinishClick;
import app.ui.listeners.ElectiveWebSearchClick;
import app.ui.listeners.ElectiveSearchAnswerClick;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ElectiveSearchActivity extends AppCompatActivity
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
		// The light status bar flag is applied from API 23 (M) upward.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		setContentView(R.layout.activity_elective);
		inputBackLayout = findViewById(R.id.input_back);
		searchButton = findViewById(R.id.serach);
		searchIcon=findViewById(R.id.img_search);
		inputField = findViewById(R.id.et_input);
		inputField.setFocusable(true);
		inputField.setFocusableInTouchMode(true);
		inputField.requestFocus();
		// Each listener gets this activity, so it can finish the screen or read the query through
		// getInputField.
		inputBackLayout.setOnClickListener(new ElectiveFinishClick(this));
		searchButton.setOnClickListener(new ElectiveWebSearchClick(this));
		searchIcon.setOnClickListener(new ElectiveSearchAnswerClick(this));
	}

	public static EditText getInputField(ElectiveSearchActivity activity)
	{
		return activity.inputField;
	}
}
