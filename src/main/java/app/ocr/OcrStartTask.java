/*
 * Worker for the photo search screen: it hands that activity's loading dialog a lambda that looks
 * up the activity's handler anew on each call, so it sees a handler stored after this task starts.
 */
package app.ocr;

import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;

/**
 * 等识别结果的 Handler 就绪后关闭加载框，并发送消息 10
 */
public class OcrStartTask implements Runnable {
    public final OcrStartListener listener;

    public OcrStartTask(OcrStartListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        OcrCreamerACtivity1.getLoadingDialog(listener.activity)
                .relayWhenReady(() -> OcrCreamerACtivity1.getHandler(listener.activity));
    }
}
