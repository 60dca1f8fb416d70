/*
 * Sends the recognized text in the info view to the system web search on click, or shows a toast
 * when there is no text.
 */
package app.ocr;

import android.app.SearchManager;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.text.DebugTextHelper;

import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;

public class WebSearchListener implements View.OnClickListener {
    public final OcrCreamerACtivity1 activity;

    public WebSearchListener(OcrCreamerACtivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string counts as no content; text made only of spaces or newlines
        // is still sent.
        if (OcrCreamerACtivity1.getInfoTextView(activity).getText().toString().equals("")) {
            Toast.makeText(activity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();
        } else {
            CharSequence text = OcrCreamerACtivity1.getInfoTextView(activity).getText();
            Log.i("TAG=infoTextView", DebugTextHelper.newBuilder("").append(OcrCreamerACtivity1.getInfoTextView(activity).getText()).toString());
            // 使用系统的Web搜索功能
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_WEB_SEARCH);
            // The query goes in the SearchManager.QUERY extra, which ACTION_WEB_SEARCH handlers
            // read.
            intent.putExtra(SearchManager.QUERY, text.toString());
            activity.startActivity(intent);
        }
    }
}
