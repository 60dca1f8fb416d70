/*
 * Click handler that toggles the floating menu held by Main's menu view, and ignores the click
 * while that menu is null.
 */
package app.ui.listeners;

import android.view.View;

import app.widget.floating.menu.FloatMenu;
import com.talvalia.myuniversitysearch.Main;

public class MainDialogClickListener implements View.OnClickListener {
    public final Main main;

    public MainDialogClickListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        FloatMenu floatMenu = Main.getMenuView(main).menu;
        if (floatMenu != null) {
            floatMenu.toggle();
        }
    }
}
