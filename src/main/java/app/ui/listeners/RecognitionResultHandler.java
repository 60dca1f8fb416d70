/*
 * Holds the text built by RecognitionCallback. On a message whose what is 10, it fills
 * ChineseSearchActivity's text, image and close icon, then shows either the result layout or the
 * no-result layout. Other messages are ignored.
 */
package app.ui.listeners;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;

/**
 * It is built with the no-argument Handler constructor, so it binds to the Looper of the thread
 * that runs RecognitionCallback's success method, and that thread must have one.
 */
public class RecognitionResultHandler extends Handler {
    public final RecognitionCallback owner;

    public final StringBuilder text;

    public RecognitionResultHandler(RecognitionCallback owner, StringBuilder text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10) {
            ChineseSearchActivity.getInfoText(owner.activity).setText(text);
            // decodeFile returns null when the file is missing or unreadable, which leaves the
            // image view empty.
            ChineseSearchActivity.getBankImage(owner.activity).setImageBitmap(BitmapFactory.decodeFile(ChineseSearchActivity.getImagePath(owner.activity)));
            ChineseSearchActivity.getCloseImage(owner.activity).setVisibility(View.VISIBLE);
            Log.i("info==", "" + text);
            // The check reads the view back. An empty result list gives "" and the no-result
            // layout, but a single empty item gives "\n", which counts as a result.
            if (ChineseSearchActivity.getInfoText(owner.activity).getText().toString().isEmpty()) {
                ChineseSearchActivity.getNoResultLayout(owner.activity).setVisibility(View.VISIBLE);//显示没有搜到答案布局
                ChineseSearchActivity.getResultLayout(owner.activity).setVisibility(View.GONE);//隐藏搜索结果布局
            } else {//有结果
                ChineseSearchActivity.getNoResultLayout(owner.activity).setVisibility(View.GONE);//隐藏没有搜到答案布局
                ChineseSearchActivity.getResultLayout(owner.activity).setVisibility(View.VISIBLE);//显示搜索结果布局
                ChineseSearchActivity.getInputField(owner.activity).setText(text);
            }
        }
    }
}
