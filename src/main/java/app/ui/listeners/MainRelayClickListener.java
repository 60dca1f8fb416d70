/*
 * Relays a click to Main's camera search layout, so that layout's own click handling runs.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.Main;

public class MainRelayClickListener implements View.OnClickListener {
    public final Main main;

    public MainRelayClickListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        Main.getCameraSearchLayout(main).performClick();
    }
}
