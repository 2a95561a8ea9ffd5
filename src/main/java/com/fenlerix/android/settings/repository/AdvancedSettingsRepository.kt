/*
 * Builds one AdvancedSettings bundle in which each entry is a typed setting bound to a string key
 * in the injected SettingsStore. The repository only maps keys to typed wrappers and keeps no
 * values of its own.
 */
package com.fenlerix.android.settings.repository

import app.prefs.SettingsStore
import com.fenlerix.android.settings.model.AdvancedSettings
import com.fenlerix.android.settings.model.StorageBooleanSetting
import com.fenlerix.android.settings.model.StorageIntSetting
import com.fenlerix.android.settings.model.StorageLongSetting
import com.fenlerix.android.settings.model.StorageStringSetting

class AdvancedSettingsRepository(private val storage: SettingsStore) {

    /**
     * Created on first access and then reused. Kotlin's default lazy is synchronized, so
     * concurrent first reads still get one instance.
     */
    val advancedSettings: AdvancedSettings by lazy {
        // Arguments are positional, so their order must follow the AdvancedSettings constructor.
        // Swapping two entries of the same type, such as the four overlay position Ints, would
        // still compile.
        AdvancedSettings(
            // AdvancedSettings
            StorageBooleanSetting("enable_overlay", storage),
            StorageStringSetting("gps_accuracy_good", storage),
            StorageIntSetting("alert_db_schema_version", storage),
            StorageBooleanSetting("should_delete_sl_carto", storage),
            StorageBooleanSetting("screenshot_activation", storage),
            StorageLongSetting("last_sfr_report_date", storage),
            StorageStringSetting("operator_status", storage),
            StorageIntSetting("overlay_x_position", storage),
            StorageIntSetting("overlay_y_position", storage),
            StorageIntSetting("overlay_x_position_landscape", storage),
            StorageIntSetting("overlay_y_position_landscape", storage),
            StorageIntSetting("operator_automatic_check_timestamp", storage),
            StorageStringSetting("assets_version_code", storage),
            StorageBooleanSetting("crashlytics_enabled", storage),
            StorageIntSetting("account_type", storage),
            StorageBooleanSetting("opposite_scout", storage),
            StorageBooleanSetting("key_favorites_menu", storage))
    }
}
