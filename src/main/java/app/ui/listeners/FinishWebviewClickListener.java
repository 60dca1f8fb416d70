/*
 * Ends the WebviewActivity passed to the constructor whenever the view carrying this listener is
 * clicked, and touches nothing else.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.WebviewActivity;

public class FinishWebviewClickListener implements View.OnClickListener {

    public final WebviewActivity activity;

    public FinishWebviewClickListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
