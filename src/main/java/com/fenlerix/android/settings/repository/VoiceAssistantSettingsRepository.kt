/*
 * Builds a SettingsState from five voice assistant settings, lazily and once, sharing the
 * repository's SettingsStore.
 */
package com.fenlerix.android.settings.repository

import com.fenlerix.android.settings.model.SettingsState
import com.fenlerix.android.settings.model.StorageBooleanSetting
import com.fenlerix.android.settings.model.StorageIntSetting
import app.prefs.SettingsStore

class VoiceAssistantSettingsRepository(private val storage: SettingsStore) {
    val settings by lazy {
        // The three int settings, setting_vocal_assistant and its freemium and backup variants,
        // sit side by side, as do the two booleans. Only argument position keeps each field tied
        // to its own key.
        SettingsState(
            StorageIntSetting(
                "setting_vocal_assistant",
                storage
            ),
            StorageIntSetting(
                "setting_vocal_assistant_freemium",
                storage
            ),
            StorageIntSetting(
                "setting_vocal_assistant_backup",
                storage
            ),
            StorageBooleanSetting(
                "setting_vocal_alerts_confirmation",
                storage
            ),
            StorageBooleanSetting(
                "vehicle_microphone",
                storage
            )
        )
    }
}
