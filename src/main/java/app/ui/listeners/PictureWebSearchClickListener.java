/*
 * Sends the picture page's input text, unchanged, as a system web search query, or shows a toast
 * when the input is empty.
 */
package app.ui.listeners;

import android.app.SearchManager;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.text.DebugTextHelper;
import com.talvalia.myuniversitysearch.PictureSearchActivity;

/**
 * 点击事件：图片搜索页──用输入框内容跳转系统 WEB_SEARCH
 */
public class PictureWebSearchClickListener implements View.OnClickListener {

    public final PictureSearchActivity activity;

    public PictureWebSearchClickListener(PictureSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the exact empty string is rejected; an input of spaces is still searched.
        if (PictureSearchActivity.getInputField(activity).getText().toString().equals("")) {
            Toast.makeText(activity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();
        } else {
            String query = PictureSearchActivity.getInputField(activity).getText().toString();
            // The log shows the same text that is sent as the query.
            Log.i("TAG=infoTextView",
                DebugTextHelper.newBuilder("")
                    .append(PictureSearchActivity.getInputField(activity).getText())
                    .toString());
            // Any app registered for ACTION_WEB_SEARCH receives the query through
            // SearchManager.QUERY.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, query);
            activity.startActivity(intent);
        }
    }
}
