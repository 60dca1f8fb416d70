/*
 * Holds one image's file path, and is Serializable so it can go into a Bundle or Intent extra.
 */
package app.ocr;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;   // 图片路径
}
