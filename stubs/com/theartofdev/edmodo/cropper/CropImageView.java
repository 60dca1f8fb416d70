// Stands in for the image cropper library's view (Android-Image-Cropper CropImageView): the picture
// with its crop frame drawn over it, and the crop result type (obfuscated fields).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * In this stub the view is a plain ImageView that only draws a fixed red frame over the fitted
 * picture, unlike the library's CropImageView, a FrameLayout whose overlay lets the user drag and
 * resize the frame.
 */
public class CropImageView extends ImageView {

    /** The crop frame, in picture pixels. */
    public Rect cropRect;

    private final Paint framePaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.RED);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect != null && getDrawable() != null) {
            RectF frame = new RectF(cropRect);
            getImageMatrix().mapRect(frame);
            frame.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(frame, framePaint);
        }
    }

    /** a = the source picture, b = the cropped picture, c = the error of a failed crop. */
    public static class CropResult implements Parcelable {

        public final Uri a;
        public final Uri b;
        public final Exception c;

        public CropResult(Uri a, Uri b, Exception c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }

        protected CropResult(Parcel in) {
            a = in.readParcelable(Uri.class.getClassLoader());
            b = in.readParcelable(Uri.class.getClassLoader());
            c = (Exception) in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(a, flags);
            dest.writeParcelable(b, flags);
            dest.writeSerializable(c);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CropResult> CREATOR = new Creator<CropResult>() {
            @Override
            public CropResult createFromParcel(Parcel in) {
                return new CropResult(in);
            }

            @Override
            public CropResult[] newArray(int size) {
                return new CropResult[size];
            }
        };
    }
}
