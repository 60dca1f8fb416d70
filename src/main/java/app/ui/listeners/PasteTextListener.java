/*
 * Pastes the first item of the primary clipboard clip into ChineseSearchActivity's input field.
 * When there is no clip, or the clip holds no items, it shows a toast instead.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;

/**
 * 粘贴文本按钮监听器
 */
public class PasteTextListener implements View.OnClickListener {

    // 当前对象
    public final ChineseSearchActivity activity;
    // 构造器
    public PasteTextListener(ChineseSearchActivity activity) {
        this.activity = activity;
    }

    // 点击事件
    @Override
    public void onClick(View view) {
        // 从剪贴板获取文本内容
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        // A null clip and a clip with zero items both take the toast branch.
        if (clipData != null && clipData.getItemCount() > 0) {
            // 获取第一个剪贴板项的文本内容
            CharSequence text = clipData.getItemAt(0).getText();
            // 将文本显示到文本框中
            System.out.println("text: " + text);
            // getText is null for an item without text, such as a URI-only item, and setText with
            // null leaves the field empty.
            ChineseSearchActivity.getInputField(activity).setText(text);
        } else {
            // 剪贴板为空
            Toast.makeText(activity, "没有可粘贴的内容", Toast.LENGTH_SHORT).show();
        }
    }
}
