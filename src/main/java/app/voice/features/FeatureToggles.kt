/*
 * Wraps another PreferenceVisibilityFilter and overrides visibility for four exact keys, using
 * voice assistant settings, audio state and profile configuration. Every other key goes to the
 * fallback, whose answer is returned unchanged.
 */
package app.voice.features

import app.audio2.AudioStateProbe
import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.settings.PreferenceVisibilityFilter
import com.fenlerix.android.settings.model.SettingsState

class FeatureToggles(
    private val fallback: PreferenceVisibilityFilter,
    private val jumpService: ProfileConfigManager,
    private val bluetoothAudioService: AudioStateProbe,
    private val voiceAssistantSettings: SettingsState,
) : PreferenceVisibilityFilter {
    /**
     * Matching is exact and case-sensitive, so a key that differs only in case falls through to
     * the fallback.
     */
    override fun isVisible(key: String): Boolean = when (key) {
        "vehicle_microphone" -> voiceAssistantSettings.firstFlag.coerce(false)
        "bluetooth_profile" -> bluetoothAudioService.isDucking
        "hsp_delay" -> bluetoothAudioService.isActive
        "enable_overlay" -> jumpService.unlockProfile.isModeExpertAvailable()

        else -> fallback.isVisible(key)
    }
}
