/*
 * Handles the continue tap on the trial offer message by recording an onboarding tracking event
 * and then notifying the listener, so the event is logged before the listener reacts.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

import androidx.databinding.BaseObservable

import com.fenlerix.android.mobile.activity.onboarding.OnboardingTracker
import com.fenlerix.coyote.services.tracking.TrackingService

class DiscoveryMessageViewModel(
    private val listener: DiscoveryMessageViewModelListener,
    private val trackingService: TrackingService
) : BaseObservable() {

    interface DiscoveryMessageViewModelListener {
        fun onOfferAccepted()
    }

    fun onContinueClicked() {
        OnboardingTracker.track(
            "continue",
            "offer_onboarding",
            "7_days_trial",
            trackingService
        )
        listener.onOfferAccepted()
    }
}
