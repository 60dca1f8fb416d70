package app.ui.listeners;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

/**
 * Worker started by EnglishSearchOcrClickListener: once EnglishSearchCallback has stored its
 * handler, closes the loading dialog and sends message 10 to fill the translate box.
 */
public class EnglishSearchTask implements Runnable {
    public final EnglishSearchOcrClickListener owner;

    public EnglishSearchTask(EnglishSearchOcrClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EnglishSearchActivity.getLoadingDialog(owner.activity).relayWhenReady(() -> EnglishSearchActivity.getLoadHandler(owner.activity));
    }
}
