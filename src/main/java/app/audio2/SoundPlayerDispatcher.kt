/*
 * Turns play requests into players built by the factory and queues them on the sound manager,
 * attaching either a listener or a delay before enqueue. The BipEnum methods map their value to
 * the BeepEnum with the same ordinal and pass through to the BeepEnum methods.
 */
package app.audio2

import app.audio.players.SoundPlayerFactory
import app.measure.Duration2
import com.fenlerix.audio.app.SoundManager
import com.fenlerix.audio.app.SoundPlayerListener
import com.fenlerix.audio.services.FileSoundService
import com.fenlerix.audio.utils.BeepEnum
import com.fenlerix.audio.utils.BipEnum
import com.fenlerix.utils.commons.Duration

internal class SoundPlayerDispatcher(
    private val mSoundPlayerProvider: SoundPlayerFactory,
    private val mSoundOrchestrator: SoundManager
) : BeepPlayer, FileSoundService {
    override fun playBeep(beepEnum: BeepEnum, listener: SoundPlayerListener?) {

        // A plain beep is a beep with an empty speech list.
        this.playBeepWithSpeech(beepEnum, ArrayList(), listener)
    }

    override fun playBeepWithSpeech(beepEnum: BeepEnum?, filenames: List<String>, listener: SoundPlayerListener?) {
        val player = mSoundPlayerProvider.createSoundPlayer(beepEnum, filenames)
        player.addListener(listener)
        mSoundOrchestrator.enqueue(player)
    }

    /**
     * Each call builds and queues a fresh player. No listener is attached; the player gets the
     * delay instead.
     */
    override fun playBeepWithSpeechCallback(beepEnum: BeepEnum?, sounds: List<String>, delay: Duration2) {
        val player = mSoundPlayerProvider.createSoundPlayer(beepEnum, sounds)
        player.setDelay(delay)
        mSoundOrchestrator.enqueue(player)
    }

    // FileSoundService is this service's older name; its BipEnum lists the same beeps in the same order as BeepEnum.
    override fun playFiles(bip: BipEnum?, filenames: List<String>, listener: SoundPlayerListener?) =
        playBeepWithSpeech(bip?.let { BeepEnum.values()[it.ordinal] }, filenames, listener)

    /**
     * A null bip stays null for the beep, and the delay is carried over as its millisecond count.
     * A BipEnum ordinal past the end of BeepEnum.values() throws ArrayIndexOutOfBoundsException.
     */
    override fun playFilesDelayed(bip: BipEnum?, filenames: List<String>, delay: Duration) =
        playBeepWithSpeechCallback(bip?.let { BeepEnum.values()[it.ordinal] }, filenames, Duration2.ofMillis(delay.millis))

    /**
     * Same ordinal mapping as above, without a null case since bipEnum is non-null.
     */
    override fun playBip(bipEnum: BipEnum, listener: SoundPlayerListener?) = playBeep(BeepEnum.values()[bipEnum.ordinal], listener)
}
