/*
 * Worker for the photo search screen: it hands that activity's loading view a lambda that looks up
 * the activity's handler anew on each call, so it sees a handler stored after this worker starts.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.OcrCreamerACtivity;

/**
 * 等识别结果的 Handler 就绪后关闭加载框，并发送消息 10
 */
public class OcrStartRunnable implements Runnable {
    public final OcrStartClick owner;

    public OcrStartRunnable(OcrStartClick owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        OcrCreamerACtivity.getLoadingView(owner.ocrActivity)
                .relayWhenReady(() -> OcrCreamerACtivity.getHandler(owner.ocrActivity));
    }
}
