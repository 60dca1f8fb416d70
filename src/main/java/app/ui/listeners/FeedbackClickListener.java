/*
 * Opens a feedback web page in WebmakeviewActivity, passing makeview as false, the page address
 * under makeurl and urlid as 2.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.FunctionActivity;
import com.talvalia.myuniversitysearch.WebmakeviewActivity;

public class FeedbackClickListener implements View.OnClickListener {

    public final FunctionActivity activity;

    public FeedbackClickListener(FunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WebmakeviewActivity.class);
        intent.putExtra("makeview", false);
        intent.putExtra("makeurl", "https://support.qq.com/product/YOUR_FUNCTION_PRODUCT_ID");
        // The feedback entry in MainActivityMenuListener sends the same makeview flag but no
        // urlid.
        intent.putExtra("urlid",2);
        activity.startActivity(intent);
    }
}
