/*
 * Click listener that sends the OCR result text unchanged to the system web search. When there is
 * nothing to search, it shows a short toast instead.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.OcrCreamerACtivity;

/**
 * 网页搜索识别结果
 */
public class OcrWebSearchClick implements android.view.View.OnClickListener {
    public final OcrCreamerACtivity ocrActivity;

    /**
     * 构造函数
     *
     * @param activity OcrCreamerACtivity
     */
    public OcrWebSearchClick(OcrCreamerACtivity activity) {
        ocrActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Empty means exactly the empty string; a result made only of newlines or spaces is still
        // searched.
        if (OcrCreamerACtivity.getResultView(ocrActivity).getText().toString().equals("")) {
            Toast.makeText(ocrActivity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();
        } else {
            // Unlike the elective searches, no suffix is added here. The whole recognized text,
            // line breaks included, becomes the query.
            String keyword = OcrCreamerACtivity.getResultView(ocrActivity).getText().toString();
            Log.i("TAG=infoTextView", "" + OcrCreamerACtivity.getResultView(ocrActivity).getText());
            Intent intent = new Intent();
            intent.setAction("android.intent.action.WEB_SEARCH");
            //注意这里的关键字key值      固定值
            intent.putExtra("query", keyword);
            ocrActivity.startActivity(intent);
        }
    }
}
