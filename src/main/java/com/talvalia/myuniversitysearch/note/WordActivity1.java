/*
 * Same note list page as WordActivity, in its own class: it lists the rows of the notes table,
 * opens EditActivity to edit (mode 3) or create (mode 4) a note, and asks before deleting one on
 * long press. onActivityResult writes EditActivity's reply into the table according to the reply's
 * mode extra. reloadNotes then refills the noteList shared with the adapter and re-applies the
 * search text. onResume re-reads the launching intent, inserting a note for mode 0 and setting the
 * page texts for item 10 or 20. Unlike WordActivity, it stays open for item 20, the value
 * WordActivity forwards here.
 */
package com.talvalia.myuniversitysearch.note;

import app.notes.ConfirmDialogHelper;
import app.notes.Note;
import app.notes.NoteAdapter;
import app.notes.NoteDao;
import app.notes.NoteDbHelper;
import app.notes.Word1CancelSearchClickListener;
import app.notes.Word1DeleteCallback;
import app.notes.Word1FinishClickListener;
import app.notes.Word1SearchClickListener;
import app.notes.Word1ShowSearchClickListener;
import app.text.DebugTextHelper;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.talvalia.myuniversitysearch.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class WordActivity1 extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, NativeExpressAD.NativeExpressADListener{

    public RelativeLayout no_back;
    //文档记录图片的RelativeLayout
    public RelativeLayout re_text;
    //文档记录列表
    public ListView listView;
    //查询本地文档
    public RelativeLayout serach_note;
    public RelativeLayout re_search;

    public TextView title_tv;
    public ImageView colsesearch;
    public TextView noTextView;
    /**
     * Read from the launching intent in each onResume; it defaults to 0, which triggers an insert.
     */
    public int mode;
    /**
     * 10 or 20 select the title and empty-view texts in onResume; other values change no text.
     */
    public int item;
    public RelativeLayout serach_down;
    public EditText et_serachinput;

    /**
     * Holds noteList by reference; reloadNotes refills that same list in place, notifies the
     * adapter and re-filters.
     */
    public NoteAdapter noteAdapter;
    /**
     * The activity itself, used as the context for the DAO, the database helper and the adapter.
     */
    public Context context = this;
    //list of note
    public List<Note> noteList;

    /**
     * Holds the loaded ad view; it is shown in onADLoaded and emptied and hidden in onADClosed.
     */
    public ViewGroup container;
    public NativeExpressAD nativeExpressAD;
    /**
     * Last ad view taken in onADLoaded; destroyed when replaced and in onDestroy.
     */
    public NativeExpressADView nativeExpressADView;
    /**
     * While true, onADLoaded keeps the new ad view without adding it to the container.
     */
    public boolean adHidden;
    /**
     * Cleared of all pending callbacks and messages in onDestroy.
     */
    public Handler handler = new Handler();

    //Reload the notes in db
    public void reloadNotes() {
        // Reads every note through NoteDao.queryAll into the existing noteList and closes the
        // DAO's database right after. The list is cleared first so repeated calls never duplicate
        // rows. The method needs noteList, noteAdapter and et_serachinput, so it may only run
        // after onCreate has set them.
        NoteDao noteDao = new NoteDao(context);
        noteDao.openDatabase();
        noteList.clear();
        noteList.addAll(noteDao.queryAll());
        noteDao.database.close();
        noteAdapter.notifyDataSetChanged();
        // 搜索中显示的是过滤后的列表，按搜索框的内容重新过滤，让它跟上修改和删除
        noteAdapter.obtainFilter().filter(et_serachinput.getText().toString());
    }

    /**
     * Handles every reply from EditActivity the same way, whatever the request code or result
     * code; only the returned mode extra selects the action. A missing mode reads as -1, which
     * writes nothing but still reloads the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        int nodeMode  = data.getIntExtra("mode", -1);
        long node_id = data.getLongExtra("id", 0);

        //返回的mode为1：更新记录
        if (nodeMode == 1) {

            String content = data.getStringExtra("content");
            String time = data.getStringExtra("time");
            String title = data.getStringExtra("title");
            // A missing tag extra is stored as 1, the same default as in the insert branch.
            int tag = data.getIntExtra("tag", 1);

            SQLiteDatabase sqLiteDatabase = new NoteDbHelper(context).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("content", content);
            contentValues.put("time", time);
            contentValues.put("title", title);
            contentValues.put("tag", tag);
            // node_id is bound to the _id placeholder, so an id that matches no row updates
            // nothing.
            sqLiteDatabase.update("notes", contentValues, "_id=?", new String[]{String.valueOf(node_id)});
            sqLiteDatabase.close();
        }
        //返回的mode为0：新建记录
        else if (nodeMode == 0) {
            String content = data.getStringExtra("content");
            String time = data.getStringExtra("time");
            String title = data.getStringExtra("title");
            int tag = data.getIntExtra("tag", 1);

            SQLiteDatabase sqLiteDatabase = new NoteDbHelper(context).getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            contentValues.put("content", content);
            contentValues.put("time", time);
            contentValues.put("title", title);
            contentValues.put("tag", tag);

            // The new row's _id is assigned by the database; the "id" extra is ignored here.
            sqLiteDatabase.insert("notes", null, contentValues);
            sqLiteDatabase.close();
        }
        //返回的mode为2：删除记录
        else if (nodeMode == 2) {
            SQLiteDatabase sqLiteDatabase = new NoteDbHelper(this).getWritableDatabase();
            // Removes only the row whose _id equals node_id, written into the where clause as a
            // number.
            sqLiteDatabase.delete("notes", "_id=" + node_id, null);
            sqLiteDatabase.close();
        }

        // Reloads after any branch so the list reflects the write; onResume, which runs after this
        // when the page returns, then refreshes the empty view.
        reloadNotes();
        super.onActivityResult(requestCode, resultCode, data);
    }

    //首次建立Activity执行操作
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Wiring matches WordActivity, except that the back button gets Word1FinishClickListener
        // and the page stays open for item 20. The container is found and adHidden reset before
        // the ad load starts, because onADLoaded reads both.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The light status bar flag applies from API 23 (M) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_word);

        container = findViewById(R.id.container);
        adHidden = false;

        // A NumberFormatException from creating or loading the ad is caught and ignored, so the
        // page opens without an ad.
        try {
            nativeExpressAD = new NativeExpressAD(WordActivity1.this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                    "YOUR_NATIVE_AD_POS_ID", WordActivity1.this);
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }

        //返回按钮
        no_back = findViewById(R.id.no_back);
        no_back.setOnClickListener(new Word1FinishClickListener(this));
        re_text = findViewById(R.id.re_text);
        listView = findViewById(R.id.listView);
        serach_note = findViewById(R.id.serach_note);
        re_search = findViewById(R.id.re_search);
        title_tv = findViewById(R.id.common_tv_title);
        colsesearch = findViewById(R.id.img_colsesearch);
        serach_down = findViewById(R.id.serach_down);
        et_serachinput = findViewById(R.id.et_serachinput);
        noTextView = findViewById(R.id.main_no_text_top);

        // Created after et_serachinput is bound and before reloadNotes, which clears this list,
        // notifies the adapter and reads the search text.
        noteList = new ArrayList<Note>();
        noteAdapter = new NoteAdapter(context, noteList);
        listView.setAdapter(noteAdapter);
        reloadNotes();
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        //点击+号新建记事
        findViewById(R.id.add_note).setOnClickListener(this);
        // search note in db
        serach_note.setOnClickListener(new Word1ShowSearchClickListener(this));
        colsesearch.setOnClickListener(new Word1CancelSearchClickListener(this));
        serach_down.setOnClickListener(new Word1SearchClickListener(this));
        //if noteList is empty then show the empty view
        updateEmptyView();
    }

    //点击列表项进入EditActivity
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterView.getId() == R.id.listView) {
            // Reading the note from the adapter rather than from noteList makes the position match
            // the list as shown, including while a search filter is active.
            Note note = (Note) adapterView.getItemAtPosition(position);

            Intent intent = new Intent(WordActivity1.this, EditActivity.class);
            //id,content,time,tag,title加入到intent并发送
            intent.putExtra("id", note.noteId);
            intent.putExtra("content", note.content);
            intent.putExtra("time", note.time);
            intent.putExtra("tag", note.tag);
            intent.putExtra("title", note.title);
            // Mode 3 with request code 3 marks an edit of an existing note; EditActivity's reply
            // is applied in onActivityResult according to its own mode extra.
            intent.putExtra("mode", 3);
            startActivityForResult(intent, 3);
        }
    }

    //长按列表项弹出删除记录
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        //创建提示框
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // The note is read from the adapter, which shows the filtered list during a search.
        Note note = (Note) adapterView.getItemAtPosition(position);
      // Word1DeleteCallback receives this activity and the pressed note and does the removal once
      // the dialog is confirmed. Returning true consumes the long press, so no item click follows.
      new ConfirmDialogHelper().showDeleteDialog(this, "提示：", "确定删除此条记事内容吗?", new Word1DeleteCallback(this, note));

        return true;
    }

    /**
     * Re-reads the same launching intent on every resume, so the insert below repeats each time
     * the page comes back. The empty view is updated before the insert, and the new row appears in
     * the list only at the next reloadNotes.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateEmptyView();

        Intent intent = getIntent();
        mode = intent.getIntExtra("mode", 0); //mode默认为0，0是新建
        long id = intent.getLongExtra("id", 0);         //相应的id默认为0
        item = intent.getIntExtra("item",0);
        // When WordActivity forwards here with only the item extra, mode reads as the default 0,
        // so this branch runs with null content, time and title and a tag of 1.
        if (mode == 0) {
            String content = intent.getStringExtra("content");
            String time = intent.getStringExtra("time");
            String title = intent.getStringExtra("title");
            int tag = intent.getIntExtra("tag", 1);
            SQLiteDatabase sqLiteDatabase = new NoteDbHelper(context).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("content", content);
            contentValues.put("time", time);
            contentValues.put("title", title);
            contentValues.put("tag",tag);
            sqLiteDatabase.insert("notes", null, contentValues);
            sqLiteDatabase.close();
        }

        Log.i("item==", DebugTextHelper.newBuilder("").append(item).toString());

        if (item == 10)  {
            title_tv.setText("文档记录");
            noTextView.setText("还没有任何文档记录哦～");
            serach_note.setVisibility(View.VISIBLE);
        } else  if (item == 20) {
            title_tv.setText("保存文档");
            noTextView.setText("文档已经保存成功\n可在文档记录中查看");
            serach_note.setVisibility(View.VISIBLE);
        }

    }

    // static accessors


    public static RelativeLayout getReSearchLayout(WordActivity1 activity) {
        // The static getters hand this activity's views, adapter, context and empty-view update to
        // helper classes that hold the activity.
        return activity.re_search;
    }


    public static TextView getTitleView(WordActivity1 activity) {
        return activity.title_tv;
    }

    public static RelativeLayout getSearchNoteLayout(WordActivity1 activity) {
        return activity.serach_note;
    }

    public static RelativeLayout getSearchDownLayout(WordActivity1 activity) {
        return activity.serach_down;
    }

    public static EditText getSearchInput(WordActivity1 activity) {
        return activity.et_serachinput;
    }

    public static NoteAdapter getNoteAdapter(WordActivity1 activity) {
        return activity.noteAdapter;
    }

    public static Context getContext(WordActivity1 activity) {
        return activity.context;
    }

    public static void updateEmptyViewOf(WordActivity1 activity) {
        activity.updateEmptyView();
    }

    /**
     * Shows the re_text placeholder when noteList is null or empty and hides it otherwise, based
     * on the full list rather than the filtered view.
     */
    public final void updateEmptyView() {
        if (noteList != null && noteList.size() > 0) {
            re_text.setVisibility(View.GONE);
        } else {
            re_text.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Set only on add_note, so each click opens EditActivity for a new note with mode 4 and
     * request code 4; the reply arrives in onActivityResult.
     */
    @Override
    public void onClick(View view) {
        //新建记事，mode传入EditActivity被定义为4
        Intent intent = new Intent(WordActivity1.this, EditActivity.class);
        intent.putExtra("mode", 4);
        startActivityForResult(intent, 4);
    }

    /**
     * Destroys the held ad view and removes every pending callback and message from handler, since
     * a null token matches all of them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Nothing happens when no ad comes back or when rendering fails; the container stays as it
     * was.
     */
    @Override
    public void onNoAD(AdError adError) {

    }

    //当拉取到广告时调用
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Any earlier ad view is destroyed before its reference is overwritten below, then the
        // container is shown and emptied so it holds at most the new ad.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Only the first loaded view is kept; while adHidden is true it is stored but neither
        // added nor rendered.
        nativeExpressADView = list.get(0);
        if (!adHidden) {
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
    }

    @Override
    public void onADClicked(NativeExpressADView view) {

    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        // Empties and hides the container only when it has a child, so closing an ad that was
        // never added leaves visibility unchanged.
        if (container != null) {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
    }
}
