/*
 * Runs the general gallery pick flow unchanged, with the copy screen as the activity.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.CopyActivity;

/**
 * 相册选取图片复印
 */
public class PickImageClickListener extends GeneralPickImageListener {

    public PickImageClickListener(CopyActivity activity) {
        super(activity);
    }
}
