/*
 * Turns a tap on an OfoContentLayout menu item, by index 0 to 8, into one action on MainActivity.
 * The actions are starting the task, feedback, policy, RecomentActivity or OpinionActivity
 * screens, opening the market, showing the prompt dialog, or building the share dialog. Any other
 * index falls through the switch and does nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.talvalia.myuniversitysearch.MainActivity;
import com.talvalia.myuniversitysearch.OpinionActivity;
import com.talvalia.myuniversitysearch.R;
import com.talvalia.myuniversitysearch.RecomentActivity;
import com.talvalia.myuniversitysearch.TaskActivity;
import com.talvalia.myuniversitysearch.WebPolicyActivity;
import com.talvalia.myuniversitysearch.WebmakeviewActivity;
import com.xiangcheng.ofomenuview.view.OfoContentLayout;

public class MainActivityMenuListener implements OfoContentLayout.OnItemClickListener {
    public final MainActivity activity;

    public MainActivityMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int index) {
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity, TaskActivity.class));
                break;
            case 1:
                MainActivity.openMarket(activity);
                break;
            // This uses the same page viewer as FeedbackClickListener, but this entry sends no
            // urlid extra.
            case 2:
                Intent feedbackIntent = new Intent(activity, WebmakeviewActivity.class);
                feedbackIntent.putExtra("makeview", false);
                feedbackIntent.putExtra("makeurl", "https://support.qq.com/product/YOUR_PRODUCT_ID");
                activity.startActivity(feedbackIntent);
                break;
            // Entries 3 and 4 both open WebPolicyActivity on a bundled asset page, with
            // privateRule false for the user rules and true for the privacy rules.
            case 3:
                Intent useIntent = new Intent(activity, WebPolicyActivity.class);
                useIntent.putExtra("privateRule", false);
                useIntent.putExtra("url", "file:////android_asset/userRule.html");
                activity.startActivity(useIntent);
                break;
            case 4:
                Intent priIntent = new Intent(activity, WebPolicyActivity.class);
                priIntent.putExtra("privateRule", true);
                priIntent.putExtra("url", "file:////android_asset/privateRule.html");
                activity.startActivity(priIntent);
                break;
            case 5:
                activity.showPromptDialog();
                break;
            case 6:
                // The new dialog replaces the one stored on the activity, so later getShareDialog
                // calls return this instance.
                MainActivity.setShareDialog(activity, new AlertDialog.Builder(activity, R.style.setAlertDialog_style).create());
                MainActivity.getShareDialog(activity).setCancelable(true);
                MainActivity.getShareDialog(activity).show();
                Window shareWindow = MainActivity.getShareDialog(activity).getWindow();
                // Clearing FLAG_ALT_FOCUSABLE_IM lets text fields in the custom layout bring up
                // the soft keyboard. AlertDialog sets this flag during show() when its own content
                // has no editable view.
                MainActivity.getShareDialog(activity).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                // The content view is set only after show(), because AlertDialog installs its own
                // layout during show() and would replace a content view set earlier.
                shareWindow.setContentView(R.layout.dialog_shareapp);
                // The send button's listener receives this menu listener, which exposes the
                // activity through its public field.
                shareWindow.findViewById(R.id.share_send).setOnClickListener(new ShareAppClickListener(this));
                break;
            case 7:
                activity.startActivity(new Intent(activity, RecomentActivity.class));
                break;
            case 8:
                activity.startActivity(new Intent(activity, OpinionActivity.class));
                break;
        }
    }
}
