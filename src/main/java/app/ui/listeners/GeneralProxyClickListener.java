/*
 * Passes a click on to the general screen's camera button, so retaking a photo runs whatever
 * listener that button has. It has no logic of its own.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.GeneralActivity;

/**
 * 重新拍照：触发相机按钮的点击
 */
public class GeneralProxyClickListener implements View.OnClickListener {
    public final GeneralActivity activity;

    public GeneralProxyClickListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GeneralActivity.getCameraButton(activity).performClick();
    }
}
