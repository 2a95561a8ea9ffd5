/*
 * Supplies the PlaybackControl singleton that MapModuleDeclaration registers, as a
 * CountryChangeNotifier.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import country2.CountryChangeNotifier
import country2.PlaybackControl
import carcontext.carContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object MapModuleDefinition2: (Scope, DefinitionParameters) -> PlaybackControl {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlaybackControl {
        // The car context comes from the scope's carContext extension rather than a class lookup.
        // The update service is resolved unqualified, and the parameters go unused.
        return CountryChangeNotifier(
                scope.carContext(),
                scope.get(CountryServerUpdateService::class, null, null)
        )
    }
}
