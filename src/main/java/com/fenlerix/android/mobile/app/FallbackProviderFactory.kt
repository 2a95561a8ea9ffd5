package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import com.fenlerix.android.app.AppInitializer
import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.mobile.onboarding.fallback.FallbackProvider
import com.fenlerix.android.mobile.onboarding.fallback.OnboardingMessageFallbackProvider
import org.koin.core.scope.Scope

object FallbackProviderFactory : Function2<Scope, DefinitionParameters, FallbackProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FallbackProvider {
        // absolutePath yields a full path string, so the provider does not depend on the process
        // working directory.
        // The startup (AssetCopyStartupTask) copies the onboarding's fallback into the storage's data directory.
        val fallbackDir = ((scope.androidApplication() as CoyoteApplication).getStoragePaths() as AppInitializer).dataDirectory.absolutePath
        return OnboardingMessageFallbackProvider(fallbackDir)
    }
}
