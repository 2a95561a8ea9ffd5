/*
 * Exposes NotificationSettings with a single boolean setting bound to enable_my_stats_push,
 * created once by the lazy delegate on the first read of settings.
 */
package com.fenlerix.android.settings.repository

import com.fenlerix.android.settings.model.NotificationSettings
import com.fenlerix.android.settings.model.StorageBooleanSetting
import app.prefs.SettingsStore

class NotificationSettingsRepository(private val storage: SettingsStore) {
    val settings by lazy {
        NotificationSettings(
            StorageBooleanSetting(
                "enable_my_stats_push",
                storage
            )
        )
    }
}
