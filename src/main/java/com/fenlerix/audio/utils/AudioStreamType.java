package com.fenlerix.audio.utils;

/**
 * Types des flux audio sous Android.
 */
public enum AudioStreamType {

    /**
     * Flux audio média.
     */
    MEDIA(3),
    /**
     * Flux audio notification.
     */
    NOTIFICATION(5),
    /**
     * Flux audio appel téléphonique.
     */
    VOICE_CALL(0);

    /**
     * Android stream number for this type; each value mirrors the AudioManager stream constant it
     * names.
     */
    public final int systemValue;

    AudioStreamType(int systemValue) {
        this.systemValue = systemValue;
    }
}
