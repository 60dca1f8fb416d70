/*
 * Runs the recognition screen: it obtains an image, shows it, and submits it to the search client,
 * whose result comes back through OcrResultCallback. The image comes either from a content URI
 * (request 101) or from the file that ImageFileUtil names (request 102). Both paths meet in
 * showImage, which also switches between the result and no-result layouts. The recognized text in
 * the EditText then feeds copy, share, save-as-note (openWord) and printing (printPdf). A native
 * express ad is loaded into a container when the screen is created. The static accessors read or
 * set this activity's fields for a given instance.
 */
package com.talvalia.myuniversitysearch;

import app.util.ImageFileUtil;
import app.ocr.sdk.client.SearchClient;
import app.ocr.sdk.client.model.RecognizeParams;
import app.ui.listeners.CopyTextListener;
import app.ui.listeners.ForwardClickListener;
import app.ui.listeners.FinishGeneralListener;
import app.ui.listeners.GeneralCameraClickListener;
import app.ui.listeners.GeneralFinishListener;
import app.ui.listeners.GeneralPickImageListener;
import app.ui.listeners.GeneralProxyClickListener;
import app.ui.listeners.GeneralSearchClickListener;
import app.ui.listeners.OcrResultCallback;
import app.ui.listeners.PdfPrintAdapter;
import app.ui.listeners.PrintOcrResultListener;
import app.ui.listeners.SaveDocumentClickListener;
import app.ui.listeners.ShareTextClickListener;
import app.ui.listeners.ToggleResultViewListener;
import app.ui.listeners.VerifyOcrListener;
import app.ui.listeners.helper.RecognitionLoadingDialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvalia.myuniversitysearch.note.WordActivity;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Also receives the ad SDK callbacks; the activity itself is passed as the listener when the ad is
 * built in onCreate.
 */
public class GeneralActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {
    public ViewGroup adContainer;
    /**
     * Set false in onCreate; onADLoaded adds and renders the loaded ad view only while this stays
     * false.
     */
    public boolean adDisabled;
    public Button cameraButton;
    public RelativeLayout copyLayout;
    public RelativeLayout generalBackLayout;
    public Button galleryButton;
    public ImageView imageView;
    /**
     * Last path passed to showImage, kept for later reads through getImagePath; it may be null.
     */
    public String imagePath;
    public EditText infoTextView;
    public RelativeLayout loadSpotLayout;
    /**
     * Holds the single ad view currently owned by this screen; it is destroyed before a new one
     * replaces it and again in onDestroy.
     */
    public NativeExpressADView mADView;
    public Handler mHandler;
    public NativeExpressAD nativeExpressAD;
    public RelativeLayout noBackLayout;
    public RelativeLayout noResultLayout;
    public LinearLayout resultLayout;
    public RelativeLayout retakeLayout;
    public RelativeLayout shareTextLayout;
    public RelativeLayout thanCloseLayout;
    public RelativeLayout thanLayout;
    public RelativeLayout tryAginLayout;
    public RelativeLayout wordLayout;
    public RelativeLayout printLayout;
    public RecognitionLoadingDialog loadingDialog;

