/*
 * Holds a mutable ConfirmDialog2 reference, read through the static getTask, plus an empty
 * TaskCallback interface.
 */
package app.ui.listeners;

public class OcrTaskHolder {

    public ConfirmDialog2 task;

    public interface TaskCallback {

    }



    public static ConfirmDialog2 getTask(OcrTaskHolder self) {
        return self.task;
    }

}
