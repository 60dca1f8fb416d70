/*
 * Spinner listener: when the user picks a language, the adapter item's text is stored as the
 * activity's selected language, and toLanguageCode is then called on the activity.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

// 英语搜索页面选项选中监听器
public class EnglishSearchItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final EnglishSearchActivity activity;
    
    public EnglishSearchItemSelectListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        EnglishSearchActivity.setSelectedLanguage(activity, activity.languageAdapter.getItem(position).toString());
        EnglishSearchActivity.toLanguageCode(activity);
    }

    /**
     * Clearing the selection changes nothing, so the previously stored language stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
