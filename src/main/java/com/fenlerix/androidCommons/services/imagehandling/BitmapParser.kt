/*
 * Rasterises any drawable into a bitmap of exactly the requested width and height.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable

object BitmapParser {
    /**
     * Returns null only for a null drawable. BitmapDrawable is scaled with filtering, and
     * PictureDrawable has its picture drawn stretched into the full rect. Any other drawable gets
     * its bounds set to the canvas size and draws itself, so the drawable's bounds are changed as
     * a side effect.
     */
    fun drawToBitmap(drawable: Drawable?, width: Int, height: Int): Bitmap? {
        if (drawable == null) {
            return null
        } else if (drawable is BitmapDrawable) {
            return Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
        } else if (drawable is PictureDrawable) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawPicture(drawable.picture, Rect(0, 0, width, height))
            return bitmap
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }
}
