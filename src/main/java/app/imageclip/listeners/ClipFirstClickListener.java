package app.imageclip.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.imgclip.ImageClipperActivity;

/**
 * Click listener that hands every click to ImageClipperActivity.handleFirstClick; the clicked view
 * is ignored.
 */
public class ClipFirstClickListener implements View.OnClickListener {
    public final ImageClipperActivity activity;

    public ClipFirstClickListener(ImageClipperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageClipperActivity.handleFirstClick(this.activity);
    }
}
