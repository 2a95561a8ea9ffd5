/*
 * Contract for building a sound player from a bip or paths, or from text to speak.
 */
package com.fenlerix.audio.provider

import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.audio.utils.BipEnum

interface SoundPlayerProvider {

    fun createSoundPlayer(bip: BipEnum?, paths: List<String>): SoundPlayer
    fun createTtsSoundPlayer(priority: SoundPlayer.SoundPriority, soundToPlay: String) : SoundPlayer

}
