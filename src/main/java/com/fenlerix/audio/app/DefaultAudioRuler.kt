package com.fenlerix.audio.app

import android.annotation.SuppressLint
import com.fenlerix.android.settings.repository.SoundSettingsRepository
import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.audio.services.AudioFocusService
import com.fenlerix.audio.services.VolumeService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

open class DefaultAudioRuler(private val settingsRepository: SoundSettingsRepository,
                             private val volumeService: VolumeService,
                             private val soundQueue: SoundQueue,
                             private val audioFocusService: AudioFocusService) : AudioRuler {

    private var subscription: Disposable? = null
    /**
     * Starts at NONE, so a GAIN before any LOSS emits nothing.
     */
    private var audioFocus: AudioFocusService.AudioFocus = AudioFocusService.AudioFocus.NONE
    /**
     * Replays the latest list to new subscribers; it holds no value until the first focus loss.
     */
    internal val prioritySubject= BehaviorSubject.create<List<SoundPlayer.SoundPriority>>()


    override fun isAboveTouchBip(soundPriority: SoundPlayer.SoundPriority) : Boolean {
        // Strict comparison: BEEP_TOUCH itself returns false.
        return soundPriority.priority > SoundPlayer.SoundPriority.BEEP_TOUCH.priority
    }

    override fun isAtMostPriorityBip(soundPriority: SoundPlayer.SoundPriority) : Boolean {
        // Inclusive: PRIORITY_BEEP itself returns true.
        return soundPriority.priority <= SoundPlayer.SoundPriority.PRIORITY_BEEP.priority
    }

    override fun canPlay(soundPriority: SoundPlayer.SoundPriority) : Boolean {
        // Used as an expression over the enum, so a new priority fails compilation until it is
        // handled here.
        return when(soundPriority) {
            SoundPlayer.SoundPriority.GUIDANCE ->  // we can play ONLY if the guidance sound is enabled (enabled by default) and the system is not muted
                settingsRepository.settings.guidanceAnnounce.coerce(true) && !volumeService.getState().isSystemMuted
            // Unlike GUIDANCE, this checks the track mute flag, not the system one.
            SoundPlayer.SoundPriority.VIGILANCE -> !volumeService.getState().isMuted
            SoundPlayer.SoundPriority.OVERSPEED -> soundQueue.isEmpty() && !volumeService.getState().isMuted // play only if no other sound is queued
            SoundPlayer.SoundPriority.ALERT,
            SoundPlayer.SoundPriority.PRODUCT,
            SoundPlayer.SoundPriority.RECOGNITION -> !volumeService.getState().isMuted // not click based, we can play if not muted
            // Touch bips count as enabled when the setting has no value.
            SoundPlayer.SoundPriority.BEEP_TOUCH -> settingsRepository.settings.touchBeep.coerce(true) && !volumeService.getState().isMuted
            // PRIORITY_BEEP and NONE can be triggered if not muted
            SoundPlayer.SoundPriority.PRIORITY_BEEP,
            SoundPlayer.SoundPriority.NONE -> !volumeService.getState().isMuted
            // HIGH_PRIORITY_BEEP can always be triggered
            SoundPlayer.SoundPriority.HIGH_PRIORITY_BEEP -> true
        }
    }


    override fun observePriorities(): Observable<List<SoundPlayer.SoundPriority>> {
        return prioritySubject
    }

    /**
     * React only on an actual change between focus loss and focus gain
     */
    internal fun onAudioFocusChanged(audioFocusChanged: AudioFocusService.AudioFocus) {
        // Repeated LOSS events emit nothing. A GAIN emits the full list only after a LOSS: NONE
        // then GAIN emits nothing, LOSS then GAIN emits every value.
        if (audioFocusChanged == AudioFocusService.AudioFocus.LOSS && audioFocus != AudioFocusService.AudioFocus.LOSS) {
            // System disable priorities, DROP priorities
            prioritySubject.onNext(listOf())
        }
        else if (audioFocusChanged == AudioFocusService.AudioFocus.GAIN && audioFocus == AudioFocusService.AudioFocus.LOSS ) {
            // System enable priorities
            prioritySubject.onNext(SoundPlayer.SoundPriority.values().toList())
        }
        // Updated after the checks, which compare against the previous focus.
        audioFocus = audioFocusChanged
    }


    @SuppressLint("CheckResult")
    override fun start() {
        // Both subscription and observation run on Schedulers.computation(), so
        // onAudioFocusChanged is called there.
        subscription = audioFocusService.observeFocus
            .observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .subscribe { onAudioFocusChanged(it) }
    }

    /**
     * Does nothing if not started; the last emitted list stays in prioritySubject.
     */
    override fun stop() {
        subscription?.dispose()
        subscription = null
    }
}
