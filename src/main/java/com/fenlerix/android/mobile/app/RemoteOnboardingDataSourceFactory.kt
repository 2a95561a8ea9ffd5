package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import remoteonboarding.RemoteOnboardingDataSource
import app.onboarding6.RemoteOnboardingRepository
import com.fenlerix.android.mobile.onboarding.fallback.FallbackProvider
import soltetia.RemoteDatabaseAccess
import org.koin.core.scope.Scope

object RemoteOnboardingDataSourceFactory : Function2<Scope, DefinitionParameters, RemoteOnboardingDataSource> {
    /**
     * Positional arguments: remote database access comes first and the fallback provider second.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteOnboardingDataSource = RemoteOnboardingRepository(
        scope.get<RemoteDatabaseAccess>(),
        scope.get<FallbackProvider>()
    )
}
