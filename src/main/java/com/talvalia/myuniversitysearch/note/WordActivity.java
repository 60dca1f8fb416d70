/*
 * Shows the rows of the notes table in a list, opens EditActivity to edit a pressed note or to
 * create one, asks before deleting a note on long press, and shows one native express ad in a
 * container. EditActivity is started for a result. onActivityResult writes what comes back into
 * the table according to the returned "mode" extra. reloadNotes then refills the single noteList
 * that the adapter shares and re-applies the search text. onResume re-reads the launching intent:
 * mode 0 inserts a note, and item 10 or 20 sets the page texts, with 20 handing over to
 * WordActivity1.
 */
package com.talvalia.myuniversitysearch.note;

import app.notes.ConfirmDialogHelper;
import app.notes.Note;
import app.notes.NoteAdapter;
import app.notes.NoteDao;
import app.notes.NoteDbHelper;
import app.notes.WordBackClickListener;
import app.notes.WordCancelSearchClickListener;
import app.notes.WordDeleteCallback;
import app.notes.WordShowSearchClickListener;
import app.notes.WordSubmitSearchClickListener;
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

public class WordActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener , NativeExpressAD.NativeExpressADListener{

    public RelativeLayout no_back;

    public RelativeLayout re_text;

    public ListView listView;


    public RelativeLayout serach_note;
    public RelativeLayout re_search;


    public TextView title_tv;
    public ImageView colsesearch;



    /**
     * Read from the launching intent on every onResume; 0, which is also the value when the extra
     * is absent, makes onResume insert a note.
     */
    public int mode;
    /**
     * Picks the page texts in onResume: 10 shows the records title and empty message, 20 shows the
     * saved message and switches to WordActivity1, and any other value changes no text.
     */
    public int item;
    public TextView noTextView;
    public RelativeLayout serach_down;
    public EditText et_serachinput;

    /**
     * Wraps noteList; reloadNotes notifies it and re-runs its filter after each refill.
     */
    public NoteAdapter noteAdapter;
    /**
     * The activity itself, set when the object is built and passed to the DAO, the database helper
     * and the adapter.
     */
    public Context context = this;

    /**
     * Created once in onCreate and shared by reference with noteAdapter; reloadNotes clears and
     * refills this same instance instead of assigning a new list, so the adapter keeps seeing its
     * contents.
     */
    public List<Note> noteList;

    /**
     * Holds the loaded ad view; onADLoaded shows and fills it, onADClosed empties and hides it.
     */
    public ViewGroup container;
    public NativeExpressAD nativeAD;
    /**
     * The ad view last taken from onADLoaded; it is destroyed before a replacement is taken and
     * again in onDestroy.
     */
    public NativeExpressADView nativeAdView;
    /**
     * Read in onADLoaded: while true, a newly loaded ad is kept in nativeAdView but not added to
     * the container.
     */
    public boolean adClosed;
    /**
     * Its pending callbacks and messages are all removed in onDestroy.
     */
    public Handler handler = new Handler();

    /**
     * Refills noteList from NoteDao.queryAll and closes the DAO's database right after the read,
     * then tells the adapter to redraw. Clearing first means a second call does not duplicate
     * rows. It uses noteList, noteAdapter and et_serachinput, so it may only run after onCreate
     * has set all three.
     */
    public void reloadNotes() {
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
     * Ignores requestCode and resultCode and branches only on the returned "mode" extra: 1 updates
     * the row whose _id is the "id" extra, 0 inserts a new row, and 2 deletes that row. Any other
     * value, including the default -1 when the extra is absent, writes nothing. Each case ends in
     * reloadNotes, so a result with mode 2 and id 7 removes row 7 and the list stops showing it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //当EditActivity传来mode,id值后，nodeMode=mode，node_id=id
        int nodeMode  = data.getIntExtra("mode", -1);
        long node_id = data.getLongExtra("id", 0);
        /*更新返回数据*/
        if (nodeMode == 1) {
            String content = data.getStringExtra("content");
            String time = data.getStringExtra("time");
            String title = data.getStringExtra("title");
            // A missing tag extra is stored as 1; the same default is used when inserting.
            int tag = data.getIntExtra("tag", 1);
            //创建数据库
            SQLiteDatabase sqLiteDatabase = new NoteDbHelper(context).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            //传入值
            contentValues.put("content", content);
            contentValues.put("time", time);
            // The row is matched by binding node_id to the _id placeholder, so an id that matches
            // no row updates nothing.
            contentValues.put("title", title);
            contentValues.put("tag", tag);
            //数据库传入数据
            sqLiteDatabase.update("notes", contentValues, "_id=?", new String[]{String.valueOf(node_id)});
            sqLiteDatabase.close();
        } else if (nodeMode == 0) {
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
            // The database assigns the new row's _id; the "id" extra is not used on this path.
            sqLiteDatabase.insert("notes", null, contentValues);
            sqLiteDatabase.close();
        } else if (nodeMode == 2) {
            SQLiteDatabase sqLiteDatabase = new NoteDbHelper(this).getWritableDatabase();
            // Removes only the row whose _id equals node_id, which is written into the where
            // clause as a number.
            sqLiteDatabase.delete("notes", "_id=" + node_id, null);
            sqLiteDatabase.close();
        }

        // Runs after the write so the refreshed list includes it; the empty view is refreshed by
        // onResume, which Android calls after onActivityResult when the page comes back.
        reloadNotes();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Prepares the window, starts one ad load, binds the views and listeners, and fills the list.
     * The container is looked up before loadAD because onADLoaded adds the ad to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*保持屏幕常亮*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The light status bar flag is set from API 23 (M) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_word);

