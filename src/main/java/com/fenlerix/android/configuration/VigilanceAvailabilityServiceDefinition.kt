package com.fenlerix.android.configuration

import com.fenlerix.coyote.services.vigilance.VigilanceAvailabilityService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import region.check.CountryChecker

/**
 * Vigilance areas are offered in France and Belgium.
 */
internal object VigilanceAvailabilityServiceDefinition : Function2<Scope, DefinitionParameters, VigilanceAvailabilityService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VigilanceAvailabilityService =
        CountryChecker(scope.get())
}
