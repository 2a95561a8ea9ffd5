/*
 * Plays sound items by speaking each item's soundId as text through Android TextToSpeech, using
 * the com.google.android.tts engine. An item played before the engine reports a successful init
 * waits in pendingPlayer and is spoken from onInit. Later items are spoken at once with QUEUE_ADD.
 * Each speak adds one to queuedUtterances and each onDone or onError takes one away, so the
 * playback callback fires only when the count reaches zero. Locale changes are applied to the
 * engine's language.
 */
package tts

import android.content.Context
import android.media.AudioAttributes
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.audio2.AlertingCore
import app.audio2.AudioStreamConfig
import app.audio2.PlayerBackend
import app.audio2.PlayerBackendDelegate
import app.locale.LocaleProvider
import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.audio.utils.AudioStreamType
import log.LogDelegate
import java.util.concurrent.atomic.AtomicInteger

class TtsSoundPlayer(context: Context, private val mVolumeService: AlertingCore, private val mAudioStreamService: AudioStreamConfig, private val mLanguageNotifierService: LocaleProvider) : PlayerBackendDelegate, TextToSpeech.OnInitListener, LocaleProvider.LocaleListener {

    private val tts: TextToSpeech
    /**
     * This becomes true only after a successful onInit. If init fails, play keeps storing items in
     * pendingPlayer.
     */
    private var ready = false
    /**
     * Only one item is held, so a second play before init replaces the first.
     */
    private var pendingPlayer: SoundPlayer? = null
    private var currentPlayer: SoundPlayer? = null
    /**
     * Utterances queued and not yet done. With QUEUE_ADD an earlier utterance ends first; only the
     * last one ends the current item.
     */
    private val queuedUtterances = AtomicInteger()
    /**
     * As a Short, this wraps from 32767 to -32768, so utterance ids such as TTS0 repeat after
     * 65536 speaks.
     */
    private var utteranceCounter: Short = 0
    /**
     * The callback is shared by all items and each play overwrites it, so the callback notified at
     * count zero is the one from the latest play.
     */
    private var callback: PlayerBackend.PlaybackCallback? = null

    init {
        mLanguageNotifierService.addListener(this)
        tts = TextToSpeech(context, this, "com.google.android.tts")
        // here we add utterrance the "onDone" will be called by TTS when the utterance is finished
        tts.setOnUtteranceProgressListener(UtteranceListener())
    }

    private fun onUtteranceFinished() {
        // For example, two speaks raise the count to 2. The first onDone lowers it to 1 and
        // returns; the second lowers it to 0 and finishes the item.
        if (queuedUtterances.decrementAndGet() > 0) return
        currentPlayer = null
        callback?.onPlaybackFinished()
    }

    override fun play(soundPlayer: SoundPlayer, callback: PlayerBackend.PlaybackCallback?) {
        LogDelegate.warn("play Tts item")
        // The callback is stored even when the item is deferred, so it still fires after the
        // pending item is spoken from onInit.
        this.callback = callback
        if (!ready) {
            pendingPlayer = soundPlayer
            return
        }
        speak(soundPlayer)
    }

    private fun speak(soundPlayer: SoundPlayer) {
        currentPlayer = soundPlayer
        val audioAttributesBuilder = AudioAttributes.Builder()
        audioAttributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        // The voice call stream is tagged as voice communication, and every other stream type as
        // navigation guidance.
        if(mAudioStreamService.getStreamType() == AudioStreamType.VOICE_CALL) {
            audioAttributesBuilder.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
        } else {
            audioAttributesBuilder.setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
        }
        tts.setAudioAttributes(audioAttributesBuilder.build())
        val utteranceId = "TTS${utteranceCounter++}"
        // The utterance is counted before tts.speak queues it, so its onDone or onError always
        // finds it already counted.
        queuedUtterances.incrementAndGet()
        val params = Bundle().apply {
            putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, mAudioStreamService.getStreamType().systemValue)
            // Volume is read from the current alerting state at speak time. KEY_PARAM_VOLUME
            // expects a value from 0 to 1.
            putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, mVolumeService.state.scale)
        }
        tts.speak(soundPlayer.soundId, TextToSpeech.QUEUE_ADD, params, utteranceId)
    }

    override fun stop(soundPlayer: SoundPlayer) {
        LogDelegate.warn("pause Tts item")
        if (currentPlayer == soundPlayer) {
            // The callback is cleared first, so a completion still delivered for this item
            // notifies nobody.
            callback = null
            tts.stop()
            // The listener's onStop does nothing, so stopped utterances never lower the count, and
            // it is reset here instead.
            queuedUtterances.set(0)
            currentPlayer = null
        }
    }

    override fun stopAndRelease(soundPlayer: SoundPlayer) {
        // Unlike stop, this also cancels an item that is still waiting for init.
        if (currentPlayer == soundPlayer || pendingPlayer == soundPlayer) {
            pendingPlayer = null
            tts.stop()
            queuedUtterances.set(0)
            callback = null
            currentPlayer = null
        }
    }

    override fun onInit(status: Int) {
        // success
        if (status == TextToSpeech.SUCCESS) {
            ready = true
            tts.language = mLanguageNotifierService.getLocale()
            // The pending item is spoken only after ready and the language have been set.
            pendingPlayer?.let {
                speak(it)
                pendingPlayer = null
            }
        }
    }

    override fun onLocaleChanged() {
        tts.language = mLanguageNotifierService.getLocale()
    }

    private inner class UtteranceListener : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) {

        }

        /**
         * Both onError variants count the utterance as finished, so a failed utterance still
         * completes the item.
         */
        override fun onError(utteranceId: String) {
            onUtteranceFinished()
        }

        override fun onError(utteranceId: String, errorCode: Int) {
            onUtteranceFinished()
        }

        /**
         * Stopped utterances are ignored here, because stop and stopAndRelease reset the count
         * themselves.
         */
        override fun onStop(utteranceId: String, interrupted: Boolean) {

        }

        override fun onDone(utteranceId: String) {
            onUtteranceFinished()
        }
    }
}
