/*
 * Switches the picture search screen into preview mode by showing the preview image and OCR layout
 * and hiding the pick layout. When an image path is set, the file is also decoded and shown in the
 * preview.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.talvalia.myuniversitysearch.PictureSearchActivity;

// 显示预览布局点击监听器
public class PictureSearchToggleClickListener implements View.OnClickListener {
    public final PictureSearchActivity activity;
    
    public PictureSearchToggleClickListener(PictureSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (PictureSearchActivity.getImagePath(activity) != null) {
            // 已经选中图片，显示预览
            PictureSearchActivity.getImagePreview(activity).setVisibility(View.VISIBLE);
            PictureSearchActivity.getPickLayout(activity).setVisibility(View.GONE);
            PictureSearchActivity.getOcrLayout(activity).setVisibility(View.VISIBLE);
            // decodeFile returns null when the file cannot be decoded, and setting a null bitmap
            // leaves the preview empty.
            Bitmap bitmap = BitmapFactory.decodeFile(PictureSearchActivity.getImagePath(activity));
            PictureSearchActivity.getImagePreview(activity).setImageBitmap(bitmap);
        } else {
            // 未选中图片
            PictureSearchActivity.getImagePreview(activity).setVisibility(View.VISIBLE);
            // With no image chosen the same layouts switch, but the preview keeps whatever bitmap
            // it already holds.
            PictureSearchActivity.getPickLayout(activity).setVisibility(View.GONE);
            PictureSearchActivity.getOcrLayout(activity).setVisibility(View.VISIBLE);
        }
    }
}
