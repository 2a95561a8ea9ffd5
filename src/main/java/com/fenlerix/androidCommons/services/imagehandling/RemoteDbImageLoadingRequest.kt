/*
 * Loads an image in two steps: the SVG provider fetches the value stored at the icon path, then
 * the delegate factory turns that value into an inner request that does the real load.
 * Cancellation is kept in a volatile flag and forwarded to the inner request once it exists.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable

import com.fenlerix.utils.Action

class RemoteDbImageLoadingRequest(private val icon: String,
                                  private val svgProvider: SVGProvider,
                                  private val delegate: ImageLoadingFactory): ImageLoadingRequest {

    /**
     * Set only once the fetch succeeds; cancel and isCacheable check whether that has happened.
     */
    private lateinit var requestDelegate: ImageLoadingRequest

    @Volatile
    private var cancelled = false

    override fun cancel() {
        cancelled = true
        if (::requestDelegate.isInitialized) {
            requestDelegate.cancel()
        }
    }

    override fun load(action: Action<Drawable>) {
        svgProvider.fetch(icon, object: SVGListener {
            override fun onValue(field: String) {
                // A cancel that lands before the fetch returns means no inner request is ever
                // built, and the action is not called.
                if (cancelled) return
                requestDelegate = delegate.createRequest(field)
                requestDelegate.load(action)
            }

            override fun onFailure() {
                action.execute(null)
            }

        })
    }

    override fun isCacheable(): Boolean {
        return ::requestDelegate.isInitialized && requestDelegate.isCacheable()
    }
}
