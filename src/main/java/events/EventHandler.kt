package events

/**
 * Handles one event; the handler knows the event's type (LoginEventHandler takes a
 * CheckPartnerEligibilityState).
 */
interface EventHandler {
    fun handleEvent(obj: Any)
}
