package com.fenlerix.android.settings.repository

import app.prefs.SettingsStore
import com.fenlerix.android.settings.model.StartupSettings
import com.fenlerix.android.settings.model.StorageIntSetting

/**
 * The startup sequence's settings. The launch count is the "app_launch_count" entry that
 * UserSettings.appLaunchCount also reads, so the gates that wait for a number of launches see what
 * the startup sequence counts.
 */
class StartupSettingsRepository(private val storage: SettingsStore) {
    val startupSettings: StartupSettings by lazy {
        StartupSettings(StorageIntSetting("app_launch_count", storage))
    }
}
