/*
 * Turns a shared BehaviorSubject into an image request. Every request subscribes its callback to
 * the subject. Only a request built with shouldRefresh starts the delegate load, and its result is
 * pushed into the subject so that every request sharing it receives the drawable.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import asset.copy.Consumer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class CachableImageLoadingRequest(private val imageSubject: BehaviorSubject<Drawable>,
                                  private val delegate: ImageRequest,
                                  private val shouldRefresh: Boolean): ImageRequest {

    private var subscription: Disposable? = null

    /**
     * Set only from this request's own delegate result. A request created without refresh
     * therefore reports not done, even after it has received the drawable.
     */
    private var loaded = false

    /**
     * A null drawable fails the shared subject. Subscribers then receive null through the error
     * handler set in addCallback.
     */
    private fun onDrawableLoaded(drawable: Drawable?) {
        if (drawable != null) {
            loaded = true
            imageSubject.onNext(drawable)
        } else {
            imageSubject.onError(Throwable())
        }
    }

    override fun addCallback(action: Consumer<Drawable>) {
        // The BehaviorSubject replays its latest drawable to late subscribers. Calling addCallback
        // again replaces the stored subscription.
        subscription = imageSubject.subscribe(action::execute, {action.execute(null)})
        if (shouldRefresh) {
            delegate.addCallback(this@CachableImageLoadingRequest::onDrawableLoaded)
        }
    }

    override fun cancel() {
        // Drops only this request's subscription. The delegate load and the shared subject keep
        // running.
        subscription?.dispose()
    }

    override fun isDone(): Boolean {
        return loaded
    }

}
