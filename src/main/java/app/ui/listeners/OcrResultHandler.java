/*
 * Shows OCR text in GeneralActivity once it handles a message whose what is 10. The builder given
 * at construction is written into the input text view, and if that leaves the view empty, the
 * no-result layout replaces the result layout. Messages with any other what are ignored.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.talvalia.myuniversitysearch.GeneralActivity;

public class OcrResultHandler extends Handler {
    public final OcrResultCallback callback;
    public final StringBuilder builder;



    public OcrResultHandler(OcrResultCallback callback, StringBuilder builder) {
        // The no-argument Handler constructor binds this handler to the looper of the thread that
        // constructs it.
        super();
        this.callback = callback;
        this.builder = builder;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 10) {

            GeneralActivity.getInputText(callback.activity).setText(builder);
            Log.i("info==",builder+"");
            if (GeneralActivity.getInputText(callback.activity).getText().toString().isEmpty()) {
                GeneralActivity.getNoResultLayout(callback.activity).setVisibility(View.VISIBLE);
                GeneralActivity.getResultLayout(callback.activity).setVisibility(View.GONE);
            }
        }
    }



}
