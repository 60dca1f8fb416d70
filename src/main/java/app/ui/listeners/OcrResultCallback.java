/*
 * Receives the OCR SDK's outcome for GeneralActivity. On success it joins every recognized line
 * into one string, simulates a tap on the loading-spot layout, then installs an OcrResultHandler
 * that holds the text. On error code 17 it shows the result area and a message dialog whose
 * confirm closes the activity. Any other error shows the no-result layout and writes the error
 * message into the input text view.
 */
package app.ui.listeners;

import app.ocr.sdk.api.OcrCallback;
import app.ocr.sdk.api.exception.OcrException;
import app.ocr.sdk.api.model.OcrLine;
import app.ocr.sdk.api.model.OcrResult;

import android.util.Log;
import android.view.View;

import com.talvalia.myuniversitysearch.GeneralActivity;

import app.text.DebugTextHelper;
import app.ui.listeners.dialog.MessageDialog;

public class OcrResultCallback implements OcrCallback {
    public final GeneralActivity activity;

    public OcrResultCallback(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast without a check, so anything other than an OcrResult throws
        // ClassCastException.
        OcrResult ocrResult = (OcrResult) result;
        StringBuilder sb = new StringBuilder();
        for (OcrLine line : ocrResult.lines) {
            // Every line is followed by a newline, the last included; lines "a" and "b" give
            // "a\nb\n".
            sb.append(line.text);
            sb.append("\n");

        }

        GeneralActivity.getLoadSpotLayout(activity).performClick();
        GeneralActivity.setHandler(activity,new OcrResultHandler(this,sb));
    }

    @Override
    public void onError(OcrException ocrException) {
        Log.i("Tag=", DebugTextHelper.newBuilder("").append(ocrException.getMessage()).toString());
        if ( ocrException.errorCode == 17) {
            // 免费次数用完提示
            GeneralActivity.getNoResultLayout(activity).setVisibility(View.GONE);
            GeneralActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
            MessageDialog messageDialog = new MessageDialog();
            messageDialog.show(activity,"温馨提示：","很可惜，今天的免费识别次数已经被抢光了，明天再来试试吧！",new OcrLimitDialogCallback(this));
        } else {

            GeneralActivity.getNoResultLayout(activity).setVisibility(View.VISIBLE);
            GeneralActivity.getResultLayout(activity).setVisibility(View.GONE);
            GeneralActivity.getInputText(activity).setText(ocrException.getMessage());
        }
    }




}
