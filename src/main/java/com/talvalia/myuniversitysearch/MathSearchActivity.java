/*
 * Text-search screen for math questions: it keeps the screen on, hides the action bar and puts
 * focus in the input field. The back, search and image buttons each get a listener that receives
 * this activity. The listeners read the typed query through the static getInputText.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.FinishMathSearchListener;
import app.ui.listeners.MathWebSearchFallbackListener;
import app.ui.listeners.MathWebSearchListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class MathSearchActivity extends AppCompatActivity {
    public RelativeLayout backLayout;
    public EditText inputText;
    public ImageView searchButton;
    public ImageView imageButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the display awake while this window is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_math);
        this.backLayout = findViewById(R.id.input_back);
        this.searchButton = findViewById(R.id.serach);
        this.imageButton = findViewById(R.id.img_search);
        this.inputText = findViewById(R.id.et_input);
        this.inputText.setFocusable(true);
        this.inputText.setFocusableInTouchMode(true);
        // Focus is requested after both focusable flags are set, so the cursor starts in the input
        // field.
        this.inputText.requestFocus();
        this.backLayout.setOnClickListener(new FinishMathSearchListener(this));
        this.searchButton.setOnClickListener(new MathWebSearchListener(this));
        this.imageButton.setOnClickListener(new MathWebSearchFallbackListener(this));
    }

    /**
     * Returns the input field of the given instance.
     */
    public static EditText getInputText(MathSearchActivity activity) {
        return activity.inputText;
    }
}
