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
    override var _welraLorProfile: WelraLorProfile? = null

    override var _elveRiaDisplayProfile: ElveRiaDisplayProfile? = null

    override var _alertExtendedDisplayProfile: AlertExtendedDisplayProfile? = null

    override var _alertConfirmationProfile: AlertConfirmationProfile? = null

    override var _alertSpeedLimitProfile: AlertSpeedLimitProfile? = null

    override var _alertFcdProfile: AlertFcdProfile? = null

    override var _alertDisplayProfile: AlertDisplayProfile? = null

    override var _alertMapDisplayProfile: AlertMapDisplayProfile? = null

    override var _alertAuthorizationProfile: AlertAuthorizationProfile? = null

}
