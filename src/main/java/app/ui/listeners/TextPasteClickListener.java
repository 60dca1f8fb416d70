/*
 * Fills the text search input from the system clipboard, or shows a toast when there is nothing to
 * paste.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.TextSerachActivity;

/**
 * 点击事件：文字搜索页──点击"粘贴"按钮
 * 从系统剪贴板读取内容并填入搜索输入框
 */
public class TextPasteClickListener implements View.OnClickListener {

    public final TextSerachActivity activity;

    public TextPasteClickListener(TextSerachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        // A missing clip and a clip with zero items are both treated as empty.
        if (clipData != null && clipData.getItemCount() > 0) {
            // Only the first item is used, and its text replaces the whole input.
            ClipData.Item item = clipData.getItemAt(0);
            CharSequence text = item.getText();
            System.out.println("text: " + text);
            TextSerachActivity.getSearchInput(activity).setText(text);
        } else {
            Toast.makeText(activity, "没有可粘贴的内容", Toast.LENGTH_SHORT).show();
        }
    }
}
