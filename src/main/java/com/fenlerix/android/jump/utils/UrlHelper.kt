/*
 * Builds the web page URLs for the terms (CGU), privacy, help, release-note and tutorial pages.
 * Each public getter passes a Help.UrlType, and optionally a country, to buildUrl, which reads
 * services from the application's repository on every call. The result has the form
 * base/parameter/segment/segment?HOME_COUNTRY=…&CURRENT_COUNTRY=…&LANGUAGE=…, and release notes
 * also carry SOFT_VERSION.
 */
package com.fenlerix.android.jump.utils

import com.lordevia.android.Help
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.settings.repository.SettingsConfiguration
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository

object UrlHelper {

    fun getCguUrl(): String {
        return buildUrl(Help.UrlType.CGU,null)
    }

    /**
     * A non-null selectedCountry replaces the stored home country in HOME_COUNTRY; null falls back
     * to the settings value.
     */
    fun getCguUrlForCountry(selectedCountry: String?): String {
        return buildUrl(Help.UrlType.CGU,selectedCountry)
    }

    fun getHelpUrl(): String {
        return buildDefaultUrl(Help.UrlType.HELP)
    }

    fun getPrivacyUrl(): String {
       return buildUrl(Help.UrlType.PRIVACY,null)
    }

    fun getPrivacyUrlForCountry(selectedCountry: String?): String {
        return buildUrl(Help.UrlType.PRIVACY,selectedCountry)
    }

    fun getReleaseNoteUrl(): String {
        return buildDefaultUrl(Help.UrlType.RELEASE_NOTE)
    }

    fun getTutorialUrl(): String {
        return buildDefaultUrl(Help.UrlType.TUTO)
    }

    private fun buildDefaultUrl(urlType: Help.UrlType): String {
        return buildUrl(urlType,null)
    }

    private fun buildUrl(type: Help.UrlType, selectedCountry: String?): String {
        val application = CoyoteApplication.i()
        // The cast throws ClassCastException if z() returns any other repository type.
        val repository = application.z() as MutableServiceRepository

        val generalProfile = repository.get(CountryServerUpdateService::class.java)
        val settingsConfiguration = repository.get(SettingsConfiguration::class.java)

        val generalSettings = settingsConfiguration.generalSettings
        val currentCountry = generalProfile.getCountryCode().let {
            if (it.isEmpty()) {
                // à défaut de pouvoir connaître le pays en cours, on prend France
                "FR"
            } else {
                it
            }
        }
        val webConf = application.F()
        val buildConfigAccessor = application.l()

        val selectedLanguageCode = generalSettings.b().v().get()
        // HOME_COUNTRY can differ from CURRENT_COUNTRY: one comes from settings or the caller, the
        // other from the country server service.
        val selectedCountryCode = selectedCountry ?: generalSettings.b().n().get()

        // Query values are appended exactly as returned, with "&" separators and no further
        // processing.
        val sb = StringBuilder(webConf.E())
        sb.append("/")
        sb.append(type.parameter)
        sb.append("/")
        sb.append(webConf.F())
        sb.append("/")
        sb.append(webConf.D())
        sb.append("?")
        sb.append("HOME_COUNTRY=")
        sb.append(selectedCountryCode)
        sb.append("&")
        sb.append("CURRENT_COUNTRY=")
        sb.append(currentCountry)
        sb.append("&")
        sb.append("LANGUAGE=")
        sb.append(selectedLanguageCode)
        // Soft version is only added to release notes.
        if (type == Help.UrlType.RELEASE_NOTE) {
            sb.append("&")
            sb.append("SOFT_VERSION=")
            sb.append(buildConfigAccessor.g())
        }
        return sb.toString()

    }
}
