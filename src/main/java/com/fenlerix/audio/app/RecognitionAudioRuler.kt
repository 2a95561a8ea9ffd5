/*
 * Narrows the base policy while voice recognition runs. In init it subscribes to the recognition
 * engine's state on the background scheduler. On STARTED it sets recognitionActive and publishes a
 * list holding only RECOGNITION. Any other state clears the flag and publishes every priority.
 * isAudible and isBluetoothScoRequired both read that flag.
 */
package com.fenlerix.audio.app

import android.annotation.SuppressLint
import app.audio2.AlertingCore
import com.fenlerix.android.settings.repository.SoundSettingsRepository
import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.audio.services.StateRecognitionEngine
import log.LogDelegate
import schedulers.BackgroundExecutor

@SuppressLint("CheckResult")
class RecognitionAudioRuler(soundSettingsRepository: SoundSettingsRepository, volumeService: AlertingCore, soundQueue: SoundQueue, stateRecognitionEngine: StateRecognitionEngine) :
    AudioRulerBase(soundSettingsRepository, volumeService, soundQueue) {

    /**
     * Volatile because it is written on the background scheduler and read from whatever thread
     * calls isAudible.
     */
    @Volatile
    private var recognitionActive = false

    init {
        stateRecognitionEngine.observeState()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribeOn(BackgroundExecutor.scheduler())
                .subscribe({ state ->
                    val isRecognitionActive = state == StateRecognitionEngine.State.STARTED
                    // The flag is set before publishing, so a subscriber reacting to the new list
                    // sees isAudible already agree with it.
                    recognitionActive = isRecognitionActive
                    if (isRecognitionActive) {
                        prioritySubject.onNext(listOf(SoundPlayer.SoundPriority.RECOGNITION))
                    } else {
                        // All priorities are published in enum declaration order.
                        prioritySubject.onNext(SoundPlayer.SoundPriority.values().toList())
                    }
                }, { LogDelegate.debug("Error when subscribing for voice recognition state") })
    }

    override fun isAudible(priority: SoundPlayer.SoundPriority): Boolean {
        return if (recognitionActive) {
            // While active, GUIDANCE returns false whatever the settings say. RECOGNITION still
            // has to pass the base silent-mode check.
            priority == SoundPlayer.SoundPriority.RECOGNITION && super.isAudible(priority)
        } else {
            super.isAudible(priority)
        }
    }

    /**
     * SCO is required exactly while the last observed state was STARTED.
     */
    override fun isBluetoothScoRequired(): Boolean = recognitionActive
}
