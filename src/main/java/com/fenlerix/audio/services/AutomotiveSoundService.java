/*
 * Contract for a sound that can be started, stopped and checked for playback.
 */
package com.fenlerix.audio.services;

public interface AutomotiveSoundService {
    void start();
    boolean isPlaying();
    void stop();
}
