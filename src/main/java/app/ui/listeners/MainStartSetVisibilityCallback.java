/*
 * Floating menu state listener that makes MainActivity's start_set view visible both when the menu
 * opens and when it closes.
 */
package app.ui.listeners;

import android.view.View;

import app.widget.floating.menu.FloatMenu;
import com.talvalia.myuniversitysearch.MainActivity;
import com.talvalia.myuniversitysearch.R;

/**
 * 悬浮菜单打开或关闭时都显示启动设置按钮
 */
public class MainStartSetVisibilityCallback implements FloatMenu.OnMenuStateListener {

    public final MainActivity activity;

    public MainStartSetVisibilityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        // The view is looked up again on each state change, so it must exist in the activity's
        // current layout.
        activity.findViewById(R.id.start_set).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClose() {
        activity.findViewById(R.id.start_set).setVisibility(View.VISIBLE);
    }
}
