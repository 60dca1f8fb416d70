package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * 拍照图片文件与常用工具
 */
public class ImageFileUtil {

    /**
     * The file the camera writes the photo to and the screens read it from. All three names give
     * the same file.
     */
    public static File getOutputFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static File createOutputFile(Context context) {
        return getOutputFile(context);
    }

    public static File getImageFile(Context context) {
        return getOutputFile(context);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The app's version name. */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
