/*
 * Fulfils ImagePreloader with a RemoteSvgProvider for Koin lookups.
 */
package com.fenlerix.android.configuration

import com.fenlerix.androidCommons.services.imagehandling.ImagePreloader
import com.fenlerix.androidCommons.services.imagehandling.RemoteSvgProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The single constructor dependency is resolved from the scope by type.
 */
val ImagePreloaderDefinition: Scope.(DefinitionParameters) -> ImagePreloader = {
    RemoteSvgProvider(get())
}
