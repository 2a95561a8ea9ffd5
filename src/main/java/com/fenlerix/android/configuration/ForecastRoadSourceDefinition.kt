/*
 * Assembles the forecast road chain. A ForecastAlertEventSource feeds a
 * ForecastRoadServiceWrapper, and a ForecastRoadManager wraps that. The manager is returned and is
 * also registered as an application service binding listener.
 */
package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import app.forecast.road.ForecastAlertEventSource
import app.forecast.road.ForecastRoadManager
import app.forecast.road.ForecastRoadServiceWrapper
import app.forecast.road.ForecastRoadSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ForecastRoadSourceDefinition : Function2<Scope, DefinitionParameters, ForecastRoadSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForecastRoadSource {
        // Two scope dependencies build the alert event source, the innermost layer of the chain.
        val alertEventSource = ForecastAlertEventSource(scope.get(), scope.get())
        val forecastRoadServiceWrapper = ForecastRoadServiceWrapper(scope.get(), alertEventSource)
        val forecastRoadManager = ForecastRoadManager(forecastRoadServiceWrapper)
        // Hand the manager over to the application as well: it gets the engine once bound
        (scope.androidApplication() as CoyoteApplication).addServiceBindingListener(forecastRoadManager)
        // The instance returned is the same one registered with the application above.
        return forecastRoadManager
    }
}
