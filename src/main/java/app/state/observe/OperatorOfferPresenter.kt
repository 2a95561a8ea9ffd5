/*
 * Handles the continue and skip buttons of an operator offer: each accepted tap is tracked and
 * then forwarded to the listener. Continue goes through only once until resetOffer clears the
 * flag, while skip has no such guard.
 */
package app.state.observe

import androidx.databinding.BaseObservable
import tracking.TrackingService
import analytics.ButtonClickEvent

class OperatorOfferPresenter(
    private val listener: OfferListener,
    private val trackingService: TrackingService
): BaseObservable() {

    interface OfferListener {
        fun onContinue()
        fun onSkip()
    }

    private var offerAccepted = false

    fun onContinueClicked() {
        if (!offerAccepted) {
            trackingService.track(ButtonClickEvent("continue", "login_operator", "check_operator_offer"))
            offerAccepted = true
            listener.onContinue()
        }
    }

    fun onSkipClicked() {
        trackingService.track(ButtonClickEvent("skip", "login_operator", "check_operator_offer"))
        listener.onSkip()
    }

    fun resetOffer() {
        offerAccepted = false
    }
}
