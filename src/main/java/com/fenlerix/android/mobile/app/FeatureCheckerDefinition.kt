/*
 * Koin definition that builds an EnvironmentFeatureChecker, exposed as FeatureCheckerService, on
 * the application's appScope.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import app.features.EnvironmentFeatureChecker
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeatureCheckerDefinition: Function2<Scope, DefinitionParameters, FeatureCheckerService> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FeatureCheckerService {
        // The cast throws if the Android application given to Koin is not a CoyoteApplication.
        val coyoteApp = p1.androidApplication() as CoyoteApplication
        return EnvironmentFeatureChecker(coyoteApp.appScope)
    }
}
