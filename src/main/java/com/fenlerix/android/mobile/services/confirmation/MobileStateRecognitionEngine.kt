/*
 * Turns answers from the alert confirmation service into recognition states, publishing STARTED
 * for a Yes answer and FINISHED for a Maybe answer and ignoring the rest. The states go through a
 * BehaviorSubject, so each new observer of observeState first receives the latest state, and
 * nothing until one has been published.
 */
package com.fenlerix.android.mobile.services.confirmation

import android.annotation.SuppressLint

import app.answers.Answer
import com.fenlerix.audio.services.StateRecognitionEngine
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service.AlertConfirmationService
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate
import app.scope.KoinComponent
import org.koin.core.component.inject
import schedulers.BackgroundExecutor

/**
 * The subscription result is never kept, so lint's unused-result check is silenced.
 */
@SuppressLint("CheckResult")
class MobileStateRecognitionEngine : StateRecognitionEngine, KoinComponent {

    private val stateSubject: BehaviorSubject<StateRecognitionEngine.State> = BehaviorSubject.create()


    private val alertConfirmationService: AlertConfirmationService by inject()

    init {
        // Answers are handled on the background scheduler, so states are published from that
        // thread.
        alertConfirmationService.observeAnswers().observeOn(BackgroundExecutor.scheduler())
                .subscribe({
                    when (it) {
                        Answer.Decided.Yes -> {
                            emitStarted()
                        }
                        Answer.Decided.Maybe -> emitFinished()
                        else -> {
                            //No-op
                        }
                    }
                }, { LogDelegate.error("Error when subscribing on VocalAlertConfirmationState.observable") })
    }

    fun emitStarted() {
        stateSubject.onNext(StateRecognitionEngine.State.STARTED)
    }

    fun emitFinished() {
        stateSubject.onNext(StateRecognitionEngine.State.FINISHED)
    }

    override fun observeState(): Observable<StateRecognitionEngine.State> = stateSubject

}
