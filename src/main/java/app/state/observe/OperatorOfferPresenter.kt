package app.state.observe

import android.support.v4.media.d_2
import androidx.databinding.a_2
import tracking.TrackingService

class OperatorOfferPresenter(
    private val listener: OfferListener,
    private val trackingService: TrackingService
): a_2() {

    interface OfferListener {
        fun onContinue()
        fun onSkip()
    }

    /**
     * Stops repeated continue taps from tracking and notifying twice until resetOffer clears it.
     */
    private var offerAccepted = false

    fun onContinueClicked() {
        if (!offerAccepted) {
            d_2.k("continue", "login_operator", "check_operator_offer", trackingService)
            offerAccepted = true
            listener.onContinue()
        }
    }

    /**
     * Skip has no guard, so every tap tracks and notifies.
     */
    fun onSkipClicked() {
        d_2.k("skip", "login_operator", "check_operator_offer", trackingService)
        listener.onSkip()
    }

    fun resetOffer() {
        offerAccepted = false
    }
}
