/*
 * Switches the picture search screen back to picking mode: the preview image and the OCR layout
 * are hidden and the pick layout is shown. The chosen image path is left as it was.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.PictureSearchActivity;

// 隐藏预览布局点击监听器
public class PictureSearchHideClickListener implements View.OnClickListener {
    public final PictureSearchActivity activity;
    
    public PictureSearchHideClickListener(PictureSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        PictureSearchActivity.getImagePreview(activity).setVisibility(View.GONE);
        PictureSearchActivity.getPickLayout(activity).setVisibility(View.VISIBLE);
        PictureSearchActivity.getOcrLayout(activity).setVisibility(View.GONE);
    }
}
