package app.ui.listeners;

import com.talvalia.myuniversitysearch.StudyActivity;

/**
 * Looks up a scanned ISBN off the main thread.
 */
public class StudyTaskThread extends Thread {
    public final StudyActivity activity;
    public final String isbn;

    public StudyTaskThread(StudyActivity activity, String isbn) {
        this.activity = activity;
        this.isbn = isbn;
    }

    @Override
    public void run() {
        StudyActivity.fetchBookInfo(activity, isbn);
    }
}
