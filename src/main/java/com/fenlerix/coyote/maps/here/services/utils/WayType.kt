/*
 * Lists seven way types, each paired with an abbreviation constant that getLocalizedWayType
 * resolves to a string resource.
 */
package com.fenlerix.coyote.maps.here.services.utils

enum class WayType {
    AVENUE,
    BOULEVARD,
    PATH,
    ROAD,
    DEPARTMENTAL_ROAD,
    NATIONAL_ROAD,
    INDUSTRIAL_ZONE,
    AVENUE_ABBREVIATION,
    BOULEVARD_ABBREVIATION,
    PATH_ABBREVIATION,
    ROAD_ABBREVIATION,
    DEPARTMENTAL_ROAD_ABBREVIATION,
    NATIONAL_ROAD_ABBREVIATION,
    INDUSTRIAL_ZONE_ABBREVIATION
}
