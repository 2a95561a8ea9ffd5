/*
 * Builds the GalreRioController from parts resolved out of a Koin scope, as a function object of
 * the shape Koin takes for a definition. A CacheAwareGalreRioService is assembled from three
 * parts. The first is a message validator layered over a locale-based key-code retriever. The
 * second is the LoginService. The third is a PlayStoreGalreRioService that joins the remote API, a
 * billing service and tracking. The validator, retriever, Play Store service and billing service
 * are built anew on each call, while the rest come from the scope.
 */
package com.fenlerix.android.mobile.app

import tracking.TrackingService
import com.fenlerix.android.mobile.activity.galrerio.playstore.PlayStoreBillingService
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.mobile.services.onboarding.galrerio.CacheAwareGalreRioService
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioController
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioRemoteApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.playstore.PlayStoreGalreRioService
import com.fenlerix.android.mobile.services.onboarding.parsing.BasicOnboardingMessageValidator
import com.fenlerix.android.mobile.services.onboarding.parsing.LanguageBasedOnboardingKeyCodeRetriever
import app.locale.LocaleProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs a GalreRioRemoteApi definition in the same Koin graph, since the Play Store service
 * resolves it here.
 */
object CacheAwareGalreRioServiceFactory : (Scope, DefinitionParameters) -> GalreRioController {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GalreRioController {
        // The two untyped scope.get() calls for PlayStoreBillingService take their types from its
        // constructor, so changing that constructor changes which definitions must be registered.
        return CacheAwareGalreRioService(
                BasicOnboardingMessageValidator(LanguageBasedOnboardingKeyCodeRetriever(
                        scope.get<LocaleProvider>())),
                scope.get<LoginService>(),
                PlayStoreGalreRioService(
                        scope.get<GalreRioRemoteApi>(),
                        PlayStoreBillingService(scope.androidApplication().applicationContext, scope.get(), scope.get()),
                        scope.get<TrackingService>()))
    }
}
