/*
 * Reports whether consent still needs syncing by reading the toggle state's enabled flag.
 */
package com.fenlerix.gdpr.domain

import app.callbacks.BooleanCheck
import map.position.ToggleState

class ShouldSyncConsentUseCaseImpl(private val syncStatusRepository: ToggleState): BooleanCheck {
    override fun invoke(): Boolean {
        return syncStatusRepository.isEnabled()
    }
}
