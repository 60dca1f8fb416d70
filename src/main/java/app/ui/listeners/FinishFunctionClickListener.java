/*
 * Closes the FunctionActivity it was built with on each click of the view it is attached to, with
 * no check or prompt first.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.FunctionActivity;

public class FinishFunctionClickListener implements View.OnClickListener {
    public final FunctionActivity activity;

    public FinishFunctionClickListener(FunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
