/*
 * Sends the political page's input, with "政治答案" appended, as a system web search query, or shows a
 * toast when the input is empty.
 */
package app.ui.listeners;

import android.app.SearchManager;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.PoliticalSearchActivity;
import app.text.DebugTextHelper;

/**
 * 点击事件：政治页──跳转系统 WEB_SEARCH
 * 将输入框内容 + "政治答案"拼接为查询词
 */
public class PoliticalSearchClickListener implements View.OnClickListener {

    public final PoliticalSearchActivity activity;

    public PoliticalSearchClickListener(PoliticalSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the exact empty string is rejected; an input of spaces is still searched.
        if (PoliticalSearchActivity.getInputField(activity).getText().toString().equals("")) {
            Toast.makeText(activity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();
        } else {
            // For example, the input "X" becomes the query "X政治答案".
            String query = PoliticalSearchActivity.getInputField(activity).getText().toString() + "政治答案";
            // The log records the raw input without the appended suffix.
            Log.i("TAG=infoTextView",
                DebugTextHelper.newBuilder("")
                    .append(PoliticalSearchActivity.getInputField(activity).getText())
                    .toString());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, query);
            activity.startActivity(intent);
        }
    }
}
