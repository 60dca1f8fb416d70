/*
 * Resolves a picked image URI to a file path and starts the upload with it, on whichever thread
 * runs the task. A null URI makes the task do nothing.
 */
package app.ocr;

import android.net.Uri;

import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;

public class UriLoadTask implements Runnable {
    public final OcrCreamerACtivity1 activity;
    public final Uri uri;

    public UriLoadTask(OcrCreamerACtivity1 activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        if (uri != null) {
            OcrCreamerACtivity1.startUpload(activity,
                    OcrCreamerACtivity1.resolvePath(activity, uri));
        }
    }
}
