/*
 * Answers, per SoundPriority, whether a sound may be heard at all, whether it bypasses the queue
 * and whether it justifies opening SCO, and also whether SCO must stay open.
 */
package com.fenlerix.audio.app;

import com.fenlerix.audio.players.SoundPlayer;

import io.reactivex.Observable;

import java.util.List;

public interface SoundPriorityPolicy {
    boolean isPlayable(SoundPlayer.SoundPriority priority);

    boolean isInterruptible(SoundPlayer.SoundPriority priority);

    boolean isAudible(SoundPlayer.SoundPriority priority);

     boolean isBluetoothScoRequired();

    Observable<List<SoundPlayer.SoundPriority>> observePriorities();

}
