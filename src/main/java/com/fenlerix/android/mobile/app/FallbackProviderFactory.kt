package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import com.fenlerix.android.app.CoyoteEnvironment
import com.fenlerix.android.mobile.onboarding.fallback.FallbackProvider
import com.fenlerix.android.mobile.onboarding.fallback.OnboardingMessageFallbackProvider
import org.koin.core.scope.Scope

object FallbackProviderFactory : Function2<Scope, DefinitionParameters, FallbackProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FallbackProvider {
        // absolutePath yields a full path string, so the provider does not depend on the process
        // working directory.
        val fallbackDir = scope.get<CoyoteEnvironment>().onboardingFallbackDir.absolutePath
        return OnboardingMessageFallbackProvider(fallbackDir)
    }
}
