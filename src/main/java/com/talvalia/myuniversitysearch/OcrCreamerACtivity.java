/*
 * Photo search screen that opens the camera straight away, shows the returned picture and sends it
 * for text recognition. Camera and gallery results arrive in onActivityResult, which resolves a
 * file path and hands it to showImage. showImage switches the panels to the result view and starts
 * the search with OcrSearchCallback. Click handling lives in listener classes built with this
 * activity, which reach its views and handler through the static accessors. The handler is stored
 * from outside through setHandler, and its pending messages are removed when the activity is
 * destroyed.
 */
package com.talvalia.myuniversitysearch;

import app.ocr.sdk.client.SearchClient;
import app.ocr.sdk.client.model.RecognizeParams;
import app.ui.listeners.OcrCameraLaunchClick;
import app.ui.listeners.OcrCloseListener;
import app.ui.listeners.OcrExitListener;
import app.ui.listeners.OcrGalleryPickClick;
import app.ui.listeners.OcrPerformClick;
import app.ui.listeners.OcrSearchCallback;
import app.ui.listeners.OcrStartClick;
import app.ui.listeners.OcrSwitchListener;
import app.ui.listeners.OcrWebSearchClick;
import app.ui.listeners.helper.RecognitionLoadingDialog;
import app.util.ImageFileUtil;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * 拍照搜题：拍照或相册选图，识别图中文字并在网页中搜索。打开时直接启动相机。
 */
public class OcrCreamerACtivity extends AppCompatActivity {

    public Button cameraButton;
    public Button galleryButton;
    public EditText resultView;
    public ImageView imageView;
    /**
     * Path last passed to showImage; null when a gallery pick gave no path.
     */
    public String imagePath;
    public LinearLayout resultPanel;
    public RelativeLayout noResultPanel;
    public RelativeLayout ocrPanel;
    public RelativeLayout switchPanel;
    public RelativeLayout loadSpotLayout;
    public RelativeLayout webSearchView;
    /**
     * Built once in onCreate and handed to listeners through getLoadingView.
     */
    public RecognitionLoadingDialog loadingView;
    /**
     * Null until some caller stores one through setHandler.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_ocrcreamer);

        loadingView = new RecognitionLoadingDialog(this);
        // Back cannot close it, so it closes only when code dismisses it.
        loadingView.setCancelable(false);

        resultView = findViewById(R.id.info_text_view);
        // Lets the user select and copy parts of the recognised text.
        resultView.setTextIsSelectable(true);
        imageView = findViewById(R.id.ig_bank_look);
        resultPanel = findViewById(R.id.activity_general);
        noResultPanel = findViewById(R.id.activity_no);
        ocrPanel = findViewById(R.id.look_layout);
        switchPanel = findViewById(R.id.re_than_close);
        loadSpotLayout = findViewById(R.id.load_spot);

        findViewById(R.id.no_back).setOnClickListener(new OcrExitListener(this));
        findViewById(R.id.general_back).setOnClickListener(new OcrCloseListener(this));
        findViewById(R.id.try_agin).setOnClickListener(new OcrPerformClick(this));
        webSearchView = findViewById(R.id.start_serach);
        webSearchView.setOnClickListener(new OcrWebSearchClick(this));
        switchPanel.setOnClickListener(new OcrSwitchListener(this));
        loadSpotLayout.setOnClickListener(new OcrStartClick(this));

        galleryButton = findViewById(R.id.gallery_button);
        galleryButton.setOnClickListener(new OcrGalleryPickClick(this));
        cameraButton = findViewById(R.id.camera_button);
        // The listener must be attached before the performClick below, which runs it at once.
        cameraButton.setOnClickListener(new OcrCameraLaunchClick(this));
        // 打开页面直接拍照
        cameraButton.performClick();
    }

    /**
     * Shows the picture and sends it to recognition; OcrSearchCallback receives the text.
     */
    public final void showImage(String path) {
        RecognizeParams params = new RecognizeParams();
        params.setDetectDirection(true);
        // A null path maps "image" to null instead of a File.
        params.fileMap.put("image", path != null ? new File(path) : null);
        // Stored before the search starts, so code reading the public field sees the path of this
        // request.
        imagePath = path;
        noResultPanel.setVisibility(View.GONE);
        resultPanel.setVisibility(View.VISIBLE);
        ocrPanel.setVisibility(View.VISIBLE);
        switchPanel.setVisibility(View.VISIBLE);
        // decodeFile gives null for a missing or undecodable file, which leaves the image view
        // empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        SearchClient.getInstance(this).search(params, new OcrSearchCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: a gallery pick, whose path is the MediaStore "_data" column or the Uri's own path.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // Queried with no projection, so all columns come back; only DATA is read.
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            String path;
            if (cursor == null) {
                path = uri.getPath();
            } else {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // No row, or a provider without the data column, gives no path.
                path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
                // Closed whether or not a row was found, before the search starts.
                cursor.close();
            }
            showImage(path);
        }
        // 102: the camera wrote the photo to the file OcrCameraLaunchClick named.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // createOutputFile creates nothing here; it names the same pic.jpg in the app's files
            // directory as getOutputFile.
            showImage(ImageFileUtil.createOutputFile(getApplicationContext()).getAbsolutePath());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing everything queued keeps messages aimed at this screen from running after it
            // is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    // 供监听器类访问的方法
    public static Button getCameraButton(OcrCreamerACtivity activity) {
        return activity.cameraButton;
    }

    public static RecognitionLoadingDialog getLoadingView(OcrCreamerACtivity activity) {
        return activity.loadingView;
    }

    public static EditText getResultView(OcrCreamerACtivity activity) {
        return activity.resultView;
    }

    public static View getOcrPanel(OcrCreamerACtivity activity) {
        return activity.ocrPanel;
    }

    public static View getResultPanel(OcrCreamerACtivity activity) {
        return activity.resultPanel;
    }

    public static View getSwitchPanel(OcrCreamerACtivity activity) {
        return activity.switchPanel;
    }

    public static View getNoResultPanel(OcrCreamerACtivity activity) {
        return activity.noResultPanel;
    }

    public static View getLoadSpotLayout(OcrCreamerACtivity activity) {
        return activity.loadSpotLayout;
    }

    public static View getWebSearchView(OcrCreamerACtivity activity) {
        return activity.webSearchView;
    }

    /**
     * Null until setHandler has run.
     */
    public static Handler getHandler(OcrCreamerACtivity activity) {
        return activity.handler;
    }

    /**
     * Returns the handler passed in, so a caller can store and use it in one expression.
     */
    public static Handler setHandler(OcrCreamerACtivity activity, Handler handler) {
        activity.handler = handler;
        return handler;
    }
}
