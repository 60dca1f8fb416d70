/*
 * Handles both outcomes of a request made for ChineseSearchActivity. Success builds a text and
 * hands it to a new RecognitionResultHandler stored on the activity, while failure switches the
 * result layouts according to the error code.
 */
package app.ui.listeners;

import a.b.b.a.b.c;
import a.b.b.a.b.d;
import com.talvalia.myuniversitysearch.ChineseSearchActivity;

import android.util.Log;
import android.view.View;

import app.ui.listeners.dialog.MessageDialog;

public class RecognitionCallback implements a.b.b.a.f {
    public final ChineseSearchActivity activity;

    /**
     * 成功调用接口
     */
    @Override
    public void a(Object result) {
        c ocrResult = (c) result;
        StringBuilder builder = new StringBuilder();
        // Each item's a field goes on its own line followed by a newline, so items A and B give
        // "A\nB\n", and an empty list gives an empty text.
        for (d line : ocrResult.a) {
            builder.append(line.a);
            builder.append("\n");

        }

        ChineseSearchActivity.getLoadingLayout(activity).performClick();

        ChineseSearchActivity.hideKeyboard(activity);
        // The text is not shown here; the handler writes it into the views when it receives a
        // message whose what is 10.
        ChineseSearchActivity.setHandler(activity, new RecognitionResultHandler(this, builder));
    }

    /**
     * 调用失败
     */
    @Override
    public void a(a.b.b.a.a.a_2 error) {
        Log.i("Tag=", new StringBuilder("")
                .append(error.getMessage())
                .toString());

        // Code 17 keeps the result layout visible and shows a MessageDialog whose confirm finishes
        // the activity. Any other code shows the no-result layout with the error message.
        if (error.a == 17) {
            ChineseSearchActivity.getNoResultLayout(activity).setVisibility(View.GONE);//隐藏没有搜到答案布局

            ChineseSearchActivity.getResultLayout(activity).setVisibility(View.VISIBLE);//显示搜索结果布局
            new MessageDialog().show(activity, "温馨提示：", "很可惜，今天的免费识别次数已经被抢光了，明天再来试试吧！", new FinishDialogCallback(this));
        } else {
            ChineseSearchActivity.getNoResultLayout(activity).setVisibility(View.VISIBLE);//显示没有搜到答案布局

            ChineseSearchActivity.getResultLayout(activity).setVisibility(View.GONE);//隐藏搜索结果布局
            ChineseSearchActivity.getInfoText(activity).setText(error.getMessage());
        }
    }

    public RecognitionCallback(ChineseSearchActivity activity) {
        this.activity = activity;
    }
}
