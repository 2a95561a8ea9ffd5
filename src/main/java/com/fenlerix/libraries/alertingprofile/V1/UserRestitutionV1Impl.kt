package com.fenlerix.libraries.alertingprofile.V1

import com.fenlerix.libraries.alertingprofile.WelraLorProfile
import com.fenlerix.libraries.alertingprofile.AlertAuthorizationProfile
import com.fenlerix.libraries.alertingprofile.AlertConfirmationProfile
import com.fenlerix.libraries.alertingprofile.AlertDisplayProfile
import com.fenlerix.libraries.alertingprofile.AlertExtendedDisplayProfile
import com.fenlerix.libraries.alertingprofile.AlertFcdProfile
import com.fenlerix.libraries.alertingprofile.ElveRiaDisplayProfile
import com.fenlerix.libraries.alertingprofile.AlertMapDisplayProfile
import com.fenlerix.libraries.alertingprofile.AlertSpeedLimitProfile
import com.fenlerix.libraries.alertingprofile.facade.UserRestitutionMutable
import com.fenlerix.libraries.common.service.LocaleService

/**
 * Only localeService is in the primary constructor, so equals, hashCode, copy and toString ignore
 * every profile map and field below.
 */
data class UserRestitutionV1Impl(val localeService: LocaleService): UserRestitutionMutable{
    // Each profile is looked up by country code, falling back to the default entry stored under ""
    override fun getWelraLorProfile(): WelraLorProfile? =
        welraLorProfile[localeService.countryCode] ?: welraLorProfile[""]

    override fun getAlertDisplayProfile(): AlertDisplayProfile? =
        alertDisplayProfile[localeService.countryCode] ?: alertDisplayProfile[""]

    override fun getAlertMapDisplayProfile(): AlertMapDisplayProfile? =
        alertMapDisplayProfile[localeService.countryCode] ?: alertMapDisplayProfile[""]

    override fun getAuthorizationProfile(): AlertAuthorizationProfile? =
        alertAuthorizationProfile[localeService.countryCode] ?: alertAuthorizationProfile[""]

    override fun getElveRiaDisplayProfile(): ElveRiaDisplayProfile? =
        elveRiaDisplayProfile[localeService.countryCode] ?: elveRiaDisplayProfile[""]

    override fun getAlertExtendedDisplayProfile(): AlertExtendedDisplayProfile? =
        alertExtendedDisplayProfile[localeService.countryCode] ?: alertExtendedDisplayProfile[""]

    override fun getAlertConfirmationProfile(): AlertConfirmationProfile? =
        alertConfirmationProfile[localeService.countryCode] ?: alertConfirmationProfile[""]

    override fun getAlertSpeedLimitProfile(): AlertSpeedLimitProfile? =
        alertSpeedLimitProfile[localeService.countryCode] ?: alertSpeedLimitProfile[""]

    override fun getAlertFcdProfile(): AlertFcdProfile? =
        alertFcdProfile[localeService.countryCode] ?: alertFcdProfile[""]

    /**
     * Keys must match getCountryCode() exactly. A profile stored under "fr" is not found for "FR"
     * and falls back to the "" entry. These maps are public and mutable, so whoever fills them
     * decides which countries exist.
     */
    val welraLorProfile = mutableMapOf<String,WelraLorProfile>()
    val alertDisplayProfile = mutableMapOf<String,AlertDisplayProfile>()
    val alertMapDisplayProfile = mutableMapOf<String,AlertMapDisplayProfile>()
    val alertAuthorizationProfile = mutableMapOf<String,AlertAuthorizationProfile>()
    val elveRiaDisplayProfile = mutableMapOf<String,ElveRiaDisplayProfile>()
    val alertExtendedDisplayProfile = mutableMapOf<String,AlertExtendedDisplayProfile>()
    val alertConfirmationProfile = mutableMapOf<String,AlertConfirmationProfile>()
    val alertSpeedLimitProfile = mutableMapOf<String,AlertSpeedLimitProfile>()
    val alertFcdProfile = mutableMapOf<String,AlertFcdProfile>()
    /**
     * These single slots are separate from the per-country maps. The country-based getters above
     * never read them, and setting one does not change what those getters return.
     */
    private var _welraLorProfile: WelraLorProfile? = null

    private var _elveRiaDisplayProfile: ElveRiaDisplayProfile? = null

    private var _alertExtendedDisplayProfile: AlertExtendedDisplayProfile? = null

    private var _alertConfirmationProfile: AlertConfirmationProfile? = null

    private var _alertSpeedLimitProfile: AlertSpeedLimitProfile? = null

    private var _alertFcdProfile: AlertFcdProfile? = null

    private var _alertDisplayProfile: AlertDisplayProfile? = null

    private var _alertMapDisplayProfile: AlertMapDisplayProfile? = null

    private var _alertAuthorizationProfile: AlertAuthorizationProfile? = null


    /**
     * Passing null clears the slot, and the matching get_ method then returns null.
     */
    override fun set_welraLorProfile(profile : WelraLorProfile?)
    {
        _welraLorProfile = profile
    }

    override fun set_alertDisplayProfile(profile : AlertDisplayProfile?)
    {
        _alertDisplayProfile = profile
    }

    override fun set_alertMapDisplayProfile(profile : AlertMapDisplayProfile?)
    {
        _alertMapDisplayProfile = profile
    }

    override fun set_alertAuthorizationProfile(profile : AlertAuthorizationProfile?)
    {
        _alertAuthorizationProfile = profile
    }

    override fun set_elveRiaDisplayProfile(profile : ElveRiaDisplayProfile?)
    {
        _elveRiaDisplayProfile = profile
    }

    override fun set_alertExtendedDisplayProfile(profile : AlertExtendedDisplayProfile?)
    {
        _alertExtendedDisplayProfile = profile
    }

    override fun set_alertConfirmationProfile(profile : AlertConfirmationProfile?)
    {
        _alertConfirmationProfile = profile
    }

    override fun set_alertSpeedLimitProfile(profile: AlertSpeedLimitProfile?) {
        _alertSpeedLimitProfile = profile
    }

    override fun set_alertFcdProfile(profile: AlertFcdProfile?) {
        _alertFcdProfile = profile
    }

    override fun get_welraLorProfile(): WelraLorProfile? {
        return _welraLorProfile
    }


    override fun get_alertDisplayProfile(): AlertDisplayProfile? {
        return _alertDisplayProfile
    }

    override fun get_alertMapDisplayProfile(): AlertMapDisplayProfile? {
        return _alertMapDisplayProfile
    }

    override fun get_alertAuthorizationProfile(): AlertAuthorizationProfile? {
        return _alertAuthorizationProfile
    }

    override fun get_elveRiaDisplayProfile(): ElveRiaDisplayProfile? {
        return _elveRiaDisplayProfile
    }

    override fun get_alertExtendedDisplayProfile(): AlertExtendedDisplayProfile? {
        return _alertExtendedDisplayProfile
    }

    override fun get_alertConfirmationProfile(): AlertConfirmationProfile? {
        return _alertConfirmationProfile
    }

    override fun get_alertSpeedLimitProfile(): AlertSpeedLimitProfile? {
        return _alertSpeedLimitProfile
    }

    override fun get_alertFcdProfile(): AlertFcdProfile? {
        return _alertFcdProfile
    }
}
