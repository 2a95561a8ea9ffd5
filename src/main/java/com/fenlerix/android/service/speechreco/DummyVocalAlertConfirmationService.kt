/*
 * A vocal alert confirmation service that does nothing. Its state stream completes at once without
 * emitting, and start, stop and release have empty bodies.
 */
package com.fenlerix.android.service.speechreco

import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.model.VocalAlertConfirmationState
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service.VocalAlertConfirmationService

import io.reactivex.Observable

internal class DummyVocalAlertConfirmationService : VocalAlertConfirmationService {
    override val stateStream: Observable<VocalAlertConfirmationState>
        get() = Observable.empty<VocalAlertConfirmationState>()

    override fun start() {
    }

    override fun stop() {
    }

    override fun release() {
    }
}
