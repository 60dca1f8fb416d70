/*
 * Uses the same web search click behaviour for the search icon.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.ComlexSearchActivity;

/**
 * 网页搜索综合答案（搜索图标）
 */
public class WebSearchButtonListener extends WebSearchClickListener {

    public WebSearchButtonListener(ComlexSearchActivity activity) {
        super(activity);
    }
}
