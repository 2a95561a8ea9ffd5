/*
 * Converts an address's geographic position into a Mapbox Point, longitude first, as GeoJSON
 * orders it.
 */
package com.fenlerix.android.automotive.androidauto.ui.utils

import com.mapbox.geojson.Point

fun AddressModel.toPoint() : Point = Point.fromLngLat(geographicPosition.longitude, geographicPosition.latitude)
