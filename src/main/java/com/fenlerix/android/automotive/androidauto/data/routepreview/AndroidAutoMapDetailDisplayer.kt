/*
 * Forwards every `MapDetailDisplayer` call to the wrapped displayer with the same arguments and
 * returns its result unchanged. It keeps no state of its own, so lifecycle calls (`resume`,
 * `pause`, `destroy`) and itinerary or polyline drawing behave exactly as the wrapped displayer
 * does, including any call order it requires. Behaviour specific to Android Auto would have to be
 * added in these overrides.
 */
package com.fenlerix.android.automotive.androidauto.data.routepreview

import com.fenlerix.coyote.maps.services.polyline.MapPolyline
import com.fenlerix.coyote.maps.views.detail.MapDetailDisplayer
import com.fenlerix.coyote.services.itinerary.Itinerary

class AndroidAutoMapDetailDisplayer(private val mapDetailDisplayer : MapDetailDisplayer) : MapDetailDisplayer {
    override fun destroy() {
        mapDetailDisplayer.destroy()
    }

    override fun resume() {
        mapDetailDisplayer.resume()
    }

    override fun pause() {
        mapDetailDisplayer.pause()
    }

    /**
     * The listener, null included, is handed over as it is, so selection events come straight from
     * the wrapped displayer.
     */
    override fun setItinerarySelectionListener(listener: MapDetailDisplayer.ItinerarySelectionChangedOnMapListener?) {
        mapDetailDisplayer.setItinerarySelectionListener(listener)
    }

    /**
     * `currentItinerary` is an index into `itineraries` and is passed through without any bounds
     * check here.
     */
    override fun showItineraries(currentItinerary: Int, itineraries: List<Itinerary>) {
        mapDetailDisplayer.showItineraries(currentItinerary, itineraries)
    }

    override fun hideItineraries(currentItinerary: Int, itineraries: List<Itinerary>) {
        mapDetailDisplayer.hideItineraries(currentItinerary, itineraries)
    }

    override fun clearItineraries() {
        mapDetailDisplayer.clearItineraries()
    }

    override fun selectItinerary(itineraryIndex: Int, itineraries: List<Itinerary>): Boolean {
        return mapDetailDisplayer.selectItinerary(itineraryIndex, itineraries)
    }

    override fun showPolylines(polylines: List<MapPolyline<*>>): Int {
        return mapDetailDisplayer.showPolylines(polylines)
    }

    override fun clearPolylines() {
        mapDetailDisplayer.clearPolylines()
    }
}
