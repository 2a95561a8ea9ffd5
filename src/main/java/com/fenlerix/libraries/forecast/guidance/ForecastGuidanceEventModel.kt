/*
 * Describes one forecast event placed on a guidance track as an immutable value, locating it by
 * absolute distances, by ratios and by two headed coordinates to highlight, alongside confirmation
 * and speed figures.
 */
package com.fenlerix.libraries.forecast.guidance

import com.fenlerix.libraries.common.DateTime
import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.service.localization.HeadingGeoCoordinate

/**
 * As a data class, equality compares all fifteen properties, so two events with the same id but a
 * different speed are not equal.
 */
data class ForecastGuidanceEventModel(
        val type: Int,
        val id: String,
        val userRestitution: Int,
        val distanceStart: Distance,
        val distanceEnd: Distance,
        val jamDuration: Int,
        val distanceStartRatio: Double,
        val distanceEndRatio: Double,
        val highlightStart: HeadingGeoCoordinate,
        val highlightEnd: HeadingGeoCoordinate,
        val nbConfirmations: Int,
        val lastConfirmationTime: DateTime,
        val averageSpeed: Double,
        val recommendedSpeed: Double,
        val referenceSpeed: Double
)
