/*
 * Koin definition that answers ForecastLocalizationService with a ForecastPositionProvider.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.service.forecast.ForecastLocalizationService
import com.fenlerix.android.service.forecast.ForecastPositionProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ForecastLocalizationServiceDefinition : Function2<Scope, DefinitionParameters, ForecastLocalizationService> {
    /**
     * The named argument positioningService is filled from the scope by the type that parameter
     * declares, so a matching definition must be registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForecastLocalizationService  = ForecastPositionProvider(positioningService = scope.get())
}
