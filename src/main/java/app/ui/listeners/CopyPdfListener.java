/*
 * Writes the scanned image into a new PDF on click, but only once an image path exists. Without
 * one it shows a toast asking the user to scan first.
 */
package app.ui.listeners;

import android.graphics.pdf.PdfDocument;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.CopyActivity;

import java.io.FileNotFoundException;

public class CopyPdfListener implements View.OnClickListener {
    public final CopyActivity copyActivity;

    public CopyPdfListener(CopyActivity activity) {
        this.copyActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // 判断是否已有图片路径
        if (CopyActivity.getImagePath(copyActivity) == null) {
            // 如果没有图片，提示用户先扫描证件
            Toast.makeText(copyActivity, "请先扫描证件后再开启复印", Toast.LENGTH_SHORT).show();
            return;
        }

        // 生成并写入PDF文件
        try {
            CopyActivity.writePdf(copyActivity, new PdfDocument());
        } catch (FileNotFoundException e) {
            // A missing output file only prints a stack trace, so the user gets no message.
            e.printStackTrace();
        }
    }
}
