package app.ui.listeners;

import android.view.View;

import app.widget.floating.menu.FloatMenu;

import com.talvalia.myuniversitysearch.Main;
import com.talvalia.myuniversitysearch.R;

/**
 * Open and close both make start_set visible again, so the start entry returns however the menu
 * is dismissed.
 */
public class MainCloseListener implements FloatMenu.OnMenuStateListener {
    public final Main mainActivity;

    public MainCloseListener(Main main) {
        this.mainActivity = main;
    }

    @Override
    public void onOpen() {
        // 弹窗打开时，显示开始入口
        mainActivity.findViewById(R.id.start_set).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClose() {
        // 当弹窗被关闭时，显示开始入口
        mainActivity.findViewById(R.id.start_set).setVisibility(View.VISIBLE);
    }
}
