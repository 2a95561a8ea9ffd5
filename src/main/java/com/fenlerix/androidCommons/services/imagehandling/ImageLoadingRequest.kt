/*
 * Asynchronous drawable load that a caller can cancel and check for cacheability.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import com.fenlerix.utils.Action

interface ImageLoadingRequest {
    fun load(action: Action<Drawable>)
    fun cancel()
    fun isCacheable(): Boolean
}