        this.container = this.findViewById(R.id.container);
        adClosed = false;
        // A NumberFormatException thrown while creating or loading the ad is caught and dropped,
        // so the page still opens without an ad.
        try {
            //创建广告对象，描述广告容器大小，广告位id，Content到ADListener的context
            nativeAD = new NativeExpressAD(WordActivity.this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                    "YOUR_NATIVE_AD_POS_ID", WordActivity.this);
            //加载广告
            nativeAD.loadAD(1);
        } catch (NumberFormatException e) {

        }

        no_back = findViewById(R.id.no_back);
        no_back.setOnClickListener(new WordBackClickListener(this));
        re_text = findViewById(R.id.re_text);
        listView = findViewById(R.id.listView);
        serach_note = findViewById(R.id.serach_note);
        re_search = findViewById(R.id.re_search);
        title_tv = findViewById(R.id.common_tv_title);
        colsesearch = findViewById(R.id.img_colsesearch);
        serach_down = findViewById(R.id.serach_down);

        et_serachinput = findViewById(R.id.et_serachinput);
        noTextView = findViewById(R.id.main_no_text_top);


        // The list and adapter are created, and et_serachinput is already bound, before the first
        // reloadNotes, because that method clears the list, notifies the adapter and reads the
        // search text.
        noteList = new ArrayList<Note>();
        noteAdapter = new NoteAdapter(context, noteList);
        listView.setAdapter(noteAdapter);

        reloadNotes();

        //设置OnItemClickListener、OnItemLongClickListener监听器
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        //点击+号新建记事
        findViewById(R.id.add_note).setOnClickListener(this);

        //点击按钮Searching的监听器
        serach_note.setOnClickListener(new WordShowSearchClickListener(this));
        //点击关闭Searching的监听器
        colsesearch.setOnClickListener(new WordCancelSearchClickListener(this));

        //点击要进行按钮的监听器
        serach_down.setOnClickListener(new WordSubmitSearchClickListener(this));

