/*
 * Lets the user pick a gallery picture or a camera photo, sends it to SearchClient for
 * recognition, and hosts a translation input with a language spinner and a native express ad.
 * onCreate wires views to listener classes that each receive the activity, starts the ad load,
 * checks connectivity, and fires the camera button's listener once. onActivityResult turns request
 * 101 or 102 into a file path and hands it to searchImage, whose result goes to
 * EnglishSearchCallback. The static connectivityManager must be set by onCreate before
 * isNetworkConnected runs, and onDestroy stops the timer, the ad view and pending handler
 * messages.
 */
package com.talvalia.myuniversitysearch;

import app.util.ImageFileUtil;
import app.ocr.sdk.client.model.RecognizeParams;
import app.ocr.sdk.client.SearchClient;
import app.ui.listeners.helper.RecognitionLoadingDialog;

import app.ui.listeners.EnglishCameraClick;
import app.ui.listeners.EnglishCameraPermissionClickListener;
import app.ui.listeners.EnglishFinishClick;
import app.ui.listeners.EnglishSearchCallback;
import app.ui.listeners.EnglishSearchCameraClickListener;
import app.ui.listeners.EnglishSearchFinishClickListener;
import app.ui.listeners.EnglishSearchHandler;
import app.ui.listeners.EnglishSearchItemSelectListener;
import app.ui.listeners.EnglishSearchOcrClickListener;
import app.ui.listeners.EnglishSearchPerformClickListener;
import app.ui.listeners.EnglishSearchPickImageClickListener;
import app.ui.listeners.EnglishTranslateClick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class EnglishSearchActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener{
    public RelativeLayout noBackLayout, inputBackLayout, loadSpotLayout, photoTranLayout, ocrResultLayout, tranLayout, noResultLayout;
    public LinearLayout generalLayout;
    public EditText tranInput;
    public TextView tranOutput;
    public ImageView imagePreview;
    public ImageView searchButton;
    /**
     * Path most recently passed to searchImage; null when the picked picture had no readable file
     * path.
     */
    public String imagePath;

    /**
     * Filled by toLanguageCode from selectedLanguage; stays unchanged when the name is not in its
     * list.
     */
    public String languageCode;
    public String languageName;
    public String inputText;
    public JSONObject resultJson;
    public JSONArray resultArray;

    public Spinner languageSpinner;
    public Button galleryButton;
    public Button cameraButton;
    public ArrayAdapter<CharSequence> languageAdapter;
    public RecognitionLoadingDialog loadingDialog;
    public String selectedLanguage;
    public Handler retryHandler;
    public RelativeLayout retryLayout;
    /**
     * In the code shown, only getAndIncrementRetryCount changes this count; it starts at 0 with
     * the activity.
     */
    public int retryCount;
    /**
     * Null until setLoadHandler stores one; onDestroy clears whatever handler is held here at that
     * moment.
     */
    public Handler loadHandler;
    /** The offline Wi-Fi settings timer; onDestroy cancels it. */
    public Timer wifiTimer;

    /**
     * Static, so it is shared by every instance and replaced by each onCreate; isNetworkConnected
     * reads it.
     */
    public static ConnectivityManager connectivityManager;

    public NativeExpressAD nativeAd;
    public ViewGroup adContainer;
    public NativeExpressADView nativeAdView;
    /**
     * onADLoaded adds and renders a new ad only while this is false.
     */
    public boolean adLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The screen stays on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getSupportActionBar()!=null)getSupportActionBar().hide();
        // The if covers only the status bar call, which needs API 23; setContentView after the
        // semicolon runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);setContentView(R.layout.activity_english);

        adContainer = this.findViewById(R.id.container);
        // Reset before the load starts so the first ad delivered is shown.
        adLoaded = false;

        try
        {
            nativeAd = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_AD_POS_ID", this);
            // One ad is requested, so onADLoaded takes the first entry of the list it receives.
            nativeAd.loadAD(1);
        }
        catch (NumberFormatException ignored){}

        SharedPreferences spPassword = getSharedPreferences("visite",MODE_PRIVATE);
        int password = spPassword.getInt("password",0);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo gprsInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State gprs = gprsInfo != null ? gprsInfo.getState() : NetworkInfo.State.UNKNOWN;
        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;


        // When neither mobile nor Wi-Fi reports CONNECTED, a long toast is shown and
        // WifiSettingsTask opens Wi-Fi settings after 2000 ms; onDestroy cancels the timer if the
        // activity closes first.
        if (!isNetworkConnected())
        {
            Toast.makeText(this, "请连接网络", Toast.LENGTH_LONG).show();
            wifiTimer = new Timer();
            wifiTimer.schedule(new WifiSettingsTask(),2000);
        }
        loadingDialog = new RecognitionLoadingDialog(EnglishSearchActivity.this);
        // The loading dialog is made non-cancelable.
        loadingDialog.setCancelable(false);

        languageSpinner = findViewById(R.id.spinner);
        // Spinner entries come from the languagelist array resource; a choice is handled by
        // EnglishSearchItemSelectListener.
        languageAdapter = ArrayAdapter.createFromResource(this, R.array.languagelist,
                android.R.layout.simple_list_item_1);
        languageSpinner.setAdapter(languageAdapter);

        generalLayout = findViewById(R.id.activity_general);
        noResultLayout = findViewById(R.id.activity_no);
        loadSpotLayout = findViewById(R.id.load_spot);
        noBackLayout = findViewById(R.id.no_back);
        photoTranLayout = findViewById(R.id.re_photo_tran);
        imagePreview = findViewById(R.id.ig_bank_look);
        ocrResultLayout = findViewById(R.id.re_ocr_result);

        // Each listener is built with this activity so it can reach the views and state held here.
        noBackLayout.setOnClickListener(new EnglishSearchFinishClickListener(EnglishSearchActivity.this));
        loadSpotLayout.setOnClickListener(new EnglishSearchOcrClickListener(EnglishSearchActivity.this));
        galleryButton = findViewById(R.id.gallery_button);
        galleryButton.setOnClickListener(new EnglishSearchPickImageClickListener(EnglishSearchActivity.this));
        cameraButton = findViewById(R.id.camera_button);
        cameraButton.setOnClickListener(new EnglishSearchCameraClickListener(EnglishSearchActivity.this));
        photoTranLayout.setOnClickListener(new EnglishCameraPermissionClickListener(EnglishSearchActivity.this));

        // Runs the camera button's listener once at startup, exactly as a tap would.
        cameraButton.performClick();

        inputBackLayout = findViewById(R.id.input_back);
        searchButton = findViewById(R.id.serach);
        ImageView translateButton = findViewById(R.id.img_tran);
        tranLayout = findViewById(R.id.re_tran);

        inputBackLayout.setOnClickListener(new EnglishFinishClick(EnglishSearchActivity.this));
        searchButton.setOnClickListener(new EnglishCameraClick(EnglishSearchActivity.this));
        tranLayout.setOnClickListener(new EnglishTranslateClick(EnglishSearchActivity.this));
        languageSpinner.setOnItemSelectedListener(new EnglishSearchItemSelectListener(EnglishSearchActivity.this));

        tranInput = findViewById(R.id.tran_input);
        tranOutput = findViewById(R.id.tran_show);
        retryLayout = findViewById(R.id.try_agin);
        retryLayout.setOnClickListener(new EnglishSearchPerformClickListener(EnglishSearchActivity.this));
        // Kept in a field so onDestroy can drop its pending messages.
        retryHandler = new EnglishSearchHandler(EnglishSearchActivity.this);

        tranInput.setFocusable(true);
        tranInput.setFocusableInTouchMode(true);
        tranInput.requestFocus();
        // Focus goes to the translation input and the soft keyboard is asked to stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 101 carries a content URI in the result intent; its file path is read from the
        // MediaStore data column.
        if (requestCode == 101 && resultCode == RESULT_OK)
        {
            String imagePath;
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor == null)
            {
                // With no cursor, the URI's own path is taken as the file path.
                imagePath = uri.getPath();
            }
            else
            {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // No row, or a provider without the data column, gives no path.
                imagePath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
                cursor.close();
            }
            searchImage(imagePath);
        }

        // Request 102 reads nothing from the intent; the image is the file
        // ImageFileUtil.getImageFile names.
        if (requestCode == 102 && resultCode == RESULT_OK)
        {
            String imagePath = ImageFileUtil.getImageFile(getApplicationContext()).getAbsolutePath();
            searchImage(imagePath);
        }
    }

    public final void searchImage(String imagePath)
    {
        RecognizeParams param = new RecognizeParams();
        // Direction detection is turned on for every recognition request.
        param.setDetectDirection(true);
        // A null path (no file behind the picked picture) sends no file; recognition then answers
        // with an error.
        File image = imagePath != null ? new File(imagePath) : null;
        param.fileMap.put("image",image);

        // Stored on the activity as well as sent, so the latest path stays reachable after the
        // call.
        this.imagePath = imagePath;

// With a path, the decoded picture is shown on a white background; without one, the preview is
// hidden and the word-search background is used. In both cases the no-result view is hidden and
// the input box is hidden.
if (this.imagePath != null)
        {
            noResultLayout.setVisibility(View.GONE);
            generalLayout.setVisibility(View.VISIBLE);
            imagePreview.setImageBitmap(BitmapFactory.decodeFile(this.imagePath));
            imagePreview.setVisibility(View.VISIBLE);
            tranInput.setVisibility(View.GONE);
            ocrResultLayout.setBackgroundResource(R.color.white);
        }
        else
        {
            noResultLayout.setVisibility(View.GONE);
            generalLayout.setVisibility(View.VISIBLE);
            imagePreview.setImageBitmap(BitmapFactory.decodeFile(this.imagePath));
            imagePreview.setVisibility(View.GONE);
            tranInput.setVisibility(View.GONE);
            ocrResultLayout.setBackgroundResource(R.drawable.wordsearch_bg);
        }

        // The request is sent whether or not a path was found, and its answer is delivered to
        // EnglishSearchCallback.
        SearchClient.getInstance(this).search(param, new EnglishSearchCallback(EnglishSearchActivity.this));
    }

    /**
     * Pending messages on both handlers and the Wi-Fi settings timer are removed so none are
     * delivered after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wifiTimer != null)
        {
            wifiTimer.cancel();
        }
        if (nativeAdView != null)
        {
            nativeAdView.destroy();//销毁广告视图
        }
        if (loadHandler != null)
        {
            loadHandler.removeCallbacksAndMessages(null);
        }
        if (retryHandler != null)
        {
            retryHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList)
    {
        // A previously shown ad view is destroyed before it is replaced.
        if (nativeAdView != null)
        {
            nativeAdView.destroy();
        }

        if (adContainer.getVisibility() != View.VISIBLE)
        {
            adContainer.setVisibility(View.VISIBLE);
        }

        // The container is emptied so only one ad view is ever a child after this method.
        if (adContainer.getChildCount() > 0)
        {
            adContainer.removeAllViews();
        }

        // The first ad in the list becomes the current one; it is the view onDestroy later
        // destroys.
        nativeAdView = adList.get(0);

        // While adLoaded is false the view is added to the container and then rendered.
        if (!adLoaded)
        {
            adContainer.addView(nativeAdView);
            nativeAdView.render();
        }
    }

    /**
     * Render, exposure, click, leave-application and no-ad events change nothing on this screen.
     */
    @Override
    public void onRenderSuccess(NativeExpressADView adView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADClicked(NativeExpressADView adView) {

    }

    @Override
    public void onADClosed(NativeExpressADView adView) {

        // Closing the ad removes its view; the null check covers a close that arrives after the
        // container reference is gone.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onNoAD(AdError adError) {

    }

    /**
     * Precondition: onCreate must have set connectivityManager first, otherwise the static field
     * is null here.
     */
    public static boolean isNetworkConnected()
    {
        NetworkInfo gprsInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A device without a mobile radio (or without Wi-Fi) has no NetworkInfo for that type.
        NetworkInfo.State gprs = gprsInfo != null ? gprsInfo.getState() : NetworkInfo.State.UNKNOWN;
        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;

        // Only CONNECTED counts, so a network that is still CONNECTING, or UNKNOWN because it is
        // missing, makes this false unless the other type is connected.
        return gprs.equals(NetworkInfo.State.CONNECTED) || wifi.equals(NetworkInfo.State.CONNECTED);
    }

    /**
     * Runs on the Timer's background thread and uses the enclosing activity's startActivity to
     * open the system Wi-Fi settings action.
     */
    public class WifiSettingsTask extends TimerTask
    {
        @Override
        public void run()
        {
            Intent intent = new Intent();
            intent.setAction("android.settings.WIFI_SETTINGS");
            startActivity(intent);
        }
    }

    public static void hideKeyboard(Activity activity)
    {
        // Nothing happens when no view in the activity has focus, since the window token comes
        // from the focused view.
        View v = activity.getCurrentFocus();
        if (v != null)
        {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS keeps the keyboard up when the user explicitly forced it open.
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static String removeWhitespace(String str)
    {
        if (str != null)
        {
            // The pattern's \s* alternative already covers tab, carriage return and newline, and
            // every other whitespace character. Its empty matches replace nothing. Example: "
            // Hello World\n" becomes "HelloWorld".
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            str = m.replaceAll("");
        }
        else
        {
            // A null input is returned as an empty string, so callers always get a non-null
            // result.
            str = "";
        }

        return str;
    }

    // Maps the selected language name to the code used by the translation service
    public static void toLanguageCode (EnglishSearchActivity root)
    {
        // A switch on a String throws NullPointerException if selectedLanguage is null, so
        // setSelectedLanguage must run first. Example: "日语" sets "jp". An unlisted name falls to
        // default and keeps the previous code.
        switch (root.selectedLanguage)
        {
            case "中文":
                root.languageCode = "zh";
                break;
            case "英语":
                root.languageCode = "en";
                break;
            case "粤语":
                root.languageCode = "yue";
                break;
            case "文言文":
                root.languageCode = "wyw";
                break;
            case "日语":
                root.languageCode = "jp";
                break;
            case "韩语":
                root.languageCode = "kor";
                break;
            case "法语":
                root.languageCode = "fra";
                break;
            case "西班牙语":
                root.languageCode = "spa";
                break;
            case "泰语":
                root.languageCode = "th";
                break;
            case "阿拉伯语":
                root.languageCode = "ara";
                break;
            case "俄语":
                root.languageCode = "ru";
                break;
            case "葡萄牙语":
                root.languageCode = "pt";
                break;
            case "德语":
                root.languageCode = "de";
                break;
            case "意大利语":
                root.languageCode = "it";
                break;
            case "希腊语":
                root.languageCode = "el";
                break;
            case "荷兰语":
                root.languageCode = "nl";
                break;
            case "波兰语":
                root.languageCode = "pl";
                break;
            case "保加利亚语":
                root.languageCode = "bul";
                break;
            case "爱沙尼亚语":
                root.languageCode = "est";
                break;
            case "丹麦语":
                root.languageCode = "dan";
                break;
            case "芬兰语":
                root.languageCode = "fin";
                break;
            case "捷克语":
                root.languageCode = "cs";
                break;
            case "罗马尼亚语":
                root.languageCode = "rom";
                break;
            case "斯洛文尼亚语":
                root.languageCode = "slo";
                break;
            case "瑞典语":
                root.languageCode = "swe";
                break;
            case "匈牙利语":
                root.languageCode = "hu";
                break;
            case "繁体中文":
                root.languageCode = "cht";
                break;
            case "越南语":
                root.languageCode = "vie";
                break;
            default: break;
        }
    }

    /**
     * These static accessors take the activity explicitly and return or replace its fields.
     */
    public static RelativeLayout getNoResultLayout (EnglishSearchActivity root) { return root.noResultLayout; }

    public static LinearLayout getGeneralLayout(EnglishSearchActivity root)
    {
        return root.generalLayout;
    }

    public static RelativeLayout getLoadSpotLayout (EnglishSearchActivity root)
    {
        return root.loadSpotLayout;
    }

    public static String getLanguageCode(EnglishSearchActivity root)
    {
        return root.languageCode;
    }

    public static String getLanguageName(EnglishSearchActivity root) { return root.languageName; }

    /**
     * Returns the value just stored, so a caller can set and use it in one expression.
     */
    public static String setLanguageName (EnglishSearchActivity root, String languageName)
    {
        root.languageName = languageName;
        return root.languageName;
    }

    public static RelativeLayout getTranLayout(EnglishSearchActivity root)
    {
        return root.tranLayout;
    }

    public static TextView getTranOutput(EnglishSearchActivity root)
    {
        return root.tranOutput;
    }

    public static EditText getTranInput(EnglishSearchActivity root)
    {
        return root.tranInput;
    }

    public static String setSelectedLanguage(EnglishSearchActivity root, String selectedLanguage)
    {
        root.selectedLanguage = selectedLanguage;
        return root.selectedLanguage;
    }

    public static int getRetryCount(EnglishSearchActivity root)
    {
        return root.retryCount;
    }

    /**
     * Post-increment returns the count before adding one: with retryCount at 0 this returns 0 and
     * leaves the field at 1.
     */
    public static int getAndIncrementRetryCount (EnglishSearchActivity root) { return root.retryCount++; }

    public static RecognitionLoadingDialog getLoadingDialog(EnglishSearchActivity root)
    {
        return root.loadingDialog;
    }

    /**
     * Only the handler stored here has its messages cleared in onDestroy; a handler replaced by a
     * later call is not cleared.
     */
    public static Handler setLoadHandler(EnglishSearchActivity root, Handler loadHandler)
    {
        root.loadHandler = loadHandler;
        return root.loadHandler;
    }

    public static Handler getLoadHandler(EnglishSearchActivity root)
    {
        return root.loadHandler;
    }

    /**
     * Created in onCreate as an EnglishSearchHandler bound to this activity.
     */
    public static Handler getRetryHandler (EnglishSearchActivity root)
    {
        return root.retryHandler;
    }

    public static Button getCameraButton(EnglishSearchActivity root) { return root.cameraButton; }
}
