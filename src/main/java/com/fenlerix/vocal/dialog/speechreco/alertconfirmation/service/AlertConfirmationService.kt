package com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service

import app.answers.Answer
import io.reactivex.Observable

/**
 * Answers an alert confirmation by voice: accept() arms it, start() listens for the answer,
 * reset() cancels; every step is published on observeAnswers().
 */
interface AlertConfirmationService {

    fun start()

    fun accept()

    fun reset()

    fun observeAnswers(): Observable<Answer>
}
