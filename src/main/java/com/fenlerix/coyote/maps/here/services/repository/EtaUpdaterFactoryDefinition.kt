/*
 * Koin definition that returns a DestinationSearchFactory backed by EtaUpdaterFactoryImpl. It
 * takes the map settings repository out of SettingsRepositories and resolves the other four
 * arguments from the scope.
 */
package com.fenlerix.coyote.maps.here.services.repository

import com.fenlerix.android.settings.repository.SettingsRepositories
import app.destinationsearch.DestinationSearchFactory
import eta.factory.EtaUpdaterFactoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EtaUpdaterFactoryDefinition: Function2<Scope, DefinitionParameters, DestinationSearchFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DestinationSearchFactory {
        // Only the map settings part of the shared SettingsRepositories is passed on, not the
        // whole container.
        val mapSettings = scope.get<SettingsRepositories>().mapSettingsRepository
        // Each bare get() gets its type from the constructor parameter in the same position.
        return EtaUpdaterFactoryImpl(
            scope.get(),
            mapSettings,
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
