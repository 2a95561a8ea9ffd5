/*
 * Builds the guidance model by measuring how far the user has come since the alert was received
 * and expressing each alert geometry's start and end as remaining distances and as ratios of the
 * remaining track. processForecastData asks distanceCalculator for the travelled distance and
 * derives what is left of the track. It keeps only the geometries that shouldFilterGeometry
 * accepts and maps each kept one to a ForecastGuidanceEventModel. No state is kept between calls
 * beyond the injected calculator.
 */
package com.fenlerix.libraries.forecast.guidance.processor

import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceEventModel
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceModel
import com.fenlerix.libraries.forecast.guidance.Track
import com.fenlerix.libraries.forecast.injector.ForecastAlertEventInjectable
import com.fenlerix.libraries.forecast.injector.ForecastGeometryDataModel
import com.fenlerix.libraries.forecast.injector.ForecastGeometryType
import com.fenlerix.libraries.forecast.utils.distance.DistanceCalculator

internal class ForecastGuidanceProcessorImpl(
        private val distanceCalculator: DistanceCalculator) : ForecastGuidanceProcessor {

    /**
     * Returns true for the geometries the caller keeps. Polygons and geometries with no highlight
     * model give false. A point or polyline passes if its start or end is still ahead: for
     * example, 1500 m and 2500 m with 2000 m travelled give -500 m and +500 m, so it passes.
     */
    private fun shouldFilterGeometry(forecastGeometryDataModel: ForecastGeometryDataModel, userDistanceToTrackBegin: Distance): Boolean {
        var shouldFilter = false
        val highlightInformationModel = forecastGeometryDataModel.highlightInformationModel

        when(forecastGeometryDataModel.typeForecast) {
            ForecastGeometryType.POLYGON -> return false // If Polygon then don't filter
        // Same logic for points and polylines
            else -> if(highlightInformationModel != null) {
                    val distanceFirstPoint =  highlightInformationModel.distanceToStart - userDistanceToTrackBegin
                    val distanceSecondPoint = highlightInformationModel.distanceToEnd - userDistanceToTrackBegin

                    shouldFilter = distanceFirstPoint > Distance.fromM(0) || distanceSecondPoint > Distance.fromM(0)
                }
                else {
                    shouldFilter = false
                }
        }

        return shouldFilter
    }

    override fun processForecastData(alertEventList: List<ForecastAlertEventInjectable>, alertReceptionPosition: GeoCoordinate, currentPosition: GeoCoordinate, track: Track): ForecastGuidanceModel {
        // Distance between the reception position and the current position, used as the distance
        // travelled along the track; the remaining length below is track.length minus it.
        val trackDistanceFromAlertDistance = distanceCalculator.getDistance(alertReceptionPosition, currentPosition)
        val trackDistanceFromUserDistance = track.length - trackDistanceFromAlertDistance

        val listcurrentForecastGuidance = alertEventList.flatMap { alertEventInjectable ->
            // On utilise uniquement les géométries à filtrer
            alertEventInjectable.forecastGeometries
                    .filter { forecastGeometryDataModel ->
                        shouldFilterGeometry(forecastGeometryDataModel,trackDistanceFromAlertDistance) }
                    .map {
                        // Non-null here, since shouldFilterGeometry returns true only when a
                        // highlight model exists.
                        val highlightInformation = it.highlightInformationModel!!
                        // On calcule la distance pour chaque point de chaque géométrie de l'alerte
                        val distanceRemainingToFirstPoint = highlightInformation.distanceToStart - trackDistanceFromAlertDistance
                        // The ratios in the event below divide these by the remaining length: with
                        // a 10000 m track, 2000 m travelled and a geometry at 3000 m to 5000 m,
                        // this gives 1000 m and 3000 m, and ratios 0.125 and 0.375.
                        val distanceRemainingToCurrentPoint = highlightInformation.distanceToEnd - trackDistanceFromAlertDistance
                        // Create object with pointsDistanceToTrack and pointsDistanceRatio
                        val currentForecastGuidanceEventModel: ForecastGuidanceEventModel = ForecastGuidanceEventModel(alertEventInjectable.type, alertEventInjectable.id, it.userRestitutionId, distanceRemainingToFirstPoint, distanceRemainingToCurrentPoint, alertEventInjectable.jamDuration, distanceRemainingToFirstPoint.m.toDouble() / trackDistanceFromUserDistance.m.toDouble(), distanceRemainingToCurrentPoint.m.toDouble() / trackDistanceFromUserDistance.m.toDouble(), highlightInformation.locationStart, highlightInformation.locationEnd,
                                alertEventInjectable.nbConfirmations, alertEventInjectable.lastConfirmationTime, alertEventInjectable.averageSpeed, alertEventInjectable.recommendedSpeed, alertEventInjectable.referenceSpeed)
                        currentForecastGuidanceEventModel
                    }
        }

        return ForecastGuidanceModel(listcurrentForecastGuidance,trackDistanceFromUserDistance)
    }

}
