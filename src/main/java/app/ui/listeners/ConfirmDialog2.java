package app.ui.listeners;

/**
 * Named by OcrTaskHolder and OcrTaskBinding, which nothing uses: only the names they need.
 */
public class ConfirmDialog2 {

    public interface DialogCancelCallback {
    }
}
