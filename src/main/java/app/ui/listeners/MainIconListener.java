package app.ui.listeners;

import app.menu.UserMenu;

import com.talvalia.myuniversitysearch.Main;
import com.talvalia.myuniversitysearch.R;

public class MainIconListener implements UserMenu.OpenListener {
    public final Main mainActivity;

    public MainIconListener(Main main) {
        this.mainActivity = main;
    }

    /**
     * The icon is set again on every open. If the menu has no user menu, opening changes nothing.
     */
    @Override
    public void onOpen() {
        // 当弹窗开启时，设置菜单视图的头像图片
        UserMenu menuDrawable = Main.getMenuView(mainActivity).userMenu; // 获取用户菜单
        if (menuDrawable != null) {
            menuDrawable.setUserIcon(R.drawable.draw_appone); // 设置用户头像
        }
    }
}
