/*
 * Koin definition that answers ForecastSource with a NullForecastService built with no
 * dependencies.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.service.forecast.NullForecastService
import app.forecast.ForecastSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ForecastSourceDefinition : Function2<Scope, DefinitionParameters, ForecastSource> {
    /**
     * The scope is not consulted, so this binding needs nothing else registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):ForecastSource = NullForecastService()
}
