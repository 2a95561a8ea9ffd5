package routemap

import app.alerts.list.AlertListPresenter
import app.navigation.state.NavigationState2

/**
 * The route preview screen's hold on its map displayer: draws the computed itineraries, highlights
 * the chosen one, refocuses them when the visible map area changes, and forwards the screen's
 * lifecycle.
 */
class RoutePreviewMapController(private val displayer: AlertListPresenter) {

    /** Draws the itineraries of a new result, [selectedIndex] as the selected one. */
    fun showItineraries(selectedIndex: Int, itineraries: List<NavigationState2>) {
        displayer.updateAlerts(selectedIndex, itineraries)
    }

    /** Fits the map again on the itineraries already drawn (the visible map area changed). */
    fun refreshItineraries(selectedIndex: Int, itineraries: List<NavigationState2>?) {
        displayer.replaceAlerts(selectedIndex, itineraries)
    }

    /** Gives the chosen itinerary the selected colour, the others the classic one. */
    fun highlightItinerary(index: Int, itineraries: List<NavigationState2>) {
        displayer.insertAlerts(index, itineraries)
    }

    /** Removes the drawn itineraries. */
    fun clearItineraries() {
        displayer.loadAlerts()
    }

    fun resume() {
        displayer.resume()
    }

    fun pause() {
        displayer.pause()
    }

    fun destroy() {
        displayer.destroy()
    }
}
