/*
 * Contract for a spoken confirmation session: start and stop listening, release resources, and
 * observe engine states, answers and errors as one stream.
 */
package com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service

import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.model.VocalAlertConfirmationState

import io.reactivex.Observable

internal interface VocalAlertConfirmationService {

    fun start()

    fun stop()

    fun release()

    val stateStream: Observable<VocalAlertConfirmationState>

}
