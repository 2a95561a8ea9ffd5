package com.fenlerix.android.mobile.app

import onboarding.OnboardingDataSource
import app.onboarding7.OnboardingRepository
import com.fenlerix.android.mobile.onboarding.fallback.FallbackProvider
import soltetia.RemoteDatabaseAccess
import org.koin.core.scope.Scope

object OnboardingDataSourceFactory : Function2<Scope, zt.a_2, OnboardingDataSource> {
    /**
     * Same dependencies as the remote onboarding source, but builds the app.onboarding7
     * OnboardingRepository.
     */
    override fun invoke(scope: Scope, parameters: zt.a_2): OnboardingDataSource = OnboardingRepository(
        scope.get<RemoteDatabaseAccess>(),
        scope.get<FallbackProvider>()
    )
}
