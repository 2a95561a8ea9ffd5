/*
 * Provides one alerting profile, built lazily on the first request. It is built from the remote
 * database's document provider, a language service backed by the current locale, and the locale
 * service.
 */
package com.fenlerix.android.service.alertingprofile

import com.fenlerix.android.service.remoteDb.RemoteDbDataSource
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.alertingprofile.factory.AlertingProfileFactoryImpl
import com.fenlerix.libraries.common.service.LanguageService
import com.fenlerix.libraries.common.service.LocaleService
import app.locale.LocaleProvider

class DefaultAlertingProfileProvider(databaseAccessor: RemoteDbDataSource, localeService: LocaleService, languageNotifierService:LocaleProvider): AlertingProfileProvider {

    val databaseAccessor = databaseAccessor
    val localeService = localeService
    val languageNotifierService = languageNotifierService

    /**
     * Built once; later locale changes don't rebuild the profile, though the language service
     * reads the locale on each access.
     */
    private val alertingProfile by lazy {
        createAlertingProfile()
    }

    override fun getProfile(): AlertingProfile {
        return alertingProfile
    }

    internal fun createAlertingProfile(): AlertingProfile {
        // The document provider must be non-null when the profile is first requested, or this
        // throws.
        return AlertingProfileFactoryImpl(
            databaseAccessor.documentProvider!!,
            object : LanguageService {

                override val current get() = languageNotifierService.locale.language

                override val default get() = "fr"

                override val countryCode get() = languageNotifierService.locale.country

                override val defaultCountryCode get() = "fr"
            },
            localeService
        ).create()
    }
}
