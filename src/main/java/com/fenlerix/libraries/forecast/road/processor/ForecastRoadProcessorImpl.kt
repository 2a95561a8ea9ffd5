/*
 * Turns forecast alert geometries into road events, placed as kilometre distances ahead of the
 * current position on a referenced road. The current kilometre marker is estimated from the
 * straight-line distance between the reference position and the current position. Every geometry
 * of every alert then gets start and end markers, and it is kept when either marker lies within
 * the configured computing range ahead. Any null location input, or a NONE direction, produces an
 * empty list.
 */
package com.fenlerix.libraries.forecast.road.processor

import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.injector.ForecastAlertEventInjectable
import com.fenlerix.libraries.forecast.road.ForecastRoadEventModel
import com.fenlerix.libraries.forecast.road.ForecastRoadServiceConfiguration
import com.fenlerix.libraries.forecast.road.RoadReference
import com.fenlerix.libraries.forecast.utils.distance.DistanceCalculator
import com.fenlerix.libraries.forecast.utils.road.RoadDirection
import com.fenlerix.libraries.forecast.utils.safeLet

class ForecastRoadProcessorImpl(private val distanceCalculator: DistanceCalculator,
                                private val forecastRoadServiceConfiguration: ForecastRoadServiceConfiguration) : ForecastRoadProcessor {

    /**
     * True when startKm is within viewDistance km ahead of currentKm, both ends inclusive. Ahead
     * means increasing markers on POSITIVE and decreasing markers otherwise. For example,
     * currentKm 10 with viewDistance 5 accepts 10..15 on POSITIVE, or 5..10 otherwise.
     */
    private fun isKmAhead(startKm: Int, currentKm: Int, viewDistance: Int, roadDirection : RoadDirection) : Boolean {
        return if(roadDirection == RoadDirection.NONE) {
            false
        } else if( roadDirection == RoadDirection.POSITIVE) {
            startKm in currentKm..(currentKm+viewDistance)
        } else {
            startKm in (currentKm-viewDistance)..(currentKm)
        }
    }

    override fun processForecastData(
        alertEventList: List<ForecastAlertEventInjectable>,
        roadReference: RoadReference?,
        roadReferencePosition: GeoCoordinate?,
        currentPosition: GeoCoordinate?
    ): List<ForecastRoadEventModel> {
        val forecastRoadEventModelList = mutableListOf<ForecastRoadEventModel>()

        safeLet(roadReference, roadReferencePosition, currentPosition) { safeRoadReference, safeRoadReferencePosition, safeCurrentPosition ->
            if ((safeRoadReference.direction != RoadDirection.NONE)) {
                val distance = distanceCalculator.getDistance(safeRoadReferencePosition, safeCurrentPosition)
                // Rounds the metre distance to the nearest whole kilometre by adding 500 before
                // dividing, so 1499 m gives 1 and 1500 m gives 2.
                val currentKmToRoundingMeters = ((distance.m + 500) / 1000).toInt()

                // The straight-line distance is applied along the road's direction: with
                // referenceKm 40 and a distance of 3 km, the current marker is 43 on POSITIVE and
                // 37 otherwise.
                val currentKm = if (safeRoadReference.direction == RoadDirection.POSITIVE) {
                    safeRoadReference.referenceKm + currentKmToRoundingMeters
                } else {
                    safeRoadReference.referenceKm - currentKmToRoundingMeters
                }

                alertEventList.forEach { alert ->
                    alert.forecastGeometries.forEach { geometry ->

                        val alertRefKm = geometry.forecastInformationModel?.refKm ?: 0
                        // A geometry without forecast information starts at marker 0. The end
                        // marker adds or subtracts the geometry's rounded length, depending on
                        // direction, so for a POINT, whose length is 0, both markers are equal.
                        val alertEndKm = if(safeRoadReference.direction == RoadDirection.POSITIVE){
                            (distanceCalculator.getDistance(geometry).kmRounded + alertRefKm).toInt()
                        } else {
                            (alertRefKm - distanceCalculator.getDistance(geometry).kmRounded).toInt()
                        }

                        // A geometry counts if either its start marker or its end marker is in
                        // range, so a stretch that begins behind the vehicle but ends ahead of it
                        // is still kept.
                        if (isKmAhead(
                                alertRefKm,
                                currentKm,
                                forecastRoadServiceConfiguration.computingRange.kmRounded.toInt(),
                                safeRoadReference.direction
                            )
                            ||
                            isKmAhead(
                                alertEndKm,
                                currentKm,
                                forecastRoadServiceConfiguration.computingRange.kmRounded.toInt(),
                                safeRoadReference.direction)
                        ) {
                            // Relative distances are positive ahead, so the sign is flipped when
                            // the direction is not POSITIVE: alertRefKm 32 with currentKm 37 gives
                            // 5. roadReference is non-null here because safeLet only runs the
                            // block with non-null values.
                            val refKm =  if (roadReference!!.direction == RoadDirection.POSITIVE) {
                                    (alertRefKm - currentKm)
                                } else {
                                    (alertRefKm - currentKm) * -1
                                }

                            val endKm = if (roadReference.direction == RoadDirection.POSITIVE) {
                                    (alertEndKm - currentKm)
                                } else {
                                    (alertEndKm - currentKm) * -1
                                }

                            // One event is emitted per matching geometry, so an alert with several
                            // matching geometries yields several events that share its type and
                            // id.
                            val forecastRoadEventModel = ForecastRoadEventModel(
                                alert.type,
                                alert.id,
                                geometry.userRestitutionId,
                                distanceStart = Distance.fromKm(refKm),
                                distanceEnd = Distance.fromKm(endKm),
                                jamDuration = alert.jamDuration,
                                nbConfirmations = alert.nbConfirmations,
                                lastConfirmationTime = alert.lastConfirmationTime,
                                averageSpeed = alert.averageSpeed,
                                recommendedSpeed = alert.recommendedSpeed,
                                referenceSpeed = alert.referenceSpeed
                            )

                            forecastRoadEventModelList.add(forecastRoadEventModel)
                        }
                    }
                }
            }
        }

        return forecastRoadEventModelList
    }
}
