/*
 * Declares a Koin module for GDPR consent: a single PositionStore backed by
 * DefaultConsentRepository, and a new GdprConsentViewModel for each injection.
 */
package com.fenlerix.android.mobile.gdpr

import com.fenlerix.android.mobile.activity.gdpr.GdprConsentViewModel
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.android.settings.CustomerIdProvider
import com.fenlerix.gdpr.data.DefaultConsentRepository
import com.fenlerix.gdpr.data.GDPRConsentStorageDataSource
import map.position.PositionStore
import feature.FeatureKey
import org.koin.dsl.module
import app.prefs.PrefixedSettings

val gdprKoinModule = module {
    single<PositionStore> {
        // Consent storage goes through PrefixedSettings built with a CustomerIdProvider. The
        // repository also receives the login status stream and whether the GDPR_CONSENT feature is
        // available.
        DefaultConsentRepository(GDPRConsentStorageDataSource(PrefixedSettings(get(), CustomerIdProvider(get()))), get<LoginService>().observeLoginStatus(), get<FeatureCheckerService>().isFeatureAvailable(FeatureKey.GDPR_CONSENT))
    }
    factory {
        // Its three constructor arguments are resolved by type from the Koin graph.
        GdprConsentViewModel(get(), get(), get())
    }
}
