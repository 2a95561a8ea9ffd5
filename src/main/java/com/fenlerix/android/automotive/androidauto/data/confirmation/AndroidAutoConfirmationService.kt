/*
 * Contract for watching confirmation requests being shown or cancelled, and for answering one by
 * confirming, ignoring, interrupting or marking it obsolete.
 */
package com.fenlerix.android.automotive.androidauto.data.confirmation

import alert2.AlertTypeProvider

import io.reactivex.Observable

interface AndroidAutoConfirmationService {

    fun getShownRequests(): Observable<AlertTypeProvider>

    fun getCancelledRequests(): Observable<AlertTypeProvider>

    fun interruptRequest(alertConfirmationRequest: AlertTypeProvider)

    fun confirmRequest(alertConfirmationRequest: AlertTypeProvider)

    fun ignoreRequest(alertConfirmationRequest: AlertTypeProvider)

    fun markObsolete(alertConfirmationRequest: AlertTypeProvider)
}
