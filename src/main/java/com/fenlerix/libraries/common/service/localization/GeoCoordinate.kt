/*
 * Holds a latitude and longitude pair as Float values, compared by value.
 */
package com.fenlerix.libraries.common.service.localization

data class GeoCoordinate(val latitude:Float, val longitude:Float)
