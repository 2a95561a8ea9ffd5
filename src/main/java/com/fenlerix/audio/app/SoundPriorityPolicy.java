package com.fenlerix.audio.app;

import com.fenlerix.audio.players.SoundPlayer;

import io.reactivex.m_2;

import java.util.List;

/**
 * Per-priority rules the sound manager uses to drop, queue, bypass the queue or route sounds over
 * SCO.
 */
public interface SoundPriorityPolicy {
    boolean isPlayable(SoundPlayer.SoundPriority priority);

    boolean isInterruptible(SoundPlayer.SoundPriority priority);

    boolean isAudible(SoundPlayer.SoundPriority priority);

     boolean isBluetoothScoRequired();

    m_2<List<SoundPlayer.SoundPriority>> observePriorities();

}
