package app.gate

import com.fenlerix.android.service.unlock.UnlockPartnerService

/**
 * Checks if the user is unlocked through a partner.
 */
class UnlockPartnerCheck(
    private val unlockPartnerService: UnlockPartnerService
) {
    /**
     * There is no caching; each call asks the partner service again.
     */
    fun isUnlockPartnerAvailable(): Boolean = unlockPartnerService.isPartnerAccount()
}
