/*
 * Reads notes from the SQLite notes table into Note objects. openDatabase must be called before
 * queryAll, because queryAll uses the database field and only openDatabase sets it.
 */
package app.notes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class NoteDao {
    public NoteDbHelper dbHelper;
    public SQLiteDatabase database;

    public NoteDao(Context context) {
        dbHelper = new NoteDbHelper(context);
    }

    public void openDatabase() {
        database = dbHelper.getWritableDatabase();
    }


    /**
     * Returns every row in the table's default order, with no sorting. An empty table gives an
     * empty list, and the cursor is closed in both cases.
     */
    public List<Note> queryAll() {
        Cursor cursor = database.query("notes", null, null, null, null, null, null, null);
        List<Note> noteList = new ArrayList<>();

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Note note = new Note();

                // Columns are looked up by name, so their order in the table does not matter.
                note.noteId = cursor.getLong(cursor.getColumnIndex("_id"));
                note.content = cursor.getString(cursor.getColumnIndex("content"));
                note.time = cursor.getString(cursor.getColumnIndex("time"));
                note.title = cursor.getString(cursor.getColumnIndex("title"));
                note.tag = cursor.getInt(cursor.getColumnIndex("tag"));

                noteList.add(note);
            }
        }
        cursor.close();
        return noteList;
    }
}
