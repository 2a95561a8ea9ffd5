/*
 * Entry point for playing sounds: enqueue players, cancel them by priority, and start or stop.
 */
package com.fenlerix.audio.app;

import com.fenlerix.audio.players.SoundPlayer;

public interface SoundManager {
    void enqueue(SoundPlayer soundPlayer);

    void cancelPriority(SoundPlayer.SoundPriority priority);

    void stop();

    void start();
}
