/*
 * Starts a web search from ChineseSearchActivity. The input field's text is used when it has any,
 * otherwise the info text view's text, and the chosen string goes into the "query" extra of a
 * WEB_SEARCH intent. With both empty, a short toast prompts for a title and no intent is sent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;

import app.text.DebugTextHelper;

public class ChineseWebSearchListener implements View.OnClickListener {
    public final ChineseSearchActivity activity;

    public ChineseWebSearchListener(ChineseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!ChineseSearchActivity.getInputField(activity).getText().toString().equals("") || !ChineseSearchActivity.getInfoText(activity).getText().toString().isEmpty()) {
            // The input field wins when both hold text; for example, field "x" and info text "y"
            // searches "x".
            if (!ChineseSearchActivity.getInputField(activity).getText().toString().equals("")) {
                String textToSearch = ChineseSearchActivity.getInputField(activity).getText().toString();
                Log.i("TAG=infoTextView", DebugTextHelper.newBuilder("").append(ChineseSearchActivity.getInputField(activity).getText()).toString());
                Intent intent = new Intent();
                intent.setAction("android.intent.action.WEB_SEARCH");
                intent.putExtra("query", textToSearch);
                activity.startActivity(intent);
            } else if (!ChineseSearchActivity.getInfoText(activity).getText().toString().isEmpty()) {
                String textToSearch = ChineseSearchActivity.getInfoText(activity).getText().toString();
                // The logged value is the same info text that becomes the query.
                Log.i("TAG=infoTextView", DebugTextHelper.newBuilder("").append(ChineseSearchActivity.getInfoText(activity).getText()).toString());
                Intent intent = new Intent();
                intent.setAction("android.intent.action.WEB_SEARCH");
                intent.putExtra("query", textToSearch);
                activity.startActivity(intent);
            }
        } else {
            Toast.makeText(activity, "请输入想搜索的论文或报告题目", Toast.LENGTH_SHORT).show();

        }
    }
}
