/*
 * Maps three audio stream choices to the AudioManager stream constants and back.
 */
package com.fenlerix.androidCommons.model;

import android.media.AudioManager;

public enum AudioStreamType {
    MEDIA(AudioManager.STREAM_MUSIC),
    NOTIFICATION(AudioManager.STREAM_NOTIFICATION),
    VOICE_CALL(AudioManager.STREAM_VOICE_CALL);

    public final int systemValue;

    AudioStreamType(int systemValue) {
        this.systemValue = systemValue;
    }

    /**
     * Reverse lookup of systemValue. Any value other than the three known constants, for example
     * STREAM_ALARM, falls back to MEDIA instead of failing.
     */
    public static AudioStreamType fromSystemValue(int audioStreamType) {
        switch (audioStreamType) {
            case AudioManager.STREAM_MUSIC: return MEDIA;
            case AudioManager.STREAM_NOTIFICATION: return NOTIFICATION;
            case AudioManager.STREAM_VOICE_CALL: return VOICE_CALL;
            default:
                new StringBuilder("Unknown audio stream type : ").append(audioStreamType).append(". Using MEDIA as default value.");
                return MEDIA;
        }
    }
}
