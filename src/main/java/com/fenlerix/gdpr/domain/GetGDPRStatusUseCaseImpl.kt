/*
 * Classifies the stored consent as NOT_SET, EXPIRED or VALID. An unset record returns NOT_SET at
 * once. A record whose age reaches the maximum is cleared through the injected action and reported
 * EXPIRED. Any other record is VALID only if its version is at least the current required version.
 */
package com.fenlerix.gdpr.domain

import app.callbacks.ActionHandler
import com.fenlerix.gdpr.api.usecase.GetGDPRStatusUseCase
import com.fenlerix.gdpr.api.usecase.GetGDPRStatusUseCase.GdprStatus
import map.position.PositionStore

class GetGDPRStatusUseCaseImpl(
    private val consentRepository: PositionStore,
    private val clearConsentUseCase: ActionHandler
) : GetGDPRStatusUseCase {
    private val currentGdprVersion = 1
    private val maxConsentAge = 33696000L // 390 days, in seconds

    override operator fun invoke(): GdprStatus {
        val userConsent = consentRepository.getPosition()
        val isAccepted =
            userConsent.isConsentSet()
        if (!isAccepted) {
            return GdprStatus.NOT_SET
        }

        val now = (System.currentTimeMillis() / 1000).toInt()
        // The size field is taken as the save time in epoch seconds, so a record saved at 1000000
        // expires at 34696000.
        val expiryDate = userConsent.size + maxConsentAge
        if (now >= expiryDate) {
            clearConsentUseCase()
            return GdprStatus.EXPIRED
        }

        val userConsentVersion = userConsent.getVersion().version
        return when {
            userConsentVersion >= currentGdprVersion -> GdprStatus.VALID
            else -> GdprStatus.EXPIRED
        }
    }
}
