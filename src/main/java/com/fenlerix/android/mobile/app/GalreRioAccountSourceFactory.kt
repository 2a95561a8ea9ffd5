/*
 * Picks which repository backs GalreRioAccountSource by asking the FeatureCheckerService about the
 * production feature. Both branches use the same user settings repository and LoginService, and
 * differ only in repository class and remote API type.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioAccountSource
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioRemoteApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioRemoteApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.GalreRioAccountRepository
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.old.OldGalreRioAccountRepository
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.android.settings.repository.SettingsRepositories
import featureconfig.ProductionFeatureChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GalreRioAccountSourceFactory : (Scope, DefinitionParameters) -> GalreRioAccountSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GalreRioAccountSource {
        // Resolved once before the branch, since both repositories take its
        // userSettingsRepository.
        val settingsRepositories = scope.get<SettingsRepositories>()
        // When isFeatureAvailable returns true, the result is a GalreRioAccountRepository over
        // GalreRioRemoteApi; only the chosen branch's remote API is resolved, so the other one is
        // not needed for this call.
        return if (scope.get<FeatureCheckerService>().isFeatureAvailable(ProductionFeatureChecker.instance)) {
            GalreRioAccountRepository(
                scope.get<GalreRioRemoteApi>(),
                settingsRepositories.userSettingsRepository,
                scope.get<LoginService>()
            )
        } else {
            // Reached when the feature check returns false; this path needs an
            // OldGalreRioRemoteApi definition.
            OldGalreRioAccountRepository(
                scope.get<OldGalreRioRemoteApi>(),
                settingsRepositories.userSettingsRepository,
                scope.get<LoginService>()
            )
        }
    }
}
