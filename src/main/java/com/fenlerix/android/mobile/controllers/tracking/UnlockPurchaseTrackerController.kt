/*
 * Tracks an upgrade to premium by watching updates of the UnlockConfig profile on valriLin. Each
 * update compares the new subscription info with the value read when the controller was built.
 * That baseline field is assigned once in init and is not reassigned afterwards.
 */
package com.fenlerix.android.mobile.controllers.tracking

import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioAccountSource
import com.fenlerix.android.tracking.TrackingEventEnum
import com.fenlerix.android.tracking.TrackingManager
import com.fenlerix.library.common.model.settings.SubscriptionInfo

import com.fenlerix.controller.Controller

import log.LogDelegate

/**
 * Controller handling Unlock profile and trigger subscription purchase tracking.
 */
class UnlockPurchaseTrackerController(private val valriLin: ValriLin,
                                      private val discoveryService: GalreRioAccountSource) : Controller {

    private val subscriptionInfo: SubscriptionInfo

    init {
        valriLin.addUpdateProfileListener("UnlockConfig") { profileID: String -> handleUnlockConfig(this, profileID) }
        subscriptionInfo = valriLin.unlockProfileModel.subscriptionInfo
    }

    companion object {
        private fun handleUnlockConfig(controller: UnlockPurchaseTrackerController, profileID: String) {
            // The profile ID is matched ignoring case, and updates for any other profile are
            // ignored.
            if ("UnlockConfig".equals(profileID, ignoreCase = true)) {
                val newInfo = controller.valriLin.unlockProfileModel.subscriptionInfo
                // Fires only when the new info is PREMIUM and the baseline differs, for example a
                // baseline other than PREMIUM followed by a PREMIUM update.
                if (newInfo == SubscriptionInfo.PREMIUM && controller.subscriptionInfo != newInfo) {
                    // When isGalreRioActive is true, both UPGRADE_TO_PREMIUM_AFTER_TRIAL and
                    // UPGRADE_TO_PREMIUM are tracked; otherwise only UPGRADE_TO_PREMIUM is
                    // tracked.
                    if (controller.discoveryService.isGalreRioActive()) {
                        TrackingManager.getInstance().trackEvent(TrackingEventEnum.UPGRADE_TO_PREMIUM_AFTER_TRIAL)
                        LogDelegate.warn("trackPurchaseAfterDiscovery")
                    }
                    TrackingManager.getInstance().trackEvent(TrackingEventEnum.UPGRADE_TO_PREMIUM)
                    LogDelegate.warn("trackPurchaseWithoutDiscovery")
                }
            }
        }
    }
}
