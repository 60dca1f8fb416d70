/*
 * Sends text from ChineseSearchActivity to an app that handles the WEB_SEARCH intent action, with
 * the text in the "query" extra. The input field is preferred, and the info text view is used only
 * when the field is empty. When both are empty, a toast asks for a paper or report title and
 * nothing is launched.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;

import app.text.DebugTextHelper;

public class ChineseWebSearchFallbackListener implements View.OnClickListener {
    public final ChineseSearchActivity activity;

    public ChineseWebSearchFallbackListener(ChineseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The outer test passes when at least one source has text; for example, an empty field
        // with info text "abc" skips the first branch and searches "abc".
        if (!ChineseSearchActivity.getInputField(activity).getText().toString().equals("") || !ChineseSearchActivity.getInfoText(activity).getText().toString().isEmpty()) {
            if (!ChineseSearchActivity.getInputField(activity).getText().toString().equals("")) {
                String textToSearch = ChineseSearchActivity.getInputField(activity).getText().toString();
                // Logs the text about to be searched under the tag "TAG=infoTextView", built
                // through DebugTextHelper.
                Log.i("TAG=infoTextView", DebugTextHelper.newBuilder("").append(ChineseSearchActivity.getInputField(activity).getText()).toString());
                Intent intent = new Intent();
                intent.setAction("android.intent.action.WEB_SEARCH");
                intent.putExtra("query", textToSearch);
                activity.startActivity(intent);
            } else if (!ChineseSearchActivity.getInfoText(activity).getText().toString().isEmpty()) {
                String textToSearch = ChineseSearchActivity.getInfoText(activity).getText().toString();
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
