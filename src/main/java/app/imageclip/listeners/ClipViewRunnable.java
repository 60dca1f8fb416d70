package app.imageclip.listeners;

import com.talvalia.myuniversitysearch.imgclip.ImageClipView;

/**
 * Runnable that forwards to ImageClipView.runPostedTask for the held view.
 */
public class ClipViewRunnable implements Runnable {
    public final ImageClipView view;

    public ClipViewRunnable(ImageClipView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ImageClipView.runPostedTask(this.view);
    }
}
