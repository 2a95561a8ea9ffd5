/*
 * Maps each alert settings group to the stored preference keys for its screen flash, overspeed
 * beep, overspeed volume and sound-type reminder, and reads them through the settings service. The
 * constructor writes an entry for each of those keys into the table the caller passes in, with the
 * same values the getters pass as their own fallbacks. Several groups share a key: TUTOR and
 * DANGER_ZONE_AVERAGE_SPEED both read the tutor keys, and the three frequency-graded risk zones
 * share one volume key. Groups a getter does not list get a fixed result of 100, false or 0
 * without any lookup. getSoundType differs from the others: it reads from a configuration object
 * passed on each call, not from the service.
 */
package com.fenlerix.android.alert

import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup
import com.fenlerix.coyoteInfrastructure.services.SettingsService
import com.fenlerix.library.common.model.settings.SettingsConfiguration
import java.util.Hashtable

/**
 * The table is changed in place, so the caller sees the new entries after construction, and any
 * values already stored under these keys are overwritten.
 */
class AlertSettings(private val settingsService: SettingsService, defaultValues: Hashtable<Any, Any>) {

    init {
        // Flash is on for every camera and zone key, and off only for traffic;
        // isFlashScreenEnabled uses the same fallbacks.
        defaultValues["french_risk_zone_flash_screen"] = true
        defaultValues["french_dangerous_zone_flash_screen"] = true
        defaultValues["fixed_camera_flash_screen"] = true
        defaultValues["tutor_fixed_camera_flash_screen"] = true
        defaultValues["mobile_camera_flash_screen"] = true
        defaultValues["moving_mobile_camera_flash_screen"] = true
        defaultValues["moving_risk_zone_flash_screen"] = true
        defaultValues["traffic_flash_screen"] = false

        defaultValues["french_risk_zone_overspeed_beep"] = true
        defaultValues["french_dangerous_zone_overspeed_beep"] = true
        defaultValues["fixed_camera_overspeed_beep"] = true
        defaultValues["tutor_fixed_camera_overspeed_beep"] = true
        defaultValues["mobile_camera_overspeed_beep"] = true
        defaultValues["moving_mobile_camera_overspeed_beep"] = true
        defaultValues["moving_risk_zone_overspeed_beep"] = true
        defaultValues["traffic_overspeed_beep"] = false

        // Volume entries are stored as the text "100". Nine keys cover the groups in
        // getOverspeedVolume, and TUTOR_OST_FIXED_CAMERA serves both TUTOR and
        // DANGER_ZONE_AVERAGE_SPEED.
        defaultValues["OST_DANGER_ZONE"] = "100"
        defaultValues["OST_FIXED_CAMERA"] = "100"
        defaultValues["TUTOR_OST_FIXED_CAMERA"] = "100"
        defaultValues["OST_MOBILE_CAMERA"] = "100"
        defaultValues["OST_RISK_ZONE"] = "100"
        defaultValues["OST_FREQUENT_MOBILE"] = "100"
        defaultValues["OST_FREQUENT_RISK"] = "100"
        defaultValues["OST_MOVING_RISK_ZONE"] = "100"
        defaultValues["OST_MOVING_MOBILE_CAMERA"] = "100"

        // Only five reminder keys exist, one per group listed in isSoundTypeReminderEnabled.
        defaultValues["radar_fixed_sound_type_reminder"] = true
        defaultValues["tutor_sound_type_reminder"] = true
        defaultValues["radar_mobile_sound_type_reminder"] = true
        defaultValues["french_dangerous_zone_sound_type_reminder"] = true
        defaultValues["french_risk_zone_sound_type_reminder"] = true
    }

    /**
     * Resolves the group to a volume key and reads it, using 100 if nothing is stored. For
     * example, LESS_FREQUENT_RISK_ZONE reads OST_FREQUENT_MOBILE, while VIGILANCE skips the
     * service and returns 100.
     */
    fun getOverspeedVolume(group: SettingsGroup): Int = when(group) {
        SettingsGroup.FIXED_CAMERA -> settingsService.getInt("OST_FIXED_CAMERA", 100)
        SettingsGroup.TUTOR,
        SettingsGroup.DANGER_ZONE_AVERAGE_SPEED -> settingsService.getInt("TUTOR_OST_FIXED_CAMERA", 100)
        SettingsGroup.MOBILE_CAMERA -> settingsService.getInt("OST_MOBILE_CAMERA", 100)
        SettingsGroup.RISK_ZONE -> settingsService.getInt("OST_RISK_ZONE", 100)
        SettingsGroup.DANGER_ZONE -> settingsService.getInt("OST_DANGER_ZONE", 100)
        // All three frequency-graded risk zones share OST_FREQUENT_MOBILE, so changing it affects
        // all of them. GENERIC_FREQUENT_RISK_ZONE has its own key.
        SettingsGroup.FREQUENT_RISK_ZONE,
        SettingsGroup.LESS_FREQUENT_RISK_ZONE,
        SettingsGroup.VERY_FREQUENT_RISK_ZONE -> settingsService.getInt("OST_FREQUENT_MOBILE", 100)
        SettingsGroup.GENERIC_FREQUENT_RISK_ZONE -> settingsService.getInt("OST_FREQUENT_RISK", 100)
        SettingsGroup.MOVING_MOBILE_CAMERA -> settingsService.getInt("OST_MOVING_MOBILE_CAMERA", 100)
        SettingsGroup.MOVING_RISK_ZONE -> settingsService.getInt("OST_MOVING_RISK_ZONE", 100)
        else -> 100
    }


