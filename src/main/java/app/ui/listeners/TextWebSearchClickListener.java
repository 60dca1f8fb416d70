/*
 * Sends the text search input, with "答案" appended, as a system web search query, or shows a toast
 * when the input is empty.
 */
package app.ui.listeners;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.TextSerachActivity;

public class TextWebSearchClickListener implements View.OnClickListener {

    public final TextSerachActivity activity;

    public TextWebSearchClickListener(TextSerachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the exact empty string is rejected; an input of spaces is still searched.
        if (TextSerachActivity.getSearchInput(activity).getText().toString().equals("")) {
            Toast.makeText(activity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();
        } else {
            // For example, the input "X" becomes the query "X答案".
            String query = TextSerachActivity.getSearchInput(activity).getText().toString() + "答案";
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, query);
            activity.startActivity(intent);
        }
    }
}
