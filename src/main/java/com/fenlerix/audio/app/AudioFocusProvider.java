/*
 * Supplies the AudioFocusController the audio code should use.
 */
package com.fenlerix.audio.app;

public interface AudioFocusProvider {
    AudioFocusController getAudioFocusController();
}
