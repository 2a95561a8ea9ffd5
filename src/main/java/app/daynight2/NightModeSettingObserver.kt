/*
 * Keeps the current night mode setting. It starts from the value in general settings at
 * construction, then updates from local broadcasts with the "NightModeIntent" action. Each update
 * is also forwarded to at most one listener.
 */
package app.daynight2

import android.content.IntentFilter
import com.fenlerix.android.app.CustomLocalBroadcastManager
import com.fenlerix.android.app.broadcast.NightModeSettingBroadcastReceiver
import com.fenlerix.android.settings.NightMode
import com.fenlerix.android.settings.repository.GeneralSettingsRepository

class NightModeSettingObserver(
    broadcastManager: CustomLocalBroadcastManager,
    generalSettingsRepository: GeneralSettingsRepository
) : NightModeSettingBroadcastReceiver.INightModeChanged {

    private var onChange : ((NightMode) -> Unit)? = null

    var currentMode: NightMode
        private set

    init {
        // The !! throws NullPointerException if the stored night mode setting is null, which
        // aborts construction.
        currentMode = NightMode.fromValue(generalSettingsRepository.generalSettings.settingsNightMode.get()!!)

        val nightModeBroadcastReceiver = NightModeSettingBroadcastReceiver(this)
        broadcastManager.registerReceiver(nightModeBroadcastReceiver, IntentFilter("NightModeIntent"))
    }

    override fun onNightModeChanged(settingsDetectionMode: NightMode) {
        currentMode = settingsDetectionMode
        // The mode is stored before the listener is called, so a listener that reads currentMode
        // sees the new value.
        onChange?.invoke(settingsDetectionMode)
    }

    /**
     * A new listener replaces the previous one, and passing null stops the notifications.
     */
    fun setOnChangeListener(listener: ((NightMode) -> Unit)?) {
        onChange = listener
    }
}
