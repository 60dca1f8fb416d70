/*
 * Passes a click on to the copy screen's camera button, so retaking a photo runs whatever listener
 * that button has. It has no logic of its own.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.CopyActivity;

/**
 * 重新拍照：触发相机按钮的点击
 */
public class CopyProxyClickListener implements View.OnClickListener {
    public final CopyActivity activity;

    public CopyProxyClickListener(CopyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CopyActivity.getCameraButton(activity).performClick();
    }
}
