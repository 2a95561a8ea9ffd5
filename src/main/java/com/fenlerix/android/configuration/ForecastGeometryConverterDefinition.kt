package com.fenlerix.android.configuration

import com.fenlerix.android.service.forecast.ForecastGeometryConverter
import com.fenlerix.android.service.forecast.ForecastGeometryMapper
import org.koin.core.scope.Scope
import zt.a_2

object ForecastGeometryConverterDefinition : Function2<Scope, a_2, ForecastGeometryConverter> {
    /**
     * Needs nothing from the scope; each call returns a new mapper.
     */
    override fun invoke(scope: Scope, parameters: a_2): ForecastGeometryConverter = ForecastGeometryMapper()
}
