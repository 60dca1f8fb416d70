/*
 * Dismisses WebmakeviewActivity1's progress dialog, shows the 成功提交 toast and finishes the
 * activity, in that order, so the dialog is closed before its activity ends.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.talvalia.myuniversitysearch.WebmakeviewActivity1;

public class SubmitSuccessRunnable implements Runnable {

    public final WebmakeviewActivity1 activity;

    public SubmitSuccessRunnable(WebmakeviewActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WebmakeviewActivity1.getProgressDialog(activity).dismiss();
        Toast.makeText(activity, "成功提交", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
