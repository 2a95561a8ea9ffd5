package com.fenlerix.gdpr.data

import map.position.ToggleState

/**
 * The "consent still to be sent" flag: raised when the user changes the consent, lowered once the
 * consent web service took it. Unset reads as false.
 */
class ConsentToggleState(private val repository: ShouldSyncConsentSettingsRepository) : ToggleState {

    override fun isEnabled(): Boolean = repository.getSyncSettings().observeValue().get() ?: false

    override fun setEnabled(enabled: Boolean) {
        repository.getSyncSettings().observeValue().set(enabled)
    }
}
