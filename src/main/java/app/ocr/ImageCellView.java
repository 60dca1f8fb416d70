/*
 * Builds one square thumbnail cell for the image list: a centered ImageView inside a
 * RelativeLayout, sized from the screen width rather than from the parent.
 */
package app.ocr;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.ImageFileUtil;

/**
 * ImageListAdapter里的子view
 */

public class ImageCellView extends RelativeLayout {

    public ImageView imageView;

    public ImageCellView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(
                ImageFileUtil.dp2px(context, 2.0F), ImageFileUtil.dp2px(context, 2.0F),
                ImageFileUtil.dp2px(context, 2.0F), ImageFileUtil.dp2px(context, 2.0F)
        );
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each side is a quarter of the screen width in pixels, e.g. a 1080 px wide screen gives a
        // 270 × 270 cell. CENTER_CROP fills that square, and the 2 dp padding leaves a thin gap
        // around it.
        LayoutParams lp = new LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels / 4,
                context.getResources().getDisplayMetrics().widthPixels / 4
        );
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(imageView, lp);
    }

    public ImageView getImageView() {
        return imageView;
    }

}
