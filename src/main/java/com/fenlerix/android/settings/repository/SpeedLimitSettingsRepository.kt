/*
 * Wraps five speed limit settings in SpeedLimitSettings, built lazily once from the shared
 * SettingsStore.
 */
package com.fenlerix.android.settings.repository

import com.fenlerix.android.settings.model.SpeedLimitSettings
import com.fenlerix.android.settings.model.StorageBooleanSetting
import com.fenlerix.android.settings.model.StorageStringSetting
import app.prefs.SettingsStore

class SpeedLimitSettingsRepository(private val storage: SettingsStore) {
    val settings by lazy {
        // OST_SPEEDLIMIT is a string setting, not a number, and comes first. The four booleans
        // that follow share a type, so only their position checks them against the
        // SpeedLimitSettings constructor.
        SpeedLimitSettings(
            StorageStringSetting(
                "OST_SPEEDLIMIT",
                storage
            ),
            StorageBooleanSetting(
                "speed_limitation_overspeed_beep",
                storage
            ),
            StorageBooleanSetting(
                "speed_limitation_flash_screen",
                storage
            ),
            StorageBooleanSetting(
                "speed_limitation_change_beep",
                storage
            ),
            StorageBooleanSetting(
                "IS_FIRST_DECLARATION_SL",
                storage
            )
        )
    }
}
