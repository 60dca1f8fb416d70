/*
 * Hosts an image search screen that crops a photo, sends it to a recognition client and shows a
 * native express ad. onCreate wires views to listener objects that take the activity, turns the
 * "image" extra into a MediaStore content URI and at once launches CropImageActivity on it. Crop,
 * gallery and camera results come back through onActivityResult. A cropped URI goes to
 * UriLoadTask, and gallery and camera results become file paths passed to uploadImage, which
 * builds RecognizeParams and hands them to SearchClient with an OcrCallback. The static accessors
 * expose views, the handler and the image path to outside classes.
 */
package com.talvalia.myuniversitysearch.image;

import app.ui.listeners.helper.RecognitionLoadingDialog;
import app.ocr.CameraLaunchListener;
import app.ocr.ModeSwitchListener;
import app.ocr.OcrBackListener;
import app.ocr.OcrCallback;
import app.ocr.OcrCancelListener;
import app.ocr.OcrStartListener;
import app.ocr.PickImageListener;
import app.ocr.PreviewClickListener;
import app.ocr.TriggerClickListener;
import app.ocr.UriLoadTask;
import app.ocr.WebSearchListener;
import app.ocr.sdk.client.SearchClient;
import app.ocr.sdk.client.model.RecognizeParams;
import app.util.ImageFileUtil;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvalia.myuniversitysearch.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.List;

/**
 * Of the ad listener callbacks, only onADLoaded and onADClosed act; the rest leave the ad state
 * unchanged.
 */
public class OcrCreamerACtivity1 extends AppCompatActivity implements  NativeExpressAD.NativeExpressADListener {


    public EditText infoTextView;
    public Button cameraButton;
    public Button galleryButton;
    /**
     * Set only by uploadImage, including to null, and read back through getImagePath.
     */
    public String imagePath;
    public LinearLayout generalLayout;
    public RelativeLayout loadSpotLayout;
    public RelativeLayout noLayout;
    public RelativeLayout noBackLayout;
    public RelativeLayout generalBackLayout;
    /**
     * Content URI of the incoming image, resolved in onCreate and used as the crop source; null
     * when no "image" extra was given.
     */
    public Uri imageUri;
    public RelativeLayout lookLayout;
    public RelativeLayout reThanLayout;
    public RelativeLayout reThanCloseLayout;
    public RelativeLayout tryAgainLayout;
    public RecognitionLoadingDialog loadingDialog;
    public ImageView bankImage;
    public ImageView startSearchImage;
    /**
     * Assigned only through setHandler; onDestroy clears any messages still queued on it.
     */
    public Handler handler;
    /**
     * When true, onADLoaded still keeps the new ad in adView but neither attaches nor renders it.
     */
    public boolean adSuppressed;
    public ViewGroup adContainer;
    public NativeExpressAD nativeExpressAD;
    public NativeExpressADView adView;

    /**
     * Matched in onActivityResult: this result carries a content URI in getData, while the capture
     * result is read back from the file ImageFileUtil.getImageFile returns.
     */
    private static final int REQUEST_FOR_IMAGE = 101;
    private static final int REQUEST_FOR_CAPTURE = 102;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // This applies dark status bar icons on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_ocrcreamer1);

