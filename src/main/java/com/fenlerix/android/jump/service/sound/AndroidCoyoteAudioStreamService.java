/*
 * Reports volume and the effective stream type for one configured audio stream. While Bluetooth
 * audio is in use, the reported type becomes VOICE_CALL.
 */
package com.fenlerix.android.jump.service.sound;

import com.fenlerix.audio.app.AudioFocusProvider;
import com.fenlerix.audio.services.AudioStreamService;
import com.fenlerix.audio.services.BluetoothAudioService;
import com.fenlerix.audio.utils.AudioStreamType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidCoyoteAudioStreamService implements AudioStreamService {
    private Logger logger = LoggerFactory.getLogger("AndroidCoyoteAudioStreamService");
    private final AudioStreamType streamType;
    private final AudioFocusProvider audioManagerAccessor;
    private final BluetoothAudioService bluetoothAudioService;

    public AndroidCoyoteAudioStreamService(AudioStreamType audioStreamType, BluetoothAudioService bluetoothAudioService, AudioFocusProvider audioManagerAccessor) {
        this.streamType = audioStreamType;
        this.bluetoothAudioService = bluetoothAudioService;
        this.audioManagerAccessor = audioManagerAccessor;
    }

    @Override
    public int getVolume() {
        // Both readings use the effective stream type, which can differ from the configured one.
        int voiceStreamMaxVolume = audioManagerAccessor.getAudioFocusController().getStreamMaxVolume(getStreamType().systemValue);
        int voicecurrentVolume = audioManagerAccessor.getAudioFocusController().getStreamVolume(getStreamType().systemValue);
        // Converts to a percentage of the maximum, for example 7 of 15 gives 46.67, which rounds
        // to 47. A maximum of 0 yields NaN, which rounds to 0, or Infinity, which rounds to
        // Integer.MAX_VALUE.
        int computedVolume = Math.round(voicecurrentVolume*100f/voiceStreamMaxVolume);
        return computedVolume;
    }


    @Override
    public AudioStreamType getStreamType() {
        // notification streams are played as VOICE_CALL while a bluetooth headset is connected
        if (streamType == AudioStreamType.NOTIFICATION && bluetoothAudioService.isConnected() && bluetoothAudioService.isHeadsetConnected()) {
            return AudioStreamType.VOICE_CALL;
        }
        // Any configured type, not just NOTIFICATION, maps to VOICE_CALL while A2DP is connected
        // and Bluetooth is on.
        if (bluetoothAudioService.isA2dpConnected() && bluetoothAudioService.isBluetoothOn()) {
            return AudioStreamType.VOICE_CALL;
        }
        return streamType;
    }

}
