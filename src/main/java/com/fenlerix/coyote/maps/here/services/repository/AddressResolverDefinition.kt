/*
 * Koin definition that builds an AddressResolver by wrapping a ReverseGeocoder, whose only
 * dependency comes from the calling scope, in a PositionCallbackWrapper.
 */
package com.fenlerix.coyote.maps.here.services.repository

import app.positioning.listener.AddressResolver
import geocode.ReverseGeocoder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.positioning2.PositionCallbackWrapper

object AddressResolverDefinition: Function2<Scope, DefinitionParameters, AddressResolver> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressResolver {
        // The untyped get() takes its type from the geocoder's constructor parameter.
        return PositionCallbackWrapper(
            ReverseGeocoder(
                scope.get()
            )
        )
    }
}
