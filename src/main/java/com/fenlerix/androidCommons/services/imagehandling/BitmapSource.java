package com.fenlerix.androidCommons.services.imagehandling;

import android.graphics.Bitmap;

/**
 * Image Source service.
 * Allows to retrieve a Bitmap.
 */
public interface BitmapSource {

    /**
     * Method to get the bitmap
     *
     * @param path   Path to the bitmap to load
     * @param width  Desired bitmap width
     * @param height Desired bitmap height
     * @return The loaded bitmap
     */
    Bitmap getBitmap(String path, int width, int height);
}
