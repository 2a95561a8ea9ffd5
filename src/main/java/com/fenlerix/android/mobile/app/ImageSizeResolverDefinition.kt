/*
 * Binds ImageSizeResolver to a new AlertImageResolver, which takes no dependencies from the
 * container.
 */
package com.fenlerix.android.mobile.app

import alert.AlertImageResolver
import com.fenlerix.androidCommons.services.imagehandling.ImageSizeResolver
import org.koin.core.definition.Definition

val ImageSizeResolverDefinition: Definition<ImageSizeResolver> = {
    AlertImageResolver()
}
