/*
 * Chooses the operations implementation on every call. When the production feature check passes,
 * the GalreRioController is resolved from Koin, and otherwise the OldGalreRioOperations. Because
 * the check runs each time, callers can get a different implementation if the feature state
 * changes between calls.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioOperations
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import featureconfig.ProductionFeatureChecker
import app.scope.KoinComponent
import org.koin.core.component.get

class GalreRioServiceLocator(private val featureCheckerService: FeatureCheckerService) : GalreRioOperationsProvider, KoinComponent {

    override fun getOperations(): GalreRioOperations<*, *, *> {
        return if(featureCheckerService.isFeatureAvailable(ProductionFeatureChecker.instance)) {
            get<GalreRioController>()
        } else {
            get<OldGalreRioOperations>()
        }
    }
}
