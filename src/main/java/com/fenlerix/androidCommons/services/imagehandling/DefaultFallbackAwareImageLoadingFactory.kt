/*
 * Wraps every request from the delegate factory so that a missing drawable is replaced with a
 * theme drawable.
 */
package com.fenlerix.androidCommons.services.imagehandling

import com.fenlerix.androidCommons.activity.utils.ThemeViewModel

internal class DefaultFallbackAwareImageLoadingFactory(private val theme: ThemeViewModel, private val delegate: ImageLoadingFactory) : FallbackAwareImageLoadingFactory {

    override fun createRequest(icon: String): ImageLoadingRequest {
        return FallbackAwareImageLoadingRequest(theme, delegate.createRequest(icon))
    }
}
