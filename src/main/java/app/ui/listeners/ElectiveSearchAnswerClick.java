/*
 * Click listener that sends the elective search input to the system web search with the
 * elective-answer suffix appended. When the input is empty, it shows a short toast instead and
 * starts nothing.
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
public class ElectiveSearchAnswerClick implements View.OnClickListener {
    public final ElectiveSearchActivity electiveActivity;

    /**
     * 构造函数
     *
     * @param activity ElectiveSearchActivity
     */
    public ElectiveSearchAnswerClick(ElectiveSearchActivity activity) {
        electiveActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only a zero-length string counts as empty. Input made only of spaces passes this check
        // and is searched.
        if (ElectiveSearchActivity.getInputField(electiveActivity).getText().toString().equals("")) {
            Toast.makeText(electiveActivity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();
        } else {
            String input = ElectiveSearchActivity.getInputField(electiveActivity).getText().toString();
            // The keyword is the raw input followed by the fixed suffix, so an input "math"
            // becomes "math选修答案".
            String keyword = input + "选修答案";
            Log.i("TAG=infoTextView", "" + ElectiveSearchActivity.getInputField(electiveActivity).getText());
            Intent intent = new Intent();
            // The keyword travels under the "query" extra of a WEB_SEARCH intent, and the system
            // picks the app that handles that action.
            intent.setAction("android.intent.action.WEB_SEARCH");
            //注意这里的关键字key值      固定值
            intent.putExtra("query", keyword);
            electiveActivity.startActivity(intent);
        }
    }

}
