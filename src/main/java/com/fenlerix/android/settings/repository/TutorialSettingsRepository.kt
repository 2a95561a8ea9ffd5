/*
 * Builds TutorialSettings on first access from fifteen settings over the SettingsStore the
 * repository receives. These settings hold dates, seen, completed and skipped flags, repeat
 * counters and startup counts. The lazy delegate keeps that one instance for later reads.
 */
package com.fenlerix.android.settings.repository

import com.fenlerix.android.settings.model.StorageBooleanSetting
import com.fenlerix.android.settings.model.StorageIntSetting
import com.fenlerix.android.settings.model.StorageLongSetting
import com.fenlerix.android.settings.model.TutorialSettings
import app.prefs.SettingsStore

class TutorialSettingsRepository(private val storage: SettingsStore) {
    val settings by lazy {
        // Arguments follow the TutorialSettings constructor by position. Runs of one type can be
        // swapped with no compile error: the two flags after the display date, the three ints from
        // REPEAT_SPEECH_RECOGNITION_TUTO to nb_startup_key, the completed and skipped pair, and
        // the last five booleans. tutorial_display_date and TUTO_START_TIME are the only long
        // settings.
        TutorialSettings(
            StorageLongSetting(
                "tutorial_display_date",
                storage
            ),
            StorageBooleanSetting(
                "speech_recognition_tutorial_seen",
                storage
            ),
            StorageBooleanSetting(
                "speed_limit_tutorial_seen",
                storage
            ),
            StorageIntSetting(
                "REPEAT_SPEECH_RECOGNITION_TUTO",
                storage
            ),
            StorageIntSetting(
                "REPEAT_SPEED_LIMIT_TUTO",
                storage
            ),
            StorageIntSetting(
                "nb_startup_key",
                storage
            ),
            StorageBooleanSetting(
                "speech_tuto_completed",
                storage
            ),
            StorageBooleanSetting(
                "speech_tuto_skipped",
                storage
            ),
            StorageIntSetting(
                "nb_sessions_after_tuto",
                storage
            ),
            StorageLongSetting(
                "TUTO_START_TIME",
                storage
            ),
            StorageBooleanSetting(
                "bluetooth_tutorial_seen",
                storage
            ),
            StorageBooleanSetting(
                "vigilance_tutorial_seen",
                storage
            ),
            StorageBooleanSetting(
                "standby_tutorial_seen",
                storage
            ),
            StorageBooleanSetting(
                "level_crossing_tutorial_seen",
                storage
            ),
            StorageBooleanSetting(
                "onboarding_tuto_displayed",
                storage
            )
        )
    }
}
