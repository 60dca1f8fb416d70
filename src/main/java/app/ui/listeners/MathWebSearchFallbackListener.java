/*
 * Launches a web search for the text in MathSearchActivity's input view with the fixed suffix
 * "高数答案" appended. When the view is empty it shows a toast instead.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.MathSearchActivity;

import app.text.DebugTextHelper;

public class MathWebSearchFallbackListener implements View.OnClickListener {
    public final MathSearchActivity activity;

    public MathWebSearchFallbackListener(MathSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MathSearchActivity.getInputText(activity).getText().toString().equals("")) {
            // 如果文本为空，则弹出提示
            Toast.makeText(activity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();

        } else {
            // 打开网页搜索
            String text = MathSearchActivity.getInputText(activity).getText().toString();
            // No separator is added, so an input of "x^2积分" becomes the query "x^2积分高数答案".
            String textToSearch = text + "高数答案";

            // The log records the raw input, not the query with its suffix.
            Log.i("TAG=infoTextView", DebugTextHelper.newBuilder("").append(MathSearchActivity.getInputText(activity).getText()).toString());
            Intent intent = new Intent();
            intent.setAction("android.intent.action.WEB_SEARCH");
            intent.putExtra("query", textToSearch);
            activity.startActivity(intent);
        }
    }
}
