/*
 * Click listener on the main screen that starts the function screen as a new activity on top of
 * Main, without finishing Main.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.FunctionActivity;
import com.talvalia.myuniversitysearch.Main;

// 主界面功能按钮点击监听器
public class MainOpenFunctionClickListener implements View.OnClickListener {
    public final Main main;
    
    public MainOpenFunctionClickListener(Main main) {
        this.main = main;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(main, FunctionActivity.class);
        main.startActivity(intent);
    }
}
