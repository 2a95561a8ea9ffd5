package com.here.android.mpa.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.Image (not served by any registry);
 * written from the app's calls. A bitmap used as a marker icon or a texture.
 */
public class Image {
    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Decodes encoded image data (PNG, JPEG); data that does not decode leaves no bitmap. */
    public void setImageData(byte[] data) {
        this.bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The bitmap scaled to the given size, or null when there is none. */
    public Bitmap getBitmap(int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public long getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public long getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    public boolean isValid() {
        return bitmap != null;
    }
}
