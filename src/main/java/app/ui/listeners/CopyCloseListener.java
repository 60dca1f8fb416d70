/*
 * Closes the copy screen on click by finishing the CopyActivity it was given.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.CopyActivity;

public class CopyCloseListener implements View.OnClickListener {
    public final CopyActivity copyActivity;

    public CopyCloseListener(CopyActivity activity) {
        this.copyActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // 点击关闭按钮，结束当前Activity
        copyActivity.finish();
    }
}
