/*
 * Robolectric tests drive the notes list screen, its editor and the save path from the recognition
 * screen against the real SQLite table that NoteDbHelper opens. insert seeds rows and stored reads
 * them back, while shown reads what the list's adapter holds at that moment. openList keeps its
 * activity controller in listController, and returnTo uses that same controller to replay the
 * device order of pause, stop, restart, result delivery and resume. returnTo therefore acts on the
 * list opened last and must follow openList.
 */
package com.talvalia.myuniversitysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.notes.Note;
import app.notes.NoteDbHelper;

import com.talvalia.myuniversitysearch.note.EditActivity;
import com.talvalia.myuniversitysearch.note.WordActivity;
import com.talvalia.myuniversitysearch.note.WordActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The notes ("文档记录"): list, add, edit, delete, search, and the save from 图片取字. */
@RunWith(RobolectricTestRunner.class)
public class NotesJobsTest {

    /**
     * Robolectric's application context, used both to open the database helper and to build
     * intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes one row straight to the notes table with a fixed time string and leaves other columns
     * to the table's defaults, which is why one test sets tag with its own update; each call opens
     * and closes its own connection.
     */
    private void insert(String title, String content) {
        SQLiteDatabase db = new NoteDbHelper(app).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", content);
        values.put("time", "2024-05-01 10:00:00");
        db.insert("notes", null, values);
        db.close();
    }

    /** The stored contents, in table order. */
    private List<String> stored() {
        SQLiteDatabase db = new NoteDbHelper(app).getReadableDatabase();
        List<String> contents = new ArrayList<>();
        // Ordering by _id gives insertion order, so lists built from insert calls compare in the
        // order the rows were inserted.
        try (Cursor cursor = db.query("notes", new String[]{"content"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                contents.add(cursor.getString(0));
            }
        }
        db.close();
        return contents;
    }

    /**
     * Controller of the list opened last; each openList call replaces it, and returnTo drives that
     * one.
     */
    private ActivityController<WordActivity> listController;

    private WordActivity openList() {
        // The list starts with an int extra named item set to 10, and setup takes it through
        // create, start and resume.
        listController = Robolectric.buildActivity(WordActivity.class, new Intent(app, WordActivity.class).putExtra("item", 10));
        return listController.setup().get();
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.listView);
    }

