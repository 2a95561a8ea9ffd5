/*
 * Request that is never cacheable. load throws NullPointerException without calling the action.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import com.fenlerix.utils.Action

class FallbackImageLoadingRequest : ImageLoadingRequest {
    override fun load(action: Action<Drawable>) {
        throw NullPointerException()
    }

    override fun cancel() {}

    override fun isCacheable(): Boolean {
        return false
    }

}
