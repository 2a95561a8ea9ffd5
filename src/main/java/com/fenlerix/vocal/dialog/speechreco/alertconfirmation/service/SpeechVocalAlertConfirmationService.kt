/*
 * Runs a spoken confirmation of an alert and publishes its progress as a stream of Answer values.
 * accept() arms the service by setting state to Yes. The next start() listens through the speech
 * service, turns each transcription into an answer with the mapper, and retries after failed
 * attempts. Calling start() again while it is listening, or calling reset(), cancels the
 * listening. Subscribers get the latest answer first, then each later one, including the return to
 * Maybe when a session ends.
 */
package com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service

import app.answers.Answer
import com.fenlerix.recognition.domain.SpeechToTextService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate
import java.util.concurrent.TimeUnit

class SpeechVocalAlertConfirmationService(
        private val speechToTextService: SpeechToTextService,
        private val responseMapper: SpeechVocalAlertConfirmationResponseMapper
) : AlertConfirmationService {
    /**
     * [BehaviorSubject] keeping track of the last confirmation answer, and emits it on subscription.
     * It features 2 Meanings
     * - last Confirmation if available
     * - maybe/starting answer else
     */
    private val responseSubject = BehaviorSubject.createDefault<Answer>(Answer.Decided.Maybe)
    /**
     * Holds both the outer confirmation subscription and the inner recognition subscription, so
     * one clear() in reset() stops a session; clear() also leaves it usable for the next start().
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Maybe means idle, Yes means armed by accept(), and No means a session is listening; only Yes
     * makes start() begin listening.
     */
    private var state: Answer.Decided = Answer.Decided.Maybe
    override fun start() {
        when (state) {
            Answer.Decided.Yes -> {
                Completable.create{ emitter ->
                    state = Answer.Decided.No
                    responseSubject.onNext(Answer.Decided.No)
                    val disposable : Disposable = speechToTextService.getRecognition()
                            .filter{ it is SpeechToTextService.RecognitionResult.Result}
                            .flatMap {
                                // This cast holds because the filter above lets only Result items
                                // through.
                                val response = responseMapper.mapResponse((it as SpeechToTextService.RecognitionResult.Result).result)
                                when (response) {
                                    SpeechVocalAlertConfirmationResponseMapper.MapperResponse.UNRECOGNIZED -> {
                                        LogDelegate.warn("Unrecognized")
                                        // An unrecognized transcription becomes an error, so
                                        // retryWhen below reports it and listens again rather than
                                        // ending the session.
                                        Observable.error(Error("Unrecognized"))
                                    }
                                    else -> {
                                        // The mapped answer is published and the outer Completable
                                        // then completes, so its doFinally follows it at once with
                                        // Maybe. For example, a recognised yes gives
                                        // Pending.Unknown and then Maybe.
                                        responseSubject.onNext(when (response) {
                                            SpeechVocalAlertConfirmationResponseMapper.MapperResponse.YES -> { Answer.Pending.Unknown }
                                            SpeechVocalAlertConfirmationResponseMapper.MapperResponse.NO -> { Answer.Pending.Skipped }
                                            SpeechVocalAlertConfirmationResponseMapper.MapperResponse.MAYBE -> { Answer.Pending.Deferred }
                                            SpeechVocalAlertConfirmationResponseMapper.MapperResponse.UNRECOGNIZED -> { Answer.Resolved.Confirmed }
                                        })
                                        emitter.onComplete()
                                        Observable.just(it)
                                    }
                                }

                            }
                            .retryWhen { errors ->
                                LogDelegate.warn("retry ")
                                // Each error except Cancelled publishes an answer and then
                                // resubscribes to recognition; Cancelled completes this handler,
                                // which ends recognition without an error.
                                errors
                                        .takeWhile {
                                            it != SpeechToTextService.RecognitionError.Cancelled
                                        }
                                        .doOnComplete {
                                            LogDelegate.warn("Recognition cancelled")
                                            // A cancelled recognition is reported as Abstained,
                                            // and completing the emitter then triggers doFinally,
                                            // which publishes Maybe.
                                            responseSubject.onNext(Answer.Resolved.Abstained)
                                            emitter.onComplete()
                                        }
                                        .flatMap {
                                            if (it.message == "Unrecognized") {
                                                LogDelegate.warn("Error: Unrecognized")
                                                responseSubject.onNext(Answer.Resolved.Confirmed)
                                            } else {
                                                LogDelegate.warn("Error: Unknown")
                                                responseSubject.onNext(Answer.Resolved.Rejected)
                                            }
                                            // A zero-delay timer makes the resubscription to
                                            // recognition happen right away.
                                            Observable.timer(0, TimeUnit.MILLISECONDS)
                                        }
                            }
                            // either a transcription is returned, and the user can confirm the alert
                            // either it is cancelled by error, and the alert is cancelled
                            .subscribe({
                                LogDelegate.warn("speech result: $it")
                            }, {
                                // Errors that end the recognition without a result are logged only
                                // at trace level, while every other error is logged as a warning.
                                if(it is NoSuchElementException){
                                    // End without success.
                                    LogDelegate.trace("speech error, ended without success")
                                }
                                else{
                                    LogDelegate.logWarning("speech error", it)
                                }

                            })
                    //register the disposable to cancel it on reset.
                    compositeDisposable.add(disposable)
                }
                        .doOnDispose {
                            // This runs when the session is disposed before it completes, for
                            // example by reset() during listening; observers then see Abstained
                            // followed by Maybe.
                            LogDelegate.warn("doOnDispose confirmation cancelled")
                            responseSubject.onNext(Answer.Resolved.Abstained)
                        }
                        .doFinally {
                            LogDelegate.warn("doFinally confirmation stopped")
                            try {
                                // Publishing Maybe from doFinally is wrapped so that an
                                // UndeliverableException is logged and not thrown out of the
                                // teardown.
                                responseSubject.onNext(Answer.Decided.Maybe)
                            } catch (e: UndeliverableException) {
                                LogDelegate.warn("doFinally UndeliverableException${e.message}")
                            }
                        }
                        .subscribe { }
                        .also { compositeDisposable.add(it) }
            }

            Answer.Decided.No -> {
                // start() while a session is listening stops it, through reset().
                reset()
            }

            Answer.Decided.Maybe -> {
                // When idle, start() only publishes Maybe again.
                responseSubject.onNext(state)
            }
        }
    }

    /**
     * Arms the service so that the next start() begins listening, and publishes Yes to observers.
     */
    override fun accept() {
        state = Answer.Decided.Yes
        responseSubject.onNext(Answer.Decided.Yes)
    }

    override fun reset(){
        // Maybe is published here only when the service was armed but never started; a running
        // session publishes its own Abstained and Maybe when clear() disposes it.
        if (state == Answer.Decided.Yes) {
            responseSubject.onNext(Answer.Decided.Maybe)
        }
        state = Answer.Decided.Maybe
        // clean all subscriptions
        compositeDisposable.clear()
    }

    /**
     * Returns the subject itself, so each new subscriber first receives the latest answer.
     */
    override fun observeAnswers(): Observable<Answer> {
        return responseSubject
    }

}