        // Shows re_text if the first load found no notes.
        updateEmptyView();
    }

    /**
     * Sends the pressed note's id, content, time, tag and title to EditActivity with mode 3 and
     * request code 3. The note comes from the adapter at the pressed position, so during a search
     * it is the note actually shown. EditActivity's reply is applied in onActivityResult according
     * to its own mode extra.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterView.getId() == R.id.listView) {
            Note note = (Note) adapterView.getItemAtPosition(position);

            Intent intent = new Intent(WordActivity.this, EditActivity.class);

            //把id，content，time,tag,title 传入EditActivity
            intent.putExtra("id", note.noteId);
            intent.putExtra("content", note.content);
            intent.putExtra("time", note.time);
            intent.putExtra("tag", note.tag);
            intent.putExtra("title",note.title);
            //mode传入EditActivity被定义为3
            intent.putExtra("mode", 3);
            startActivityForResult(intent, 3);
        }
    }


    /**
     * Asks for confirmation through ConfirmDialogHelper and leaves the removal to
     * WordDeleteCallback, which receives this activity and the pressed note. Returning true
     * consumes the long press, so onItemClick does not also fire.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        //创建
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // The note is taken from the adapter at the pressed position, as in onItemClick, so a
        // filtered list deletes the note that was pressed.
        Note note = (Note) adapterView.getItemAtPosition(position);
        new ConfirmDialogHelper().showDeleteDialog(this, "提示：", "确定删除此条记事内容吗?", new WordDeleteCallback(this,note));
        return true;
    }

    /**
     * Re-reads the same launching intent on every resume, so its effects repeat each time the page
     * comes back. With mode 0, a note built from the content, time, title and tag extras is
     * inserted. The empty view is updated before that insert, and the new row reaches the list
     * only at the next reloadNotes.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateEmptyView();

        Intent intent = getIntent();
        mode = intent.getIntExtra("mode", 0); //mode默认为0，0是新建
        long id = intent.getLongExtra("id", 0);         //相应的id默认为0
        //获取传入的item，int类型
        item = intent.getIntExtra("item",0);
        if (mode == 0) {
            String content = intent.getStringExtra("content");
            String time = intent.getStringExtra("time");
            String title = intent.getStringExtra("title");
            int tag = intent.getIntExtra("tag", 1);
            //创建数据库
            SQLiteDatabase sqLiteDatabase = new NoteDbHelper(context).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            //数据库写入值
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
            //关闭当前页面
            finish();
            //打开WordActivity1
            startActivity(new Intent(WordActivity.this,WordActivity1.class).putExtra("item", 20));
        }

    }



    /**
     * Static getters that give helper classes holding this activity, such as the search and delete
     * listeners, its views, its adapter, its context and the empty-view update.
     */
    public static RelativeLayout getReSearchLayout(WordActivity activity) {
        return activity.re_search;
    }


    public static TextView getTitleView(WordActivity activity) {
        return activity.title_tv;
    }

    public static RelativeLayout getSearchNoteLayout(WordActivity activity) {
        return activity.serach_note;
    }

    public static RelativeLayout getSearchDownLayout(WordActivity activity) {
        return activity.serach_down;
    }

    public static EditText getSearchInput(WordActivity activity) {
        return activity.et_serachinput;
    }

    public static NoteAdapter getNoteAdapter(WordActivity activity) {
        return activity.noteAdapter;
    }

    public static Context getContext(WordActivity activity) {
        return activity.context;
    }

    public static void updateEmptyViewOf(WordActivity activity) {
        activity.updateEmptyView();
    }


    /**
     * Shows the re_text placeholder when noteList is null or empty and hides it otherwise. It
     * reads noteList, not what the adapter currently shows.
     */
    public final void updateEmptyView() {
        if (noteList != null && noteList.size() > 0) {
            re_text.setVisibility(View.GONE);
        } else {
            re_text.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This listener is set on add_note in onCreate, so each click here starts a new note:
     * EditActivity opens with mode 4 and request code 4, and the reply comes back through
     * onActivityResult.
     */
    @Override
    public void onClick(View view) {
        //新建记事，mode传入EditActivity被定义为4
        Intent intent = new Intent(WordActivity.this, EditActivity.class);
        intent.putExtra("mode", 4);
        startActivityForResult(intent, 4);
    }


    /**
     * Destroys the held ad view and drops every pending callback and message on handler; a null
     * token makes removeCallbacksAndMessages remove them all.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAdView != null) {
            //销毁原来的广告
            nativeAdView.destroy();
        }
        if (handler != null) {
            //handler取消延时任务
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Nothing is done when no ad comes back or when rendering fails; the container keeps its
     * current state.
     */
    @Override
    public void onNoAD(AdError adError) {

    }

    /**
     * Only the first loaded view is used. Any earlier view is destroyed and the container is shown
     * and emptied, so it holds at most the new ad. The new ad is added and rendered only while
     * adClosed is false.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if (nativeAdView != null) {
            //销毁之前的广告
            nativeAdView.destroy();
        }
        //若容器不可见，则重新让其可见
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        //持有第一个NativeExpressADView的引用
        nativeAdView = list.get(0);
        if (!adClosed) {
            //如果广告没有被关闭就添加到容器
            container.addView(nativeAdView);
            nativeAdView.render();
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

    /**
     * Empties and hides the container only if it holds a child; an already empty container keeps
     * its visibility.
     */
    @Override
    public void onADClosed(NativeExpressADView view) {
        //将容器中的所有View移除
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
