package com.fenlerix.android.configuration

import app.daynight.DayNightSource
import app.lifecycle2.ListenerRegistry
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The registry the map views listen on for day/night changes (DefaultMapViewController,
 * HereMapViewDetailDisplayer): it follows the app's DayNightSource while a listener is registered.
 */
internal object DayNightListenerRegistryDefinition : Function2<Scope, DefinitionParameters, ListenerRegistry> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ListenerRegistry {
        return eta.ListenerRegistry(scope.get<DayNightSource>())
    }
}
