/*
 * Clears the stored consent record by calling the position store's clearPosition.
 */
package com.fenlerix.gdpr.domain

import app.callbacks.ActionHandler
import map.position.PositionStore

class ClearConsentUseCaseImpl(private val consentRepository: PositionStore) : ActionHandler {
    override fun invoke() {
        consentRepository.clearPosition()
    }
}
