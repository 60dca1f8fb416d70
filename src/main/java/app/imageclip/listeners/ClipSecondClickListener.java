package app.imageclip.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.imgclip.ImageClipperActivity;

/**
 * Click listener that hands every click to ImageClipperActivity.handleSecondClick; the clicked
 * view is ignored.
 */
public class ClipSecondClickListener implements View.OnClickListener {
    public final ImageClipperActivity activity;

    public ClipSecondClickListener(ImageClipperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageClipperActivity.handleSecondClick(this.activity);
    }
}
