/*
 * Opens OcrCreamerACtivity from MainActivity with a plain explicit intent. The main screen passes
 * no data and gets no result back, since startActivity is used rather than startActivityForResult.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.MainActivity;
import com.talvalia.myuniversitysearch.OcrCreamerACtivity;

public class OpenOcrActivityListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenOcrActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 启动一个新的界面
        Intent intent = new Intent(activity, OcrCreamerACtivity.class);
        activity.startActivity(intent);
    }
}
