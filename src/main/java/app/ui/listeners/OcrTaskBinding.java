/*
 * Pairs an OcrTaskHolder with a TaskCallback and serves as a ConfirmDialog2 cancel callback,
 * adding no methods of its own.
 */
package app.ui.listeners;

public class OcrTaskBinding implements ConfirmDialog2.DialogCancelCallback {
    public final OcrTaskHolder task;
    public final OcrTaskHolder.TaskCallback listener;

    public OcrTaskBinding(OcrTaskHolder task, OcrTaskHolder.TaskCallback listener) {
        this.task = task;
        this.listener = listener;
    }
}
