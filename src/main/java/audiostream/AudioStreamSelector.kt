/*
 * Supplies the stream type and volume for the app's audio configuration. Volume is always read
 * from the focus controller for the default stream, while the stream type switches to VOICE_CALL
 * based on the bluetooth probe's flags.
 */
package audiostream

import com.fenlerix.audio.app.AudioFocusProvider
import com.fenlerix.audio.utils.AudioStreamType
import app.audio2.AudioStateProbe
import app.audio2.AudioStreamConfig
import kotlin.math.roundToInt

class AudioStreamSelector(private val defaultAudioStreamType: com.fenlerix.audio.utils.AudioStreamType,
                          private val bluetoothAudioService: AudioStateProbe,
                          private val audioManagerAccessor: AudioFocusProvider): AudioStreamConfig {

    override fun getVolume() : Int {
        val maxVolume = audioManagerAccessor.getAudioFocusController().getStreamMaxVolume(defaultAudioStreamType.systemValue)
        // Scales the volume to a percentage of the stream maximum and rounds it: volume 7 of max
        // 15 gives 700 / 15.0 = 46.67, returned as 47.
        return (audioManagerAccessor.getAudioFocusController().getStreamVolume(defaultAudioStreamType.systemValue) * 100 / maxVolume.toFloat()).roundToInt()
    }

    override fun getStreamType() = when {
        //if bluetooth telephony audio is enabled and active
        ((bluetoothAudioService.isEnabled() && bluetoothAudioService.isActive())
                //or if bluetooth telephony audio is enabled through disconnection phase
                || (bluetoothAudioService.isMuted() && bluetoothAudioService.isPaused())) -> AudioStreamType.VOICE_CALL
        else -> defaultAudioStreamType
    }
}
