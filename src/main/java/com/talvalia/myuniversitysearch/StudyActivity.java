/*
 * Hub screen of study functions that hands each entry layout to a listener class, shows a banner
 * ad and a marquee, and handles camera permission and barcode scan results. onCreate builds the
 * banner, reads two counters from SharedPreferences, which onResume reads again, and creates
 * resultHandler last. A scan returned with request code 101 is checked for a book barcode and
 * handed to StudyTaskThread. requestBookInfo does blocking network I/O, so it must run off the
 * main thread; it asks a book service for the code and sends the title to resultHandler as message
 * 100. The static accessors let listener classes reach the activity's state and methods.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.CameraClickListener;
import app.ui.listeners.StudyCameraPermissionClickListener;
import app.ui.listeners.StudyMarqueeItemClickListener;
import app.ui.listeners.ScanClickListener;
import app.ui.listeners.StudyChineseSearchClick;
import app.ui.listeners.StudyCloseListener;
import app.ui.listeners.StudyFunctionClick;
import app.ui.listeners.StudyScanClick;
import app.ui.listeners.StudyTaskThread;
import app.ui.listeners.StudyTextSearchClick;
import app.ui.listeners.StudyToFunctionListener;
import app.ui.listeners.StudyToWordListener;
import app.ui.listeners.WebSearchHandler;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.sunfusheng.marqueeview.MarqueeView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StudyActivity extends AppCompatActivity implements UnifiedBannerADListener {
    public RelativeLayout backButton;
    public RelativeLayout chineseSearchLayout;
    public RelativeLayout otherSearchLayout;
    public RelativeLayout textSearchLayout;
    public RelativeLayout pictureSearchLayout;
    public RelativeLayout commentLayout;
    public RelativeLayout pictureTextLayout;
    public RelativeLayout mainGetLayout;
    public RelativeLayout bookSearchLayout;
    public RelativeLayout englishSearchLayout;
    public SharedPreferences myPreferences;
    public SharedPreferences myPreferences1;
    /**
     * Value of "successed_text" in "MySuccessed", 0 when unset; refreshed by loadtime.
     */
    public int successedtime;
    /**
     * Value of "rusult_text1" in "MyResult1", 0 when unset; set to 30 when request 1 is denied
     * with no rationale to show.
     */
    public int resultCode1;
    /**
     * Permission set holding only the camera permission.
     */
    public static String[] cameraPermissions = {
            Manifest.permission.CAMERA,

    };

    public ViewGroup bannerContainer;
    public String bannerPosID;
    /**
     * Current banner view; set to null after it closes or fails so onDestroy does not destroy it
     * twice.
     */
    public UnifiedBannerView bv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar()!=null) {
            getSupportActionBar().hide();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_study);
        bannerContainer = findViewById(R.id.bannerContainer);
        // 创建Banner广告，广告位变化时先移除旧的Banner
        if (null == bv || !bannerPosID.equals("YOUR_BANNER_POS_ID")) {
            if (null != bv) {
                bannerContainer.removeView(bv);
                bv.destroy();
            }
            bannerPosID = "YOUR_BANNER_POS_ID";
            this.bv = new UnifiedBannerView(this, bannerPosID, this);
            bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        }
        // A load is requested on every onCreate; the result arrives through the
        // UnifiedBannerADListener callbacks below.
        bv.loadAD();
        myPreferences = getSharedPreferences("MySuccessed", MODE_PRIVATE);
        loadtime();
        myPreferences1 = getSharedPreferences("MyResult1", MODE_PRIVATE);
        loadcode();

        backButton = findViewById(R.id.study_back);
        chineseSearchLayout = findViewById(R.id.chinese_search);
        otherSearchLayout = findViewById(R.id.other_search);
        textSearchLayout = findViewById(R.id.text_search);
        pictureSearchLayout = findViewById(R.id.topicture_search);
        englishSearchLayout = findViewById(R.id.english_search);
        pictureTextLayout = findViewById(R.id.picture_gettext);
        commentLayout = findViewById(R.id.main_coment);
        bookSearchLayout = findViewById(R.id.book_search);

        // Each listener receives this activity and reaches its state through the static accessors
        // below.
        backButton.setOnClickListener(new StudyCloseListener(this));
        commentLayout.setOnClickListener(new StudyToWordListener(this));
        chineseSearchLayout.setOnClickListener(new StudyChineseSearchClick(this));
        otherSearchLayout.setOnClickListener(new StudyFunctionClick(this));
        textSearchLayout.setOnClickListener(new StudyTextSearchClick(this));
        pictureSearchLayout.setOnClickListener(new StudyScanClick(this));
        englishSearchLayout.setOnClickListener(new CameraClickListener(this));
        pictureTextLayout.setOnClickListener(new StudyCameraPermissionClickListener(this));
        bookSearchLayout.setOnClickListener(new ScanClickListener(this));
        mainGetLayout = findViewById(R.id.main_get);


        MarqueeView marqueeView = findViewById(R.id.marqueeView);
        List<String> info = new ArrayList<>();
        info.add("题目太难 ? 问学霸，问校友，问教授 ！！");
        info.add("作业不会 ? 发个作业圈问一问！！");
        marqueeView.startWithList(info);
        // The second call restarts the same list with the bottom-in and top-out animations.
        marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new StudyMarqueeItemClickListener(this));
        mainGetLayout.setOnClickListener(new StudyToFunctionListener(this));

        // Created after the views; it receives message 100 with the book title from
        // requestBookInfo.
        resultHandler = new WebSearchHandler(this);

    }

    public Handler resultHandler;

    /**
     * Rereads the success count so a listener can see a value another screen saved.
     */
    public static void reloadSuccessCount(StudyActivity activity) {
        activity.loadtime();
    }

    /**
     * Calls requestBookInfo on the caller's thread, which therefore must not be the main thread.
     */
    public static void fetchBookInfo(StudyActivity activity, String isbn) {
        activity.requestBookInfo(isbn);
    }

    public static int successCountOf(StudyActivity activity) {
        return activity.successedtime;
    }

    public static int resultCodeOf(StudyActivity activity) {
        return activity.resultCode1;
    }

    public final void loadcode() {
        // The key is spelled "rusult_text1" both here and where the permission handler writes it;
        // changing one breaks the other.
        resultCode1 = myPreferences1.getInt("rusult_text1", 0);
        Log.i("resultcode1", "" + resultCode1);
    }

    public final void loadtime() {
        successedtime = myPreferences.getInt("successed_text", 0);
    }

    /**
     * 获取自适应Banner位置LayoutParams
     *
     * @return FrameLayout.LayoutParams
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Full screen width with a 6.4:1 aspect; a 1080 px wide screen gives a height of
        // round(168.75) = 169 px.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    /**
     * 拉取广告成功的回调
     */
    @Override
    public void onADReceive() {
    }

    /**
     * 曝光回调
     */
    @Override
    public void onADExposure() {
    }

    /**
     * 点击回调
     */
    @Override
    public void onADClicked() {
    }

    /**
     * 点击浮层关闭回调
     */
    @Override
    public void onADClosed() {
        // Removing the view and nulling bv stops onDestroy from calling destroy on it again.
        bannerContainer.removeAllViews();
        if (null != bv) {
            bv.destroy();
            bv = null;
        }
    }

    /**
     * 拉取广告失败的回调
     */
    @Override
    public void onNoAD(AdError error) {
        bannerContainer.removeAllViews();
        if (null != bv) {
            bv.destroy();
            bv = null;
        }

    }

    @Override
    public void onADLeftApplication() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // bv is null here once the banner closed or failed to load.
        if (null != bv) {
            bv.destroy();
        }
        if (null != resultHandler) {
            resultHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 opens PictureSearchActivity and 1001 starts the scanner with request code 101. Each
        // acts only if the first permission was granted; an interrupted request has no results.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, PictureSearchActivity.class));
            }
        }
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ScanUtil.startScan(this, 101, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScanBase.EAN8_SCAN_TYPE, HmsScanBase.EAN13_SCAN_TYPE, HmsScanBase.UPCCODE_A_SCAN_TYPE, HmsScanBase.UPCCODE_E_SCAN_TYPE, HmsScanBase.CODABAR_SCAN_TYPE, HmsScanBase.CODE39_SCAN_TYPE, HmsScanBase.CODE93_SCAN_TYPE, HmsScanBase.CODE128_SCAN_TYPE, HmsScanBase.ITF14_SCAN_TYPE).create());
            }
        }
        // Request code 1 is not requested in this file; its result is only recorded.
        if (requestCode == 1) {

            // Any denied permission whose rationale should not be shown is recorded as 30 in
            // "MyResult1".
            for (int i = 0; i < permissions.length; i++) {
                // permissions and grantResults are read at the same index, one entry per requested
                // permission.
                Log.i("requestCode==", "" + requestCode + grantResults[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        SharedPreferences.Editor editor = myPreferences1.edit();
                        editor.putInt("rusult_text1", 30);
                        editor.apply();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading both values on resume picks up changes saved by other screens while this one
        // was hidden.
        myPreferences = getSharedPreferences("MySuccessed", MODE_PRIVATE);
        loadtime();
        loadcode();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode != 101) {
            return;
        }
        // The scan kit returns the decoded HmsScan under "SCAN_RESULT"; any other type is ignored.
        Object scanResult = data.getParcelableExtra("SCAN_RESULT");
        if (scanResult instanceof HmsScan) {
            if (!TextUtils.isEmpty(((HmsScan) scanResult).getOriginalValue())) {
                Toast.makeText(this, ((HmsScan) scanResult).getOriginalValue(), Toast.LENGTH_SHORT).show();
                String isbnString = ((HmsScan) scanResult).getOriginalValue();
                if (null != isbnString) {
                    // Codes shorter than 13 characters, or without "9787" anywhere in them, are
                    // rejected; "9787" need not be the prefix.
                    if (isbnString.length() < 13 || !isbnString.contains("9787")) {
                        Toast.makeText(StudyActivity.this, "条码为非图书条码", Toast.LENGTH_SHORT).show();
                    } else {
                        // The lookup runs on its own thread because requestBookInfo blocks on the
                        // network.
                        StudyTaskThread searchThread = new StudyTaskThread(StudyActivity.this, isbnString);
                        searchThread.start();
                    }
                }
            }
        }

    }

    public final void requestBookInfo(String isbnIn) {
        URL url;
        HttpURLConnection connection;
        boolean DOUTPUT = false;
        try {
            // The code is URL-encoded, so characters from the scan cannot break the query string.
            // The service address is the "isbn_url" setting in "MyIsbn"; unset, it is the given one.
            String isbnUrl = getSharedPreferences("MyIsbn", MODE_PRIVATE).getString("isbn_url", "http://203.0.113.10/api/isbn/v1/index");
            // The code is sent as the isbn query parameter along with the key; the request body
            // stays empty since output is disabled.
            url = new URL(isbnUrl + "?key=YOUR_ISBN_API_KEY&isbn=" + URLEncoder.encode(isbnIn, "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            // 设置连接超时时间
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // 设置为Post请求
            connection.setRequestMethod("POST");
            // 设置数据可以接受
            connection.setDoInput(true);
            // 设置数据不能输出
            connection.setDoOutput(DOUTPUT);
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                InputStream is = connection.getInputStream();
                String state = null;
                try {
                    Reader reader = new InputStreamReader(is, "UTF-8");
                    // The body is read in 512-character chunks until read returns -1, then joined
                    // in the buffer.
                    char[] rawBuffer = new char[512];
                    StringBuffer buffer = new StringBuffer();
                    while (true) {
                        int length = reader.read(rawBuffer);
                        if (length == -1) break;
                        buffer.append(rawBuffer, 0, length);
                    }
                    state = buffer.toString();
                    reader.close();
                } catch (java.io.UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                connection.disconnect();
                // state stays null only when reading the body threw, so the user gets the
                // not-found toast.
                if (state == null) {
                    Log.d("Fail", "失败了");
                    // Toasts are posted to the UI thread because this method runs on a worker
                    // thread.
                    runOnUiThread(() -> Toast.makeText(StudyActivity.this, "没有找到相关资源", Toast.LENGTH_SHORT).show());
                    Log.i("succuss==", "成功了" + state);
                } else {
                    // A reply missing "code", "msg" or "data" throws JSONException, which the
                    // outer catch only logs.
                    JSONObject msg = new JSONObject(state);
                    String bookidS = msg.getString("code");
                    String booknameS = msg.getString("msg");
                    String bookInfo = msg.getString("data");
                    Log.i("succuss==", "成功了" + bookidS + booknameS + bookInfo);
                    // Only code "1" counts as found; "data" is then parsed as a JSON object text
                    // holding "title".
                    if (bookidS.equals("1")) {
                        msg = new JSONObject(bookInfo);
                        String bookname = msg.getString("title");
                        Log.i("succuss", "成功了" + bookidS + booknameS + bookInfo + bookname);
                        Message message = new Message();
                        message.obj = bookname;
                        message.what = 100;
                        // Message 100 carries the title to resultHandler, which runs it on the
                        // main thread.
                        resultHandler.sendMessage(message);
                    }else{
                        runOnUiThread(() -> Toast.makeText(StudyActivity.this, "没有找到相关资源", Toast.LENGTH_SHORT).show());
                    }
                }
            } else {
                connection.disconnect();
                // Non-200 replies end in the outer catch, so the user sees no toast for them.
                throw new IOException("HTTP error code" + responseCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
