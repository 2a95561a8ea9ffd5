package com.fenlerix.android.configuration

import com.fenlerix.android.service.forecast.ForecastLocalizationService
import com.fenlerix.android.service.forecast.ForecastPositionProvider
import org.koin.core.scope.Scope
import zt.a_2

object ForecastLocalizationServiceDefinition : Function2<Scope, a_2, ForecastLocalizationService> {
    /**
     * The position service is resolved by the type of the positionService parameter.
     */
    override fun invoke(scope: Scope, parameters: a_2): ForecastLocalizationService  = ForecastPositionProvider(positionService = scope.get())
}
