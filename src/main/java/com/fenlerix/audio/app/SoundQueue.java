/*
 * Holds the non-interruptible players waiting to play; SoundManagerImpl treats the peeked player
 * as the one that should sound.
 */
package com.fenlerix.audio.app;

import com.fenlerix.audio.players.SoundPlayer;

public interface SoundQueue {
    SoundPlayer peek();

    boolean isEmpty();

    void removeAllOfPriority(SoundPlayer.SoundPriority priority);

    void enqueue(SoundPlayer soundPlayer);

    void clear();

    void remove(SoundPlayer soundPlayer);
}
