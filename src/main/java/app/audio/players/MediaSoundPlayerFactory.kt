/*
 * Creates SoundPlayer instances over two backends. The beep overload derives a priority from the
 * beep kind and chooses the files to play. If the caller passes no paths, it falls back to one
 * built-in asset name. The other overload wraps a single string for the text-to-speech backend
 * with the priority the caller gives.
 */
package app.audio.players

import app.audio2.ManagedPlayerBackend
import app.audio2.PlayerBackendDelegate
import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.audio.utils.BeepEnum
import log.LogDelegate
import sound.EngineSoundPlayer

class MediaSoundPlayerFactory internal constructor(private val mediaSoundEngine: ManagedPlayerBackend,
                                                   private val textToSpeechEngine: PlayerBackendDelegate
) : SoundPlayerFactory {
    override fun createSoundPlayer(beepEnum: BeepEnum?, paths: List<String>): SoundPlayer {
            // A null beep means caller-supplied guidance audio. Beeps not listed here, such as
            // BEEP_THX or BEEP_QUESTION, get NONE.
            val soundPriority = when (beepEnum) {
            null -> SoundPlayer.SoundPriority.GUIDANCE
            BeepEnum.BEEP_STARTUP,
            BeepEnum.BEEP_REMINDER,
            BeepEnum.BEEP_ALERT_ANNOUNCE,
            BeepEnum.BEEP_SPEED_LIMIT_CHANGED -> SoundPlayer.SoundPriority.PRIORITY_BEEP
            BeepEnum.BEEP_MOTO -> SoundPlayer.SoundPriority.HIGH_PRIORITY_BEEP
            BeepEnum.BEEP_OVER_SPEED -> SoundPlayer.SoundPriority.OVERSPEED
            BeepEnum.BEEP_SPEECH_START,
            BeepEnum.BEEP_SPEECH_ANALYSE,
            BeepEnum.BEEP_SPEECH_END -> SoundPlayer.SoundPriority.RECOGNITION
            BeepEnum.CLICK -> SoundPlayer.SoundPriority.BEEP_TOUCH
            else -> SoundPlayer.SoundPriority.NONE
        }
        // Non-empty paths are used exactly as given and skip the table below.
        val files =
                paths.ifEmpty {
                    listOf(
                            when (beepEnum) {
                                null -> {
                                    LogDelegate.debug("no predefined file for bip : ${beepEnum?.name}")
                                    ""
                                }
                                BeepEnum.BEEP_STARTUP -> "1_startup.mp3"
                                BeepEnum.BEEP_REMINDER -> {
                                    LogDelegate.debug("no predefined file for bip : ${beepEnum.name}")
                                    ""
                                }
                                BeepEnum.BEEP_ALERT_ANNOUNCE -> {
                                    LogDelegate.debug("no predefined file for bip : ${beepEnum.name}")
                                    ""
                                }
                                BeepEnum.BEEP_SPEED_LIMIT_CHANGED -> "21_message.mp3"
                                BeepEnum.BEEP_MOTO -> "25_motorcycle.mp3"
                                BeepEnum.BEEP_OVER_SPEED -> {
                                    LogDelegate.debug("no predefined file for bip : ${beepEnum.name}")
                                    ""
                                }
                                BeepEnum.BEEP_SPEECH_START -> "bip.m4a"
                                BeepEnum.BEEP_SPEECH_ANALYSE -> "bop.m4a"
                                BeepEnum.BEEP_SPEECH_END -> "bap.m4a"
                                BeepEnum.CLICK -> "9_biptouch.mp3"
                                BeepEnum.BEEP_THX -> "7_validate.mp3"
                                BeepEnum.BEEP_BAD_NEWS -> "24_bipbadnews.mp3"
                                BeepEnum.BEEP_QUESTION -> "13_bipquestion.mp3"
                                BeepEnum.BEEP_NO_ANSWER -> "20_noanswer.mp3"
                                BeepEnum.BEEP_ARRIVED_AT_DESTINATION -> "19_arrivedatdestination.mp3"
                                BeepEnum.BEEP_VIGILANCE_WARNING -> "vigilance.m4a"
                            })
                }
        // The source depends only on beepEnum being non-null, not on where the files came from.
        // BEEP_MOTO with empty paths gives ASSETS, HIGH_PRIORITY_BEEP and ["25_motorcycle.mp3"]. A
        // null beep with ["x"] gives DIRECT_LINK, GUIDANCE and ["x"].
        return EngineSoundPlayer(
                mediaSoundEngine,
                beepEnum?.let{  SoundPlayer.SoundSource.ASSETS } ?:SoundPlayer.SoundSource.DIRECT_LINK,
                soundPriority,
                files)
    }

    /**
     * The string is passed as the single entry in the file list; the TTS source tells the player
     * how to treat it.
     */
    override fun createSoundPlayer(priority: SoundPlayer.SoundPriority, soundToPlay: String): SoundPlayer {
        return EngineSoundPlayer(
                textToSpeechEngine,
                SoundPlayer.SoundSource.TTS,
                priority,
                listOf(soundToPlay))
    }
}
