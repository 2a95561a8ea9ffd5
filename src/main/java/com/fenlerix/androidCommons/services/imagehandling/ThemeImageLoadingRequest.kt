/*
 * Fetches a drawable from the theme provider on the background scheduler and passes it to the
 * callback on that same thread. The done flag is set in doFinally, after success, error or
 * disposal.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import app.drawable.DrawableProvider
import asset.copy.Consumer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import schedulers.BackgroundExecutor
import log.LogDelegate

class ThemeImageLoadingRequest(private val theme: DrawableProvider, private val imageKey: String):ImageRequest {
    /**
     * Written by doFinally on the background thread.
     */
    private var loaded = false
    override fun addCallback(action: Consumer<Drawable>) {
        // Only the provider lookup runs inside the callable.
        subscription = Single.fromCallable {
            theme.getIconDrawable(imageKey) }
            .subscribeOn(BackgroundExecutor.scheduler())
            .doFinally{ loaded = true }
            .subscribe(
                { drawable -> action.execute(drawable) },
                { LogDelegate.debug("should not ever happen") }
            )
    }

    private var subscription: Disposable? = null
    override fun cancel() {
        subscription?.dispose()
        // Cleared after disposing so that a second cancel does nothing.
        subscription = null
    }

    override fun isDone(): Boolean {
        return loaded
    }
}
