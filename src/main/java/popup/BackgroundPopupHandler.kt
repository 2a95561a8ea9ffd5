package popup

/**
 * Shows the background-location popup when the app asks for it (BackgroundBraviTra opens
 * BackgroundPopupActivity).
 */
interface BackgroundPopupHandler {
    fun showBackgroundPopup()
}
