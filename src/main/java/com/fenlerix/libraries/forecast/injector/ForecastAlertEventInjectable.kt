/*
 * Immutable data for one forecast alert: type, id, geometries, and confirmation and speed figures
 * that ForecastGuidanceProcessorImpl copies into each guidance event.
 */
package com.fenlerix.libraries.forecast.injector

import com.fenlerix.libraries.common.DateTime

data class ForecastAlertEventInjectable(
        val type: Int,
        val id: String,
        val forecastGeometries: List<ForecastGeometryDataModel>,
        val jamDuration: Int,
        val restitutionId: Int,
        val nbConfirmations: Int,
        val lastConfirmationTime: DateTime,
        val averageSpeed: Double,
        val recommendedSpeed: Double,
        val referenceSpeed: Double)
