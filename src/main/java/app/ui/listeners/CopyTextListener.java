/*
 * Copies the text of GeneralActivity's input text view to the system clipboard as a plain-text
 * clip. A toast either confirms the copy or, when the view is empty, says there is nothing to
 * copy.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.GeneralActivity;

import app.text.DebugTextHelper;

public class CopyTextListener implements View.OnClickListener {
    public final GeneralActivity activity;
    // 复制文本按钮

    // 构造方法中的建构字段
    public CopyTextListener(GeneralActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        if (GeneralActivity.getInputText(activity).getText().toString().equals("")) {
            // 如果文本为空，则弹出提示
            Toast.makeText(activity, "没有可复制的内容", Toast.LENGTH_SHORT).show();
        } else {
            // 否则将文本复制到剪贴板
            String textToCopy = GeneralActivity.getInputText(activity).getText().toString();
            Log.i("TAG=infoTextView", DebugTextHelper.newBuilder("").append(GeneralActivity.getInputText(activity).getText()).toString());
            // The clipboard service is looked up on every click rather than kept in a field.
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // A null label is passed, so the clip carries only the text.
            ClipData mClipData = ClipData.newPlainText(null, textToCopy);
            cm.setPrimaryClip(mClipData);
            Toast.makeText(activity, "已复制到剪切板", Toast.LENGTH_SHORT).show();
        }

    }
}
