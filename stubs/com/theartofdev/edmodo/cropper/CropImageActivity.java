// Stands in for the image cropper library's screen (Android-Image-Cropper CropImageActivity): it
// shows the source picture with its crop frame; 确定 writes the framed part to a JPEG and answers
// RESULT_OK with the CropResult, a failure answers 204 with the error, back answers RESULT_CANCELED.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvalia.myuniversitysearch.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private Uri source;
    private Bitmap bitmap;
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);
        cropImageView = findViewById(R.id.crop_image_view);
        findViewById(R.id.crop_confirm).setOnClickListener(this);

        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        try (InputStream in = getContentResolver().openInputStream(source)) {
            // The picture is decoded as stored, without the library's EXIF-orientation correction
            // or down-sampling of large images.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            finishWith(CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
            return;
        }
        if (bitmap == null) {
            finishWith(CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, new IOException("图片无法读取：" + source));
            return;
        }
        Rect frame = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (options != null && options.initialCropWindowRectangle != null) {
            frame.intersect(options.initialCropWindowRectangle);
        }
        cropImageView.cropRect = frame;
        cropImageView.setImageBitmap(bitmap);
    }

    /** 确定: the framed part goes to a JPEG in the cache. */
    @Override
    public void onClick(View v) {
        Rect frame = cropImageView.cropRect;
        try {
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            // Only the initial crop window is taken from the options; the library also applies its
            // output options, such as the target URI, format and requested size.
            Bitmap cropped = Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            finishWith(RESULT_OK, Uri.fromFile(file), null);
        } catch (IOException e) {
            finishWith(CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
        }
    }

    private void finishWith(int resultCode, Uri uri, Exception error) {
        Intent data = new Intent();
        data.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImageView.CropResult(source, uri, error));
        setResult(resultCode, data);
        finish();
    }
}
