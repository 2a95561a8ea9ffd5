/*
 * Resolves each alerting profile for the current country. Every overriding getter reads
 * localeService.countryCode on each access, looks that code up in its own per-type mutable map,
 * and falls back to the entry under the shared fallback key when the country has none. Callers
 * fill the public maps, and the getters keep no cached result, so a later map write or a changed
 * country code shows up on the next read. The underscore-prefixed vars are separate nullable slots
 * declared by UserRestitutionMutable and start at null.
 */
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
 * As a data class, equals, hashCode, copy and toString use only localeService, because the maps
 * and slots are declared in the body. Two instances with the same service compare equal whatever
 * their maps hold, and copy() runs the body initializers again, giving the copy empty maps and
 * null slots.
 */
data class UserRestitutionV1Impl(val localeService: LocaleService): UserRestitutionMutable{
    // Each profile is looked up by country code, falling back to the default entry stored under ""
    override val welraLorProfile: WelraLorProfile? get() =
        welraLorProfileByCountry[localeService.countryCode] ?: welraLorProfileByCountry[""]

    /**
     * Example: with countryCode "FR" and only the fallback entry in alertDisplayProfileByCountry,
     * the first lookup yields null and the elvis returns the fallback profile; with both keys
     * absent the result is null.
     */
    override val alertDisplayProfile: AlertDisplayProfile? get() =
        alertDisplayProfileByCountry[localeService.countryCode] ?: alertDisplayProfileByCountry[""]

    override val alertMapDisplayProfile: AlertMapDisplayProfile? get() =
        alertMapDisplayProfileByCountry[localeService.countryCode] ?: alertMapDisplayProfileByCountry[""]

    override val authorizationProfile: AlertAuthorizationProfile? get() =
        alertAuthorizationProfileByCountry[localeService.countryCode] ?: alertAuthorizationProfileByCountry[""]

    override val elveRiaDisplayProfile: ElveRiaDisplayProfile? get() =
        elveRiaDisplayProfileByCountry[localeService.countryCode] ?: elveRiaDisplayProfileByCountry[""]

    override val alertExtendedDisplayProfile: AlertExtendedDisplayProfile? get() =
        alertExtendedDisplayProfileByCountry[localeService.countryCode] ?: alertExtendedDisplayProfileByCountry[""]

    override val alertConfirmationProfile: AlertConfirmationProfile? get() =
        alertConfirmationProfileByCountry[localeService.countryCode] ?: alertConfirmationProfileByCountry[""]

    override val alertSpeedLimitProfile: AlertSpeedLimitProfile? get() =
        alertSpeedLimitProfileByCountry[localeService.countryCode] ?: alertSpeedLimitProfileByCountry[""]

    override val alertFcdProfile: AlertFcdProfile? get() =
        alertFcdProfileByCountry[localeService.countryCode] ?: alertFcdProfileByCountry[""]

    /**
     * Each map is a val, so the reference stays fixed while any holder of the instance can add or
     * replace entries; a later put under the same country key overwrites the earlier profile.
     */
    val welraLorProfileByCountry = mutableMapOf<String,WelraLorProfile>()
    val alertDisplayProfileByCountry = mutableMapOf<String,AlertDisplayProfile>()
    val alertMapDisplayProfileByCountry = mutableMapOf<String,AlertMapDisplayProfile>()
    val alertAuthorizationProfileByCountry = mutableMapOf<String,AlertAuthorizationProfile>()
    val elveRiaDisplayProfileByCountry = mutableMapOf<String,ElveRiaDisplayProfile>()
    val alertExtendedDisplayProfileByCountry = mutableMapOf<String,AlertExtendedDisplayProfile>()
    val alertConfirmationProfileByCountry = mutableMapOf<String,AlertConfirmationProfile>()
    val alertSpeedLimitProfileByCountry = mutableMapOf<String,AlertSpeedLimitProfile>()
    val alertFcdProfileByCountry = mutableMapOf<String,AlertFcdProfile>()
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
