package app.ui.listeners;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talvalia.myuniversitysearch.StudyActivity;

/**
 * Runs on the main thread. Message 100 carries a book title, which goes to the system web search
 * with "答案" appended.
 */
public class WebSearchHandler extends Handler {
    public final StudyActivity activity;

    public WebSearchHandler(StudyActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, msg.obj + "答案");
            activity.startActivity(intent);
        }
    }
}
