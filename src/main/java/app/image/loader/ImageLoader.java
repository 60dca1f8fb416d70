package app.image.loader;

import android.content.Context;

/**
 * 图片加载：ImageLoader.with(context).load("file://" + path).build().into(imageView)
 */
public class ImageLoader {
    /** Pictures are decoded to about a grid cell: a third of the screen width. */
    public final int targetSize;
    public String uri;

    public ImageLoader(int targetSize) {
        this.targetSize = targetSize;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Math.max(1, context.getResources().getDisplayMetrics().widthPixels / 3));
    }

    public ImageLoader load(String uri) {
        this.uri = uri;
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(uri, targetSize);
    }
}
