/*
 * Checks the typed-text paths of the search screens under Robolectric: empty-field toasts, web
 * search intents with or without a subject suffix, clipboard paste, back buttons, and the English
 * screen's translation, language spinner and offline handling. After each action the next started
 * activity is popped from the screen's shadow, mostly through assertWebSearch, so intents are
 * consumed in the order they were started and a leftover one would be read by the following check.
 * select sets the spinner position and then polls until the activity's selectedLanguage equals the
 * chosen label, because the selection listener does not run inside setSelection.
 */
package com.talvalia.myuniversitysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** The typed-text jobs: web searches of the subject screens, paste, and the English translation. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Test
    public void chinesePaperSearchSendsTheTypedOrRecognisedText() {
        ChineseSearchActivity a = Robolectric.buildActivity(ChineseSearchActivity.class).setup().get();
        shadowOf(a).getNextStartedActivity(); // the phone-state permission request it makes on start
        EditText input = a.findViewById(R.id.et_input);

        // With an empty field only a toast appears and no intent is started.
        a.findViewById(R.id.serach).performClick();
        assertEquals("请输入想搜索的论文或报告题目", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Both the search button and the image icon send the typed text unchanged; this screen
        // appends no suffix.
        input.setText("数据挖掘综述");
        a.findViewById(R.id.serach).performClick();
        assertWebSearch(a, "数据挖掘综述");
        a.findViewById(R.id.img_search).performClick();
        assertWebSearch(a, "数据挖掘综述");

        // With the field empty, the recognised text is searched.
        input.setText("");
        ((TextView) a.findViewById(R.id.info_text_view)).setText("图像识别研究");
        a.findViewById(R.id.img_search).performClick();
        assertWebSearch(a, "图像识别研究");

        // input_back finishes the screen.
        a.findViewById(R.id.input_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void chinesePasteFillsTheFieldFromTheClipboard() {
        ChineseSearchActivity a = Robolectric.buildActivity(ChineseSearchActivity.class).setup().get();
        // img_creamersearch pastes on this screen: with an empty clipboard it toasts, with a
        // plain-text clip it copies the text into et_input.
        a.findViewById(R.id.img_creamersearch).performClick();
        assertEquals("没有可粘贴的内容", ShadowToast.getTextOfLatestToast());

        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "机器学习"));
        a.findViewById(R.id.img_creamersearch).performClick();
        assertEquals("机器学习", ((EditText) a.findViewById(R.id.et_input)).getText().toString());
    }

    @Test
    public void mathSearchAddsItsSuffix() {
        // Each subject screen appends its own fixed suffix; all four share checkSuffixSearch.
        checkSuffixSearch(Robolectric.buildActivity(MathSearchActivity.class).setup().get(), "高数答案");
    }

    @Test
    public void electiveSearchAddsItsSuffix() {
        checkSuffixSearch(Robolectric.buildActivity(ElectiveSearchActivity.class).setup().get(), "选修答案");
    }

    @Test
    public void politicalSearchAddsItsSuffix() {
        checkSuffixSearch(Robolectric.buildActivity(PoliticalSearchActivity.class).setup().get(), "政治答案");
    }

    @Test
    public void complexSearchAddsItsSuffix() {
        checkSuffixSearch(Robolectric.buildActivity(ComlexSearchActivity.class).setup().get(), "综合答案");
    }

    /** Empty field: toast and nothing sent; typed text + suffix from both icons; back closes. */
    private static void checkSuffixSearch(Activity a, String suffix) {
        a.findViewById(R.id.serach).performClick();
        assertEquals("没有可搜索的内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        ((EditText) a.findViewById(R.id.et_input)).setText("极限");
        a.findViewById(R.id.serach).performClick();
        // Worked example: typed 极限 with suffix 高数答案 must give exactly 极限高数答案.
        assertWebSearch(a, "极限" + suffix);
        a.findViewById(R.id.img_search).performClick();
        assertWebSearch(a, "极限" + suffix);

        a.findViewById(R.id.input_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void freeTextSearchPastesAndSearches() {
        TextSerachActivity a = Robolectric.buildActivity(TextSerachActivity.class).setup().get();
        a.findViewById(R.id.serach).performClick();
        assertEquals("没有可搜索的内容", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.textsearch_paste).performClick();
        assertEquals("没有可粘贴的内容", ShadowToast.getTextOfLatestToast());

        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "二次函数"));
        // Pasting fills the field and the query is the pasted text plus 答案, so 二次函数 becomes
        // 二次函数答案.
        a.findViewById(R.id.textsearch_paste).performClick();
        a.findViewById(R.id.serach).performClick();
        assertWebSearch(a, "二次函数答案");

        a.findViewById(R.id.textsearch_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void englishTranslatesTypedTextIntoTheChosenLanguage() {
        EnglishSearchActivity a = Robolectric.buildActivity(EnglishSearchActivity.class).setup().get();
        // Position 1 maps to the code en; the translation output is the code in brackets followed
        // by the input, here [en] 你好.
        select(a, 1);
        assertEquals("en", a.languageCode);

        ((EditText) a.findViewById(R.id.tran_input)).setText("你好");
        a.findViewById(R.id.re_tran).performClick();
        TextView output = a.findViewById(R.id.tran_show);
        TestSupport.waitFor(() -> output.getText().length() > 0, 5000);
        assertEquals("[en] 你好", output.getText().toString());
    }

    @Test
    public void englishSpinnerHoldsTheTwentyEightLanguagesEachWithItsCode() {
        EnglishSearchActivity a = Robolectric.buildActivity(EnglishSearchActivity.class).setup().get();
        Spinner spinner = a.findViewById(R.id.spinner);
        // The adapter holds 28 labels, from 中文 at position 0 to 越南语 at 27.
        assertEquals(28, spinner.getAdapter().getCount());
        assertEquals("中文", spinner.getAdapter().getItem(0).toString());
        assertEquals("越南语", spinner.getAdapter().getItem(27).toString());

        Set<String> codes = new HashSet<>();
        // Each position is selected in turn and its languageCode collected into a set; 28 distinct
        // codes means no two labels share one.
        for (int i = 0; i < 28; i++) {
            select(a, i);
            codes.add(a.languageCode);
        }
        // Any label the code does not know would leave the previous code in place.
        assertEquals(28, codes.size());
    }

    @Test
    public void englishTranslateWithoutNetworkOpensWifiSettings() {
        EnglishSearchActivity a = Robolectric.buildActivity(EnglishSearchActivity.class).setup().get();
        shadowOf(a).getNextStartedActivity(); // the camera it opens on start
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers the mobile network as disconnected so the translate button fails its
        // connectivity check.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));

        ((EditText) a.findViewById(R.id.tran_input)).setText("你好");
        a.findViewById(R.id.re_tran).performClick();
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        // The wifi settings intent may be started after the toast, so it is polled for; the output
        // must stay empty.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 5000);
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(((TextView) a.findViewById(R.id.tran_show)).getText().toString().isEmpty());
    }

    private static void select(EnglishSearchActivity a, int position) {
        Spinner spinner = a.findViewById(R.id.spinner);
        spinner.setSelection(position);
        TestSupport.waitFor(() -> spinner.getAdapter().getItem(position).toString().equals(a.selectedLanguage), 3000);
    }

    private static void assertWebSearch(Activity a, String query) {
        // Consumes the next started intent, failing on the wrong action or a query that differs in
        // any character.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, intent.getAction());
        assertEquals(query, intent.getStringExtra(SearchManager.QUERY));
    }
}