    /**
     * Sends the image at path to the search service as a multipart part named "image" and switches
     * the views to match. A null path shows the no-result layout and hides the preview.
     */
    public final void showImage(String path) {
        // Direction detection is turned on for every request, and the file goes under the "image"
        // key before the request is sent.
        RecognizeParams requestParams = new RecognizeParams();
        requestParams.setDetectDirection(true);
        File file = path != null ? new File(path) : null;
        requestParams.fileMap.put("image", file);
        // Stored before any view changes, so getImagePath already returns the new path while the
        // callback is pending.
        this.imagePath = path;
        if (path != null) {
            this.noResultLayout.setVisibility(View.GONE);
            this.resultLayout.setVisibility(View.VISIBLE);
        } else {
            this.noResultLayout.setVisibility(View.VISIBLE);
            this.resultLayout.setVisibility(View.GONE);
        }
        if (path != null) {
            this.imageView.setVisibility(View.VISIBLE);
            this.thanLayout.setVisibility(View.GONE);
            this.thanCloseLayout.setVisibility(View.VISIBLE);
            // Decodes the whole file at full size into the preview.
            this.imageView.setImageBitmap(BitmapFactory.decodeFile(this.imagePath));
        } else {
            this.imageView.setVisibility(View.GONE);
            this.thanLayout.setVisibility(View.VISIBLE);
            this.thanCloseLayout.setVisibility(View.GONE);
        }
        // The search is issued whether or not a path was given; its outcome is handled by
        // OcrResultCallback, not here.
        SearchClient.getInstance(this).search(requestParams, new OcrResultCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returns a content URI that must be resolved to a file path.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Results with other codes, or not RESULT_OK, fall through both branches and change
            // nothing.
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            String path;
            if (cursor == null) {
                path = uri.getPath();
            } else {
                int index = cursor.getColumnIndex("_data");
                // Reads the first row's "_data" column as the file path; no row, or no such
                // column, gives no path.
                path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
                cursor.close();
            }
            showImage(path);
        }
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // Request 102 ignores the returned intent and takes the path from
            // ImageFileUtil.getImageFile, so data may be null here.
            showImage(ImageFileUtil.getImageFile(getApplicationContext()).getAbsolutePath());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Dark status bar icons, applied on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_general);
        this.adContainer = findViewById(R.id.container);
        // Starts false so the first loaded ad is shown.
        this.adDisabled = false;
        try {
            this.nativeExpressAD = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_AD_POS_ID", this);
            // Asks the SDK for one ad; the result arrives later in onADLoaded or onNoAD.
            this.nativeExpressAD.loadAD(1);
        } catch (NumberFormatException unused) {
        }
        this.loadingDialog = new RecognitionLoadingDialog(this);
        // Not cancelable, so the user cannot dismiss it by back press or an outside touch while
        // recognition runs.
        this.loadingDialog.setCancelable(false);
        this.infoTextView = findViewById(R.id.info_text_view);
        // Selectable so the recognized text can be copied by hand as well as through the copy
        // button.
        this.infoTextView.setTextIsSelectable(true);
        LinearLayout linearLayout = findViewById(R.id.ll_model);
        new PdfDocument();
        this.resultLayout = findViewById(R.id.activity_general);
        this.noResultLayout = findViewById(R.id.activity_no);
        this.noBackLayout = findViewById(R.id.no_back);
        this.generalBackLayout = findViewById(R.id.general_back);
        this.loadSpotLayout = findViewById(R.id.load_spot);
        this.copyLayout = findViewById(R.id.re_copy);
        this.imageView = findViewById(R.id.ig_bank_look);
        this.thanLayout = findViewById(R.id.re_than);
        this.wordLayout = findViewById(R.id.re_word);
        this.shareTextLayout = findViewById(R.id.re_sharetext);
        this.printLayout = findViewById(R.id.re_print);
        this.thanCloseLayout = findViewById(R.id.re_than_close);
        this.tryAginLayout = findViewById(R.id.try_agin);
        this.retakeLayout = findViewById(R.id.re_remake);
        // Above API 28 (Android 9) the print button is hidden and the retake button shown; on API
        // 28 and below it is the reverse.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            this.printLayout.setVisibility(View.GONE);
            this.retakeLayout.setVisibility(View.VISIBLE);
        } else {
            this.printLayout.setVisibility(View.VISIBLE);
            this.retakeLayout.setVisibility(View.GONE);
        }
        this.copyLayout.setOnClickListener(new CopyTextListener(this));
        this.thanLayout.setOnClickListener(new VerifyOcrListener(this));
        this.thanCloseLayout.setOnClickListener(new ToggleResultViewListener(this));
        // Runs once at startup, before any image has been chosen.
        if (this.infoTextView.getText() == null) {
            this.noResultLayout.setVisibility(View.VISIBLE);
            this.resultLayout.setVisibility(View.GONE);
        }
        this.noBackLayout.setOnClickListener(new FinishGeneralListener(this));
        this.generalBackLayout.setOnClickListener(new GeneralFinishListener(this));
        this.loadSpotLayout.setOnClickListener(new GeneralSearchClickListener(this));
        this.tryAginLayout.setOnClickListener(new GeneralProxyClickListener(this));
        this.galleryButton = findViewById(R.id.gallery_button);
        this.galleryButton.setOnClickListener(new GeneralPickImageListener(this));
        this.cameraButton = findViewById(R.id.camera_button);
        this.cameraButton.setOnClickListener(new GeneralCameraClickListener(this));
        // The request is made only on API 23 and above and only while the permission is denied;
        // 100 is its request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 100);
        }
        this.wordLayout.setOnClickListener(new SaveDocumentClickListener(this));
        this.shareTextLayout.setOnClickListener(new ShareTextClickListener(this));
        this.printLayout.setOnClickListener(new PrintOcrResultListener(this));
        this.retakeLayout.setOnClickListener(new ForwardClickListener(this));
        // Must come after every listener is attached, because it fires the camera listener at once
        // and opens the capture flow as soon as the screen appears.
        this.cameraButton.performClick();
    }

    /**
     * Returns the handler it stored; onDestroy later clears that handler's pending work.
     */
    public static Handler setHandler(GeneralActivity activity, Handler handler) {
        activity.mHandler = handler;
        return handler;
    }

    public static EditText getInputText(GeneralActivity activity) {
        return activity.infoTextView;
    }

    /**
     * Forwards to printPdf and lets its FileNotFoundException propagate to the caller.
     */
    public static void startPrint(GeneralActivity activity, PdfDocument pdfDocument) throws FileNotFoundException {
        activity.printPdf(pdfDocument);
    }

    public static String getImagePath(GeneralActivity activity) {
        return activity.imagePath;
    }

    public static RelativeLayout getNoResultLayout(GeneralActivity activity) {
        return activity.noResultLayout;
    }

    public static LinearLayout getResultLayout(GeneralActivity activity) {
        return activity.resultLayout;
    }

    public static ImageView getBankImage(GeneralActivity activity) {
        return activity.imageView;
    }

    public static RelativeLayout getThanLayout(GeneralActivity activity) {
        return activity.thanLayout;
    }

    public static RelativeLayout getThanCloseLayout(GeneralActivity activity) {
        return activity.thanCloseLayout;
    }

    public static RecognitionLoadingDialog getLoadingDialog(GeneralActivity activity) {
        return activity.loadingDialog;
    }

    public static Handler getHandler(GeneralActivity activity) {
        return activity.mHandler;
    }

    public static Button getCameraButton(GeneralActivity activity) {
        return activity.cameraButton;
    }

    public static RelativeLayout getLoadSpotLayout(GeneralActivity activity) {
        return activity.loadSpotLayout;
    }

    // Renders the text view into PDF pages of 30 lines each, saves the file and sends it to the print service.
    public final void printPdf(PdfDocument pdfDocument) throws FileNotFoundException {
        // Issued with request code 4; the steps below run straight away in the same call.
        ActivityCompat.requestPermissions(this,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.MOUNT_UNMOUNT_FILESYSTEMS"}, 4);
        // Each page shows 30 text lines; pageHeight is that height in pixels.
        int pageHeight = this.infoTextView.getLineHeight() * 30;
        int lineCount = this.infoTextView.getLineCount();
        // Rounds up: 65 lines gives 65 / 30 = 2 with remainder 5, so 3 pages, and 60 lines gives
        // exactly 2. With 0 lines no page is started, but the file is still written.
        int pageCount = lineCount % 30 == 0 ? lineCount / 30 : lineCount / 30 + 1;
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            // 20 pixels are added on top of the 30 lines; they match the 20-pixel top inset of the
            // content rect.
            int height = pageHeight + 20;
            PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(this.infoTextView.getWidth(), height, 1)
                    .setContentRect(new Rect(100, 20, this.infoTextView.getWidth(), height)).create());
            Canvas canvas = page.getCanvas();
            canvas.translate(0.0F, -pageHeight * pageIndex);
            this.infoTextView.draw(canvas);
            pdfDocument.finishPage(page);
        }
        // Always the same file name at the storage root, so each print overwrites the previous
        // file.
        String path = Environment.getExternalStorageDirectory() + File.separator + "table.pdf";
        File file = new File(path);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            pdfDocument.writeTo(outputStream);
        } catch (IOException e) {
            // A file that can't be written is not sent to the print service.
            e.printStackTrace();
            pdfDocument.close();
            Toast.makeText(this, "打印失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The document is closed on both outcomes, so it cannot be reused after this call; the
        // adapter then reads the saved file by its path.
        pdfDocument.close();
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
        printManager.print("test pdf print", new PdfPrintAdapter(this, path), builder.build());
        Log.i("path", path);
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Releases the earlier ad view before it is replaced, so only one ad view is held at a
        // time.
        if (this.mADView != null) {
            this.mADView.destroy();
        }
        if (this.adContainer.getVisibility() != View.VISIBLE) {
            this.adContainer.setVisibility(View.VISIBLE);
        }
        if (this.adContainer.getChildCount() > 0) {
            this.adContainer.removeAllViews();
        }
        // Takes only the first ad of the list, matching the single ad requested in onCreate.
        this.mADView = list.get(0);
        if (!this.adDisabled) {
            this.adContainer.addView(this.mADView);
            this.mADView.render();
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // Null check first because the container field is set only in onCreate.
        if (this.adContainer != null && this.adContainer.getChildCount() > 0) {
            this.adContainer.removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mADView != null) {
            this.mADView.destroy();
        }
        if (this.mHandler != null) {
            // A null token removes every pending callback and message, so nothing posted through
            // this handler runs after the activity is gone.
            this.mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void openWord() {
        Intent intent = new Intent(this, WordActivity.class);
        // "item" is always 20. An empty text sends only "mode" -1. Otherwise the text, a
        // timestamp, an empty title, tag 1 and mode 0 are sent.
        intent.putExtra("item", 20);
        if (this.infoTextView.getText().toString().length() == 0) {
            intent.putExtra("mode", -1);
        } else {
            intent.putExtra("content", this.infoTextView.getText().toString());
            intent.putExtra("time", getCurrentTime());
            intent.putExtra("title", "");
            intent.putExtra("tag", 1);
            intent.putExtra("mode", 0);
            Log.i("test", this.infoTextView.getText().toString());
        }
        startActivity(intent);
    }

    public String getCurrentTime() {
        // 24-hour timestamp in the default locale, 19 characters long in the yyyy-MM-dd HH:mm:ss
        // pattern, used as the note's "time" extra.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
