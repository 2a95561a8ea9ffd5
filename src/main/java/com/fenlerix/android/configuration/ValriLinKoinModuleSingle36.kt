package com.fenlerix.android.configuration

import com.fenlerix.android.app.speedLimitdeclaration.services.DefaultSpeedLimitDeclarationService
import com.fenlerix.android.app.speedLimitdeclaration.services.SpeedLimitDeclarationService
import com.fenlerix.android.app.speedLimitdeclaration.services.UnavailableSpeedLimitDeclarationService
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import features.LocationFeatureKeys
import org.koin.core.scope.Scope
import zt.a_2

internal object ValriLinKoinModuleSingle36 :
    Function2<Scope, a_2, SpeedLimitDeclarationService> {
    override fun invoke(scope: Scope, parameters: a_2): SpeedLimitDeclarationService {
        // The feature check runs when this definition is resolved; the returned object keeps its
        // implementation if availability changes afterwards.
        return if (scope.get<FeatureCheckerService>().isFeatureAvailable(LocationFeatureKeys.SPEED_LIMIT_DECLARATION)) {
            DefaultSpeedLimitDeclarationService(
                countryCodeProvider = scope.get(),
                speedLimitService = scope.get(),
                alertingService = scope.get()
            )
        } else {
            // A fallback with no dependencies, so callers still get a SpeedLimitDeclarationService
            // when the feature is off.
            UnavailableSpeedLimitDeclarationService()
        }
    }
}
