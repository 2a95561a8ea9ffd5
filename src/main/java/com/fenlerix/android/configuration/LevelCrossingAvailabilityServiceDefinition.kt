/*
 * Answers whether level crossing alerts are available through a SpainCountryCheck, whose one
 * dependency Koin resolves by its parameter type when the single is first built.
 */
package com.fenlerix.android.configuration

import app.spain.SpainCountryCheck
import com.fenlerix.coyote.services.levelcrossing.LevelCrossingAvailabilityService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Level crossing alerts are offered in Spain.
 */
internal object LevelCrossingAvailabilityServiceDefinition : Function2<Scope, DefinitionParameters, LevelCrossingAvailabilityService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LevelCrossingAvailabilityService =
        SpainCountryCheck(scope.get())
}
