/*
 * Provides VocalSettings, built once on first read from two boolean and two long settings over the
 * shared SettingsStore.
 */
package com.fenlerix.android.settings.repository

import com.fenlerix.android.settings.model.StorageBooleanSetting
import com.fenlerix.android.settings.model.StorageLongSetting
import com.fenlerix.android.settings.model.VocalSettings
import app.prefs.SettingsStore

class VocalSettingsRepository(private val storage: SettingsStore) {
    val settings by lazy {
        // last_voice_update_request and last_voice_upgrade are adjacent long settings, so
        // exchanging them still compiles but swaps the keys behind their two values.
        VocalSettings(
            StorageBooleanSetting(
                "vocal_confirmation_permission_already_displayed",
                storage
            ),
            StorageLongSetting(
                "last_voice_update_request",
                storage
            ),
            StorageLongSetting(
                "last_voice_upgrade",
                storage
            ),
            StorageBooleanSetting(
                "has_voice_update_already_been_displayed",
                storage
            )
        )
    }
}
