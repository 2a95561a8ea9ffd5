/*
 * Bridges an asynchronous drawable callback to a blocking caller: converts the drawable to a
 * bitmap of the requested size, stores it in the shared reference, and only then releases the
 * latch.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import asset.copy.Consumer
import imageutils.drawableToBitmap
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class BitmapResultCallback(private val bitmapRef: Ref.ObjectRef<Bitmap?>, private val width: Int, private val height: Int, private val latch: CountDownLatch) : Consumer<Drawable?> {
    override fun execute(drawable: Drawable?) {
        bitmapRef.element = drawable.drawableToBitmap(width, height)
        latch.countDown()
    }
}
