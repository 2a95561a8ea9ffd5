/*
 * Implements the speech callback and navigation audio listener with empty bodies, so both
 * notifications are accepted and ignored.
 */
package app.navigation.audio;

import app.voice.SpeechCallback;
import navigation.NavigationAudioListener;

/**
 * No Operation audio listener.
 *
 */
public final class NoOpAudioListener implements SpeechCallback, NavigationAudioListener {

    @Override
    public final void onSpeechStopped() {

    }

    @Override
    public final void notifyVoiceStateChanged() {
    }
}
