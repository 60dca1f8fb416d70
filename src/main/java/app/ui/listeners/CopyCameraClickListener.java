/*
 * Runs the general camera flow unchanged, with the copy screen as the activity.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.CopyActivity;

/**
 * 打开相机拍照复印
 */
public class CopyCameraClickListener extends GeneralCameraClickListener {

    public CopyCameraClickListener(CopyActivity activity) {
        super(activity);
    }
}
