/*
 * Handles a tap on a thumbnail in the image list. It takes the adapter's listener, which must be a
 * MainAdCallback, and refreshes the success count on its Main activity. Only when that count
 * equals 100 does it open the OCR screen with the tapped folder's path; otherwise it shows a claim
 * dialog.
 */
package app.ocr;

import android.content.Intent;
import android.view.View;

import app.notes.ConfirmDialogHelper;
import app.ui.listeners.MainAdCallback;
import app.ui.listeners.TaskDialogCallback;

import com.talvalia.myuniversitysearch.Main;
import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;

// 点击事件监听器
public class ResultItemClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final int position;

    public ResultItemClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, not at bind time, so a listener replaced after
        // binding is the one used.
        ImageListAdapter.ItemClickListener listener = adapter.itemClickListener;
        int position = this.position;
        Main.loadSuccessCount(((MainAdCallback) listener).main);
        if (Main.getSuccessCount(((MainAdCallback) listener).main) == 100) {
            // The tapped position indexes Main's picture folder list, so it must be a valid index
            // there.
            Main.setCurrentFolder(((MainAdCallback) listener).main, Main.getPictureFolders(((MainAdCallback) listener).main).items.get(position).path);
            Intent intent = new Intent();
            intent.setClass(((MainAdCallback) listener).main, OcrCreamerACtivity1.class);
            intent.putExtra("image", Main.getCurrentFolder(((MainAdCallback) listener).main));
            ((MainAdCallback) listener).main.startActivity(intent);
        }else {
            new ConfirmDialogHelper().showClaimDialog(
                    ((MainAdCallback) listener).main,
                    "完成任务：",
                    "\u514d\u8d39\u9886\u53d6\u65e0\u9650\u8bc6\u522b\u6b21\u6570\uff01\uff01",
                    new TaskDialogCallback((MainAdCallback) listener)
            );
        }
    }

}
