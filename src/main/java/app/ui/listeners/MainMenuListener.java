/*
 * Maps the position of a tapped menu item in Main to an action. Most positions build an Intent for
 * a screen and reach a single startActivity call at the end. Positions 5, 6 and 8 do their work
 * inline and return early. Any position outside 0 to 10 is ignored.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.talvalia.myuniversitysearch.Main;
import com.talvalia.myuniversitysearch.OpinionActivity;
import com.talvalia.myuniversitysearch.R;
import com.talvalia.myuniversitysearch.RecomentActivity;
import com.talvalia.myuniversitysearch.TaskActivity;
import com.talvalia.myuniversitysearch.TaskMatterActivity;
import com.talvalia.myuniversitysearch.WebPolicyActivity;
import com.talvalia.myuniversitysearch.WebmakeviewActivity1;
import com.talvalia.myuniversitysearch.note.WordActivity;
import com.xiangcheng.ofomenuview.view.OfoContentLayout;

public class MainMenuListener implements OfoContentLayout.OnItemClickListener {
    public final Main mainActivity;
    public MainMenuListener(Main main) {
        mainActivity =main;
    }

    @Override
    public void onClick(int position) {

        // The Intent stays null only on paths that return early, so every break reaches
        // startActivity with an Intent already built.
        Intent intent = null;

        switch (position){
            case 0:
                intent = new Intent(mainActivity, TaskActivity.class);
                break;
            case 1:
                intent = new Intent(mainActivity, WordActivity.class);
                // WordActivity receives an "item" extra of 10.
                intent.putExtra("item", 10);
                    break;
            case 2:
                intent = new Intent(mainActivity, WebmakeviewActivity1.class);
                break;
            case 3:
                intent = new Intent(mainActivity, WebPolicyActivity.class);
                // Positions 3 and 4 open the same WebPolicyActivity and differ only in the
                // privateRule flag and which bundled asset page is loaded.
                intent.putExtra("privateRule", false);
                intent.putExtra("url", "file:////android_asset/userRule.html");
                break;
            case 4:
                intent = new Intent(mainActivity, WebPolicyActivity.class);
                intent.putExtra("privateRule", true);
                intent.putExtra("url", "file:////android_asset/privateRule.html");
                break;
            case 5:
                // Position 5 shows Main's loading dialog and starts no screen.
                mainActivity.showLoadingDialog();
                return;
            case 6:
                //分享APP
                Main.setDialog(mainActivity, new AlertDialog.Builder(mainActivity, R.style.CustomDialog1)
                        .create());
                // The new share dialog is stored in Main first, and each following step reads it
                // back through Main.getDialog.
                Main.getDialog(mainActivity).setCancelable(true);
                Main.getDialog(mainActivity).show();
                Window window = Main.getDialog(mainActivity).getWindow();
                // Clearing FLAG_ALT_FOCUSABLE_IM lets focusable views inside the dialog bring up
                // the soft keyboard.
                Main.getDialog(mainActivity).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                // The share layout is set after show, so it replaces the dialog's content once the
                // window exists, and the send button can then be looked up in it.
                window.setContentView(R.layout.dialog_shareapp);
                // The send button's handler is given this menu listener as its host.
                window.findViewById(R.id.share_send)
                        .setOnClickListener(new ShareListener(this));
                return;
            case 7:
                intent = new Intent(mainActivity, RecomentActivity.class);
                break;
            case 8:
                // Position 8 opens the app's system settings page through Main and skips the
                // shared startActivity call.
                Main.openAppSettings(mainActivity);
                //权限设置
                return;
            case 9:
                intent = new Intent(mainActivity, TaskMatterActivity.class);
                break;
            case 10:
                intent = new Intent(mainActivity, OpinionActivity.class);
                break;
            default:
                return;
        }
        mainActivity.startActivity(intent);
    }
}
