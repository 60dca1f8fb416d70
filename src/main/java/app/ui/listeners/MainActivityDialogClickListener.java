/*
 * Click handler that toggles MainActivity's floating menu open or closed.
 */
package app.ui.listeners;

import android.view.View;

import app.widget.floating.menu.FloatMenu;
import com.talvalia.myuniversitysearch.MainActivity;

/**
 * 点击事件：MainActivity 悬浮菜单操作
 */
public class MainActivityDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the menu holder has no menu yet, the click is ignored.
        FloatMenu floatMenu = MainActivity.getFloatingMenu(activity).menu;
        if (floatMenu != null) {
            floatMenu.toggle();
        }
    }
}
