/*
 * Dialog button listener whose click does nothing beyond what the dialog itself does. The Main
 * argument is accepted and ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.talvalia.myuniversitysearch.Main;

/**
 * 对话框点击，不做处理
 */
public class MainDialogNoOpClick implements DialogInterface.OnClickListener {
    /**
     * 构造函数
     *
     * @param activity Main
     */
    public MainDialogNoOpClick(Main activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
