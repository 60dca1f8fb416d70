package app.ui.listeners;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;

/**
 * Worker started by StartSearchThreadListener: once RecognitionCallback has stored its handler,
 * closes the loading dialog and sends message 10 to show the recognised text.
 */
public class SearchThreadRunnable implements Runnable {
    public final StartSearchThreadListener owner;

    public SearchThreadRunnable(StartSearchThreadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ChineseSearchActivity.getLoadingDialog(owner.activity).relayWhenReady(() -> ChineseSearchActivity.getHandler(owner.activity));
    }
}
