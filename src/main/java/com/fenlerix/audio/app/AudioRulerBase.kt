/*
 * Classifies sound priorities as playable, interruptible and audible using each priority's number,
 * the sound settings, the alerting core state and the sound queue. Subclasses push the allowed
 * priority list through prioritySubject, which observePriorities exposes. Being a BehaviorSubject,
 * it replays the latest list to new subscribers but emits nothing before the first onNext.
 * isAudible stays open so subclasses can narrow it further.
 */
package com.fenlerix.audio.app

import app.audio2.AlertingCore
import com.fenlerix.android.settings.repository.SoundSettingsRepository
import com.fenlerix.audio.players.SoundPlayer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class AudioRulerBase(
    private val settingsRepository: SoundSettingsRepository,
    private val volumeService: AlertingCore,
    private val soundQueue: SoundQueue
): SoundPriorityPolicy {

    /**
     * Public so subclasses can publish into it.
     */
    val prioritySubject = BehaviorSubject.create<List<SoundPlayer.SoundPriority>>()

    final override fun observePriorities(): Observable<List<SoundPlayer.SoundPriority>> = prioritySubject

    /**
     * The comparison is strict, so BEEP_TOUCH itself and any priority with a number at or below it
     * are not playable.
     */
    final override fun isPlayable(priority: SoundPlayer.SoundPriority): Boolean = priority.priority > SoundPlayer.SoundPriority.BEEP_TOUCH.priority

    /**
     * The comparison includes equality, so PRIORITY_BEEP itself is interruptible, along with every
     * lower number.
     */
    final override fun isInterruptible(priority: SoundPlayer.SoundPriority): Boolean  = priority.priority <= SoundPlayer.SoundPriority.PRIORITY_BEEP.priority

    override fun isAudible(priority: SoundPlayer.SoundPriority): Boolean {
        // This when is an expression over the enum and must list every constant, so adding a
        // priority will not compile until it gets a branch here.
        return when(priority) {
            // if audio settings for button sound is disabled, beep touch is not audible
            SoundPlayer.SoundPriority.BEEP_TOUCH -> settingsRepository.settings.touchBeep.coerce(true) && !volumeService.state.isEnabled
            // if audio settings for guidance (hud sound) is disabled, guidance priority is not audible
            SoundPlayer.SoundPriority.GUIDANCE -> settingsRepository.settings.guidanceAnnounce.coerce(true) && !volumeService.state.isActive
            // high priority beeps are always audible, the other priorities only outside silent mode
            SoundPlayer.SoundPriority.HIGH_PRIORITY_BEEP -> true
            SoundPlayer.SoundPriority.ALERT -> !volumeService.state.isEnabled
            SoundPlayer.SoundPriority.PRODUCT -> !volumeService.state.isEnabled
            SoundPlayer.SoundPriority.PRIORITY_BEEP -> !volumeService.state.isEnabled
            // On top of the silent-mode rule, OVERSPEED stays inaudible while anything is waiting
            // in the sound queue.
            SoundPlayer.SoundPriority.OVERSPEED -> soundQueue.isEmpty() && !volumeService.state.isEnabled
            SoundPlayer.SoundPriority.RECOGNITION -> !volumeService.state.isEnabled
            SoundPlayer.SoundPriority.VIGILANCE -> !volumeService.state.isEnabled
            SoundPlayer.SoundPriority.NONE -> !volumeService.state.isEnabled
        }
    }
}
