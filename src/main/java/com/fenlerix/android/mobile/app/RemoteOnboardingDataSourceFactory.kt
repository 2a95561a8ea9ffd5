/*
 * Supplies the app.onboarding6 OnboardingDataSource as a RemoteOnboardingRepository reading
 * through RemoteDatabaseAccess with the scope's FallbackProvider.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import app.onboarding6.OnboardingDataSource
import app.onboarding6.RemoteOnboardingRepository
import com.fenlerix.android.mobile.onboarding.fallback.FallbackProvider
import soltetia.RemoteDatabaseAccess
import org.koin.core.scope.Scope

object RemoteOnboardingDataSourceFactory : Function2<Scope, DefinitionParameters, OnboardingDataSource> {
    /**
     * Arguments are passed positionally in the order RemoteDatabaseAccess then FallbackProvider,
     * the same as in OnboardingDataSourceFactory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingDataSource = RemoteOnboardingRepository(
        scope.get<RemoteDatabaseAccess>(),
        scope.get<FallbackProvider>()
    )
}
