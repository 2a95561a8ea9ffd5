/*
 * Turns play requests into sound players from the provider and queues them on the sound manager.
 * Each request builds a fresh player.
 */
package com.fenlerix.audio.services

import app.measure.Duration2
import com.fenlerix.audio.app.SoundManager
import com.fenlerix.audio.app.SoundPlayerListener
import com.fenlerix.audio.provider.SoundPlayerProvider
import com.fenlerix.audio.utils.BipEnum
import com.fenlerix.utils.commons.Duration

/**
 * Default implementation for [FileSoundService].
 * Create and plays a sound player given a list of file paths or a bip enum.
 */
class DefaultFileSoundService(private val soundPlayerProvider: SoundPlayerProvider,
                              private val soundOrchestrator: SoundManager) : FileSoundService {
    override fun playFiles(bip: BipEnum?, filenames: List<String>, listener: SoundPlayerListener?) {
        val soundPlayer = soundPlayerProvider.createSoundPlayer(bip, filenames)
        // The listener is attached before the player is handed to the manager.
        soundPlayer.addListener(listener)
        soundOrchestrator.enqueue(soundPlayer)
    }

    override fun playFilesDelayed(bip: BipEnum?, filenames: List<String>, delay: Duration) {
        val soundPlayer = soundPlayerProvider.createSoundPlayer(bip, filenames)
        // The delay is carried over through milliseconds, so 1500 ms stays 1500 ms.
        soundPlayer.setDelay(Duration2.ofMillis(delay.millis))
        soundOrchestrator.enqueue(soundPlayer)
    }

    override fun  playBip(bipEnum: BipEnum, listener: SoundPlayerListener?) {
        // An empty list makes the provider choose its built-in file for this bip.
        playFiles(bipEnum, ArrayList<String>(), listener)
    }


}
