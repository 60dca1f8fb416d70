/*
 * Handles taps on MarqueeView items for MainActivity: positions 0 and 1 both start TaskActivity,
 * and the default branch ignores every other position.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.TextView;

import com.talvalia.myuniversitysearch.MainActivity;
import com.talvalia.myuniversitysearch.TaskActivity;
import com.sunfusheng.marqueeview.MarqueeView;

public class MarqueeItemClickListener implements MarqueeView.OnItemClickListener {

    public final MainActivity activity;

    public MarqueeItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, TextView textView) {
        // A marquee item beyond the second needs its own case here, or taps on it do nothing.
        switch (position) {
            case 0:
                activity.startActivity(new Intent(activity, TaskActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, TaskActivity.class));
                break;
            default:break;
        }
    }
}