    /** The contents the list shows, once the adapter's filter has published. */
    private static List<String> shown(Activity activity) {
        // Idling the main looper first lets filter results posted to the main thread reach the
        // adapter before it is read; each item is cast to Note and only its content is kept.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < list(activity).getAdapter().getCount(); i++) {
            contents.add(((Note) list(activity).getAdapter().getItem(i)).content);
        }
        return contents;
    }

    private static void waitShown(Activity activity, List<String> expected) {
        // Repeats shown until it equals the expected list, handing TestSupport.waitFor a limit of
        // 5000, because filtering can publish after the click has returned.
        TestSupport.waitFor(() -> shown(activity).equals(expected), 5000);
    }

    private static void click(Activity activity, int id) {
        // Idling after the click runs whatever the listener posted to the main thread.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickText(Dialog dialog, String text) {
        // Finds the button by its visible text in the dialog's window; the assertNotNull names the
        // text if no such view exists.
        View view = TestSupport.findByText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the editor the list started and hands its result back to the list. */
    private static EditActivity editor(Activity list) {
        // Takes and consumes the next startActivityForResult the list made and checks it targets
        // EditActivity; the editor is built from that same intent, so extras such as mode reach
        // it.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(EditActivity.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(EditActivity.class, started.intent).setup().get();
    }

    /** The list comes back to the front with the editor's result, as on a device. */
    private void returnTo(WordActivity list, EditActivity editor) {
        // The editor must already have called finish, so its result code and result intent are
        // final.
        assertTrue(editor.isFinishing());
        // Moving the list through pause, stop and restart before the result matches a device,
        // where onActivityResult arrives just before onResume.
        listController.pause().stop().restart();
        // The editor's own intent stands for the request the list made earlier.
        shadowOf(list).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(),
                shadowOf(editor).getResultIntent());
        listController.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsStoredNotesOrTheEmptyView() {
        // With an empty table the title reads 文档记录 and the empty view re_text is visible.
        WordActivity empty = openList();
        assertEquals("文档记录", ((TextView) empty.findViewById(R.id.common_tv_title)).getText().toString());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.re_text).getVisibility());

        insert("课表", "周一 高数");
        // A second list is opened after the insert so the row is read at start; this replaces
        // listController.
        WordActivity word = openList();
        assertEquals(View.GONE, word.findViewById(R.id.re_text).getVisibility());
        // Builds the first row through the adapter to check that title, time and content land in
        // their own views.
        View row = list(word).getAdapter().getView(0, null, list(word));
        assertEquals("课表", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2024-05-01 10:00:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("周一 高数", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void plusOpensANewNoteAndSavingInsertsIt() {
        WordActivity word = openList();
        click(word, R.id.add_note);
        EditActivity editor = editor(word);
        // The plus button puts mode 4 in the editor's intent for a new note.
        assertEquals(4, editor.getIntent().getIntExtra("mode", 0));

        ((EditText) editor.findViewById(R.id.text_title)).setText("单词");
        ((EditText) editor.findViewById(R.id.et)).setText("abandon 放弃");
        click(editor, R.id.save_text);
        returnTo(word, editor);

        // The table holds exactly the one saved row, and the list shows it once it has refreshed.
        assertEquals(List.of("abandon 放弃"), stored());
        waitShown(word, List.of("abandon 放弃"));
        assertEquals(View.GONE, word.findViewById(R.id.re_text).getVisibility());
    }

    @Test
    public void tappedNoteIsSavedOnBackOnlyWhenChanged() {
        insert("a", "旧内容");
        SQLiteDatabase db = new NoteDbHelper(app).getWritableDatabase();
        // Gives every row tag 2 so the test can check that an edit keeps it.
        db.execSQL("update notes set tag = 2");
        db.close();
        WordActivity word = openList();

        // Clicking position 0 opens the editor for the only note.
        list(word).performItemClick(null, 0, 0);
        EditActivity unchanged = editor(word);
        // Back with no change: the editor's result carries mode -1 and the stored content stays as
        // it was.
        unchanged.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(-1, shadowOf(unchanged).getResultIntent().getIntExtra("mode", 0));
        returnTo(word, unchanged);
        assertEquals(List.of("旧内容"), stored());

        list(word).performItemClick(null, 0, 0);
        EditActivity editor = editor(word);
        assertEquals("旧内容", ((EditText) editor.findViewById(R.id.et)).getText().toString());
        ((EditText) editor.findViewById(R.id.et)).setText("新内容");
        // Back after changing the text saves it, so the row now holds the new content.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnTo(word, editor);

        assertEquals(List.of("新内容"), stored());
        waitShown(word, List.of("新内容"));
        // The edited note keeps its tag.
        assertEquals(2, ((Note) list(word).getAdapter().getItem(0)).tag);
    }

    @Test
    public void editorDeletesTheNoteAfterTheConfirmDialog() {
        insert("a", "要删除的");
        WordActivity word = openList();
        list(word).performItemClick(null, 0, 0);
        EditActivity editor = editor(word);

        click(editor, R.id.et_delete);
        // The delete button opens a confirm dialog; clicking its 删除 button removes the row before
        // the editor finishes.
        clickText(ShadowDialog.getLatestDialog(), "删除");
        returnTo(word, editor);

        assertEquals(List.of(), stored());
        waitShown(word, List.of());
    }

    @Test
    public void searchFiltersByContentAndCancelShowsAll() {
        insert("1", "apple pie");
        insert("2", "banana");
        insert("3", "apple juice");
        WordActivity word = openList();

        // The search icon shows the search bar re_search, and serach_down runs the search on the
        // input.
        click(word, R.id.serach_note);
        assertEquals(View.VISIBLE, word.findViewById(R.id.re_search).getVisibility());
        ((EditText) word.findViewById(R.id.et_serachinput)).setText("apple");
        click(word, R.id.serach_down);
        // Only rows whose content contains apple remain, still in table order.
        waitShown(word, List.of("apple pie", "apple juice"));

        // Closing the search clears the input, and the list shows all three rows again.
        click(word, R.id.img_colsesearch);
        assertEquals("", ((EditText) word.findViewById(R.id.et_serachinput)).getText().toString());
        waitShown(word, List.of("apple pie", "banana", "apple juice"));
    }

    @Test
    public void longPressWhileFilteredDeletesThePressedNoteAndTheListDropsIt() {
        insert("1", "apple pie");
        insert("2", "banana");
        insert("3", "apple juice");
        WordActivity word = openList();
        click(word, R.id.serach_note);
        ((EditText) word.findViewById(R.id.et_serachinput)).setText("apple");
        click(word, R.id.serach_down);
        waitShown(word, List.of("apple pie", "apple juice"));

        // Long-press at filtered position 1, which is apple juice, the third row in the table;
        // banana, hidden by the filter, must survive.
        list(word).getOnItemLongClickListener().onItemLongClick(list(word), null, 1, 1);
        clickText(ShadowDialog.getLatestDialog(), "删除");

        assertEquals(List.of("apple pie", "banana"), stored());
        // The table keeps apple pie and banana, while the list stays filtered and shows only apple
        // pie.
        waitShown(word, List.of("apple pie"));
    }

    @Test
    public void savingFromGeneralStoresTheNoteAndShowsTheSaveConfirmation() {
        // The recognition screen's save button is pressed with text put straight into
        // info_text_view.
        GeneralActivity general = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        ((TextView) general.findViewById(R.id.info_text_view)).setText("识别出的文字");
        click(general, R.id.re_word);

        Intent toWord = null;
        // Drains every intent the save started and keeps the last one aimed at WordActivity, so
        // other starts made by the save do not break the test.
        for (Intent next; (next = shadowOf(general).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(WordActivity.class.getName())) {
                toWord = next;
            }
        }
        assertNotNull("WordActivity not started", toWord);
        // Building WordActivity with that intent stores the text, finishes it and starts
        // WordActivity1, which lists the saved note under the title 保存文档.
        WordActivity word = Robolectric.buildActivity(WordActivity.class, toWord).setup().get();
        assertEquals(List.of("识别出的文字"), stored());
        assertTrue(word.isFinishing());

        Intent toList = shadowOf(word).getNextStartedActivity();
        assertEquals(WordActivity1.class.getName(), toList.getComponent().getClassName());
        WordActivity1 saved = Robolectric.buildActivity(WordActivity1.class, toList).setup().get();
        assertEquals("保存文档", ((TextView) saved.findViewById(R.id.common_tv_title)).getText().toString());
        assertEquals(List.of("识别出的文字"), shown(saved));
    }
}
