/*
 * Share screen whose button hands this activity to a click listener. saveImage is a static step
 * that renders the share drawable into a bitmap, writes it as a PNG in the files directory and
 * returns that file, or null if writing fails.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.ShareImageClickListener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享图片页面：点分享时把分享图保存成文件，再发给其他应用。
 */
public class ShareImageActivity extends AppCompatActivity {
    public RelativeLayout shareLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_shareimage);
        shareLayout = findViewById(R.id.share_button);
        shareLayout.setOnClickListener(new ShareImageClickListener(this));
    }

    /**
     * 把分享图存到 files 目录（FileProvider 的 files-path），失败返回 null
     */
    public static File saveImage(ShareImageActivity activity) {
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.share_image);
        // Sized from the drawable's intrinsic width and height, so a vector drawable is rasterised
        // at its declared pixel size.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // Bounds must match the bitmap; a drawable's default bounds are empty, and it would draw
        // nothing.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        // A fixed name, so each save overwrites the previous file.
        File file = new File(activity.getFilesDir(), "share_image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // Null tells the caller that no file could be written.
            return null;
        }
    }
}
