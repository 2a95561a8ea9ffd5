/*
 * Subscribe logic for the recognition Observable. On each subscription it hooks recognizer
 * callbacks to the emitter, then starts listening with the facade's intent.
 */
package com.fenlerix.recognition.domain

import android.speech.SpeechRecognizer
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import log.LogDelegate

class RecognizerStarter(private val recognizer: SpeechRecognizer,
                        private val facade : SpeechRecognizerSTTFacade) : ObservableOnSubscribe<SpeechToTextFacade.RecognitionResult> {
    override fun subscribe(emitter: ObservableEmitter<SpeechToTextFacade.RecognitionResult>) {
        LogDelegate.warn("set listener and start listening")
        // The listener is set before startListening so no callback arrives unhandled.
        recognizer.setRecognitionListener(SpeechRecognizerSTTFacade.RecognitionListenerAdapter(emitter))
        recognizer.startListening(facade.recognizerIntent)
    }
}
