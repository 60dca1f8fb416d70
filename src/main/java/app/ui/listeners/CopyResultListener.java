/*
 * Receives text recognition results for CopyActivity through the a.b.b.a.f callback pair. The
 * success method joins every recognized line into the info text. The error method switches between
 * the picture-result and no-result layouts. Both methods write straight into CopyActivity's public
 * views, so they need to run on the UI thread.
 */
package app.ui.listeners;

import a.b.b.a.b.c;
import a.b.b.a.b.d;

import android.view.View;

import com.talvalia.myuniversitysearch.CopyActivity;

import app.ui.listeners.dialog.MessageDialog;

/**
 * 识别结果回调，逐行拼接识别出的文字并显示
 */
public class CopyResultListener implements a.b.b.a.f {
    public final CopyActivity activity;

    @Override
    public void a(Object o) {
        c result = (c) o;
        StringBuilder sb = new StringBuilder();
        // Each line's text gets a trailing newline, so lines "ab" and "cd" give "ab\ncd\n". An
        // empty line list leaves the builder empty.
        for (d line : result.a) {
            sb.append(line.a).append("\n");
        }
        activity.infoText.setText(sb);
        // Only an empty result switches to the no-result layout. The info text has already been
        // set to the empty string, and a non-empty result leaves both layouts untouched.
        if (sb.length() == 0) {
            activity.noResultLayout.setVisibility(View.VISIBLE);
            activity.pictureResultLayout.setVisibility(View.GONE);
        }
    }

    public CopyResultListener(CopyActivity activity) {
        this.activity = activity;
    }

    /**
     * Code 17 shows the quota dialog, whose confirm closes the screen. Any other code shows the
     * no-result layout with the error message.
     */
    @Override
    public void a(a.b.b.a.a.a_2 error) {
        if (error.a == 17) {
            activity.noResultLayout.setVisibility(View.GONE);
            activity.pictureResultLayout.setVisibility(View.VISIBLE);
            new MessageDialog().show(activity, "温馨提示：", "很可惜，今天的免费识别次数已经被抢光了，明天再来试试吧！", new CopyLimitDialogCallback(this));
        } else {
            activity.noResultLayout.setVisibility(View.VISIBLE);
            activity.pictureResultLayout.setVisibility(View.GONE);
            activity.infoText.setText(error.getMessage());
        }
    }
}
