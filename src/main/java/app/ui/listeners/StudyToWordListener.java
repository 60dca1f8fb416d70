/*
 * Opens the word screen from the study screen on click, passing the integer 10 under the key
 * "item". The study activity stays open underneath, so going back returns to it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.StudyActivity;
import com.talvalia.myuniversitysearch.note.WordActivity;

public class StudyToWordListener implements View.OnClickListener {
    public final StudyActivity studyActivity;

    public StudyToWordListener(StudyActivity activity) {
        this.studyActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // 创建Intent并传递额外参数，启动WordActivity
        Intent wordIntent = new Intent(studyActivity, WordActivity.class);
        wordIntent.putExtra("item", 10); // 传递的参数
        studyActivity.startActivity(wordIntent);
    }
}
