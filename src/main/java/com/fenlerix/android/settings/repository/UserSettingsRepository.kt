/*
 * Assembles UserSettings once, on first read, from twenty-nine typed settings over the shared
 * SettingsStore. They cover status strings, permission and discovery flags, launch and login
 * counters, session timestamps and UI state. Each setting object holds its key and the store, and
 * the repository owns only the store and the lazily built instance.
 */
package com.fenlerix.android.settings.repository

import com.fenlerix.android.settings.model.StorageBooleanSetting
import com.fenlerix.android.settings.model.StorageIntSetting
import com.fenlerix.android.settings.model.StorageLongSetting
import com.fenlerix.android.settings.model.StorageStringSetting
import com.fenlerix.android.settings.model.UserSettings
import app.prefs.SettingsStore

/**
 * Every setting object created below is handed this same store instance.
 */
class UserSettingsRepository(private val storage: SettingsStore) {
    /**
     * Other runs of one type are as easy to swap unnoticed: the five strings from dordeTor_10.0.0
     * to currentItineraryDestination, the two discovery flags, the four permission booleans from
     * first_time_background_gps_permission_displayed to
     * overlay_permission_screen_has_been_ignored_key, and the four booleans from
     * has_download_been_displayed to COMPONENT_MODE_NAVIGATION_COMPASS_PREFERENCE. Where the type
     * changes, as from app_launch_count (int) to should_display_level_crossing_discovery
     * (boolean), a shift by one fails to compile. The keys mix snake case, camel case and upper
     * case, and each is passed as written. The lazy delegate builds under its default synchronized
     * lock, so concurrent first reads still yield one UserSettings.
     */
    val settings by lazy {
        // These arguments are positional and must follow the UserSettings constructor order. Many
        // neighbours share a type. For example, SESSION_FOREGROUND_SETTING_KEY and
        // SESSION_BACKGROUND_SETTING_KEY are adjacent long settings, so swapping them compiles and
        // silently exchanges foreground and background values. The key strings are literal,
        // including the dots in dordeTor_10.0.0. background_gps_permission_allowed is a string
        // setting, not a boolean.
        UserSettings(
            StorageBooleanSetting(
                "has_skipped_fsa_key",
                storage
            ),
            StorageIntSetting(
                "confirmations_counter",
                storage
            ),
            StorageStringSetting("user_status", storage),
            StorageBooleanSetting(
                "settings_degraded_mode",
                storage
            ),
            StorageStringSetting(
                "dordeTor_10.0.0",
                storage
            ),
            StorageStringSetting("feedVersion", storage),
            StorageStringSetting("background_gps_permission_allowed", storage),
            StorageStringSetting("lastOTAVersionInstalled", storage),
            StorageStringSetting(
                "currentItineraryDestination",
                storage
            ),
            StorageBooleanSetting(
                "discovery_started",
                storage
            ),
            StorageIntSetting(
                "app_launch_count",
                storage
            ),
            StorageBooleanSetting(
                "should_display_level_crossing_discovery",
                storage
            ),
            StorageBooleanSetting(
                "should_display_speed_limit_discovery",
                storage
            ),
            StorageLongSetting(
                "SESSION_FOREGROUND_SETTING_KEY",
                storage
            ),
            StorageLongSetting(
                "SESSION_BACKGROUND_SETTING_KEY",
                storage
            ),
            StorageIntSetting(
                "LOGIN_SUCCESS_COUNT",
                storage
            ),
            StorageBooleanSetting(
                "first_time_background_gps_permission_displayed",
                storage
            ),
            StorageBooleanSetting(
                "first_time_gps_permission_displayed",
                storage
            ),
            StorageBooleanSetting(
                "overlay_permission_first_display_key",
                storage
            ),
            StorageBooleanSetting(
                "overlay_permission_screen_has_been_ignored_key",
                storage
            ),
            StorageIntSetting(
                "current_zoom_level",
                storage
            ),
            StorageBooleanSetting(
                "has_download_been_displayed",
                storage
            ),
            StorageBooleanSetting(
                "quick_action_expanded",
                storage
            ),
            StorageBooleanSetting(
                "KEY_SETTINGS_BT_ENABLED",
                storage
            ),
            StorageBooleanSetting(
                "COMPONENT_MODE_NAVIGATION_COMPASS_PREFERENCE",
                storage
            ),
            StorageIntSetting(
                "LOGIN_SUCCESS_COUNT",
                storage
            ),
            StorageLongSetting(
                "LAST_OVERHEAT_DISPLAY_DATE",
                storage
            ),
            StorageBooleanSetting(
                "is_new_user",
                storage
            ),
            StorageBooleanSetting(
                "dual_sim_skipped",
                storage
            )
        )
    }
}
