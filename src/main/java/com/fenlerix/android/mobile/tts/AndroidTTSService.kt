/*
 * Speaks text through the Android TextToSpeech engine, using a player's soundId as the text. The
 * engine starts up asynchronously: play() before a successful onInit stores the text, and onInit
 * speaks it once the locale is set. Each utterance adds to a counter that the progress callbacks
 * count down, so the listener passed to play() hears onSoundFinished only after the last queued
 * utterance finishes or fails. pause() and stop() stop the engine and clear the listener, pending
 * text and counter, while the language notifier keeps the engine's locale current.
 */
package com.fenlerix.android.mobile.tts

import android.content.Context
import android.media.AudioAttributes
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.fenlerix.audio.players.CoyoteSoundPlayer
import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.audio.services.AudioStreamService
import com.fenlerix.audio.services.SoundEngine
import com.fenlerix.audio.services.TextToSpeechEngine
import com.fenlerix.audio.services.VolumeService
import com.fenlerix.audio.utils.AudioStreamType
import com.fenlerix.coyote.services.language.LanguageNotifierService
import java.util.concurrent.atomic.AtomicInteger

class AndroidTTSService(
    context: Context,
    private val volumeService: VolumeService,
    private val audioStreamService: AudioStreamService,
    private val languageNotifierService: LanguageNotifierService
) :
    TextToSpeechEngine,
    TextToSpeech.OnInitListener,
    LanguageNotifierService.LanguageNotifierServiceListener {

    /**
     * Set only by a successful onInit; until then play() defers the text.
     */
    private var ready = false
    /**
     * Keeps only the latest text given before init, so an earlier pending text is overwritten;
     * empty means nothing is pending.
     */
    private var pendingText = ""
    private var utteranceCounter: Short = 0
    /**
     * Utterances queued and not yet done. With QUEUE_ADD an earlier utterance ends first; only the
     * last one is reported.
     */
    private val queuedUtterances = AtomicInteger()
    private var listener: SoundEngine.TextToSpeechListener? = null
    private val textToSpeech: TextToSpeech

    init {
        languageNotifierService.addListener(this)
        // Asks for the engine by package name; onInit on this object is called once it is ready or
        // has failed.
        textToSpeech = TextToSpeech(context, this, "com.google.android.tts")
        textToSpeech.setOnUtteranceProgressListener( object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {
                // NOP
            }

            override fun onDone(utteranceId: String) {
                notifyDone()
            }

            override fun onError(utteranceId: String, errorCode: Int) {
                notifyDone()
            }

            override fun onStop(utteranceId: String, interrupted: Boolean) {
                // NOP
            }

            override fun onError(utteranceId: String) {
                notifyDone()
            }
        })
    }

    /**
     * Only the callback that brings the count to zero or below notifies; for example, with two
     * queued, the first onDone leaves 1 and returns, and the second leaves 0 and calls
     * onSoundFinished.
     */
    private fun notifyDone() {
        if (queuedUtterances.decrementAndGet() > 0) return
        listener?.onSoundFinished()
    }

    private fun speakText(text: String) {
        // Voice-call streams get voice-communication usage; every other stream is tagged as
        // navigation guidance.
        textToSpeech.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(
                    if (audioStreamService.getStreamType() == AudioStreamType.VOICE_CALL) {
                        AudioAttributes.USAGE_VOICE_COMMUNICATION
                    } else {
                        AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE
                    }
                )
                .build()
        )

        val utteranceId = "TTS" + utteranceCounter++
        queuedUtterances.incrementAndGet()

        // Stream type and volume are read from the audio services at each call, so each utterance
        // uses their current state.
        val params = Bundle().apply {
            putInt("streamType", audioStreamService.getStreamType().systemValue)
            putFloat("volume", volumeService.getState().volumeFactor)
        }

        // QUEUE_ADD appends the text behind anything still being spoken instead of interrupting
        // it.
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, params, utteranceId)
    }

    override fun pause(soundPlayer: SoundPlayer) {
        listener = null
        pendingText = ""
        textToSpeech.stop()
        queuedUtterances.set(0)
    }

    override fun play(soundPlayer: SoundPlayer, listener: SoundEngine.TextToSpeechListener?) {
        this.listener = listener
        if (ready) {
            // soundPlayer must be a CoyoteSoundPlayer; any other type throws ClassCastException.
            speakText((soundPlayer as CoyoteSoundPlayer).soundId)
        } else {
            pendingText = (soundPlayer as CoyoteSoundPlayer).soundId
        }
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            ready = true
            // The locale is set before the pending text is spoken, so that text uses the current
            // language.
            textToSpeech.language = languageNotifierService.getLocale()
            if (pendingText.isNotEmpty()) {
                speakText(pendingText)
                pendingText = ""
            }
        }
    }

    override fun onLanguageChanged() {
        textToSpeech.language = languageNotifierService.getLocale()
    }

    override fun stop(soundPlayer: SoundPlayer) {
        pendingText = ""
        textToSpeech.stop()
        queuedUtterances.set(0)
        listener = null
    }
}
