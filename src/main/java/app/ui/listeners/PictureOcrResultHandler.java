/*
 * Handler for the picture search page that acts on a message whose what is 10. It fills the input
 * with the OCR text from PictureSearchCallback, clicks the search button and shows the image
 * decoded from the activity's image path. When the text is empty it switches to the no-result
 * layout.
 */
package app.ui.listeners;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.talvalia.myuniversitysearch.PictureSearchActivity;

/**
 * OCR 识别成功后通过 Handler 将结果文字填入输入框，触发搜索并显示图片
 */
public class PictureOcrResultHandler extends Handler {

    public final PictureSearchCallback owner;
    public final StringBuilder text;

    public PictureOcrResultHandler(PictureSearchCallback owner, StringBuilder text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10) {
            PictureSearchActivity.getInputField(owner.activity).setText(text);
            // The search click happens before the empty check, so it runs with whatever text was
            // just set.
            PictureSearchActivity.getSearchButton(owner.activity).performClick();
            // The image path is read from the activity when the message arrives, not when the
            // handler was built.
            PictureSearchActivity.getImageView(owner.activity).setImageBitmap(
                BitmapFactory.decodeFile(PictureSearchActivity.getImagePath(owner.activity)));
            Log.i("info==", "" + text);
            // Zero OCR lines give an empty string; any line adds a trailing newline, so the text
            // is then non-empty.
            if (PictureSearchActivity.getInputField(owner.activity).getText().toString().isEmpty()) {
                PictureSearchActivity.getNoResultLayout(owner.activity).setVisibility(View.VISIBLE);
                PictureSearchActivity.getResultLayout(owner.activity).setVisibility(View.GONE);
            }
        }
    }
}
