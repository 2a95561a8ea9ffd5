/*
 * Runs one speech recognition session at a time over the facade and republishes its outcome as
 * engine events. startListening ends any earlier session, arms a 20-second main-thread timeout and
 * subscribes to the facade. Results and errors are pushed into the state subject and end the
 * session. The timer and the facade subscription share one container, so stopListening disposes
 * both together and then publishes Cancelled.
 */
package com.fenlerix.recognition.domain

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import log.LogDelegate

class CoyoteSpeechToTextEngine(private val speechToTextFacade: SpeechToTextFacade) : SpeechToTextEngine {

    private val compositeDisposable = CompositeDisposable()
    /**
     * A BehaviorSubject replays its latest event to each new subscriber and lets stopIfActive read
     * it; it starts as Cancelled, so anyone subscribing before a session sees it idle.
     */
    private val state = BehaviorSubject.createDefault<SpeechToTextEngine.EngineEvent>(SpeechToTextEngine.EngineEvent.Cancelled)

    override fun startListening() {
        LogDelegate.warn("startListening")
        // Clears any earlier timer and facade subscription first, so subscribers see Cancelled
        // just before Started.
        stopListening()
        // Stop listening automatically if nothing ended it within 20 seconds
        val disposable = AndroidSchedulers.mainThread().scheduleDirect({ stopIfActive() }, 20L, TimeUnit.SECONDS)
        compositeDisposable.add(disposable)
        state.onNext(SpeechToTextEngine.EngineEvent.Started)
        speechToTextFacade.getRecognition()
            .subscribe({ handleRecognitionResult(it) }, { stopListening() })
            .also { compositeDisposable.add(it) }
    }

    private fun stopIfActive() {
        // If a session has already ended, the state is Cancelled and the timer does nothing.
        if (state.value != SpeechToTextEngine.EngineEvent.Cancelled) {
            stopListening()
        }
    }

    private fun handleRecognitionResult(it: SpeechToTextFacade.RecognitionResult) {
        when (it) {
            is SpeechToTextFacade.RecognitionResult.RecognitionPartialResults -> {
                state.onNext(SpeechToTextEngine.EngineEvent.PartialResult(it.partialResults))
            }
            is SpeechToTextFacade.RecognitionResult.RecognitionResults -> {
                state.onNext(SpeechToTextEngine.EngineEvent.Result(it.results))
                // Result is published before stopping, so subscribers see Result followed by
                // Cancelled.
                stopListening()
            }
            is SpeechToTextFacade.RecognitionResult.RecognitionError -> {
                state.onNext(SpeechToTextEngine.EngineEvent.Error(it.errorCode))
                stopListening()
            }
        }
    }

    override fun stopListening() {
        LogDelegate.warn("stopListening")
        // clear rather than dispose keeps the container usable for the next startListening.
        compositeDisposable.clear()
        state.onNext(SpeechToTextEngine.EngineEvent.Cancelled)
    }

    override fun getState(): Observable<SpeechToTextEngine.EngineEvent> {
        return state
    }
}
