package com.fenlerix.android.mobile.viewmodels.galrerio

import androidx.databinding.BaseObservable
import tracking.TrackingService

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
        // Tracking is sent before onContinue, so it is recorded even if the listener throws.
        android.support.v4.media.d_2.k("continue", "offer_onboarding", "7_days_trial", trackingService)
        listener.onContinue()
    }
}
