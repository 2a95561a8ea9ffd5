/*
 * An Action that destroys the recognizer when its stream ends. It prints any exception instead of
 * throwing out of doFinally.
 */
package com.fenlerix.recognition.domain

import android.speech.SpeechRecognizer
import io.reactivex.functions.Action
import log.LogDelegate

class SpeechRecognizerDestroyer(private val recognizer: SpeechRecognizer) : Action {
    override fun run() {
        LogDelegate.warn("destroy speech recognizer")
        try {
            recognizer.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
