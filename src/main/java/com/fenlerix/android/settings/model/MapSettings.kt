/*
 * Groups the map display, guidance and route-avoidance preferences into one immutable holder, each
 * exposed as a Setting of its stored type so callers read, write and observe them through the same
 * interface.
 */
package com.fenlerix.android.settings.model

data class MapSettings(
    val guidanceAnnounceType: Setting<String>,
    val displayStreetsName: Setting<Boolean>,
    val displayHouseNumbering: Setting<Boolean>,
    val displayMapAlerts: Setting<Boolean>,
    val displayAlertPolygon: Setting<Boolean>,
    val displayMapTraffic: Setting<Boolean>,
    val settingNavDisplay3DBuilding: Setting<Boolean>,
    val northUp: Setting<Boolean>,
    val zoomAuto: Setting<Boolean>,
    val mapOnRadar: Setting<Boolean>,
    val mapMode: Setting<String>,
    val mapTitltValue: Setting<Float>,
    val avoidHighway: Setting<Boolean>,
    val avoidToll: Setting<Boolean>,
    val avoidDirtRoad: Setting<Boolean>,
    val copyrightVisibleSetting: Setting<Boolean>
)
