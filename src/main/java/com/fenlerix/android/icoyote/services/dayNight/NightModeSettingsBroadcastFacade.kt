/*
 * Reads the night-mode setting from general settings at construction and caches it. It then
 * registers a local broadcast receiver for "NightModeIntent", which keeps the cached value current
 * and passes each change to a single optional callback.
 */
package com.fenlerix.android.icoyote.services.dayNight

import android.content.IntentFilter
import com.fenlerix.android.app.CustomLocalBroadcastManager
import com.fenlerix.android.app.broadcast.NightModeSettingBroadcastReceiver
import com.fenlerix.android.settings.NightMode
import com.fenlerix.android.settings.repository.GeneralSettingsRepository

class NightModeSettingsBroadcastFacade (
        broadcastManager: CustomLocalBroadcastManager,
        generalSettingsRepository: GeneralSettingsRepository)
    : NightModeSettingBroadcastReceiver.INightModeChanged {

    private var nightMode: NightMode
    /**
     * Only one callback is kept, and a later call to setSettingChangedCallback replaces it.
     */
    private var settingChangedCallback: ((NightMode) -> Unit)? = null

    init {
        // The !! throws if the stored setting is null.
        val detectionModeFromSettings: Int = generalSettingsRepository.generalSettings.settingsNightMode.get()!!
        nightMode = NightMode.fromValue(detectionModeFromSettings)
        broadcastManager.registerReceiver(NightModeSettingBroadcastReceiver(this), IntentFilter("NightModeIntent"))
    }

    override fun onNightModeChanged(settingsDetectionMode: NightMode) {
        // The cache is updated before the callback runs, so getNightMode already returns the new
        // value inside it.
        nightMode = settingsDetectionMode
        settingChangedCallback?.invoke(settingsDetectionMode)
    }

    fun getNightMode(): NightMode {
        return nightMode
    }

    fun setSettingChangedCallback(settingChangedCallback: ((NightMode) -> Unit), notifyImmediately: Boolean) {
        this.settingChangedCallback = settingChangedCallback
        if(notifyImmediately) {
            // This passes the cached mode, which is the one read at construction until a broadcast
            // arrives.
            this.settingChangedCallback?.let { it(nightMode) }
        }
    }
}
