/*
 * Wraps another stream-type source and moves playback to the voice-call stream when a hands-free
 * headset link is active or the user enabled output over Bluetooth; release is passed straight to
 * the wrapped source.
 */
package com.lordevia.sound;

import com.lordevia.service.Settings;
import com.fenlerix.android.jump.activity.AudioHelper;
import com.fenlerix.androidCommons.model.AudioStreamType;

import eu.rennorex.sound.AudioStreamProvider;

public class BluetoothAudioStreamProvider implements AudioStreamProvider {
    private Settings settings;
    private AudioStreamManagerWrapper audioStreamProvider;

    public BluetoothAudioStreamProvider(Settings settings, AudioStreamManagerWrapper audioManagerProvider) {
        this.settings = settings;
        this.audioStreamProvider = audioManagerProvider;
    }

    @Override
    public final AudioStreamType getAudioStreamType() {
        AudioStreamType type = this.audioStreamProvider.getAudioStreamType();
        // && binds tighter than ||: either the wrapped type is NOTIFICATION with a headset
        // connected and HSP audio active, or the output setting is on and Bluetooth audio is
        // connected, whatever the wrapped type was.
        if (type == AudioStreamType.NOTIFICATION && AudioHelper.isHeadsetConnected() && AudioHelper.isHspAudioActive() || this.settings.getBoolean("settings_sounds_output_during_bluetooth_connection", false) && AudioHelper.isBluetoothAudioConnected()) {
            type = AudioStreamType.VOICE_CALL;
        }

        return type;
    }


    /**
     * Reads the type after the override above, so this is true for every stream type except
     * VOICE_CALL.
     */
    public final boolean isVoiceCallSuppressed() {
        AudioStreamType type = this.getAudioStreamType();
        boolean suppressed = true;
        switch (type) {
            case VOICE_CALL:
                suppressed = false;
                break;
            default:
        }
        return suppressed;
    }


    public final void release() {
        this.audioStreamProvider.release();
    }
}
