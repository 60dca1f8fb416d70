/*
 * Answers the floating menu's icon request by setting a fixed drawable as the user icon on
 * MainActivity's menu.
 */
package app.ui.listeners;

import app.widget.floating.menu.FloatMenu;
import com.talvalia.myuniversitysearch.MainActivity;
import com.talvalia.myuniversitysearch.R;

/**
 * 悬浮菜单回调：设置用户图标
 */
public class MainUserIconCallback implements FloatMenu.IconCallback {

    public final MainActivity activity;

    public MainUserIconCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIconRequest() {
        // The request is skipped while the menu holder has no menu yet.
        FloatMenu floatingMenu = MainActivity.getFloatingMenu(activity).menu;
        if (floatingMenu != null) {
            floatingMenu.setUserIcon(R.drawable.draw_appone);
        }
    }
}
