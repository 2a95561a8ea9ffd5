/*
 * Decides which alert parameter groups are displayed, based on a list of authorization profiles.
 * The init block walks the profiles once, and each profile's settingsGroup selects one private
 * flag. That flag is OR-ed with the profile's isAuthorizationRequired, so it ends true when any
 * profile of its group requires authorization and stays false for an empty list. Several groups
 * share a flag. The public has* properties only expose the flags, which never change after
 * construction.
 */
package com.fenlerix.android.settings

import com.fenlerix.coyote.services.alertingprofile.authorization.AuthorizationProfile
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup

/**
 * Helper used to simplify display (or not) of alert parameters
 */
class SettingsDisplayer(private val profiles : List<AuthorizationProfile>) {

    val hasBlackSpot : Boolean
        get() =  blackSpotEnabled

    val hasDangerZone : Boolean
        get() =  dangerZoneEnabled

    val hasFixedCamera : Boolean
        get() =  fixedCameraEnabled

    val hasGenericFrequentRiskZone : Boolean
        get() =  genericFrequentRiskZoneEnabled

    val hasFrequentRiskZone : Boolean
        get() =  frequentRiskZoneEnabled

    val hasLessFrequentRiskZone : Boolean
        get() =  lessFrequentRiskZoneEnabled

    val hasMobileCamera : Boolean
        get() =  mobileCameraEnabled

    val hasMovingMobileCamera : Boolean
        get() =  movingMobileCameraEnabled

    val hasMovingRiskZone : Boolean
        get() =  movingRiskZoneEnabled

    val hasRiskZone : Boolean
        get() =  riskZoneEnabled

    val hasTraffic : Boolean
        get() =  trafficEnabled

    val hasVeryFrequentRiskZone : Boolean
        get() =  veryFrequentRiskZoneEnabled

    val hasVigilance : Boolean
        get() =  vigilanceEnabled

    /**
     * These false initializers run before the init block because Kotlin runs property initializers
     * and init blocks in declaration order; moving init above them would reset every computed flag
     * to false.
     */
    private var movingMobileCameraEnabled: Boolean = false
    private var movingRiskZoneEnabled: Boolean = false
    private var vigilanceEnabled: Boolean = false
    private var blackSpotEnabled: Boolean = false
    private var trafficEnabled: Boolean = false
    private var lessFrequentRiskZoneEnabled: Boolean = false
    private var frequentRiskZoneEnabled: Boolean = false
    private var veryFrequentRiskZoneEnabled: Boolean = false
    private var genericFrequentRiskZoneEnabled: Boolean = false
    private var mobileCameraEnabled: Boolean = false
    private var riskZoneEnabled: Boolean = false
    private var fixedCameraEnabled: Boolean = false
    private var dangerZoneEnabled: Boolean = false

    init {
        // Build if enabled param must be displayed based on profile information
        profiles.map {
            // For example, a FIXED_CAMERA profile with false followed by a ZTL profile with true
            // leaves fixedCameraEnabled true, because the OR never clears a flag once it is set;
            // groups with no branch here change nothing.
            when (it.settingsGroup) {
                SettingsGroup.FIXED_CAMERA -> fixedCameraEnabled = fixedCameraEnabled || it.isAuthorizationRequired
                SettingsGroup.MOBILE_CAMERA -> mobileCameraEnabled = mobileCameraEnabled || it.isAuthorizationRequired
                SettingsGroup.RISK_ZONE -> riskZoneEnabled = riskZoneEnabled || it.isAuthorizationRequired
                // ZTL and TUTOR set the fixed camera flag rather than a flag of their own, so
                // hasFixedCamera also reports them.
                SettingsGroup.ZTL -> fixedCameraEnabled = fixedCameraEnabled || it.isAuthorizationRequired
                SettingsGroup.TRAFFIC -> trafficEnabled = trafficEnabled || it.isAuthorizationRequired
                SettingsGroup.TUTOR -> fixedCameraEnabled = fixedCameraEnabled || it.isAuthorizationRequired
                SettingsGroup.FREQUENT_RISK_ZONE -> frequentRiskZoneEnabled = frequentRiskZoneEnabled || it.isAuthorizationRequired
                // Generic, less, plain and very frequent risk zones each keep a separate flag,
                // distinct from the one for RISK_ZONE.
                SettingsGroup.GENERIC_FREQUENT_RISK_ZONE -> genericFrequentRiskZoneEnabled = genericFrequentRiskZoneEnabled || it.isAuthorizationRequired
                SettingsGroup.LESS_FREQUENT_RISK_ZONE -> lessFrequentRiskZoneEnabled = lessFrequentRiskZoneEnabled || it.isAuthorizationRequired
                SettingsGroup.VERY_FREQUENT_RISK_ZONE -> veryFrequentRiskZoneEnabled = veryFrequentRiskZoneEnabled || it.isAuthorizationRequired
                SettingsGroup.BLACK_SPOT -> blackSpotEnabled = blackSpotEnabled || it.isAuthorizationRequired
                SettingsGroup.DANGER_ZONE -> dangerZoneEnabled = dangerZoneEnabled || it.isAuthorizationRequired
                SettingsGroup.MOVING_RISK_ZONE -> movingRiskZoneEnabled = movingRiskZoneEnabled || it.isAuthorizationRequired
                SettingsGroup.VIGILANCE -> vigilanceEnabled = vigilanceEnabled || it.isAuthorizationRequired
                // Average-speed danger zones share the danger zone flag, so hasDangerZone is true
                // if either group requires authorization.
                SettingsGroup.DANGER_ZONE_AVERAGE_SPEED -> dangerZoneEnabled = dangerZoneEnabled || it.isAuthorizationRequired
                SettingsGroup.MOVING_MOBILE_CAMERA -> movingMobileCameraEnabled = movingMobileCameraEnabled || it.isAuthorizationRequired
                else -> false
            }
        }
    }

}
