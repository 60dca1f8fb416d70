/*
 * Plain data holder for one row of the notes table, filled in by NoteDao.
 */
package app.notes;

public class Note {
    public long noteId;
    public String title;
    public int tag;
    public String time;
    public String content;
}
