/*
 * Pairs a GeoCoordinate with a Float heading as one value object.
 */
package com.fenlerix.libraries.common.service.localization

data class HeadingGeoCoordinate(val geoCoordinate:GeoCoordinate, val heading: Float)
