/*
 * Image search screen that opens the gallery on start, resolves the picked image to a file path
 * and sends it for recognition, with PictureSearchCallback handling the outcome. onCreate gives
 * each clickable view its own listener class built with this activity. Listeners and the callback
 * reach the views, path, loading dialog and result handler through the static accessors.
 * searchImage records the path, shows the result panel in place of the no-result panel and starts
 * the search. The result handler is stored from outside, and its queued messages are removed when
 * the activity is destroyed.
 */
package com.talvalia.myuniversitysearch;

import app.ocr.sdk.client.model.RecognizeParams;
import app.ocr.sdk.client.SearchClient;
import app.ui.listeners.helper.RecognitionLoadingDialog;

import app.ui.listeners.PictureSearchBackClickListener;
import app.ui.listeners.PictureSearchCallback;
import app.ui.listeners.PictureSearchCancelClickListener;
import app.ui.listeners.PictureSearchHideClickListener;
import app.ui.listeners.PictureSearchOcrClickListener;
import app.ui.listeners.PictureSearchPerformClickListener;
import app.ui.listeners.PictureSearchPickImageClickListener;
import app.ui.listeners.PictureSearchToggleClickListener;
import app.ui.listeners.PictureWebSearchClickListener;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Picture search: a gallery image is recognised and its text is sent to the web search.
 */
public class PictureSearchActivity extends AppCompatActivity {
    public RelativeLayout inputBackLayout, noBackLayout, loadSpotLayout, pickLayout, ocrLayout, retryLayout, noResultLayout;
    public LinearLayout generalLayout;
    public EditText inputField;
    public ImageView searchButton;
    public ImageView imageView;
    public Button galleryButton;
    /**
     * Path last passed to searchImage; null when the gallery row gave no path.
     */
    public String imagePath;
    public RecognitionLoadingDialog loadingHelper;
    /**
     * Null until setResultHandler stores one.
     */
    public Handler resultHandler;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the version check; it
        // makes the status bar icons dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_picturesearch);

        loadingHelper = new RecognitionLoadingDialog(PictureSearchActivity.this);
        // Back cannot close the loading dialog, so only code dismisses it.
        loadingHelper.setCancelable(false);

        inputBackLayout = findViewById(R.id.input_back);
        noBackLayout = findViewById(R.id.no_back);
        inputField = findViewById(R.id.et_input);
        searchButton = findViewById(R.id.serach);
        imageView = findViewById(R.id.ig_bank_look);
        pickLayout = findViewById(R.id.re_than);
        ocrLayout = findViewById(R.id.re_than_close);
        loadSpotLayout = findViewById(R.id.load_spot);
        retryLayout = findViewById(R.id.try_agin);
        generalLayout = findViewById(R.id.activity_general);
        noResultLayout = findViewById(R.id.activity_no);
        galleryButton = findViewById(R.id.gallery_button);

        inputBackLayout.setOnClickListener(new PictureSearchBackClickListener(PictureSearchActivity.this));
        noBackLayout.setOnClickListener(new PictureSearchCancelClickListener(PictureSearchActivity.this));
        searchButton.setOnClickListener(new PictureWebSearchClickListener(PictureSearchActivity.this));
        pickLayout.setOnClickListener(new PictureSearchToggleClickListener(PictureSearchActivity.this));
        ocrLayout.setOnClickListener(new PictureSearchHideClickListener(PictureSearchActivity.this));
        loadSpotLayout.setOnClickListener(new PictureSearchOcrClickListener(PictureSearchActivity.this));
        retryLayout.setOnClickListener(new PictureSearchPerformClickListener(PictureSearchActivity.this));
        // All listeners are attached before the performClick below, which fires the gallery
        // listener at once.
        galleryButton.setOnClickListener(new PictureSearchPickImageClickListener(PictureSearchActivity.this));

        // The screen opens on the gallery, as the English screen opens on the camera.
        galleryButton.performClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 101 returns the picked image as a URI; the file path is read from the MediaStore
        // DATA column, or is the URI's own path when there is no cursor.
        if (requestCode == 101 && resultCode == RESULT_OK)
        {
            // This local shadows the field; searchImage copies it into the field.
            String imagePath;
            Uri uri = data.getData();
            // Queried with no projection, so the whole row comes back and only DATA is read.
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor == null)
            {
                imagePath = uri.getPath();
            }
            else
            {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // No row, or a provider without the data column, gives no path.
                imagePath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
                // Closed whether or not a row was found, before the search starts.
                cursor.close();
            }
            // A null path still goes to searchImage, which then maps "image" to null.
            searchImage(imagePath);
        }
    }

    /**
     * Sends the chosen image to SearchClient; PictureSearchCallback handles the result.
     */
    public final void searchImage(String imagePath)
    {
        RecognizeParams param = new RecognizeParams();
        param.setDetectDirection(true);
        param.fileMap.put("image", imagePath != null ? new File(imagePath) : null);
        // Set before the search starts, so getImagePath returns this request's path once the
        // search is under way.
        this.imagePath = imagePath;

        noResultLayout.setVisibility(View.GONE);
        generalLayout.setVisibility(View.VISIBLE);

        // The callback is built with this activity so it can reach the views and handler through
        // the static getters.
        SearchClient.getInstance(this).search(param, new PictureSearchCallback(PictureSearchActivity.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resultHandler != null)
        {
            // Removing everything queued keeps results from reaching a destroyed screen.
            resultHandler.removeCallbacksAndMessages(null);
        }
    }

    public static EditText getInputField(PictureSearchActivity root) { return root.inputField; }

    public static ImageView getSearchButton(PictureSearchActivity root) { return root.searchButton; }

    public static ImageView getImageView(PictureSearchActivity root) { return root.imageView; }

    /**
     * getImageView and getImagePreview both return the same ig_bank_look view.
     */
    public static ImageView getImagePreview(PictureSearchActivity root) { return root.imageView; }

    public static String getImagePath(PictureSearchActivity root) { return root.imagePath; }

    /**
     * The no-result panel, shown on an error or when no text was recognised.
     */
    public static RelativeLayout getNoResultLayout(PictureSearchActivity root) { return root.noResultLayout; }

    public static LinearLayout getResultLayout(PictureSearchActivity root) { return root.generalLayout; }

    /**
     * Returns load_spot, the area bound to PictureSearchOcrClickListener.
     */
    public static RelativeLayout getRecognizeButton(PictureSearchActivity root) { return root.loadSpotLayout; }

    /**
     * re_than, bound to the toggle listener.
     */
    public static RelativeLayout getPickLayout(PictureSearchActivity root) { return root.pickLayout; }

    /**
     * re_than_close, bound to the hide listener.
     */
    public static RelativeLayout getOcrLayout(PictureSearchActivity root) { return root.ocrLayout; }

    public static RecognitionLoadingDialog getLoadingHelper(PictureSearchActivity root) { return root.loadingHelper; }

    /**
     * Returns the handler just stored; PictureSearchTask reads it through getResultHandler.
     */
    public static Handler setResultHandler(PictureSearchActivity root, Handler resultHandler)
    {
        root.resultHandler = resultHandler;
        return root.resultHandler;
    }

    /**
     * Null before setResultHandler has run.
     */
    public static Handler getResultHandler(PictureSearchActivity root) { return root.resultHandler; }
}
