/*
 * Holds one long setting bound to the key map_update_error_message_timestamp, wrapped in
 * MapUpdateSettings and built lazily on first access.
 */
package com.fenlerix.android.settings.repository

import com.fenlerix.android.settings.model.MapUpdateSettings
import com.fenlerix.android.settings.model.StorageLongSetting
import app.prefs.SettingsStore

class MapUpdateSettingsRepository(private val storage: SettingsStore) {
    private val settings by lazy {
        MapUpdateSettings(
            StorageLongSetting(
                "map_update_error_message_timestamp",
                storage
            )
        )
    }
}
