package com.fenlerix.android.configuration

import com.fenlerix.android.service.forecast.NullForecastService
import app.forecast.ForecastSource
import org.koin.core.scope.Scope
import zt.a_2

object ForecastSourceDefinition : Function2<Scope, a_2, ForecastSource> {
    /**
     * Returns NullForecastService and takes no dependencies from the scope.
     */
    override fun invoke(scope: Scope, parameters: a_2):ForecastSource = NullForecastService()
}
