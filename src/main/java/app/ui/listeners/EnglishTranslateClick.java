/*
 * Click listener for the real-time translate button. Without a network connection, it shows a long
 * toast and schedules the activity's WifiSettingsTask on a Timer. With a connection, it stores the
 * whitespace-stripped input in the activity's inputText and starts EnglishTranslateRunnable on a
 * new thread, which reads that field.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

import java.util.Timer;

/**
 * 实时翻译 按钮点击事件监听方法
 */
public class EnglishTranslateClick implements View.OnClickListener {
    public final EnglishSearchActivity englishActivity;
    public EnglishTranslateClick(EnglishSearchActivity activity) {
        englishActivity = activity;
    }
    @Override
    public void onClick(View v) {
        englishActivity.getApplicationContext();
        // When offline, a WifiSettingsTask runs once after 2000 ms on a Timer thread.
        if (!EnglishSearchActivity.isNetworkConnected()) {
            Toast.makeText( englishActivity, "请连接网络", Toast.LENGTH_LONG).show();

            // 没有网络连接时，两秒后执行重试任务
            englishActivity.wifiTimer = new Timer();
            englishActivity.wifiTimer.schedule( englishActivity.new WifiSettingsTask(), 2000);
        } else {
            EnglishSearchActivity.removeWhitespace(EnglishSearchActivity.getTranInput( englishActivity).getText().toString());
            //处理后的输入作为翻译的文本
            englishActivity.inputText = EnglishSearchActivity.removeWhitespace(EnglishSearchActivity.getTranInput(englishActivity).getText().toString());
            new Thread(new EnglishTranslateRunnable(EnglishTranslateClick.this)).start();
            try {
                Thread.sleep(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
