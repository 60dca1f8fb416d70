/*
 * Builds the dialog from R.layout.dialog_loading with the given theme. Because it is not
 * cancelable, neither the back key nor a tap outside closes it, so only code can dismiss it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;

import com.talvalia.myuniversitysearch.R;

/**
 * 加载对话框：检查版本时显示，由 LatestVersionRunnable / MainLatestVersionRunnable 关闭
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
