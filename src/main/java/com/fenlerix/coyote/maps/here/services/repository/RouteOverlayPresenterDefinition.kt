/*
 * Koin definition that builds the LifecycleListener binding as a RouteOverlayPresenter. It takes
 * the map settings repository out of SettingsRepositories and the map configuration service from
 * the scope.
 */
package com.fenlerix.coyote.maps.here.services.repository

import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import app.routes.listeners.LifecycleListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.route2.RouteOverlayPresenter

object RouteOverlayPresenterDefinition : (Scope, ParametersHolder) -> LifecycleListener {
    override fun invoke(module: Scope, parameters: ParametersHolder): LifecycleListener {
        val mapSettingsRepository:MapSettingsRepository = module.get<SettingsRepositories>().mapSettingsRepository
        val mapConfigurationService = module.get<MapConfigurationService>()
        // The configuration service is passed both as itself and as its current configuration, and
        // the four middle arguments are resolved by type in constructor order.
        return RouteOverlayPresenter(mapConfigurationService,  mapConfigurationService.configuration,
            module.get(),
            module.get(),
            module.get(),
            module.get(),
            mapSettingsRepository)
    }
}
