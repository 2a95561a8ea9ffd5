/*
 * Turns an asynchronous image request into a blocking call: getBitmap starts a load, attaches a
 * BitmapResultCallback that shares a one-count latch and a reference, and waits up to 5 seconds.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.Bitmap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import log.LogDelegate

class SynchronousImageLoader(private val imageLoadingFactory: ImageLoader) : BitmapSource {

    override fun getBitmap(iconUrl: String, width: Int, height: Int): Bitmap? {
        val latch = CountDownLatch(1)
        val bitmapRef: Ref.ObjectRef<Bitmap?> = Ref.ObjectRef()
        imageLoadingFactory.load(iconUrl).addCallback(BitmapResultCallback(bitmapRef, width, height, latch))
        try {
            // After a timeout or interruption the method returns the reference's current value,
            // null if the callback has not stored one yet.
            latch.await(5, TimeUnit.SECONDS)
        } catch (exception: InterruptedException) {
            LogDelegate.logWarning("Bitmap fetching was interrupted", exception)
        }
        return bitmapRef.element
    }

}
