/*
 * Click listener that looks up the elective search input on the web. It reads the text from the
 * activity's input field, adds the fixed answer suffix and hands it to whatever app handles
 * WEB_SEARCH. An empty field only shows a toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.ElectiveSearchActivity;

/**
 * 网页搜索选修答案
 */
public class ElectiveWebSearchClick implements View.OnClickListener {
    public final ElectiveSearchActivity electiveActivity;

    /**
     * 构造函数
     *
     * @param activity ElectiveSearchActivity
     */
    public ElectiveWebSearchClick(ElectiveSearchActivity activity) {
        electiveActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // The comparison is against exactly the empty string, so whitespace-only input still
        // starts a search.
        if (ElectiveSearchActivity.getInputField(electiveActivity).getText().toString().equals("")) {
            Toast.makeText(electiveActivity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();
        } else {
            String input = ElectiveSearchActivity.getInputField(electiveActivity).getText().toString();
            // The suffix is appended without a separator, so "history" turns into "history选修答案".
            String keyword = input + "选修答案";
            Log.i("TAG=infoTextView", "" + ElectiveSearchActivity.getInputField(electiveActivity).getText());
            Intent intent = new Intent();
            // The action string is set by name rather than through a constant, and the query must
            // sit under the "query" key for the receiving app to read it.
            intent.setAction("android.intent.action.WEB_SEARCH");
            //注意这里的关键字key值      固定值
            intent.putExtra("query", keyword);
            electiveActivity.startActivity(intent);
        }
    }
}
