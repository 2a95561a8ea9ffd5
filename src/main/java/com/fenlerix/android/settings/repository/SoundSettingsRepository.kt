/*
 * Creates SoundSettings once, on first read, from nine int and boolean settings that share the
 * repository's SettingsStore.
 */
package com.fenlerix.android.settings.repository

import com.fenlerix.android.settings.model.SoundSettings
import com.fenlerix.android.settings.model.StorageBooleanSetting
import com.fenlerix.android.settings.model.StorageIntSetting
import app.prefs.SettingsStore

class SoundSettingsRepository(private val storage: SettingsStore) {
    val settings by lazy {
        // Order follows the SoundSettings constructor by position. bluetooth_profile and hsp_delay
        // are adjacent int settings, and the booleans come in two groups of three. Swapping two
        // settings within a group still compiles, but each field then reads the other's key.
        SoundSettings(
            StorageIntSetting(
                "volume",
                storage
            ),
            StorageBooleanSetting(
                "sound_mute_state",
                storage
            ),
            StorageBooleanSetting(
                "sound_blocked_state",
                storage
            ),
            StorageBooleanSetting(
                "touch_beep",
                storage
            ),
            StorageIntSetting(
                "bluetooth_profile",
                storage
            ),
            StorageIntSetting(
                "hsp_delay",
                storage
            ),
            StorageBooleanSetting(
                "sounds_during_call",
                storage
            ),
            StorageBooleanSetting(
                "guidance_announce",
                storage
            ),
            StorageBooleanSetting(
                "startup_beep",
                storage
            )
        )
    }
}
