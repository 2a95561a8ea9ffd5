/*
 * Decorates a request so its action never receives a null drawable from the delegate. Cancellation
 * and cacheability come from the delegate.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import com.fenlerix.androidCommons.activity.utils.ThemeViewModel
import com.fenlerix.utils.Action

class FallbackAwareImageLoadingRequest internal constructor(private val theme: ThemeViewModel, private val delegate: ImageLoadingRequest) : ImageLoadingRequest {
    /**
     * Cacheability is read from the delegate once, at construction time.
     */
    private val cacheable = delegate.isCacheable()

    override fun cancel() = delegate.cancel()

    override fun load(action: Action<Drawable>) {
        delegate.load(Action { linkedDrawable ->
            val defaultLinkedDrawable = linkedDrawable ?: theme.getDrawable("AlertPotentialRiskZone")
            action.execute(defaultLinkedDrawable)
        })
    }

    override fun isCacheable(): Boolean = cacheable

}
