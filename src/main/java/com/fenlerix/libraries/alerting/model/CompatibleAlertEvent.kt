package com.fenlerix.libraries.alerting.model

import java.util.Date

/**
 * An alert the engine raised, handed to the library in compatibility mode. Speeds are in km/h,
 * the length in metres and the duration in seconds.
 */
class CompatibleAlertEvent(
    val type: Int,
    val id: String,
    val data: List<GeometryDataModel>,
    val confirmCount: Int,
    val lastConfirmationDate: Date,
    val speedLimit: Int,
    val averageSpeedLimitEnd: Float,
    val averageSpeedRecommendedKmh: Float,
    val averageSpeedKmh: Float,
    val vigilanceSpeedRef: Float,
    val attributes: HashMap<String, String>,
    val highlightInformation: HighlightInformationModel?,
    val forecastInformation: ForecastInformationModel?,
    val length: Int,
    val progress: Int,
    val duration: Int,
    val vigilanceStateId: Int,
    val userRestitutionId: Int
) {
    /**
     * An alert with no highlight and no place on the road known.
     */
    constructor(
        type: Int,
        id: String,
        data: List<GeometryDataModel>,
        confirmCount: Int,
        lastConfirmationDate: Date,
        speedLimit: Int,
        averageSpeedLimitEnd: Float,
        averageSpeedRecommendedKmh: Float,
        averageSpeedKmh: Float,
        vigilanceSpeedRef: Float,
        attributes: HashMap<String, String>,
        length: Int,
        progress: Int,
        duration: Int,
        vigilanceStateId: Int,
        userRestitutionId: Int
    ) : this(type, id, data, confirmCount, lastConfirmationDate, speedLimit, averageSpeedLimitEnd,
        averageSpeedRecommendedKmh, averageSpeedKmh, vigilanceSpeedRef, attributes, null, null, length,
        progress, duration, vigilanceStateId, userRestitutionId)
}
