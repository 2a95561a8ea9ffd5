/*
 * Start and end points of a highlighted stretch with their distances along the track, which the
 * guidance processor offsets by the distance already travelled.
 */
package com.fenlerix.libraries.forecast.injector

import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.service.localization.HeadingGeoCoordinate

data class HighlightInformationModel(val locationStart: HeadingGeoCoordinate,
                            val distanceToStart: Distance,
                            val locationEnd: HeadingGeoCoordinate,
                            val distanceToEnd: Distance)
