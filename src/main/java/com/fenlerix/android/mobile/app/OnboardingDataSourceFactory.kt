/*
 * Supplies the app.onboarding7 OnboardingDataSource as an OnboardingRepository built from
 * RemoteDatabaseAccess and the FallbackProvider.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import app.onboarding7.OnboardingDataSource
import app.onboarding7.OnboardingRepository
import com.fenlerix.android.mobile.onboarding.fallback.FallbackProvider
import soltetia.RemoteDatabaseAccess
import org.koin.core.scope.Scope

object OnboardingDataSourceFactory : Function2<Scope, DefinitionParameters, OnboardingDataSource> {
    /**
     * RemoteOnboardingDataSourceFactory builds the app.onboarding6 counterpart from the same two
     * dependencies. The two OnboardingDataSource types are distinct.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingDataSource = OnboardingRepository(
        scope.get<RemoteDatabaseAccess>(),
        scope.get<FallbackProvider>()
    )
}
