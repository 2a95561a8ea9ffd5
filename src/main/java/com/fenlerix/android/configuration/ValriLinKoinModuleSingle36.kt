/*
 * Chooses the SpeedLimitDeclarationService implementation: if the feature checker reports
 * SPEED_LIMIT_DECLARATION available, it builds a DefaultSpeedLimitDeclarationService with three
 * scope-resolved dependencies, otherwise an UnavailableSpeedLimitDeclarationService.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.app.speedLimitdeclaration.services.DefaultSpeedLimitDeclarationService
import com.fenlerix.android.app.speedLimitdeclaration.services.SpeedLimitDeclarationService
import com.fenlerix.android.app.speedLimitdeclaration.services.UnavailableSpeedLimitDeclarationService
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import feature.LocationFeatureKeys
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle36 :
    Function2<Scope, DefinitionParameters, SpeedLimitDeclarationService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SpeedLimitDeclarationService {
        // The feature check runs each time this function is invoked, so a later change of the flag
        // does not alter an instance already returned.
        return if (scope.get<FeatureCheckerService>().isFeatureAvailable(LocationFeatureKeys.SPEED_LIMIT_DECLARATION)) {
            DefaultSpeedLimitDeclarationService(
                scope.get(),
                scope.get(),
                scope.get()
            )
        } else {
            // This branch resolves nothing from the scope, so the three dependencies of the
            // default service are not looked up when the feature is off.
            UnavailableSpeedLimitDeclarationService()
        }
    }
}
