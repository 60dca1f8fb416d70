/*
 * Shares the input text of GeneralActivity as plain text with ACTION_SEND; an exactly empty text
 * only shows a toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.GeneralActivity;

public class ShareTextClickListener implements View.OnClickListener {

    public final GeneralActivity activity;

    public ShareTextClickListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (GeneralActivity.getInputText(activity).getText().toString().equals("")) {
            Toast.makeText(activity, "没有可分享的内容", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, GeneralActivity.getInputText(activity).getText().toString());
            intent.setType("text/plain");
            // The intent is started directly without a chooser, unlike in ShareImageClickListener,
            // so the system resolves the receiving app itself.
            activity.startActivity(intent);
        }
    }
}
