/*
 * Koin definition that creates a ManeuverBitmapProvider from one dependency resolved in the scope
 * and the application's resources.
 */
package com.fenlerix.coyote.maps.here.services.repository

import bitmapsource.BitmapProvider
import com.fenlerix.coyote.maps.here.services.utils.ManeuverBitmapProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BitmapProviderDefinition: Function2<Scope, DefinitionParameters, BitmapProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BitmapProvider {
        // androidApplication() throws if Koin was started without an Android context, so this
        // definition needs that context to be registered.
        return ManeuverBitmapProvider(
            scope.get(),
            scope.androidApplication().applicationContext.resources
        )
    }
}
