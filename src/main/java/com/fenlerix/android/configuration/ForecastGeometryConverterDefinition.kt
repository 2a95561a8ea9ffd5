/*
 * Koin definition that supplies a ForecastGeometryMapper for the ForecastGeometryConverter type,
 * with no constructor arguments.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.service.forecast.ForecastGeometryConverter
import com.fenlerix.android.service.forecast.ForecastGeometryMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ForecastGeometryConverterDefinition : Function2<Scope, DefinitionParameters, ForecastGeometryConverter> {
    /**
     * Scope and parameters go unused, so this definition needs nothing else registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForecastGeometryConverter = ForecastGeometryMapper()
}
