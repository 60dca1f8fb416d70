/*
 * Switches the activity into preview mode: the preview image and its layout become visible, the
 * reThan layout is hidden and the close control shown. When an image path exists, its file is
 * decoded and shown; ModeSwitchListener undoes these visibility changes.
 */
package app.ocr;

import android.graphics.BitmapFactory;
import android.view.View;

import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;

// 点击预览按钮的监听器
public class PreviewClickListener implements View.OnClickListener {
    public final OcrCreamerACtivity1 activity;

    public PreviewClickListener(OcrCreamerACtivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both branches set the same visibilities, and only a non-null path loads a bitmap.
        // decodeFile returns null for an unreadable file, which leaves the view empty.
        if (OcrCreamerACtivity1.getImagePath(activity) != null) {
            // 显示预览视图，隐藏其他视图
            OcrCreamerACtivity1.getBankImage(activity).setVisibility(View.VISIBLE);
            OcrCreamerACtivity1.getLookLayout(activity).setVisibility(View.VISIBLE);
            OcrCreamerACtivity1.getReThanLayout(activity).setVisibility(View.GONE);
            OcrCreamerACtivity1.getReThanCloseLayout(activity).setVisibility(View.VISIBLE);
            // 加载并显示图片
            OcrCreamerACtivity1.getBankImage(activity).setImageBitmap(BitmapFactory.decodeFile(OcrCreamerACtivity1.getImagePath(activity)));
        } else {
            // 直接显示预览视图
            OcrCreamerACtivity1.getBankImage(activity).setVisibility(View.VISIBLE);
            OcrCreamerACtivity1.getLookLayout(activity).setVisibility(View.VISIBLE);
            OcrCreamerACtivity1.getReThanLayout(activity).setVisibility(View.GONE);
            OcrCreamerACtivity1.getReThanCloseLayout(activity).setVisibility(View.VISIBLE);
        }
    }
}
