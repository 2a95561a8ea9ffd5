/*
 * Assembles the AlertSettings bundle, with each entry bound to a key in the injected
 * SettingsStore. Most alert categories get a sound type and a beep and a flash flag. Some also get
 * an OST string, a reminder flag or distance strings for highway, outside-city and city roads. The
 * key string, not the Kotlin argument, ties a setting to stored data. Renaming a key therefore
 * leaves values stored earlier under the old name unread.
 */
package com.fenlerix.android.settings.repository

import app.prefs.SettingsStore
import com.fenlerix.android.settings.model.AlertSettings
import com.fenlerix.android.settings.model.StorageBooleanSetting
import com.fenlerix.android.settings.model.StorageIntSetting
import com.fenlerix.android.settings.model.StorageStringSetting

/**
 * Only the store reference is kept. Every wrapper built below receives this same store instance,
 * and the repository holds no alert values itself.
 */
class AlertSettingsRepository(private val storage: SettingsStore) {

    /**
     * Created on first access and cached for the repository's lifetime. Kotlin's default lazy is
     * synchronized, so racing first reads still produce a single AlertSettings. The shown code
     * does not read the store while building the bundle; it only passes the store to each wrapper.
     */
    val alertSettings: AlertSettings by lazy {
        // Arguments are passed by position, so this order must match the AlertSettings constructor
        // exactly. The compiler flags only type mismatches. Moving one String within the long runs
        // of String sound types or distances would silently bind a key to the wrong field. Types
        // differ even within one theme: tutor_zone_alert_dismiss_type is a String, while its
        // _default and _italy variants are Ints. A key cannot change type without a matching
        // change to the model. The key opposite_scout is also bound in AdvancedSettingsRepository,
        // so renaming it means changing both places.
        AlertSettings(
            // danger zone
            StorageStringSetting("french_dangerous_zone_sound_type", storage),
            StorageStringSetting("OST_DANGER_ZONE", storage),
            StorageBooleanSetting("french_dangerous_zone_overspeed_beep", storage),
            StorageBooleanSetting("french_dangerous_zone_flash_screen", storage),
            StorageBooleanSetting("french_dangerous_zone_sound_type_reminder", storage),

            // Fixed Camera
            StorageStringSetting("radar_fixed_sound_type", storage),
            StorageStringSetting("OST_FIXED_CAMERA", storage),
            StorageBooleanSetting("fixed_camera_overspeed_beep", storage),
            StorageBooleanSetting("fixed_camera_flash_screen", storage),
            StorageBooleanSetting("radar_fixed_sound_type_reminder", storage),
            StorageStringSetting("fixed_camera_highway_distance", storage),
            StorageStringSetting("fixed_camera_outside_city_distance", storage),
            StorageStringSetting("fixed_camera_city_distance", storage),
            // end Fixed Camera

            StorageStringSetting("tutor_zone_alert_dismiss_type", storage),
            StorageStringSetting("danger_zone_avg_speed_sound_type", storage),

            // Tutor
            StorageStringSetting("tutor_sound_type", storage),
            StorageStringSetting("TUTOR_OST_FIXED_CAMERA", storage),
            StorageBooleanSetting("tutor_fixed_camera_overspeed_beep", storage),
            StorageBooleanSetting("tutor_fixed_camera_flash_screen", storage),
            StorageBooleanSetting("tutor_sound_type_reminder", storage),
            //end tutor

            // zone risk
            StorageStringSetting("french_risk_zone_sound_type", storage),
            StorageStringSetting("OST_RISK_ZONE", storage),
            StorageBooleanSetting("french_risk_zone_overspeed_beep", storage),
            StorageBooleanSetting("french_risk_zone_flash_screen", storage),
            StorageBooleanSetting("french_risk_zone_sound_type_reminder", storage),
            //end zone risk

            // Mobile Camera
            StorageStringSetting("radar_mobile_sound_type", storage),
            StorageStringSetting("OST_MOBILE_CAMERA", storage),
            StorageBooleanSetting("mobile_camera_overspeed_beep", storage),
            StorageBooleanSetting("mobile_camera_flash_screen", storage),
            StorageBooleanSetting("radar_mobile_sound_type_reminder", storage),
            StorageStringSetting("mobile_camera_highway_distance", storage),
            StorageStringSetting("mobile_camera_outside_city_distance", storage),
            StorageStringSetting("mobile_camera_city_distance", storage),
            // end mobile camera

            StorageStringSetting("french_control_zone_sound_type", storage),
            StorageStringSetting("very_frequent_risk_zone_sound_type", storage),  // very frequent
            StorageStringSetting("frequent_risk_zone_sound_type", storage),  // frequent
            StorageStringSetting("less_frequent_risk_zone_sound_type", storage),  // less frequent
            StorageIntSetting("reliability_level", storage),  // reliability level for alerts
            StorageStringSetting("frequent_zone_highway_distance", storage),
            StorageStringSetting("frequent_zone_outside_city_distance", storage),
            StorageStringSetting("frequent_zone_city_distance", storage),

            // Blackspot
            StorageStringSetting("blackspot_sound_type", storage),

            // Moving risk zone
            StorageStringSetting("moving_risk_zone_sound_type", storage),
            StorageStringSetting("OST_MOVING_RISK_ZONE",storage),
            StorageBooleanSetting("moving_risk_zone_overspeed_beep", storage),
            StorageBooleanSetting("moving_risk_zone_flash_screen", storage),

            // Moving mobile camera
            StorageStringSetting("moving_mobile_camera_sound_type", storage),
            StorageStringSetting("OST_MOVING_MOBILE_CAMERA", storage),
            StorageBooleanSetting("moving_mobile_camera_overspeed_beep", storage),
            StorageBooleanSetting("moving_mobile_camera_flash_screen", storage),

            // Disturbance and vigilance sounds
            StorageStringSetting("disturbance_sound_type", storage),
            StorageStringSetting("vigilance_sound_type", storage),
            // Key alert vigilance mode
            StorageStringSetting("key_alert_vigilance_mode", storage),
            // Alert Display
            StorageStringSetting("config_alert_display_mode", storage),

            StorageBooleanSetting("opposite_scout", storage),
            StorageBooleanSetting("vibrator", storage),
            StorageBooleanSetting("background_alert", storage),

            // Alert displaying range distances
            StorageStringSetting("radar_fixed_distance", storage),
            StorageStringSetting("radar_stop_light_distance", storage),
            StorageStringSetting("radar_mobile_distance", storage),
            StorageStringSetting("zone_risk_frequent_distance", storage),
            StorageStringSetting("disturbance_distance", storage),
            StorageStringSetting("accident_distance", storage),

            // enable vigilance
            StorageBooleanSetting("alert_vigilance_enabled", storage),
            // enable beep vigilance
            StorageBooleanSetting("alert_vigilance_beep", storage),

            // Tutor Alert Dismiss Type with default parameter
            StorageIntSetting("tutor_zone_alert_dismiss_type_default", storage),
            // Tutor Alert Dismiss Type with default parameter for Italy Country
            StorageIntSetting("tutor_zone_alert_dismiss_type_italy", storage),

            StorageBooleanSetting("frequent_risk_zone_sound_type_reminder", storage),

            StorageBooleanSetting("french_control_zone_sound_type_reminder", storage),

            // overspeed alert
            StorageBooleanSetting("overspeed_sound", storage),
            StorageBooleanSetting("overspeed_flash", storage),
            StorageBooleanSetting("traffic_flash_screen", storage),
            StorageBooleanSetting("traffic_overspeed_beep", storage),

            StorageStringSetting("OST_FREQUENT_RISK", storage),
            StorageStringSetting("OST_FREQUENT_MOBILE", storage)
            )
    }
}
