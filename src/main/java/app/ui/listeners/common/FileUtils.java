/*
 * Looks up a MIME type for a path or URL through Android's MimeTypeMap extension table.
 */
package app.ui.listeners.common;

import android.webkit.MimeTypeMap;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 按文件扩展名取 MIME 类型，未知时返回 null
     */
    public static String getMimeType(String path) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
    }
}
