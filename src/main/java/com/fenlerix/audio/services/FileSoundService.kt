package com.fenlerix.audio.services

import com.fenlerix.audio.app.SoundPlayerListener
import com.fenlerix.audio.utils.BipEnum
import com.fenlerix.utils.commons.Duration

/**
 * Service responsible for playing the right sound or bip given the request indicated.
 */
interface FileSoundService {

    /**
     * Plays a bip.
     * @param filenames : list of filenames to be played (in the right order) if already known
     * @param bip : bip to play given its definition.
     * @param listener : listener set on the created sound player
     */
    fun playFiles(bip: BipEnum?, filenames: List<String>, listener: SoundPlayerListener?)

    /**
     * Plays a bip.
     * @param filenames : list of filenames to be played (in the right order) if already known
     * @param bip : bip to play given its definition.
     * @param delay : delay for asynchronous sound play.
     */
    fun playFilesDelayed(bip: BipEnum?, filenames: List<String>, delay: Duration)

    /**
     * Plays a bip given its enum.
     * @param bipEnum : bip to play.
     * @param listener : listener set on the created sound player
     */
    fun playBip(bipEnum: BipEnum, listener : SoundPlayerListener?)
}
