package app.ui.listeners;

import android.view.View;

import app.menu.UserMenu;

import com.talvalia.myuniversitysearch.Main;
import com.talvalia.myuniversitysearch.R;

/**
 * Cancel and close both make start_set visible again, so the start entry returns however the menu
 * is dismissed.
 */
public class MainCloseListener implements UserMenu.CloseListener {
    public final Main mainActivity;

    public MainCloseListener(Main main) {
        this.mainActivity = main;
    }

    @Override
    public void onCancel() {
        // 弹窗取消时，显示开始入口
        mainActivity.findViewById(R.id.start_set).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClose() {
        // 当弹窗被关闭时，显示开始入口
        mainActivity.findViewById(R.id.start_set).setVisibility(View.VISIBLE);
    }
}
