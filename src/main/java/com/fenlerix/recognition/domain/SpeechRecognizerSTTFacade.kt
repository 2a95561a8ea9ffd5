/*
 * Creates a platform SpeechRecognizer per subscription and exposes its callbacks as an Observable
 * of recognition results. Single.fromCallable builds the recognizer, and flatMapObservable
 * subscribes through RecognizerStarter, which registers the listener adapter and starts listening.
 * doFinally destroys the recognizer on completion, error or dispose. subscribeOn keeps creation
 * and startup on the main thread.
 */
package com.fenlerix.recognition.domain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import log.LogDelegate

class SpeechRecognizerSTTFacade(private val context: Context) : SpeechToTextFacade {

    /**
     * Read by RecognizerStarter for every session; asks for free-form speech, a single hypothesis
     * and partial results.
     */
    internal val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
        putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
    }

    override fun getRecognition(): Observable<SpeechToTextFacade.RecognitionResult> {
        // fromCallable defers creation until subscription, so every subscriber gets its own
        // recognizer.
        return Single.fromCallable {
            LogDelegate.warn("create speech recognizer")
            SpeechRecognizer.createSpeechRecognizer(context)
        }
            .flatMapObservable { recognizer ->
                Observable.create(RecognizerStarter(recognizer, this))
                    .doFinally(SpeechRecognizerDestroyer(recognizer))
                    .doOnError(ErrorConsumer {
                        it.printStackTrace()
                    })
            }
            // The recognizer is created and driven on the main thread
            .subscribeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Maps recognizer callbacks onto the emitter. Errors are sent as onNext values, not stream
     * errors, leaving the engine to decide how the session ends.
     */
    internal class RecognitionListenerAdapter(private val emitter: ObservableEmitter<SpeechToTextFacade.RecognitionResult>) : RecognitionListener {
        override fun onError(errorCode: Int) {
            LogDelegate.debug("RecognitionListener onError: errorCode= $errorCode")
            if (errorCode == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
                LogDelegate.debug("Insufficient permissions")
            }
            // Every error code is forwarded; the permissions case only adds a log line.
            emitter.onNext(SpeechToTextFacade.RecognitionResult.RecognitionError(errorCode))
        }

        override fun onPartialResults(partialResults: Bundle?) {
            partialResults?.run {
                getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.run {
                    // A null or empty top hypothesis is dropped, so consumers never receive blank
                    // partial text.
                    if (!this.first().isNullOrEmpty()) {
                        emitter.onNext(SpeechToTextFacade.RecognitionResult.RecognitionPartialResults(this.first()))
                    }
                }
            }
        }

        override fun onResults(results: Bundle?) {
            results?.run {
                getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.run {
                    if (!this.first().isNullOrEmpty()) {
                        // Only a non-empty top hypothesis completes the stream. Otherwise nothing
                        // is emitted and the session stays open until stopped or the engine's
                        // timeout fires.
                        emitter.onNext(SpeechToTextFacade.RecognitionResult.RecognitionResults(this.first()))
                        emitter.onComplete()
                    }
                }
            }
        }

        /**
         * The remaining callbacks are no-ops; only errors, partial results and final results reach
         * the emitter.
         */
        override fun onReadyForSpeech(params: Bundle?) {
        }

        override fun onRmsChanged(rmsdB: Float) {
        }

        override fun onBufferReceived(buffer: ByteArray?) {
        }

        override fun onEndOfSpeech() {
        }

        override fun onEvent(eventType: Int, params: Bundle?) {
        }

        override fun onBeginningOfSpeech() {
        }
    }
}
