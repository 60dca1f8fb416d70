/*
 * Runs the home screen: a banner ad, an interstitial attempted only when a mobile or Wi-Fi
 * connection is up, a floating grid menu, several action rows, and a three-column grid of the
 * device's JPEG and PNG images. onCreate builds the views and hands this activity to listener
 * classes, which reach its state through the static get/set helpers near the end. Permission
 * outcomes persist as integers in SharedPreferences (20 after a storage request on code 1024 is
 * denied without a rationale, 30 for the same case on code 1), and onResume reloads them to decide
 * between the no-picture prompt and loading images. LoadPicturesTask queries images off the UI
 * thread and pushes them into pictureAdapter when it finishes.
 */
package com.talvalia.myuniversitysearch;

import app.ocr.sdk.client.SearchClient;
import app.ocr.ImageGroup;
import app.ocr.ImageItem;
import app.ocr.ImageListAdapter;
import app.ui.listeners.ExitClick;
import app.ui.listeners.LoadingDialog;
import app.ui.listeners.MainAdCallback;
import app.ui.listeners.MainCameraClickListener;
import app.ui.listeners.MainCloseListener;
import app.ui.listeners.MainDialogClickListener;
import app.ui.listeners.MainDialogNoOpClick;
import app.ui.listeners.MainHideViewClick;
import app.ui.listeners.MainIconListener;
import app.ui.listeners.MainLatestVersionRunnable;
import app.ui.listeners.MainLicenceCallback;
import app.ui.listeners.MainMenuListener;
import app.ui.listeners.MainOpenFunctionClickListener;
import app.ui.listeners.MainRefreshRunnable;
import app.ui.listeners.MainRelayClickListener;
import app.ui.listeners.MainWifiSettingsDialogClick;
import app.ui.listeners.OpenStudyClickListener;
import app.ui.listeners.StoragePermissionClickListener;
import app.ui.listeners.ads.InterstitialHolder;
import app.ui.listeners.ads.InterstitialShowRunnable;
import app.widget.menu.FloatingMenu;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public  class Main extends AppCompatActivity implements  UnifiedBannerADListener, NativeExpressAD.NativeExpressADListener {
    public RecyclerView pictureRecycler;
    public AlertDialog.Builder dialogBuilder;
    public androidx.appcompat.app.AlertDialog dialog;

    //遮罩菜单
    public FloatingMenu menuView;
    /**
     * prefs12 stores key "rusult_text12", prefs1 stores "rusult_text1" and successPrefs stores
     * "successed_text"; each is read into its matching int field by the load methods.
     */
    public SharedPreferences prefs1, prefs12,successPrefs;

    /**
     * Each reads as 0 when its key has never been written.
     */
    public int resultCode12, resultCode1, successCount;
    @SuppressLint("StaticFieldLeak")
    public static ConnectivityManager connectivityManager;
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String[] cameraPermissions = {Manifest.permission.CAMERA};

    public LoadingDialog loadingDialog;
    /**
     * Becomes true on the first back press; a back press while it is true finishes the screen.
     * MainRefreshRunnable, posted 2000 ms after that first press, and setExitPending are the other
     * places that touch it.
     */
    public boolean exitPending;

    public RelativeLayout commentLayout;
    public RelativeLayout cameraSearchLayout;
    public RelativeLayout toStudyLayout;
    public RelativeLayout noPictureLayout,noPhotoTextLayout;
    public RelativeLayout reexitLayout;

    public ImageGroup pictureFolders;
    public String currentFolder;
    public ImageListAdapter pictureAdapter;

    public ViewGroup nativeAdContainer;
    public TextView tranaginText,finishText;
    public ViewGroup bannerContainer;
    public UnifiedBannerView bannerView;
    /**
     * Not assigned in this class, so it stays false unless another class sets it; while true,
     * onADLoaded keeps the view without attaching or rendering it.
     */
    public boolean adRendered;
    /**
     * Null until onCreate assigns it.
     */
    public String bannerPosId;
    public NativeExpressADView nativeAdView;

    /**
     * Only read and written through the static getPendingCode and setPendingCode helpers.
     */
    public int pendingCode;
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature has to run before setContentView, which is why it sits this early.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getSupportActionBar().hide();
        Window window = this.getWindow();
        //全透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        //设置白底黑字
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.main);



        //加载banner
        bannerContainer=findViewById(R.id.bannerContainer);
        // On a fresh activity bannerView is null, so the branch always runs and the short-circuit
        // keeps equals from being called while bannerPosId is still null. Otherwise the banner is
        // rebuilt only when its position id differs.
        if (bannerView==null||!bannerPosId.equals("YOUR_GDT_BANNER_POS_ID")) {

            if (bannerView!=null) {
                bannerContainer.removeView(bannerView);
                bannerView.destroy();
            }

            bannerPosId="YOUR_GDT_BANNER_POS_ID";

            bannerView = new UnifiedBannerView(this, bannerPosId, this);

            //得到屏幕大小
            Point point = new Point();
            getWindowManager().getDefaultDisplay().getSize(point);
            // The banner height is width / 6.4, a 640:100 ratio: a 1080 px wide display gives
            // round(168.75) = 169 px.
            bannerContainer.addView(bannerView, new FrameLayout.LayoutParams(point.x,
                    Math.round(point.x / (float) 6.4)));
        }
        // Runs whether or not the banner was just rebuilt.
        bannerView.loadAD();

        nativeAdContainer=findViewById(R.id.container);
        reexitLayout=findViewById(R.id.reexit);
        tranaginText=findViewById(R.id.tranagin);
        finishText=findViewById(R.id.onpress_finish);
        TextView memoTextv=findViewById(R.id.main_no_text_top);
        TextView knowledgeText=findViewById(R.id.main_no_text_bot);
        // Each SharedPreferences must be assigned before its load method, since those methods read
        // from it directly.
        prefs12 = getSharedPreferences("MyResult12", Context.MODE_PRIVATE);
        loadResultCode12();
        prefs1 = getSharedPreferences("MyResult1", Context.MODE_PRIVATE);
        loadResultCode1();
        successPrefs=getSharedPreferences("MySuccessed",Context.MODE_PRIVATE);
        loadSuccessCount();

        dialogBuilder=new AlertDialog.Builder(this);

        //初始化需要的id控件
        commentLayout=findViewById(R.id.main_coment);
        cameraSearchLayout =findViewById(R.id.camera_search);
        toStudyLayout =findViewById(R.id.to_study);
        noPictureLayout=findViewById(R.id.re_mian_text);
        noPhotoTextLayout=findViewById(R.id.re_photo_text);

        commentLayout.setOnClickListener(new MainOpenFunctionClickListener(this));
        noPictureLayout.setOnClickListener(new StoragePermissionClickListener(this));
        cameraSearchLayout.setOnClickListener(new MainCameraClickListener(this));
        toStudyLayout.setOnClickListener(new OpenStudyClickListener(this));
        noPhotoTextLayout.setOnClickListener(new MainRelayClickListener(this));

        //获取主界面窗口遮罩菜单
        FloatingMenu.Builder builder = new FloatingMenu.Builder(this);
        builder.columns = 2;	//设置列数
        builder.backgroundColor = R.color.white;	//设置背景色
        builder.addLayout(R.layout.item_free);
        builder.addLayout(R.layout.item_praise);
        builder.addLayout(R.layout.item_opinion);
        builder.addLayout(R.layout.item_service);
        builder.addLayout(R.layout.item_policy);
        builder.addLayout(R.layout.item_banben);
        builder.addLayout(R.layout.item_share);
        builder.addLayout(R.layout.item_recomnd);
        builder.addLayout(R.layout.item_privateset);
        builder.addLayout(R.layout.item_taskset);
        builder.addLayout(R.layout.item_about);
        menuView = builder.build();
        ((ViewGroup)findViewById(android.R.id.content)).addView(menuView.menu);		//注入
        findViewById(R.id.start_set).setOnClickListener(new MainDialogClickListener(this));
        MainCloseListener closeListener = new MainCloseListener(this);
        if (menuView.menu != null) {
            menuView.menu.setOfoMenuStatusListener(closeListener);
        }
        MainIconListener iconListener = new MainIconListener(this);
        if (menuView.menu != null) {
            menuView.menu.setOfoUserIconListener(iconListener);
        }
        MainMenuListener menuListener = new MainMenuListener(this);
        if (menuView.menu != null) {
            menuView.menu.setOnItemClickListener(menuListener);
        }

        // getNetworkInfo can return null when the device lacks that network type; such a null is
        // mapped to UNKNOWN, so isConnected is true only when mobile or Wi-Fi reports CONNECTED.
        connectivityManager=(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
// 获取 3G 网络连接状态（没有移动网络的设备上为 null）
        NetworkInfo.State state = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
// 获取 wifi 网络连接状态
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;

//         判断是否连接
        boolean isConnected = state.equals(NetworkInfo.State.CONNECTED) || wifiState.equals(NetworkInfo.State.CONNECTED);

        // With no connection the interstitial is neither created nor requested.
        if (isConnected){
            //加载插屏
            //初始化一个插屏广告工具类
            InterstitialHolder interstitialHolder = new InterstitialHolder();
            //设置添加广告的这个Activity
            interstitialHolder.activity = Main.this;
            String posId;
            // An empty holder id falls back to the fixed position id.
            if (TextUtils.isEmpty(interstitialHolder.posId)) {
                posId = "YOUR_GDT_INTERSTITIAL_POS_ID";
            } else {
                posId = interstitialHolder.posId;
            }
            // A new ad is built when none exists or its position id changed; an existing one is
            // closed and destroyed first so only one instance is live.
            if (interstitialHolder.interstitialAd == null || !interstitialHolder.posId.equals(posId)) {
                interstitialHolder.posId = posId;
                if (interstitialHolder.interstitialAd != null) {
                    interstitialHolder.interstitialAd.close();
                    interstitialHolder.interstitialAd.destroy();
                    interstitialHolder.interstitialAd = null;
                }
                if (interstitialHolder.interstitialAd == null) {
                    // The holder serves as both the ad listener and the media listener.
                    interstitialHolder.interstitialAd = new UnifiedInterstitialAD(interstitialHolder.activity, posId, interstitialHolder, null);
                    interstitialHolder.interstitialAd.setMediaListener(interstitialHolder);
                }
            }
            //加载广告
            interstitialHolder.interstitialAd.loadAD();
            // The show runnable runs on this thread's Handler 1500 ms after loadAD is called.
            new Handler().postDelayed(new InterstitialShowRunnable(interstitialHolder), 1500);

        }

        // Registration is repeated in onRequestPermissionsResult whenever a request's first
        // permission is granted.
        SearchClient client = SearchClient.getInstance(this);
        client.register(new MainLicenceCallback(this),getApplicationContext());

        finishText.setOnClickListener(new ExitClick(this));
        tranaginText.setOnClickListener(new MainHideViewClick(this));


    }

    /**
     * Installs a grid with an empty ImageGroup's list at once, so the RecyclerView has an adapter
     * before the background query returns; LoadPicturesTask swaps in the real items later. Each
     * call builds a new adapter and starts a new task.
     */
    public final void loadPictures() {
        pictureRecycler=findViewById(R.id.get_picture_recyclerview);
        //设置图片布局的格式
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        //RecyclerView设置网格布局
        pictureRecycler.setLayoutManager(layoutManager);
        //先设置为空的适配器
        pictureFolders = new ImageGroup();
        List<ImageItem> pictureList = pictureFolders.items;
        pictureAdapter = new ImageListAdapter(this, pictureList);
        pictureRecycler.setAdapter(pictureAdapter);
        LoadPicturesTask loadPicturesTask = new LoadPicturesTask();
        loadPicturesTask.execute();
        if (pictureAdapter.equals(null)){
            noPictureLayout.setVisibility(View.VISIBLE);
        } else {
            noPictureLayout.setVisibility(View.GONE);
        }
        // Every adapter built by this method gets a MainAdCallback bound to this activity for item
        // taps.
        pictureAdapter.itemClickListener = new MainAdCallback(this);

    }

    @SuppressLint("StaticFieldLeak")
    private class LoadPicturesTask extends AsyncTask<String, Void, ImageGroup> {

        @Override
        public void onPreExecute() {

        }

        @Override
        public ImageGroup doInBackground(String... strings) {

            Context context = Main.this;

            ArrayList<ImageItem> rst = new ArrayList<>();

            Cursor cursor = null;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                String[] projection = {MediaStore.Images.Media.DATE_TAKEN,MediaStore.Images.Media.DATA};
                // Two placeholders bound to selectionArgs, so a row matches when its MIME type is
                // either image/jpeg or image/png.
                String selection = MediaStore.Images.Media.MIME_TYPE + "=?" + " or "+MediaStore.Images.Media.MIME_TYPE + "=?";
                String[] selectionArgs = {"image/jpeg","image/png"};
                // The query sorts ascending by DATE_TAKEN; the reverse at the end turns that into
                // newest first, for example taken times 1, 2, 3 end up as 3, 2, 1.
                String sortOrder = MediaStore.Images.Media.DATE_TAKEN;
                cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        ImageItem imageItem = new ImageItem();
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));
                        // The DATA column holds the file path of the image.
                        imageItem.path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        rst.add(imageItem);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed in finally so it is released on both the normal and the
                // exception path.
                if (cursor != null) {
                    cursor.close();
                }
            }
            Collections.reverse(rst);
            return new ImageGroup("ALL", rst);
        }


        @Override
        public void onPostExecute(ImageGroup group) {
            // Runs on the UI thread, so replacing the group and the adapter's items and then
            // notifying is safe to do here.
            pictureFolders=group;
            pictureAdapter.items = pictureFolders.getItems();
            pictureAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onBackPressed() {
        // Two presses are needed to leave: the first only arms exitPending and shows a toast.
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new MainRefreshRunnable(this), 2000);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // This check ignores requestCode, so any request whose first result is a grant registers
        // the client again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            SearchClient client = SearchClient.getInstance(Main.this);
            client.register(new MainLicenceCallback(this),getApplicationContext());
        }
        // For storage request 1024, loadPictures runs once per granted entry.
        if (requestCode == 1024) {
            for (int i = 0; i < permissions.length; i++) {
                Log.i("requestCode==", "" + requestCode + grantResults[i]);
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    //权限被允许
                    loadPictures();
                } else {
                    //权限被拒绝
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        SharedPreferences.Editor editor = prefs12.edit();
                        editor.putInt("rusult_text12",20);
                        editor.apply();
                    }
                }
            }
        }

        // For request code 1 a grant does nothing here; a denial with no rationale stores 30.
        if (requestCode==1){
            for (int i = 0; i < permissions.length; i++) {
                Log.i("requestCode==", "" + requestCode + grantResults[i]);
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    //权限被允许
                } else {
                    //权限被拒绝
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(Main.this, permissions[i])) {
                        SharedPreferences.Editor editor = prefs1.edit();
                        editor.putInt("rusult_text1",30);
                        editor.apply();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The storage flag is reread on every resume so a change made while paused is picked up;
        // prefs1 keeps the instance from onCreate.
        prefs12 = getSharedPreferences("MyResult12", Context.MODE_PRIVATE);
        loadResultCode12();
        loadResultCode1();
        successPrefs=getSharedPreferences("MySuccessed",Context.MODE_PRIVATE);
        loadSuccessCount();

        // Acts only when the stored flag is 20 on API 23 or later, where runtime permissions
        // apply. If the permission was granted since, for example in system settings, the prompt
        // hides and images load.
        if (resultCode12==20 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            int havePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (havePermission != PackageManager.PERMISSION_GRANTED) {
                noPictureLayout.setVisibility(View.VISIBLE);
            }else {
                noPictureLayout.setVisibility(View.GONE);
                loadPictures();
            }
        }
    }


    /**
     * 信息提示框
     */
    public final void showDialog(String title,String message) {
        // On a thread with no Looper, one is prepared so the builder can show the dialog, and
        // Looper.loop then blocks this thread until that looper quits.
        boolean looperPrepared = false;
        if (Looper.myLooper() == null) {
            Looper.prepare();
            looperPrepared = true;
        }
        // The negative button uses a no-op listener and the positive button uses
        // MainWifiSettingsDialogClick, each bound to this activity.
        dialogBuilder.setTitle(title).setMessage(message).setNegativeButton("取消", new MainDialogNoOpClick(this))
                .setPositiveButton("确定", new MainWifiSettingsDialogClick(this)).show();
        if (looperPrepared) {
            Looper.loop();
        }

    }


    /**
     * 加载授权结果
     */
    public final void loadResultCode1() {
        resultCode1 = prefs1.getInt("rusult_text1", 0);
        Log.i("resultcode1", "" + resultCode1);
    }

    /**
     * 加载授权结果
     */
    public final void loadResultCode12() {
        resultCode12 = prefs12.getInt("rusult_text12", 0);
        Log.i("resultcode12", "" + resultCode12);
    }
    public final void loadSuccessCount(){
        successCount=successPrefs.getInt("successed_text",0);
    }
    public void showLoadingDialog() {
        // The dialog is kept in loadingDialog so MainLatestVersionRunnable, run 1500 ms later with
        // this activity, can reach it through getLoadingDialog.
        loadingDialog = new LoadingDialog(this, R.style.CustomDialog1);
        loadingDialog.show();
        new Handler().postDelayed(new MainLatestVersionRunnable(this), 1500);
    }
    /**
     * Opens this app's system details screen. The first intent carries the package name and uid
     * under several extra keys; if starting it throws, a second attempt uses
     * ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI, and a failure there is only logged.
     */
    public static void openAppSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", context.getApplicationInfo().uid);

            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * The static helpers from here on give listener classes read and write access to this
     * activity's fields and methods through an explicit instance.
     */
    public static void loadSuccessCount(Main main) {
        main.loadSuccessCount();
    }

    public static int getSuccessCount(Main main) {
        return main.successCount;
    }

    public static int getResultCode1(Main main) {
        return main.resultCode1;
    }

    public static int getResultCode12(Main main) {
        return main.resultCode12;
    }

    public static void loadPictures(Main main) {
        main.loadPictures();
    }

    public static FloatingMenu getMenuView(Main main) {
        return main.menuView;
    }

    public static RelativeLayout getReexitLayout(Main main) {
        return main.reexitLayout;
    }

    public static LoadingDialog getLoadingDialog(Main main) {
        return main.loadingDialog;
    }

    public static void setPendingCode(Main main, int code) {
        main.pendingCode = code;
    }

    public static int getPendingCode(Main main) {
        return main.pendingCode;
    }

    public static void showDialog(Main main, String title, String message) {
        main.showDialog(title, message);
    }

    public static void setExitPending(Main main, boolean exitPending) {
        main.exitPending = exitPending;
    }

    public static RelativeLayout getCameraSearchLayout(Main main) {
        return main.cameraSearchLayout;
    }

    public static void setDialog(Main main, androidx.appcompat.app.AlertDialog dialog) {
        main.dialog = dialog;
    }

    public static androidx.appcompat.app.AlertDialog getDialog(Main main) {
        return main.dialog;
    }

    public static void setCurrentFolder(Main main, String folder) {
        main.currentFolder = folder;
    }

    public static String getCurrentFolder(Main main) {
        return main.currentFolder;
    }

    public static ImageGroup getPictureFolders(Main main) {
        return main.pictureFolders;
    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are null-checked because the banner may already have been destroyed and cleared in
        // onADClosed or onNoAD, and the native view is set only after an ad loads.
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {
        // After the banner closes, its view is removed and destroyed, and nulling the field makes
        // onDestroy skip it.
        bannerContainer.removeAllViews();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // Only the native container is emptied; its visibility is left as it is.
        if (nativeAdContainer != null && nativeAdContainer.getChildCount() > 0) {
            nativeAdContainer.removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    /**
     * This one method satisfies onNoAD for both the banner and the native listener interfaces, so
     * a failed load from either one removes and destroys the banner.
     */
    @Override
    public void onNoAD(AdError adError) {
        bannerContainer.removeAllViews();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> nativeExpressADViews) {
        // 释放前一个展示的NativeExpressADView的资源
        if (nativeAdView != null) {
            // Same replacement steps as in the function screen: release the old view, make the
            // container visible, clear it, then keep only the first new view.
            nativeAdView.destroy();
        }
        if (nativeAdContainer.getVisibility() != View.VISIBLE) {
            nativeAdContainer.setVisibility(View.VISIBLE);
        }
        if (nativeAdContainer.getChildCount() > 0) {
            nativeAdContainer.removeAllViews();
        }
        //保证只有一个广告
        nativeAdView = nativeExpressADViews.get(0);
        // Attaching and rendering are skipped while adRendered is true, though the view is still
        // kept in nativeAdView.
        if (adRendered) {
        } else {
            nativeAdContainer.addView(nativeAdView);
            // 需要调用render
            nativeAdView.render();
        }
    }
}
