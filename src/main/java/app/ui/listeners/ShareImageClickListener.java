/*
 * Shares an image saved by ShareImageActivity.saveImage through the system chooser. It builds a
 * content URI from API level N on and a file URI before that. When saving returns null, it only
 * shows a failure toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.talvalia.myuniversitysearch.ShareImageActivity;

import java.io.File;

import app.ui.listeners.common.FileUtils;

/**
 * 分享保存的图片
 */
public class ShareImageClickListener implements View.OnClickListener {

    public final ShareImageActivity activity;

    public ShareImageClickListener(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        File file = ShareImageActivity.saveImage(activity);
        if (file != null) {
            Intent intent = new Intent();
            Uri imageUri;
            // From API level N, a file URI handed to another app throws FileUriExposedException,
            // so the file is exposed through the FileProvider authority instead.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                // The read grant lets the receiving app open the content URI, and the later
                // addFlags call adds to this flag rather than replacing it.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(activity, "com.talvalia.myuniversitysearch.fileProvider", file);
            }else{
                imageUri = Uri.fromFile(file);
            }
            intent.setDataAndType(imageUri, FileUtils.getMimeType(file.getPath()));
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            //设置Intent的Flag
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            activity.startActivity(Intent.createChooser(intent, "分享"));
        } else {
            Toast.makeText(activity, "保存图片失败", Toast.LENGTH_SHORT).show();
        }
    }
}
