/*
 * Handles the trial offer's continue button: onContinueClicked tracks a button click event first,
 * then tells the OfferListener to continue.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

import androidx.databinding.BaseObservable
import tracking.TrackingService
import analytics.ButtonClickEvent

class TrialOfferPresenter(
    private val listener: OfferListener,
    private val trackingService: TrackingService
): BaseObservable() {

    interface OfferListener
    {
        fun onContinue()
    }

    fun onContinueClicked()
    {
        trackingService.track(ButtonClickEvent("continue", "offer_onboarding", "7_days_trial"))
        listener.onContinue()
    }
}
