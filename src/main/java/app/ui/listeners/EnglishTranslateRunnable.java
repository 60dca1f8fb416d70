/*
 * Runs the translation off the UI thread. It calls TranslateClient with the activity's inputText,
 * source language "auto" and the activity's target language code, then takes the "dst" of the
 * first trans_result entry as the translation. The text goes to the activity's retry handler in a
 * message with what = 100. A JSON failure sends the busy notice under the same code, while an
 * UnsupportedEncodingException sends no message at all.
 */
package app.ui.listeners;

import app.ui.listeners.translate.TranslateClient;

import android.os.Handler;
import android.os.Message;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在子线程中调用翻译接口，并把结果发给界面
 */
public class EnglishTranslateRunnable implements Runnable {
    public final EnglishTranslateClick  click;
    public EnglishTranslateRunnable(EnglishTranslateClick c) {
        click = c;
    }

    @Override
    public void run() {
        try {
            TranslateClient client = new TranslateClient("YOUR_APP_ID", "YOUR_SECRET_KEY");
            //参数分别是 要翻译的文本 文本所使用的语言 想要翻译的目标语言
            click.englishActivity.resultJson = client.translate(click.englishActivity.inputText, "auto", EnglishSearchActivity.getLanguageCode(click.englishActivity));
            // resultJson and resultArray are stored on the activity, so they remain readable there
            // after this thread ends.
            click.englishActivity.resultArray =click.englishActivity. resultJson.getJSONArray("trans_result");
            // A reply without trans_result, or with an empty one, throws JSONException; the catch
            // below then sends the busy message.
            JSONObject firstResult = click.englishActivity.resultArray.getJSONObject(0);
            // The translated text is kept in the activity's language-name field, which the branch
            // below checks and then sends as the message body.
            EnglishSearchActivity.setLanguageName( click.englishActivity,firstResult.getString("dst"));
            System.out.println(client.translate(click.englishActivity.inputText, "auto", EnglishSearchActivity.getLanguageCode(click.englishActivity)));

            //测试是否有取到值
            Message message = new Message();
            Handler handler;
            // Both branches use what = 100 and the same handler, so the handler can tell a
            // translation from the busy notice only by the text in obj.
            if (EnglishSearchActivity.getLanguageName(click.englishActivity) != null) {
                // The activity's counter is incremented only on the success branch, never for the
                // busy notice.
                EnglishSearchActivity.getAndIncrementRetryCount(click.englishActivity);
                message.obj = EnglishSearchActivity.getLanguageName(click.englishActivity);
                message.what = 100;
                //这里调用的是EnglishSearchActivity的句柄
                handler = EnglishSearchActivity.getRetryHandler(click.englishActivity);
            }else{
                message.obj = "当前访问人数较多，请稍后再试...";
                message.what = 100;
                //这里调用的是EnglishSearchActivity的句柄
                handler = EnglishSearchActivity.getRetryHandler(click.englishActivity);
            }
            handler.sendMessage(message);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            Message message = new Message();
            message.obj = "当前访问人数较多，请稍后再试...";
            message.what = 100;
            EnglishSearchActivity.getRetryHandler(click.englishActivity).sendMessage(message);
        }
    }
}
