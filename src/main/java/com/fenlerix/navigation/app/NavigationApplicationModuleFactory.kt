package com.fenlerix.navigation.app

import com.fenlerix.android.configuration.ApplicationModuleFactory
import com.fenlerix.androidCommons.services.forecast.ForecastAlertDisplayHelper
import com.fenlerix.coyote.maps.app.MapApplicationModuleFactory

/**
 * Adds the navigation view factory, map module factory and forecast display helper to the
 * application module set.
 */
interface NavigationApplicationModuleFactory : ApplicationModuleFactory {
    val navigationViewFactory: NavigationViewFactory
    val mapApplicationModuleFactory: MapApplicationModuleFactory
    val forecastAlertDisplayHelper: ForecastAlertDisplayHelper
}
