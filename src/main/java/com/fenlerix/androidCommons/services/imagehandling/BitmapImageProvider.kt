/*
 * Source of bitmaps for icon URLs at a requested size.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.Bitmap

interface BitmapImageProvider {
    fun fetchBitmap(iconUrl: String, width: Int, height: Int): Bitmap?
}
