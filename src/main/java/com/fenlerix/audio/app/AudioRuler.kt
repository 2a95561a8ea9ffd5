package com.fenlerix.audio.app

import com.fenlerix.audio.players.SoundPlayer
import io.reactivex.Observable

/**
 * This class will watch all global audio rules to disable/muted some sounds
 */
interface AudioRuler {
    fun isAboveTouchBip(soundPriority: SoundPlayer.SoundPriority): Boolean
    /**
     * The default implementation compares the numeric priority field, not the enum order.
     */
    fun isAtMostPriorityBip(soundPriority: SoundPlayer.SoundPriority): Boolean

    fun start()
    fun stop()
    /**
     * The answer reflects settings and volume state at call time only.
     */
    fun canPlay(soundPriority: SoundPlayer.SoundPriority): Boolean
    fun observePriorities(): Observable<List<SoundPlayer.SoundPriority>>
}
