/*
 * Builds the OldGalreRioOperations as an OldCacheAwareGalreRioService, wired like the newer
 * controller. It combines a message validator over a locale-based key-code retriever, the
 * LoginService, and an OldPlayStoreGalreRioService. That service joins the old remote API, an old
 * billing service and tracking. The validator, retriever, Play Store service and billing service
 * are new on each call, and the rest are resolved from the scope.
 */
package com.fenlerix.android.mobile.app

import tracking.TrackingService
import com.fenlerix.android.mobile.activity.galrerio.playstore.old.OldPlayStoreBillingService
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldCacheAwareGalreRioService
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioOperations
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioRemoteApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.playstore.old.OldPlayStoreGalreRioService
import com.fenlerix.android.mobile.services.onboarding.parsing.BasicOnboardingMessageValidator
import com.fenlerix.android.mobile.services.onboarding.parsing.LanguageBasedOnboardingKeyCodeRetriever
import app.locale.LocaleProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Counterpart of CacheAwareGalreRioServiceFactory for the old types. It resolves
 * OldGalreRioRemoteApi, so that definition must be registered.
 */
object OldGalreRioOperationsFactory : (Scope, DefinitionParameters) -> OldGalreRioOperations {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OldGalreRioOperations {
        // OldPlayStoreBillingService receives the application context and two scope.get() results
        // whose types are inferred from its constructor, so those definitions must also be
        // registered.
        return OldCacheAwareGalreRioService(
            BasicOnboardingMessageValidator(LanguageBasedOnboardingKeyCodeRetriever(
                        scope.get<LocaleProvider>())),
            scope.get<LoginService>(),
            OldPlayStoreGalreRioService(
                scope.get<OldGalreRioRemoteApi>(),
                OldPlayStoreBillingService(scope.androidApplication().applicationContext, scope.get(), scope.get()),
                scope.get<TrackingService>()))
    }
}
