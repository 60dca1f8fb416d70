/*
 * Starts printing the OCR result through GeneralActivity.startPrint with a new PdfDocument. It
 * does so only once an image path has been set; without one, a toast asks the user to run
 * recognition first.
 */
package app.ui.listeners;

import android.graphics.pdf.PdfDocument;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.GeneralActivity;

import java.io.FileNotFoundException;

public class PrintOcrResultListener implements View.OnClickListener {

    public final GeneralActivity activity;

    public PrintOcrResultListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (GeneralActivity.getImagePath(activity) != null ) {
            try {
                GeneralActivity.startPrint(activity, new PdfDocument());
            } catch (FileNotFoundException e) {
                // A FileNotFoundException from startPrint is only written to the stack trace, so
                // the user sees no message.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "请先识别后再开启打印", Toast.LENGTH_SHORT).show();
        }
    }
}
