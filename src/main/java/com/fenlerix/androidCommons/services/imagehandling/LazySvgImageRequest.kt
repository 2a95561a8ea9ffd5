package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import asset.copy.Consumer

class LazySvgImageRequest(private val icon: String,
                          private val svgProvider: ImagePreloader,
                          private val delegate: ImageLoader) : ImageRequest {

    /**
     * This is set only in onLoaded, so cancel and isDone must not be called before the preload
     * succeeds.
     */
    private lateinit var requestDelegate: ImageRequest

    /**
     * Every call starts its own preload.
     */
    override fun addCallback(action: Consumer<Drawable>) {
        svgProvider.preload(icon, object : ImageLoadListener {
            override fun onItem(localUrl: String) {
                requestDelegate = delegate.load(localUrl)
                requestDelegate.addCallback(action)
            }

            override fun onComplete() {
                action.execute(null)
            }
        })
    }

    override fun cancel() = requestDelegate.cancel()

    override fun isDone() = requestDelegate.isDone()
}
