/*
 * Provides GalreRioOperationsProvider as a GalreRioServiceLocator that receives the
 * FeatureCheckerService from the scope.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioOperationsProvider
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioServiceLocator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GalreRioOperationsProviderFactory : (Scope, DefinitionParameters) -> GalreRioOperationsProvider {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GalreRioOperationsProvider {
        // Only the feature checker is passed in, and a new locator is built on each call.
        return GalreRioServiceLocator(scope.get<FeatureCheckerService>())
    }
}
