package com.fenlerix.audio.app;

import com.fenlerix.audio.players.SoundPlayer;

/**
 * This interface listens to SoundPlayer state changes.
 */
public interface SoundPlayerListener {

    /**
     * This listener is called when a soundPlayer has finished to play.
     * @param soundPlayer The player that has finished to play.
     */
    void onPlayerFinished(SoundPlayer soundPlayer);
}
