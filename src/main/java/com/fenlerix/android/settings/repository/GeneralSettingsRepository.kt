package com.fenlerix.android.settings.repository

import app.prefs.SettingsStore
import com.fenlerix.android.settings.model.GeneralSettings
import com.fenlerix.android.settings.model.StorageBooleanSetting
import com.fenlerix.android.settings.model.StorageIntSetting
import com.fenlerix.android.settings.model.StorageStringSetting

/**
 * Holds one storage reference, and every entry below reads and writes through it.
 */
class GeneralSettingsRepository(private val storage: SettingsStore) {

    /**
     * Created lazily and only once, so constructing the repository creates no wrappers.
     */
    val generalSettings: GeneralSettings by lazy {
        // The positional order must match GeneralSettings, and adjacent Boolean or String entries
        // would swap silently. Key spelling is mixed: snake_case, camelCase such as
        // "webServiceHost", and upper case "CONFIG_AUTO_SHUTDOWN". Each must stay as written.
        // "credit_activation_key_10.0.0" includes its dotted suffix in the key, so a different
        // suffix addresses a different stored entry. "creditEndDate" is read as a String while
        // "subscriptionEndDate" is an Int, so the two dates go through different types.
        GeneralSettings(
            // enable automatic brightness mode
            StorageBooleanSetting("automatic_brightness", storage),
            // value of automatic brightness slider
            StorageIntSetting("automatic_brightness_slider", storage),
            // startup screen
            StorageIntSetting("startup_screen", storage),
            // last page
            StorageIntSetting("last_page", storage),
            // night mode settings
            StorageIntSetting("settings_night_mode", storage),
            // activate standby
            StorageBooleanSetting("activate_standby", storage),
            // standby auto or not
            StorageIntSetting("auto_standby", storage),
            // auto shutdown param
            StorageStringSetting("CONFIG_AUTO_SHUTDOWN", storage),

            // Language
            StorageStringSetting("language", storage),

            // expert road mode
            StorageBooleanSetting("display_expert_road_mode", storage),

            // motorcycle Mode
            StorageBooleanSetting("motorcycle_mode", storage),

            // default country
            StorageBooleanSetting("default_country_set", storage),
            StorageBooleanSetting("show_release_note", storage),
            StorageStringSetting("release_note_last_started_version", storage),

            // choose location
            StorageBooleanSetting("choose_location_set", storage),

            // default language
            StorageBooleanSetting("language_set", storage),
            StorageStringSetting("default_country_code", storage),
            StorageStringSetting("customer_id", storage),

            // launch counter
            StorageIntSetting("launch_counter", storage),

            // GPS problem
            StorageBooleanSetting("gps_problem", storage),
            StorageBooleanSetting("gps_problem_sound", storage),

            // web Service Method
            StorageStringSetting("webServiceMethod", storage),
            // web Service Host
            StorageStringSetting("webServiceHost", storage),
            // web Service Path
            StorageStringSetting("webServicePath", storage),
            // web Service Port
            StorageIntSetting("webServicePort", storage),
            // Country Code
            StorageStringSetting("country_code", storage),
            // Credit validity end date
            StorageStringSetting("creditEndDate", storage),
            // subscription end date
            StorageIntSetting("subscriptionEndDate", storage),
            // Subscription's quality
            StorageIntSetting("userQuality", storage),
            // subscription status
            StorageBooleanSetting("subscriptionStatus", storage),

            // Drowsiness Warning
            StorageBooleanSetting("drowsiness_warning", storage),

            // stop service when no subscription
            StorageBooleanSetting("key_stop_service_when_no_subscription", storage),

            // credit activation key
            StorageStringSetting("credit_activation_key_10.0.0", storage),

            // First start
            StorageBooleanSetting("first_start", storage),

            // zone current zoom level
            StorageIntSetting("zone_current_zoom_level", storage),

            // animation
            StorageBooleanSetting("animation", storage),

            // automatic night mode
            StorageBooleanSetting("automatic_night_mode", storage),

            // enable wifi
            StorageBooleanSetting("wifi_enabled", storage),

            //resume mandatory update
            StorageBooleanSetting("resume_mandatory_update", storage)
            )
    }
}
