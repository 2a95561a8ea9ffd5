/*
 * Keeps, for each alert event, only the non-polygon geometries whose forecast information matches
 * the reference's road id and road direction. Each event is rebuilt as a new event with the same
 * fields but the reduced geometry list. Events left with no geometries are dropped. A null road
 * reference yields an empty list.
 */
package com.fenlerix.libraries.forecast.road.filter

import com.fenlerix.libraries.forecast.injector.ForecastAlertEventInjectable
import com.fenlerix.libraries.forecast.injector.ForecastGeometryDataModel
import com.fenlerix.libraries.forecast.injector.ForecastGeometryType
import com.fenlerix.libraries.forecast.road.RoadReference

class ForecastRoadFilterImpl : ForecastRoadFilter{

    override fun filter(
        forecastAlertEventInjectableList: List<ForecastAlertEventInjectable>,
        roadReference: RoadReference?
    ): List<ForecastAlertEventInjectable> {
        val forecastAlertEventInjectableFiltered = mutableListOf<ForecastAlertEventInjectable>()
        // With a null road reference no event is matched, so the result is empty rather than the
        // unfiltered input.
        if( roadReference != null ) {
            forecastAlertEventInjectableList.forEach { injectable ->
                val geometries = mutableListOf<ForecastGeometryDataModel>()
                // The copy is what gets trimmed, so removals happen on a different list than the
                // one being iterated.
                geometries.addAll(injectable.forecastGeometries)

                injectable.forecastGeometries.forEach { geometry ->
                    if( geometry.forecastInformationModel != null
                        && geometry.typeForecast != ForecastGeometryType.POLYGON
                        && geometry.forecastInformationModel?.roadId == roadReference.roadId
                        && geometry.forecastInformationModel?.roadDirection == roadReference.direction){
                        // geometry lies on the referenced road and direction: keep it
                    } else {
                        geometries.remove(geometry)
                    }
                }
                // For example, an event with one matching polyline and one polygon keeps only the
                // polyline, while an event whose geometries all fail is not added at all.
                if( geometries.isNotEmpty() ) {
                    forecastAlertEventInjectableFiltered.add(
                        ForecastAlertEventInjectable(
                            injectable.type,
                            injectable.id,
                            geometries,
                            injectable.jamDuration,
                            injectable.restitutionId,
                            injectable.nbConfirmations,
                            injectable.lastConfirmationTime,
                            injectable.averageSpeed,
                            injectable.recommendedSpeed,
                            injectable.referenceSpeed
                        )
                    )
                }
            }
        }

        return forecastAlertEventInjectableFiltered
    }
}
