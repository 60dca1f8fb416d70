/*
 * Print adapter for a PDF that already exists at path. Layout reports one document named
 * table.pdf, and write streams the file's bytes unchanged into the descriptor the print framework
 * supplies. The framework calls onLayout before onWrite, and calls them again when the user
 * changes print settings.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把已写好的 PDF 文件交给打印服务
 */
public class PdfPrintAdapter extends PrintDocumentAdapter {
    public final Context context;
    public final String path;

    public PdfPrintAdapter(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // A cancelled layout must be reported through onLayoutCancelled, not finished.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // No page count is set, so it stays unknown to the framework.
        PrintDocumentInfo info = new PrintDocumentInfo.Builder("table.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        // Passing true marks the content as changed, so the framework asks for a fresh write.
        callback.onLayoutFinished(info, true);
    }

    /** Copies the PDF file to the print service's destination. */
    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        try (InputStream in = new FileInputStream(path);
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            byte[] buffer = new byte[4096];
            // read returns -1 at end of file, and the loop stops on any count that is not
            // positive.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // ALL_PAGES reports the whole file as written, whatever ranges pages asked for.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            // A missing file or a failed copy is reported with the exception text; both streams
            // are closed either way.
            callback.onWriteFailed(e.toString());
        }
    }
}
