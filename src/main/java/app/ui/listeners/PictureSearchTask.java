package app.ui.listeners;

import com.talvalia.myuniversitysearch.PictureSearchActivity;

/**
 * Worker started by PictureSearchOcrClickListener: once PictureSearchCallback has stored its
 * handler, closes the loading dialog and sends message 10 to search the recognised text.
 */
public class PictureSearchTask implements Runnable {
    public final PictureSearchOcrClickListener owner;

    public PictureSearchTask(PictureSearchOcrClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PictureSearchActivity.getLoadingHelper(owner.activity).relayWhenReady(() -> PictureSearchActivity.getResultHandler(owner.activity));
    }
}
