package com.fenlerix.coyote.services.alerting

import alert2.AlertTypeProvider

/**
 * Service in charge of displaying text while user is supposed to confirm an alert.
 * This service is also in charge of displaying success or error message when alert is confirmed or not.
 */
interface AlertConfirmationDisplayService {
    /**
     * Returned by confirmationOrigin for the last applied answer. OTHER means the alert was not
     * confirmed, so it names no device.
     */
    enum class ConfirmationOrigin {
        // Alert has been confirmed from Mobile device
        MOBILE,
        // Alert has been confirmed from car
        AUTO,
        // Alert has not been confirmed
        OTHER
    }

    /**
     * Receives the shown, cancelled and answered events for alert confirmations. A listener added
     * through registerListener with the notify flag set first gets a replay of the confirmation
     * currently viewed. Only that listener gets the replay. addListener offers no replay.
     */
    interface AlertConfirmationListener {
        /**
         * Notifie que l'affichage de l'alerte à confirmer a été demandé.
         */
        fun onConfirmationShown(alertType: AlertTypeProvider)

        /**
         * Notifie que la confirmation de l'alerte a été annulée.
         */
        fun onConfirmationCancelled(alertType: AlertTypeProvider, cancelReason: AlertingConfirmationService.AlertConfirmationCancelReason)

        /**
         * Notifie que l'utilisateur a répondu à la confirmation de l'alerte.
         */
        fun onConfirmationAnswered(alertType: AlertTypeProvider, confirmationAnswer: AlertingConfirmationService.AlertConfirmationAnswer, confirmationType: AlertingConfirmationService.AlertConfirmationType)
    }

    /**
     * Get alert label (text displayed under alert icon) from a resource key.
     */
    fun getLabelText(labelResource: Int): String?

    /**
     * Get confirmation question title text from a resource key.
     */
    fun getTitleText(messageResource: Int): String?

    /**
     * Get confirmation question text from a resource key.
     */
    fun getMessageText(messageResource: Int): String?

    /**
     * Get confirmation question detail text from a resource key.
     */
    fun getDetailText(messageResource: Int): String?

    /**
     * Return the origin of the last applied confirmation answer (Mobile app or Auto).
     */
    val confirmationOrigin: ConfirmationOrigin

    /**
     * Register a new listener relative to alert confirmation events.
     * @param listener the listener to add/keep
     * @param notifyCurrentlySelectedOnRegister if true, will notify this new listener (and only this one) about
     * current viewed confirmation.
     * This is applied to onConfirmation* notifications only.
     */
    fun registerListener(listener: AlertConfirmationListener, notifyCurrentlySelectedOnRegister: Boolean)

    /**
     * Permet d'ajouter un listener associé aux confirmations d'alerte.
     * @param alertConfirmationListener listener à ajouter
     */
    fun addListener(alertConfirmationListener: AlertConfirmationListener)

    /**
     * Prise en compte du son.
     * @param soundEnabled True si l'annonce sonore est activée (false sinon)
     */
    fun setSoundEnabled(soundEnabled: Boolean)

    /**
     * Prise en compte de la vibration
     * @param vibrationEnabled True si la vibration est activée (false sinon)
     */
    fun setVibrationEnabled(vibrationEnabled: Boolean)

    /**
     * Prise en compte de l'affichage visuel
     * @param visualEnabled True si l'affichage visuel est activé (false sinon)
     */
    fun setVisualEnabled(visualEnabled: Boolean)

    /**
     * Lifecycle of the service. Nothing in this interface ties listener registration or the sound,
     * vibration and visual setters to a call order relative to these.
     */
    fun start()
    fun stop()
}
