/*
 * Handles the two buttons of the dual-SIM onboarding screen: each click records a tracking action,
 * then tells the listener. Continue is guarded by a flag so it fires once, until
 * setContinued(false) clears the flag.
 */
package com.fenlerix.android.mobile.viewmodels.dualsim

import androidx.databinding.BaseObservable
import com.fenlerix.android.mobile.activity.onboarding.OnboardingTracker
import com.fenlerix.coyote.services.tracking.TrackingService

class DualSimViewModel(
    private val listener: DualSimViewModelListener,
    private val trackingService: TrackingService
) : BaseObservable() {

    /**
     * Set on the first continue click; while it is true, further continue clicks do nothing.
     */
    private var continued: Boolean = false

    interface DualSimViewModelListener {
        fun onSkip()
        fun onContinue()
    }

    fun onContinueClicked() {
        if (!continued) {
            // Prevent double clic on continue button
            OnboardingTracker.trackAction(
                "continue", "login_operator",
                "check_operator_offer", trackingService
            )
            continued = true
            listener.onContinue()
        }
    }

    /**
     * Skip has no guard, so every click tracks and calls onSkip again.
     */
    fun onSkipClicked() {
        OnboardingTracker.trackAction(
            "skip", "login_operator",
            "check_operator_offer", trackingService
        )
        listener.onSkip()
    }

    fun setContinued(continued : Boolean){
        this.continued = continued
    }
}
