/*
 * On confirmation, deletes one note row by id from the notes table, then refreshes the
 * WordActivity1 list and its empty view. Cancelling does nothing.
 */
package app.notes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.text.DebugTextHelper;
import com.talvalia.myuniversitysearch.note.WordActivity1;

public class Word1DeleteCallback implements ConfirmDialogHelper.DialogCallback {
    public final WordActivity1 activity;
    public final Note note;

    public Word1DeleteCallback(WordActivity1 activity, Note note) {
        this.activity = activity;
        this.note = note;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        Context context = WordActivity1.getContext(this.activity);
        SQLiteDatabase database = new NoteDbHelper(context).getWritableDatabase();
        // The connection opened here is closed before the list is reloaded. An id with no matching
        // row deletes nothing.
        database.delete("notes", DebugTextHelper.newBuilder("_id=").append(this.note.noteId).toString(), null);
        database.close();
        this.activity.reloadNotes();
        WordActivity1.updateEmptyViewOf(this.activity);
        Log.d("test", "删除成功 ");
    }
}
