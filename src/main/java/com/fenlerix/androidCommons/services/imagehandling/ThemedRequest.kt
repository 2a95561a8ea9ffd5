/*
 * Decorates another request: a null drawable from the delegate is replaced by the theme's
 * AlertPotentialRiskZone icon, and cancel is forwarded.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import asset.copy.Consumer
import app.drawable.DrawableProvider

class ThemedRequest(private val theme: DrawableProvider, private val delegate: ImageRequest) : ImageRequest {

    private val cacheable = delegate.isDone() // read once, at construction

    override fun addCallback(action: Consumer<Drawable?>) {
        delegate.addCallback(Consumer<Drawable?> { drawable ->
            action.execute(drawable ?: theme.getIconDrawable("AlertPotentialRiskZone"))
        })
    }

    override fun cancel() {
        delegate.cancel()
    }

    /**
     * A delegate that finishes after construction still reports false here.
     */
    override fun isDone(): Boolean {
        return cacheable
    }

}
