/*
 * Merges an image pair into one bitmap and publishes it through a replaying stream. start and stop
 * register and unregister this renderer with the injected AttachmentListener. attachTo emits the
 * merged image, and detach emits a null bitmap.
 */
package app.valtarex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import app.images.BitmapHolder
import app.images.ImagePair
import app.lifecycle3.AttachmentListener
import app.lifecycle3.Attachable
import app.lifecycle3.Listenable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ValtaRexRenderer(private val realisticValtaRexDispatcher: AttachmentListener) : Startable, Attachable {
    /**
     * A new subscriber first receives the latest value, including the null one after detach.
     */
    private val subject = BehaviorSubject.create<ValtaRexBitmap>()
    override fun observeState(): Observable<ValtaRexBitmap> = subject

    override fun attachTo(source: Listenable?) {
        if (source == null) return
        // A non-null source that is not an ImagePair of BitmapHolders throws ClassCastException.
        val pair = source as ImagePair
        val firstBitmap = (pair.first as BitmapHolder).bitmap
        val secondBitmap = (pair.second as BitmapHolder).bitmap
        // Overlay the second image horizontally centred on top of the first one
        val bitmap = Bitmap.createBitmap(firstBitmap.width, firstBitmap.height, firstBitmap.config!!)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(firstBitmap, Matrix(), null)
        // With a 100 px first image and a 61 px second image, x is 19.5. A wider second image gets
        // a negative x and is clipped.
        canvas.drawBitmap(secondBitmap, (firstBitmap.width - secondBitmap.width) / 2f, 0f, null)
        subject.onNext(ValtaRexBitmap(bitmap))
    }

    override fun detach() = subject.onNext(ValtaRexBitmap(null))
    override fun start() = realisticValtaRexDispatcher.onAttached(this)
    override fun stop() = realisticValtaRexDispatcher.onDetached(this)
}
