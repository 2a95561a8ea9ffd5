/*
 * Maps the four demo-mode keys in the SettingsStore to typed wrappers grouped as DemoSettings.
 */
package com.fenlerix.android.settings.repository

import app.prefs.SettingsStore
import com.fenlerix.android.settings.model.DemoSettings
import com.fenlerix.android.settings.model.StorageBooleanSetting
import com.fenlerix.android.settings.model.StorageStringSetting

class DemoSettingsRepository(private val storage: SettingsStore) {
    /**
     * Built lazily once. The arguments are positional, so the two Boolean and two String entries
     * must keep the DemoSettings constructor order.
     */
    val demoSettings: DemoSettings by lazy {
        DemoSettings(
            StorageBooleanSetting("DEMO_MODE", storage),
            StorageBooleanSetting("DEMO_SOUND_MODE", storage),
            StorageStringSetting("DEMO_COUNTRY", storage),
            StorageStringSetting("demo_mode_choice", storage)
        )
    }
}