    /**
     * Frequent risk zone groups are not listed here, so they always get false. TRAFFIC is the only
     * listed group whose fallback is false.
     */
    fun isFlashScreenEnabled(group: SettingsGroup) = when(group) {
        SettingsGroup.FIXED_CAMERA -> settingsService.getBoolean("fixed_camera_flash_screen", true)
        SettingsGroup.TUTOR,
        SettingsGroup.DANGER_ZONE_AVERAGE_SPEED -> settingsService.getBoolean("tutor_fixed_camera_flash_screen", true)
        SettingsGroup.RISK_ZONE -> settingsService.getBoolean("french_risk_zone_flash_screen", true)
        SettingsGroup.DANGER_ZONE -> settingsService.getBoolean("french_dangerous_zone_flash_screen", true)
        SettingsGroup.MOBILE_CAMERA -> settingsService.getBoolean("mobile_camera_flash_screen", true)
        SettingsGroup.MOVING_MOBILE_CAMERA -> settingsService.getBoolean("moving_mobile_camera_flash_screen", true)
        SettingsGroup.MOVING_RISK_ZONE -> settingsService.getBoolean("moving_risk_zone_flash_screen", true)
        SettingsGroup.TRAFFIC -> settingsService.getBoolean("traffic_flash_screen", false)
        else -> false
    }

    /**
     * Covers only five groups. The moving groups and TRAFFIC have flash and beep keys but return
     * false here without a lookup.
     */
    fun isSoundTypeReminderEnabled(group: SettingsGroup) = when(group) {
        SettingsGroup.FIXED_CAMERA -> settingsService.getBoolean("radar_fixed_sound_type_reminder", true)
        SettingsGroup.TUTOR,
        SettingsGroup.DANGER_ZONE_AVERAGE_SPEED -> settingsService.getBoolean("tutor_sound_type_reminder", true)
        SettingsGroup.RISK_ZONE -> settingsService.getBoolean("french_risk_zone_sound_type_reminder", true)
        SettingsGroup.DANGER_ZONE -> settingsService.getBoolean("french_dangerous_zone_sound_type_reminder", true)
        SettingsGroup.MOBILE_CAMERA -> settingsService.getBoolean("radar_mobile_sound_type_reminder", true)
        else -> false
    }

    /**
     * Uses the same group-to-prefix mapping as isFlashScreenEnabled, with beep keys in place of
     * flash keys, so a group added to one method usually needs adding to the other.
     */
    fun isOverspeedBeepEnabled(group: SettingsGroup) = when(group) {
        SettingsGroup.FIXED_CAMERA -> settingsService.getBoolean("fixed_camera_overspeed_beep", true)
        SettingsGroup.TUTOR,
        SettingsGroup.DANGER_ZONE_AVERAGE_SPEED -> settingsService.getBoolean("tutor_fixed_camera_overspeed_beep", true)
        SettingsGroup.RISK_ZONE -> settingsService.getBoolean("french_risk_zone_overspeed_beep", true)
        SettingsGroup.DANGER_ZONE -> settingsService.getBoolean("french_dangerous_zone_overspeed_beep", true)
        SettingsGroup.MOBILE_CAMERA -> settingsService.getBoolean("mobile_camera_overspeed_beep", true)
        SettingsGroup.MOVING_MOBILE_CAMERA -> settingsService.getBoolean("moving_mobile_camera_overspeed_beep", true)
        SettingsGroup.MOVING_RISK_ZONE -> settingsService.getBoolean("moving_risk_zone_overspeed_beep", true)
        SettingsGroup.TRAFFIC -> settingsService.getBoolean("traffic_overspeed_beep", false)
        else -> false
    }

    /**
     * The sound type comes from the configuration passed on each call, so results follow that
     * object, not the settings service. Unlisted groups yield 0.
     */
    fun getSoundType(group: SettingsGroup, alertSettings: SettingsConfiguration): Int = when(group) {
        SettingsGroup.VIGILANCE -> alertSettings.vigilanceSoundType
        SettingsGroup.DANGER_ZONE -> alertSettings.dangerZoneSoundType
        SettingsGroup.FIXED_CAMERA -> alertSettings.fixedCameraSoundType
        // In this method DANGER_ZONE_AVERAGE_SPEED is grouped with DANGER_ZONE, while the other
        // getters group it with TUTOR.
        SettingsGroup.DANGER_ZONE_AVERAGE_SPEED -> alertSettings.dangerZoneSoundType
        SettingsGroup.TUTOR -> alertSettings.tutorSoundType
        // uses the fixed camera sound type, except that type 3 becomes 2
        SettingsGroup.ZTL -> alertSettings.fixedCameraSoundType.takeIf { it != 3 } ?: 2
        SettingsGroup.RISK_ZONE -> alertSettings.riskZoneSoundType
        SettingsGroup.MOBILE_CAMERA -> alertSettings.mobileCameraSoundType
        SettingsGroup.FREQUENT_RISK_ZONE -> alertSettings.frequentRiskZoneSoundType
        SettingsGroup.LESS_FREQUENT_RISK_ZONE -> alertSettings.lessFrequentRiskZoneSoundType
        SettingsGroup.VERY_FREQUENT_RISK_ZONE -> alertSettings.veryFrequentRiskZoneSoundType
        SettingsGroup.GENERIC_FREQUENT_RISK_ZONE -> alertSettings.frenchFrequentRiskZoneSoundType
        SettingsGroup.TRAFFIC -> alertSettings.traficAlertSoundType
        SettingsGroup.BLACK_SPOT -> alertSettings.blackspotSoundType
        SettingsGroup.MOVING_MOBILE_CAMERA -> alertSettings.movingMobileCameraSoundType
        SettingsGroup.MOVING_RISK_ZONE -> alertSettings.movingRiskZoneSoundType
        else -> 0
    }
}
