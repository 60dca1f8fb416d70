package app.ui.listeners.helper;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.talvalia.myuniversitysearch.R;

import java.util.function.Supplier;

/**
 * 识别中的加载弹窗
 */
public class RecognitionLoadingDialog extends Dialog {

    public RecognitionLoadingDialog(Context context) {
        super(context, R.style.CustomDialog1);
        setContentView(R.layout.dialog_ocr_loading);
    }

    /**
     * Called from a worker started by a recognition callback's click on its load view. The callback
     * installs its result handler right after that click, on the main thread, so this waits a
     * moment and then until the handler is there (at most about 5 s), closes the dialog and sends
     * message 10 to the handler.
     */
    public void relayWhenReady(Supplier<Handler> handler) {
        for (int i = 0; i < 50 && (i < 3 || handler.get() == null); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
        dismiss();
        Handler target = handler.get();
        if (target != null) {
            target.sendEmptyMessage(10);
        }
    }
}
