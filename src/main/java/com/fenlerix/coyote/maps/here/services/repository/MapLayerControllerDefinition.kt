/*
 * Koin definition that builds a MapLayerController, exposed as MapLayerController2, from three
 * sources. A theme object comes from the application's map component, MapViewModel comes from
 * Koin, and the map settings repository is taken from SettingsRepositories.
 */
package com.fenlerix.coyote.maps.here.services.repository

import app.navigation3.AppComponent
import com.fenlerix.android.settings.repository.SettingsRepositories
import app.map.listener2.MapLayerController
import app.map.listener2.MapLayerController2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import viewmodel.MapViewModel

object MapLayerControllerDefinition: Function2<Scope, DefinitionParameters, MapLayerController2> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapLayerController2 {
        // Throws ClassCastException if the Koin-registered application is not an AppComponent.
        val application  = scope.androidApplication() as AppComponent
        // This value comes from the map component outside Koin and is passed to the controller as
        // its second argument.
        val mapThemeViewModel = application.mapComponent.createRouteCalculator(application.applicationContext)
        // The explicit type argument is needed because a local variable gives get() no expected
        // type to infer from.
        val mapViewModel = scope.get<MapViewModel>()
        val mapSettings = scope.get<SettingsRepositories>().mapSettingsRepository
        return MapLayerController(
            mapViewModel,
            mapThemeViewModel,
            mapSettings
        )
    }
}
