/*
 * Decodes a local image file off the main thread, scaled down by a power of two so its shorter
 * side stays at least targetSize, then shows it in an ImageView. into() tags the view with the
 * path before queuing the decode. The posted display step checks that tag, so a recycled view that
 * has since been given another request keeps only the newer picture.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 一次图片加载：在工作线程按 inSampleSize 缩小解码，再回到 ImageView 所在线程显示。
 * ImageView 的 tag 记着它当前要显示的路径，复用的格子只显示最后请求的图片。
 */
public class ImageRequest {
    /**
     * Shared by every request, so at most two files are decoded at once and the rest wait in the
     * queue.
     */
    private static final ExecutorService DECODER = Executors.newFixedThreadPool(2);

    public final String path;
    public final int targetSize;

    public ImageRequest(String uri, int targetSize) {
        this.path = uri.startsWith("file://") ? uri.substring("file://".length()) : uri;
        this.targetSize = targetSize;
    }

    public void into(ImageView imageView) {
        // The tag must be set before the decode starts, because the posted step compares against
        // it.
        imageView.setTag(path);
        imageView.setImageDrawable(null);
        DECODER.execute(() -> {
            Bitmap bitmap = decode();
            // post() runs the display step on the view's thread, where views may be touched.
            imageView.post(() -> {
                // decodeFile returns null when the file cannot be decoded, so the view then stays
                // cleared.
                if (bitmap != null && path.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        });
    }

    private Bitmap decode() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the size into outWidth and outHeight, with no pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: for a 4000x3000 photo and targetSize 360, the size is halved while the halved
        // shorter side is still at least 360. 3000/2, 3000/4 and 3000/8 pass, 3000/16 = 187 fails,
        // so sampleSize is 8 and the bitmap is 500x375. targetSize must be positive, which
        // ImageLoader.with ensures.
        while (Math.min(options.outWidth, options.outHeight) / (sampleSize * 2) >= targetSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
