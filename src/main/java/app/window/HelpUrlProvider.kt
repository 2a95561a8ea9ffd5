/*
 * Builds the addresses of the help site's tutorial, release note, help, terms and privacy pages.
 * Each public function passes a UrlType and an optional home country to buildUrl. buildUrl fetches
 * the country update service and the settings repositories from Koin on every call, so Koin must
 * be started before any of these functions runs. Results are not cached and reflect the settings
 * at call time.
 */
package app.window

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.configuration.Help.UrlType
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import app.scope.KoinComponent
import org.koin.core.component.get

object HelpUrlProvider : KoinComponent {
    /** The help site, the version of its pages and their script. */
    private const val HOST = "https://android.app-vendor.example"
    private const val VERSION = "11"
    private const val SCRIPT = "index.php"

    private fun buildUrl(type: UrlType, requestedCountry: String?): String {
        val context = CoyoteApplication.getInstance()

        val countryUpdateService = get<CountryServerUpdateService>()
        val settingsRepositories = get<SettingsRepositories>()
        val generalSettings = settingsRepositories.generalSettingsRepository.generalSettings
        // Only an empty country code falls back to "FR", so a string of spaces is sent as it is.
        val currentCountryValue = if (countryUpdateService.countryCode.isEmpty()) "FR" else countryUpdateService.countryCode
        // Only null falls back to the stored default country, so an empty requestedCountry is sent
        // as an empty HOME_COUNTRY.
        val homeCountryValue = requestedCountry ?: generalSettings.defaultCountryCode.get()
        val languageValue = generalSettings.language.get()
        return StringBuilder(HOST)
            .append("/")
            .append(type.parameter)
            .append("/")
            .append(VERSION)
            .append("/")
            .append(SCRIPT)
            .append("?")
            .append("HOME_COUNTRY=").append(homeCountryValue)
            .append("&")
            .append("CURRENT_COUNTRY=").append(currentCountryValue)
            .append("&")
            .append("LANGUAGE=").append(languageValue)
            .apply {
                // Only release notes carry the app version, appended last as SOFT_VERSION.
                if (type == UrlType.RELEASE_NOTE) {
                    append("&")
                    append("SOFT_VERSION=").append(context.buildConfigAccessor.versionName)
                }
            }
            .toString()
    }

    fun tutorialUrl(): String {
        // HomeCountry at null
        return buildUrl(
            UrlType.TUTO, null
        )
    }

    fun releaseNoteUrl(): String {
        // HomeCountry at null
        return buildUrl(
            UrlType.RELEASE_NOTE, null
        )
    }

    fun helpUrl(): String {
        // HomeCountry at null
        return buildUrl(
            UrlType.HELP, null
        )
    }

    fun cguUrlForCountry(homeCountry: String?): String {
        return buildUrl(UrlType.CGU, homeCountry)
    }

    fun cguUrl(): String {
        // HomeCountry at null
        return buildUrl(
            UrlType.CGU, null
        )
    }

    /**
     * Unlike privacyUrl, this lets the caller choose the home country, and passing null gives the
     * same result as privacyUrl.
     */
    fun privacyUrlForCountry(homeCountry: String?): String {
        return buildUrl(UrlType.PRIVACY, homeCountry)
    }

    fun privacyUrl(): String {
        // HomeCountry at null
        return buildUrl(
            UrlType.PRIVACY, null
        )
    }
}
