/*
 * Turns a drawable resource into a bitmap sized to the drawable's intrinsic width and height, and
 * returns null when the resource lookup gives no drawable.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute

import android.content.res.Resources
import android.graphics.Bitmap

import com.fenlerix.androidCommons.services.imagehandling.BitmapParser

class AndroidAutoBitmapImageProvider(private val resource: Resources) {

    fun loadBitmap(drawableId: Int): Bitmap? {
        val drawable = resource.getDrawable(drawableId, null)
        if (drawable != null) {
            return BitmapParser.drawToBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        return null
    }
}
