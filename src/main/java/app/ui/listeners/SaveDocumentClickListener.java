/*
 * Saves the text of GeneralActivity's input. An exactly empty text only shows a toast, while any
 * other text, whitespace included, finishes the activity, calls openWord and shows a success
 * toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.GeneralActivity;

public class SaveDocumentClickListener implements View.OnClickListener {

    public final GeneralActivity activity;

    public SaveDocumentClickListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (GeneralActivity.getInputText(activity).getText().toString().equals("")) {
            Toast.makeText(activity, "没有可保存的内容", Toast.LENGTH_SHORT).show();
        } else {
            // finish() only schedules the close, so openWord still runs on the live activity.
            activity.finish();
            activity.openWord();
            Toast.makeText(activity, "文档保存成功", Toast.LENGTH_SHORT).show();
        }
    }
}
