/*
 * Turns the callback-based image loading into a blocking call that yields a bitmap scaled to the
 * requested size.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.Bitmap
import com.fenlerix.utils.Action
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.slf4j.LoggerFactory

class DefaultBitmapImageProvider(private val imageLoadingFactory: ImageLoadingFactory) :
    BitmapImageProvider {

    private val logger = LoggerFactory.getLogger("BitmapImageProvider")

    /**
     * Waits at most 5 s for the load callback. If it has not fired by then, or the wait is
     * interrupted, the method returns whatever the reference holds, which is null unless the
     * callback already ran. A late callback still writes the reference, but nothing reads it
     * afterwards.
     */
    override fun fetchBitmap(iconUrl: String, width: Int, height: Int): Bitmap? {
        val latch = CountDownLatch(1)
        val bitmapObjectRef = Ref.ObjectRef<Bitmap?>()
        val loadRequest = imageLoadingFactory.createRequest(iconUrl)
        loadRequest.load(Action { drawable ->
            bitmapObjectRef.element = BitmapParser.drawToBitmap(drawable, width, height)
            latch.countDown()
        })
        try {
            latch.await(5L, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            logger.error("Bitmap fetching was interrupted", e)
        }
        return bitmapObjectRef.element
    }

}
