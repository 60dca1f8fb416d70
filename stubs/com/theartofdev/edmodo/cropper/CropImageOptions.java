// Stands in for the image cropper library's options (Android-Image-Cropper CropImageOptions):
// the crop frame at start; none means the whole picture.
package com.theartofdev.edmodo.cropper;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {

    /** The framed part at start, in picture pixels; null = the whole picture. */
    public Rect initialCropWindowRectangle;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        initialCropWindowRectangle = in.readParcelable(Rect.class.getClassLoader());
    }

    /** Checks the options (the library's validate(), obfuscated). */
    public void a() {
        if (initialCropWindowRectangle != null && initialCropWindowRectangle.isEmpty()) {
            throw new IllegalArgumentException("Cannot set initial crop window to an empty rectangle");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(initialCropWindowRectangle, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