        adContainer = findViewById(R.id.container);
        // Reset before loading so the first ad that arrives is shown.
        adSuppressed = false;
        try {
            // Passing this as the listener routes onADLoaded, onNoAD and the other ad callbacks to
            // this activity.
            nativeExpressAD = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                    "YOUR_NATIVE_EXPRESS_POS_ID", this);
            // Asks for one ad; onADLoaded uses only the first entry of the list it receives.
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }
        loadingDialog = new RecognitionLoadingDialog(this);
        // Not cancelable, so the back key cannot dismiss the dialog while it is shown.
        loadingDialog.setCancelable(false);

        infoTextView = findViewById(R.id.info_text_view);
        infoTextView.setTextIsSelectable(true);

        generalLayout = findViewById(R.id.activity_general);
        noLayout = findViewById(R.id.activity_no);
        noBackLayout = findViewById(R.id.no_back);
        generalBackLayout = findViewById(R.id.general_back);
        loadSpotLayout = findViewById(R.id.load_spot);
        bankImage = findViewById(R.id.ig_bank_look);
        lookLayout = findViewById(R.id.look_layout);
        reThanLayout = findViewById(R.id.re_than);
        reThanCloseLayout = findViewById(R.id.re_than_close);
        tryAgainLayout = findViewById(R.id.try_agin);
        startSearchImage = findViewById(R.id.start_serach);

        reThanLayout.setOnClickListener(  new PreviewClickListener(OcrCreamerACtivity1.this));
        reThanCloseLayout.setOnClickListener(new ModeSwitchListener(this));


        if (infoTextView.getText() == null) {
            noLayout.setVisibility(View.GONE);
            generalLayout.setVisibility(View.VISIBLE);
        }

        noBackLayout.setOnClickListener(  new OcrBackListener(this));

        generalBackLayout.setOnClickListener(  new OcrCancelListener(this));

        loadSpotLayout.setOnClickListener(  new OcrStartListener(this));

        tryAgainLayout.setOnClickListener(new TriggerClickListener(this));

        galleryButton = findViewById(R.id.gallery_button);
        galleryButton.setOnClickListener(new PickImageListener(this));

        cameraButton = findViewById(R.id.camera_button);
        cameraButton.setOnClickListener(new CameraLaunchListener(this));

        //需要动态申请READ_PHONE_STATE权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查该权限是否已经获取
            int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            // 权限是否已经 授权 GRANTED---授权 DINIED---拒绝
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
            }
        }


        startSearchImage.setOnClickListener(  new WebSearchListener(this));

        // 获取裁剪图片的uri

        String sourcePath = getIntent().getStringExtra("image");

        // sourcePath is null when the launching intent has no "image" extra.
        Log.i("mget==","mget=="+sourcePath);

        Uri uriImg = null;

        //转化为uri
        ContentResolver cr = this.getContentResolver();
        // Finds the MediaStore row whose DATA column equals the path; the path is bound as a
        // selection argument, so special characters in it need no escaping.
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{sourcePath}, null);

        if (cursor != null && cursor.moveToFirst()) {

            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            uriImg = Uri.withAppendedPath(baseUri, "" + id);
        } else {

            // No matching row: a new row is inserted with the path, and insert returns its content
            // URI, or null if the insert fails.
            if (sourcePath != null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, sourcePath);
                uriImg = this.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                uriImg = null;
            }
        }
        // Closed on both branches, since the cursor may exist even when moveToFirst found no row.
        if (cursor != null) {
            cursor.close();
        }


        imageUri = uriImg;

        Uri source = imageUri;
        CropImageOptions options = new CropImageOptions();
        options.a();
        options.a();

        Intent intent = new Intent();
        intent.setClass(OcrCreamerACtivity1.this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", source);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        // Request code 203 is the one onActivityResult checks for the crop result; a null imageUri
        // is still passed as the source.
        startActivityForResult(intent, 203);

    }

    /**
     * Both branches show the general panel and hide the no-result panel; only a non-null path also
     * decodes a preview into bankImage. With a null path the params carry a null file under
     * "image" and the search is still sent.
     */
    public final void uploadImage(String path) {

        RecognizeParams requestParams = new RecognizeParams();
        requestParams.setDetectDirection(true);
        File f = path != null ? new File(path) : null;
        requestParams.fileMap.put("image", f);
        imagePath = path;
        Log.i("mgetPath==", "mgetPath==" + imagePath);

        if (imagePath != null) {
            noLayout.setVisibility(View.GONE);
            generalLayout.setVisibility(View.VISIBLE);
            // BitmapFactory.decodeFile returns null for a missing or undecodable file, which
            // leaves the ImageView empty.
            bankImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        } else {
            noLayout.setVisibility(View.GONE);
            generalLayout.setVisibility(View.VISIBLE);
        }

        // The outcome goes to OcrCallback, which is given this activity so it can update the
        // screen.
        SearchClient.getInstance(this).search(requestParams, new OcrCallback(this));
    }

    public final String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);

        if (cursor == null) {
            return uri.getPath();
        } else {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // No row, or a provider without the data column, gives no path.
            String picturePath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            cursor.close();
            return picturePath;
        }
    }

    // 供监听器类访问的方法
    public static Handler setHandler(OcrCreamerACtivity1 activity, Handler handler) {
        activity.handler = handler;
        return handler;
    }

    public static String getImagePath(OcrCreamerACtivity1 activity) {
        return activity.imagePath;
    }

    public static String resolvePath(OcrCreamerACtivity1 activity, Uri uri) {
        return activity.getPathFromUri(uri);
    }

    public static void startUpload(OcrCreamerACtivity1 activity, String path) {
        activity.uploadImage(path);
    }

    public static ImageView getBankImage(OcrCreamerACtivity1 activity) {
        return activity.bankImage;
    }

    public static ImageView getStartSearchImage(OcrCreamerACtivity1 activity) {
        return activity.startSearchImage;
    }

    public static RelativeLayout getNoLayout(OcrCreamerACtivity1 activity) {
        return activity.noLayout;
    }

    public static LinearLayout getGeneralLayout(OcrCreamerACtivity1 activity) {
        return activity.generalLayout;
    }

    public static RelativeLayout getLookLayout(OcrCreamerACtivity1 activity) {
        return activity.lookLayout;
    }

    public static RelativeLayout getReThanLayout(OcrCreamerACtivity1 activity) {
        return activity.reThanLayout;
    }

    public static RelativeLayout getReThanCloseLayout(OcrCreamerACtivity1 activity) {
        return activity.reThanCloseLayout;
    }

    public static RecognitionLoadingDialog getLoadingDialog(OcrCreamerACtivity1 activity) {
        return activity.loadingDialog;
    }

    public static Handler getHandler(OcrCreamerACtivity1 activity) {
        return activity.handler;
    }

    public static Button getCameraButton(OcrCreamerACtivity1 activity) {
        return activity.cameraButton;
    }

    public static EditText getInfoTextView(OcrCreamerACtivity1 activity) {
        return activity.infoTextView;
    }

    public static RelativeLayout getLoadSpotLayout(OcrCreamerACtivity1 activity) {
        return activity.loadSpotLayout;
    }

    /**
     * Gallery and capture results are handled first; then any RESULT_CANCELED, whatever the
     * request code, finishes the activity, so cancelling the crop started in onCreate closes this
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Uri类型图片
        if (requestCode == REQUEST_FOR_IMAGE && resultCode == Activity.RESULT_OK) {
            // The picked content URI is turned into a file path through getPathFromUri before
            // upload.
            String path = getPathFromUri(data.getData());
            uploadImage(path);
        }

        if (requestCode == REQUEST_FOR_CAPTURE && resultCode == Activity.RESULT_OK) {
            // The path comes from the app's fixed capture file, not from the returned intent.
            String path = ImageFileUtil.getImageFile(getApplicationContext()).getAbsolutePath();
            uploadImage(path);
        }

        // 点了取消按钮，那么就返回。
        if (resultCode == Activity.RESULT_CANCELED) {
            finish();
            return;
        }

        CropImageView.CropResult result = null;

        // 203 matches the crop request launched in onCreate.
        if (requestCode == 203) {

            if (data != null) {
                result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = result.b;
                Log.i("mget==", "mget==" + uri);
                // onActivityResult runs on the main thread, so runOnUiThread runs the task at once
                // rather than posting it.
                runOnUiThread(new UriLoadTask(this, uri));

            } else if (resultCode == CropImageActivity.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A failed crop shows its message on the no-result panel, as a failed recognition does.
                Exception error = result.c;
                noLayout.setVisibility(View.VISIBLE);
                generalLayout.setVisibility(View.GONE);
                infoTextView.setText(error.getMessage());
            }

        } else if (requestCode == 222) {


            if (resultCode == Activity.RESULT_OK && data != null) {

                Log.d("TAG", "onActivityResult: clipped image path >> " + data.getStringExtra("CLIPPED_IMG_PATH_RESULT"));
                Log.d("TAG", "onActivityResult: clipped image uri >> " + (Uri) data.getParcelableExtra("CLIPPED_IMG_URI_RESULT"));
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Releases the ad view's SDK resources before the activity goes away.
            adView.destroy();
        }
        if (handler != null) { // 如果You的Handler没有置空，这说明还有消息在排期，我们需要在这里释放掉
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onNoAD(AdError error) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // The previous ad is destroyed before a new one replaces it, so only one ad view is held.
        if (adView != null) {
            adView.destroy();
        }
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Clears any earlier ad still attached so the container shows at most one child.
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        adView = adList.get(0);
        if (adSuppressed) { //  如果广告已经被关闭了，就不显示广告
        } else {
            adContainer.addView(adView);  //  NativeExpressADView添加到ViewGroup中
            adView.render();   //  调用render方法后sdk才会开始展示广告
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        //  用户选择不喜欢广告后，SDK会调用此接口，并将关闭的广告传给您。
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }


    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

}
