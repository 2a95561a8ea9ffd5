package app.images;

import android.graphics.Bitmap;

import app.lifecycle3.Listenable;

/**
 * Holds one bitmap given at construction and exposes it as a Listenable.Observer2 value.
 */
public final class BitmapHolder implements Listenable.Observer2 {

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private Bitmap bitmap;

    public final Bitmap getBitmap() {
        return bitmap;
    }
}
