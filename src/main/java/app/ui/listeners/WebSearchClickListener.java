/*
 * Sends the search screen's input text, with 综合答案 appended, to whatever app handles the system
 * web-search action. An empty field only shows a toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.ComlexSearchActivity;

/**
 * 网页搜索综合答案
 */
public class WebSearchClickListener implements View.OnClickListener {
    public final ComlexSearchActivity activity;

    public WebSearchClickListener(ComlexSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only an exactly empty string is rejected; a field of spaces is still searched.
        if (ComlexSearchActivity.getInputField(activity).getText().toString().equals("")) {
            Toast.makeText(activity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();
        } else {
            // Example: the input 勾股定理 becomes the query 勾股定理综合答案.
            String keyword = ComlexSearchActivity.getInputField(activity).getText().toString() + "综合答案";
            Log.i("TAG=infoTextView", "" + ComlexSearchActivity.getInputField(activity).getText());
            Intent intent = new Intent();
            // This action string equals Intent.ACTION_WEB_SEARCH, and "query" is the key
            // SearchManager.QUERY names.
            intent.setAction("android.intent.action.WEB_SEARCH");
            intent.putExtra("query", keyword);
            activity.startActivity(intent);
        }
    }
}
