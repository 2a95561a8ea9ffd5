/*
 * Builds sound players for bips, file paths or spoken text. A bip, or null, picks the playback
 * priority. When no paths are given it also picks a built-in file name. The bip also decides
 * whether paths are read as assets or as direct links. Every player built here is a
 * CoyoteSoundPlayer driven by either the media engine or the text-to-speech engine.
 */
package com.fenlerix.audio.provider

import com.fenlerix.audio.players.CoyoteSoundPlayer
import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.audio.services.MediaSoundEngine
import com.fenlerix.audio.services.TextToSpeechEngine
import com.fenlerix.audio.utils.BipEnum
import org.slf4j.LoggerFactory

/**
 * Default sound player provider implementation which will create sound player according to
 * its parameters.
 */
class DefaultSoundPlayerProvider(private val mediaSoundEngine: MediaSoundEngine,
                                 private val textToSpeechEngine: TextToSpeechEngine) : SoundPlayerProvider {

    private val logTag = "DefaultSoundPlayerProvider"
    private val logger = LoggerFactory.getLogger(DefaultSoundPlayerProvider::class.java)

    override fun createSoundPlayer(bip : BipEnum?, paths: List<String>) : SoundPlayer {

        // Null means guidance audio. BIP_THX, BIP_BAD_NEWS, BIP_QUESTION, BIP_NO_ANSWER,
        // BIP_ARRIVED_AT_DESTINATION and BIP_VIGILANCE_WARNING fall to NONE.
        val priority: SoundPlayer.SoundPriority= when(bip){
            null -> SoundPlayer.SoundPriority.GUIDANCE
            BipEnum.JINGLE, BipEnum.BIP_REMINDER, BipEnum.BIP_ALERT_ANNOUNCE, BipEnum.BIP_SPEED_LIMIT_CHANGED -> SoundPlayer.SoundPriority.PRIORITY_BEEP
            BipEnum.BIP_MOTO -> SoundPlayer.SoundPriority.HIGH_PRIORITY_BEEP
            BipEnum.BIP_OVER_SPEED -> SoundPlayer.SoundPriority.OVERSPEED
            BipEnum.BIP_SPEECH_START,BipEnum.BIP_SPEECH_ANALYSE,BipEnum.BIP_SPEECH_END -> SoundPlayer.SoundPriority.RECOGNITION
            BipEnum.CLICK -> SoundPlayer.SoundPriority.BEEP_TOUCH
            else -> SoundPlayer.SoundPriority.NONE
        }

        // This inner when has no else branch, so it must list every BipEnum constant; adding a
        // constant requires a branch here. Example: BIP_MOTO with no paths gives
        // HIGH_PRIORITY_BEEP and the list "25_motorcycle.mp3".
        val pathsToUse = if(paths.isEmpty()) {
            listOf(
                when (bip) {
                    BipEnum.JINGLE -> "1_startup.mp3"
                    // These cases have no built-in file, so they log an error instead of naming
                    // one.
                    null, BipEnum.BIP_REMINDER, BipEnum.BIP_ALERT_ANNOUNCE, BipEnum.BIP_OVER_SPEED -> { logger.error("{}: {}", logTag, "no predefined file for bip : " + bip?.name) ;""}
                    BipEnum.BIP_SPEED_LIMIT_CHANGED -> "21_message.mp3"
                    BipEnum.BIP_MOTO -> "25_motorcycle.mp3"
                    BipEnum.BIP_SPEECH_START -> "bip.m4a"
                    BipEnum.BIP_SPEECH_ANALYSE -> "bop.m4a"
                    BipEnum.BIP_SPEECH_END -> "bap.m4a"
                    BipEnum.CLICK -> "9_biptouch.mp3"
                    BipEnum.BIP_THX -> "7_validate.mp3"
                    BipEnum.BIP_BAD_NEWS -> "24_bipbadnews.mp3"
                    BipEnum.BIP_QUESTION -> "13_bipquestion.mp3"
                    BipEnum.BIP_NO_ANSWER -> "20_noanswer.mp3"
                    BipEnum.BIP_ARRIVED_AT_DESTINATION -> "19_arrivedatdestination.mp3"
                    BipEnum.BIP_VIGILANCE_WARNING -> "vigilance.m4a"
                }
            )
        } else {
            paths
        }

        // With no bip, caller paths are read as direct links; with any bip, paths are read as
        // asset names, even ones the caller supplied.
        return CoyoteSoundPlayer(mediaSoundEngine,if(bip==null) SoundPlayer.SoundSource.DIRECT_LINK else SoundPlayer.SoundSource.ASSETS,priority,pathsToUse)
    }

    override fun createTtsSoundPlayer(priority: SoundPlayer.SoundPriority, soundToPlay: String) : SoundPlayer {
        // The text is wrapped as a one-element list, and the caller's priority is used unchanged.
        return CoyoteSoundPlayer(textToSpeechEngine, SoundPlayer.SoundSource.TTS,priority, listOf(soundToPlay))
    }
}
