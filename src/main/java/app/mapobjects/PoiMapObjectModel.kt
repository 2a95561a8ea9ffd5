package app.mapobjects

import alert2.AlertType
import alertmodel.VigilanceZone
import app.mappopup.MapPopupGroup
import app.mappopup.MapPopupManager

/**
 * State of icons and geometries for a poi.
 */
data class PoiMapObjectModel(
    val poiId: String,
    val poiOnMap : MapPopupManager,
    val alertType: AlertType,

    val geometries : HashMap<MapPopupGroup, VigilanceZone>) {}
