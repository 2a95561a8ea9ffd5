/*
 * Turns the engine's shared event stream into a per-subscription Observable of recognition
 * results. Each subscription starts the engine and forwards partial and final results. Error and
 * Cancelled events become terminal errors. Because the engine publishes Cancelled after a final
 * Result, a successful run ends through tryOnError with Cancelled rather than onComplete.
 */
package com.fenlerix.recognition.domain

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import log.LogDelegate

class CoyoteSpeechToTextService(private val speechToTextEngine: SpeechToTextEngine) : SpeechToTextService {

    override fun getRecognition(): Observable<SpeechToTextService.RecognitionResult> {
        // One container per returned Observable holds the state subscription until doFinally
        // clears it.
        val compositeDisposable = CompositeDisposable()
        return Observable.create(ObservableOnSubscribe<SpeechToTextService.RecognitionResult> { emitter ->
            LogDelegate.warn("request new listening")
            // Starting before subscribing makes the replayed value Started, which is ignored,
            // instead of the previous Cancelled, which would end the stream at once.
            speechToTextEngine.startListening()
            speechToTextEngine.getState()
                .subscribe {
                    when (it) {
                        SpeechToTextEngine.EngineEvent.Started -> {
                            // Do nothing
                        }
                        is SpeechToTextEngine.EngineEvent.Error -> {
                            // tryOnError skips delivery instead of reporting an undeliverable
                            // error when the emitter is already terminated or disposed.
                            emitter.tryOnError(SpeechToTextService.RecognitionError.EngineError(it.errorCode))
                        }
                        is SpeechToTextEngine.EngineEvent.PartialResult -> {
                            emitter.onNext(SpeechToTextService.RecognitionResult.PartialResult(it.result))
                        }
                        is SpeechToTextEngine.EngineEvent.Result -> {
                            emitter.onNext(SpeechToTextService.RecognitionResult.Result(it.result))
                        }
                        SpeechToTextEngine.EngineEvent.Cancelled -> {
                            emitter.tryOnError(SpeechToTextService.RecognitionError.Cancelled)
                        }
                    }
                }.also {
                    compositeDisposable.add(it)
                }
        }).doFinally {
            // Runs on error, completion or dispose: drops the engine subscription and stops the
            // engine, which tears down the recognizer.
            LogDelegate.warn("unsubscribe to engine")
            compositeDisposable.clear()
            speechToTextEngine.stopListening()
        }
    }
}
