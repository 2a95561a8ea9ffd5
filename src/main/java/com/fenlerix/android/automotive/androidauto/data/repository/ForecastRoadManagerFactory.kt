/*
 * Assembles the road forecast manager as a ForecastRoadServiceWrapper that combines the scope's
 * localization service with an alert event source built here.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import callbacks.FilterProvider
import com.fenlerix.android.service.forecast.ForecastGeometryConverter
import com.fenlerix.android.service.forecast.ForecastLocalizationService
import app.forecast.road.ForecastAlertEventSource
import app.forecast.road.ForecastRoadManager2
import app.forecast.road.ForecastRoadServiceWrapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ForecastRoadManagerFactory : Function2<Scope, DefinitionParameters, ForecastRoadManager2> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ForecastRoadManager2 {
        // The ForecastAlertEventSource is constructed inline rather than resolved, so each invoke
        // gives the wrapper its own event source, fed by the scope's FilterProvider and
        // ForecastGeometryConverter.
        return ForecastRoadServiceWrapper(
            p1.get<ForecastLocalizationService>(),
            ForecastAlertEventSource(aroundAlertServiceProvider = p1.get<FilterProvider>(), geometriesConverter = p1.get<ForecastGeometryConverter>())
        )
    }
}
