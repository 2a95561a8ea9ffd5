/*
 * Plays, pauses and stops a SoundPlayer's current sound. play takes a listener that is told when
 * that sound finishes.
 */
package com.fenlerix.audio.services;

import com.fenlerix.audio.players.SoundPlayer;

public interface SoundEngine {

    interface TextToSpeechListener {
        void onSoundFinished();
    }

    void pause(SoundPlayer soundPlayer);

    void play(SoundPlayer soundPlayer, TextToSpeechListener textToSpeechListener);

    void stop(SoundPlayer soundPlayer);

}
