package app.ui.listeners;

import app.widget.floating.menu.FloatMenu;

import com.talvalia.myuniversitysearch.Main;
import com.talvalia.myuniversitysearch.R;

public class MainIconListener implements FloatMenu.IconCallback {
    public final Main mainActivity;

    public MainIconListener(Main main) {
        this.mainActivity = main;
    }

    /**
     * The icon is set again on every avatar tap. If there is no menu, the tap changes nothing.
     */
    @Override
    public void onIconRequest() {
        // 点击头像时，设置菜单视图的头像图片
        FloatMenu floatMenu = Main.getMenuView(mainActivity).menu; // 获取用户菜单
        if (floatMenu != null) {
            floatMenu.setUserIcon(R.drawable.draw_appone); // 设置用户头像
        }
    }
}
