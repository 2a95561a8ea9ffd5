/*
 * Groups what PoiMapGenerator needs for one POI: its id, the elements on the map, the alert type
 * for profile lookup, and each element's geometry; an element missing from geometries gets nothing
 * drawn.
 */
package com.fenlerix.coyote.maps.views.mappopup

import com.fenlerix.coyote.maps.services.marker.PoiElement
import com.fenlerix.coyote.maps.services.marker.PoiOnMap
import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.coyote.services.alerting.GeometryData
import java.util.HashMap

data class PoiMapObjectModel(
        val poiId: String,
        val poiOnMap: PoiOnMap,
        val alertType: AlertType,
        val geometries:  HashMap<PoiElement, GeometryData>
)
