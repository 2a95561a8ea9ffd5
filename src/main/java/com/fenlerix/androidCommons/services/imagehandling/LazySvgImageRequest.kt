/*
 * Delays creating the real request until the preloader reports a local URL. addCallback starts the
 * preload, onItem loads that URL through the delegate loader and attaches the callback, and
 * onComplete passes null to the callback. Until onItem runs, isDone reports false and cancel only
 * records the flag.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import asset.copy.Consumer

class LazySvgImageRequest(private val icon: String,
                          private val svgProvider: ImagePreloader,
                          private val delegate: ImageLoader) : ImageRequest {

    /**
     * This is set only in onLoaded; cancel and isDone check whether it has been set.
     */
    private lateinit var requestDelegate: ImageRequest

    private var cancelled = false

    override fun addCallback(action: Consumer<Drawable>) {
        svgProvider.preload(icon, object : ImageLoadListener {
            override fun onItem(localUrl: String) {
                requestDelegate = delegate.load(localUrl)
                requestDelegate.addCallback(action)
                // A cancel that arrived before the delegate existed is applied here, right after
                // the delegate is created.
                if (cancelled) requestDelegate.cancel()
            }

            override fun onComplete() {
                action.execute(null)
            }
        })
    }

    override fun cancel() {
        cancelled = true
        if (::requestDelegate.isInitialized) requestDelegate.cancel()
    }

    override fun isDone() = if (::requestDelegate.isInitialized) requestDelegate.isDone() else false
}
