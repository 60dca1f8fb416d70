/*
 * Opens the NoteDataBase SQLite file at version 1 and creates the notes table the first time the
 * database is opened.
 */
package app.notes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class NoteDbHelper extends SQLiteOpenHelper {
    public NoteDbHelper(@Nullable Context context) {
        super(context, "NoteDataBase", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // These column names must match the ones NoteDao and the delete callbacks use; tag
        // defaults to 1 when no value is given.
        db.execSQL("create table notes(_id integer primary key autoincrement," +
                "content text not null ,time text not null,title text not null,tag ingeter default 1)");
    }

    /**
     * This method is empty, so raising the version leaves an existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
