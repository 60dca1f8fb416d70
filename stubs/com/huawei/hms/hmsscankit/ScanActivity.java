// Stand-in for Huawei HMS Scan Kit's scanning screen (com.huawei.hms.hmsscankit.ScanActivity):
// it takes a photo with the system camera and decodes the barcode in it with ZXing.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Answers RESULT_OK with "SCAN_RESULT" = HmsScan when a barcode of a requested type is found in
 * the photo, RESULT_CANCELED otherwise.
 */
public class ScanActivity extends Activity {

    public static final String EXTRA_SCAN_TYPES = "scanTypes";

    public File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photo = new File(getCacheDir(), "scan.jpg");
        if (savedInstanceState != null) {
            return;
        }
        photo.delete();
        Uri uri = FileProvider.getUriForFile(this, "com.talvalia.myuniversitysearch.fileProvider", photo);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            // Unlike Scan Kit, whose scanning screen decodes frames from a live camera preview,
            // this stub takes one still photo through the system camera app and decodes it once,
            // so a blurred or missed shot ends as RESULT_CANCELED with no retry.
            startActivityForResult(capture, 1);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String text = resultCode == RESULT_OK ? decode(getIntent().getIntExtra(EXTRA_SCAN_TYPES, 0)) : null;
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(text)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** The text of the first barcode of the given types in the photo, or null. */
    public String decode(int types) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap;
        try {
            options.inJustDecodeBounds = true;
            try (InputStream in = new FileInputStream(photo)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Camera photos are scaled down to at most 2048 px a side before decoding.
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = new FileInputStream(photo)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();

        List<BarcodeFormat> formats = new ArrayList<>();
        addIf(formats, types, HmsScanBase.EAN8_SCAN_TYPE, BarcodeFormat.EAN_8);
        addIf(formats, types, HmsScanBase.EAN13_SCAN_TYPE, BarcodeFormat.EAN_13);
        addIf(formats, types, HmsScanBase.UPCCODE_A_SCAN_TYPE, BarcodeFormat.UPC_A);
        addIf(formats, types, HmsScanBase.UPCCODE_E_SCAN_TYPE, BarcodeFormat.UPC_E);
        addIf(formats, types, HmsScanBase.CODABAR_SCAN_TYPE, BarcodeFormat.CODABAR);
        addIf(formats, types, HmsScanBase.CODE39_SCAN_TYPE, BarcodeFormat.CODE_39);
        addIf(formats, types, HmsScanBase.CODE93_SCAN_TYPE, BarcodeFormat.CODE_93);
        addIf(formats, types, HmsScanBase.CODE128_SCAN_TYPE, BarcodeFormat.CODE_128);
        addIf(formats, types, HmsScanBase.ITF14_SCAN_TYPE, BarcodeFormat.ITF);
        // Only these nine one-dimensional types are mapped, so a scan this stub starts never reads
        // the QR, Data Matrix, PDF417 or Aztec codes that Scan Kit supports.
        if (formats.isEmpty()) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(image, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private static void addIf(List<BarcodeFormat> formats, int types, int flag, BarcodeFormat format) {
        if ((types & flag) != 0) {
            formats.add(format);
        }
    }
}
