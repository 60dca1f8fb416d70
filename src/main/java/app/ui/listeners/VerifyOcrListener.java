/*
 * Shows the recognized image so it can be checked against the text. With an image path set, it
 * makes the bank image and close layout visible, hides the than layout, and decodes the file at
 * that path into the image view. Without a path, a toast asks the user to run recognition first.
 */
package app.ui.listeners;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.GeneralActivity;

public class VerifyOcrListener implements View.OnClickListener {
    public final GeneralActivity activity;

    public VerifyOcrListener(GeneralActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        if (GeneralActivity.getImagePath(activity) != null) {
            GeneralActivity.getBankImage(activity).setVisibility(View.VISIBLE);
            GeneralActivity.getThanLayout(activity).setVisibility(View.GONE);
            GeneralActivity.getThanCloseLayout(activity).setVisibility(View.VISIBLE);
            // decodeFile returns null when the file cannot be decoded, which leaves the image view
            // blank.
            GeneralActivity.getBankImage(activity).setImageBitmap(BitmapFactory.decodeFile(GeneralActivity.getImagePath(activity)));
        } else {
            Toast.makeText(activity, "请先识别后再校对", Toast.LENGTH_SHORT).show();
        }

    }
}
