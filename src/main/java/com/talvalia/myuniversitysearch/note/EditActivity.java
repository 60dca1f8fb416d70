/*
 * Edits an existing note or drafts a new one, and reports the outcome to the launching activity
 * when the back key is pressed. onCreate reads an integer "mode" from the launching intent. Mode 3
 * fills the fields from the intent's id, content, title, time and tag extras, while other modes
 * keep blank fields and a creation timestamp. On back, prepareResult compares the fields with what
 * was loaded and writes a "mode" code into resultIntent: -1 for nothing to save, 1 for an edit
 * carrying the id, and 0 for a new note. The click listeners are all built with this activity.
 */
package com.talvalia.myuniversitysearch.note;

import app.notes.EditCallback;
import app.notes.EditActionClickListener;
import app.notes.EditConfirmClickListener;
import app.notes.EditSaveClickListener;
import app.notes.ConfirmDialogHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talvalia.myuniversitysearch.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The fields are public, and the static helpers take the activity as an argument, so the listener
 * and callback objects built with this activity can reach its state.
 */
public class EditActivity extends AppCompatActivity {

    public RelativeLayout deleteButton;
    public RelativeLayout saveButton;
    public TextView timeText;
    public RelativeLayout backButton;
    public EditText contentEdit;
    public EditText titleEdit;

    /**
     * The three extras start empty and are replaced only in mode 3, so for other modes they are
     * never compared.
     */
    public String contentExtra = "";
    public String timeExtra = "";
    public String titleExtra = "";
    public long noteId = 0;
    /**
     * Only 3 and 4 are handled by prepareResult; any other value leaves resultIntent without
     * extras.
     */
    public int openMode = 0;
    /**
     * Defaults to 1 and is sent back unchanged in both the edit and new results, since nothing
     * shown modifies it.
     */
    public int tag = 1;

    public Intent resultIntent = new Intent();
    /**
     * Only prepareResult reads this; when true it reports an edit even if title and content match
     * the loaded values.
     */
    public boolean contentChanged = false;
    /**
     * Evaluated when the instance is constructed, before onCreate runs, so it records when the
     * editor opened.
     */
    public String createTime = createTimestamp();

    /**
     * setStatusBarColor below needs API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_editconment);

        contentEdit = findViewById(R.id.et);
        titleEdit = findViewById(R.id.text_title);
        deleteButton = findViewById(R.id.et_delete);
        RelativeLayout dataButton = findViewById(R.id.btn_data);
        timeText = findViewById(R.id.tv_creattime);

        // Focus goes to the content field at start, ahead of the title field.
        contentEdit.setFocusable(true);
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();

        saveButton = findViewById(R.id.save_text);
        backButton = findViewById(R.id.finish_back);
        // For a new note this stamp is the text prepareResult later returns as "time".
        timeText.setText(createTime);

        backButton.setOnClickListener(new EditSaveClickListener(this));
        saveButton.setOnClickListener(new EditConfirmClickListener(this));

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);


        Intent intent = getIntent();
        // A missing "mode" extra yields 0, which prepareResult ignores.
        openMode = intent.getIntExtra("mode", 0);

        Log.d("test", "点击了+号，openMode是" + openMode);
        //如果是mode3，就是修改就获得传回来的数据并设置到editText和TextView中
        if (openMode == 3) {
            noteId = intent.getLongExtra("id", 0);
            contentExtra = intent.getStringExtra("content");
            timeExtra = intent.getStringExtra("time");
            titleExtra = intent.getStringExtra("title");
            tag = intent.getIntExtra("tag",1);

            contentEdit.setText(contentExtra);
            // Places the cursor after the loaded text, so typing appends.
            contentEdit.setSelection(contentExtra.length());
            Log.d("test", "点击了item，openMode是" + openMode + "获取了传回来的数据");

            titleEdit.setText(titleExtra);
            titleEdit.setSelection(titleExtra.length());
            // In edit mode this replaces the creation stamp set above with the note's stored time,
            // which is what prepareResult returns.
            timeText.setText(timeExtra);
        }

        // Setup delete button click to delete note.
        deleteButton.setOnClickListener(new EditActionClickListener(this));
    }

    public static void invokeShowDeleteConfirm(EditActivity editActivity) {
        editActivity.showDeleteConfirm();
    }

    public static int getOpenMode(EditActivity activity) {
        return activity.openMode;
    }

    public static long getNoteId(EditActivity activity) {
        return activity.noteId;
    }

    /**
     * Builds the result from the current field text, and must run before setResult so the caller
     * receives these extras.
     */
    public void prepareResult() {
        Log.d("test", "在JudgeUpOrNew中 openMode 是" + openMode);

        switch (openMode) {
            case 3: {
                // For example, with "A" loaded as title and "B" as content, leaving both unchanged
                // gives mode -1, while changing the title to "A2" sends all fields with mode 1.
                if (contentEdit.getText().toString().equals(contentExtra) &&
                        contentChanged == false &&
                        titleEdit.getText().toString().equals(titleExtra)) {
                    // there is no change for the note
                    resultIntent.putExtra("mode", -1);
                } else {
                    resultIntent.putExtra("content", contentEdit.getText().toString());
                    resultIntent.putExtra("time", timeText.getText().toString());
                    resultIntent.putExtra("title", titleEdit.getText().toString());
                    // An edit result carries the id so the caller can find the existing note. A
                    // new note result below has no id.
                    resultIntent.putExtra("id", noteId);
                    resultIntent.putExtra("tag", tag);
                    resultIntent.putExtra("mode", 1);
                    Log.d("test", "执行了修改记事，并把数据返回了");
                }
                break;
            }

            case 4: {
                //内容为空的话不新建
                if (contentEdit.getText().toString().length() == 0 &&
                        titleEdit.getText().toString().length() == 0) {
                    resultIntent.putExtra("mode", -1);
                } else {
                    resultIntent.putExtra("content", contentEdit.getText().toString());
                    resultIntent.putExtra("time", timeText.getText().toString());
                    resultIntent.putExtra("title", titleEdit.getText().toString());
                    resultIntent.putExtra("tag", tag);
                    resultIntent.putExtra("mode", 0);
                    Log.d("test", "执行了新建记事内容，并把数据返回了");
                }
                break;
            }
        }
    }

    public final void showDeleteConfirm() {
        // The dialog's response is handled by an EditCallback built around this activity.
        new ConfirmDialogHelper().showDeleteDialog(this, "提示：", "确定删除此条记事内容吗?", new EditCallback(this));
    }

    // 创建时间
    public String createTimestamp(){
        Date date = new Date();
        // A new formatter is made per call, using the default time zone with a 24-hour clock and
        // seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    // Capture back press event and setup the correct data sent back to previous activity.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When pressing keys
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            // To stop HOME KEY
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Handle the back button. Finish and pass state to the parent, deciding whether it should be added, edited, or left unchanged.
            prepareResult();
            // RESULT_OK is set even for mode -1, so the caller must read the "mode" extra to tell
            // the cases apart.
            setResult(RESULT_OK, resultIntent);
            finish();
            return true;
        }
        // Any key other than HOME and BACK gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
