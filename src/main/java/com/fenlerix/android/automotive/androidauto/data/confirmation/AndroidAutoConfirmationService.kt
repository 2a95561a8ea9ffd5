package com.fenlerix.android.automotive.androidauto.data.confirmation

import com.fenlerix.coyote.model.alerting.AlertConfirmationRequest

import io.reactivex.Observable

/**
 * Each answer method ends the given request with its own distinct answer value.
 */
interface AndroidAutoConfirmationService {

    /**
     * Emits each request as it is displayed.
     */
    fun getShownRequests(): Observable<AlertConfirmationRequest>

    /**
     * Emits requests cancelled before being answered.
     */
    fun getCancelledRequests(): Observable<AlertConfirmationRequest>

    fun interruptRequest(alertConfirmationRequest: AlertConfirmationRequest)

    fun confirmRequest(alertConfirmationRequest: AlertConfirmationRequest)

    fun ignoreRequest(alertConfirmationRequest: AlertConfirmationRequest)

    fun markObsolete(alertConfirmationRequest: AlertConfirmationRequest)
}
