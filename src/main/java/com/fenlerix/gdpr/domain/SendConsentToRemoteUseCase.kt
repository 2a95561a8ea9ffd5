/*
 * Uploads the stored consent if one is set. On success it resets the should-sync flag to false; on
 * failure it only logs, so the flag keeps whatever value it had.
 */
package com.fenlerix.gdpr.domain

import app.callbacks.BooleanConsumer
import app.callbacks.CallbackAction
import app.callbacks.ValueSupplier
import log.LogDelegate
import map.position.PositionSaver

class SendConsentToRemoteUseCase(private val consentSender: PositionSaver,
                                 private val getConsentUseCase: ValueSupplier,
                                 private val setShouldSyncConsentUseCase: BooleanConsumer): CallbackAction {

    override fun invoke() {
        val consentToSend = getConsentUseCase.invoke()
        // Unset consent is never uploaded, and the flag is left untouched in that case.
        if (consentToSend.isConsentSet()) {
            consentSender.savePosition(consentToSend).subscribe({
                clearShouldSyncFlag()
            }, { throwable ->
                LogDelegate.debug("Failed to send GDPR consent to server, will retry next startup")
            })
        }
    }

    private fun clearShouldSyncFlag() {
        setShouldSyncConsentUseCase.accept(false)
    }
}
