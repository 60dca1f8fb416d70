/*
 * Click listener that hides Main's re-exit layout by setting it to GONE, so the layout takes no
 * space until something shows it again.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.Main;

/**
 *  隐藏再按一次退出的提示布局
 */
public class MainHideViewClick implements View.OnClickListener {
        public final Main mainActivity;
    public MainHideViewClick(Main activity) {
        mainActivity = activity;
    }

    @Override
    public  void onClick(View v) {
        Main.getReexitLayout(mainActivity).setVisibility(View.GONE);
    }
}
