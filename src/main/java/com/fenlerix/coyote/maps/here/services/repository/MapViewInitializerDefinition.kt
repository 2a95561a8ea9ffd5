/*
 * Koin definition that supplies a MapViewInitializer as a DefaultMapStateController, built from
 * one dependency resolved in the scope and the map settings repository taken from
 * SettingsRepositories.
 */
package com.fenlerix.coyote.maps.here.services.repository

import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.coyote.maps.views.map.DefaultMapStateController
import com.fenlerix.coyote.maps.views.map.MapViewInitializer
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MapViewInitializerDefinition: Function2<Scope, DefinitionParameters, MapViewInitializer> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapViewInitializer {
        // The first get() resolves by the constructor's first parameter type, and the second needs
        // SettingsRepositories to be registered.
        return DefaultMapStateController(
            scope.get(),
            scope.get<SettingsRepositories>().mapSettingsRepository
        )
    }
}
