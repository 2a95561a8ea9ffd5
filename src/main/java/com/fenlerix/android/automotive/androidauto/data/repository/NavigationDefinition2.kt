/*
 * Builds the RoutingInfoSource as an AndroidAutoGuidanceDisplayerService from five dependencies
 * resolved out of the Koin scope.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import app.animation4.FloatInterpolator
import com.fenlerix.android.automotive.androidauto.data.navigation.AndroidAutoGuidanceDisplayerService
import com.fenlerix.android.automotive.androidauto.data.navigation.RoutingInfoSource
import country.CountryCodeProvider
import app.guidance2.TrafficListener
import app.instructions.BitmapRenderer
import app.valtarex.Startable
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object NavigationDefinition2 : (Scope, DefinitionParameters) -> RoutingInfoSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RoutingInfoSource {
        // Each dependency is looked up by class with no qualifier, so each must be bound
        // unqualified in the scope; the ValtaRexRenderer from NavigationDefinition1 is one
        // Startable of that shape. Argument order must match the constructor, and the parameters
        // are ignored.
        return AndroidAutoGuidanceDisplayerService(
                scope.get(CountryCodeProvider::class, null, null),
                scope.get(TrafficListener::class, null, null),
                scope.get(Startable::class, null, null),
                scope.get(BitmapRenderer::class, null, null),
                scope.get(FloatInterpolator::class, null, null)
        )
    }
}
