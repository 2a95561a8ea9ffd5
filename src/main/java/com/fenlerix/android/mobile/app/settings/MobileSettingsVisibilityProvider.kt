/*
 * Wraps another settings visibility provider. Four keys take their visibility from live Bluetooth,
 * Instabug or unlock-profile state, and every other key is passed to the wrapped provider. The
 * result is worked out on each call.
 */
package com.fenlerix.android.mobile.app.settings

import com.lordevia.android.SettingsVisibilityProvider
import com.fenlerix.android.jump.service.GlobalJumpConfig
import com.fenlerix.android.mobile.instabug.InstabugSettings
import com.fenlerix.audio.services.BluetoothAudioService

class MobileSettingsVisibilityProvider (private val delegate: SettingsVisibilityProvider,
                                        private val instabugSettings: InstabugSettings,
                                        private val globalJumpConfig: GlobalJumpConfig,
                                        private val bluetoothAudioService: BluetoothAudioService) :
    SettingsVisibilityProvider {
    override fun isVisible(key: String): Boolean {
        // Each key checks only its own condition. For example, with a headset connected,
        // "hsp_delay" is visible even when SCO is unavailable.
        return when (key) {
            "bluetooth_profile" -> this.bluetoothAudioService.isScoAvailable()
            "hsp_delay" -> this.bluetoothAudioService.isHeadsetConnected()
            "enable_instabug" -> this.instabugSettings.getInstabugActivation().get() == true
            "enable_overlay" -> this.globalJumpConfig.getUnlockProfile().isModeExpertAvailable()
            else -> this.delegate.isVisible(key)
        }
    }
}
