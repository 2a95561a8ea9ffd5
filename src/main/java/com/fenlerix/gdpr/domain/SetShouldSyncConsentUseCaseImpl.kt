/*
 * Records whether consent still needs syncing by writing the given value into the toggle state.
 */
package com.fenlerix.gdpr.domain

import app.callbacks.BooleanConsumer
import map.position.ToggleState

class SetShouldSyncConsentUseCaseImpl(private val syncStatusRepository: ToggleState): BooleanConsumer {
    override fun accept(should: Boolean) {
        syncStatusRepository.setEnabled(should)
    }
}
