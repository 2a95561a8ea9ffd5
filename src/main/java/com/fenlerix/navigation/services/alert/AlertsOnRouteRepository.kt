/*
 * Turns a route track into a stream of alerts on that route. updatePositions sends the track's
 * coordinates to the alerting service. The asynchronous callback converts each returned model to
 * an AlertEvent and publishes the whole list through a subject.
 */
package com.fenlerix.navigation.services.alert

import app.core.AlertingApi
import app.guidance2.TrafficJam
import app.guidance2.TrafficSource
import com.fenlerix.coyote.positioning.Position
import com.fenlerix.libraries.alerting.model.AlertEventModel
import com.fenlerix.libraries.alerting.model.GeoCoordinateModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Accepts list of positions
 * Asks alerts on route to alerting service once per position update
 * returns the list of alerts
 */
class AlertsOnRouteRepository(private val alertingService: AlertingApi): TrafficSource {

    /**
     * A BehaviorSubject replays its latest list to new observers. Observers subscribing before the
     * first response get nothing until that response arrives.
     */
    private val alertsSubject = BehaviorSubject.create<List<TrafficJam>>()
    private val alerts = alertsSubject

    /**
     * Only latitude and longitude of each position are sent. Each call issues a new request, and
     * results reach onAlertsReceived through the callback.
     */
    override fun updatePositions(track: List<Position>) {
        alertingService.getAlertEventsFromRoute(
            track.map { GeoCoordinateModel(it.latitude, it.longitude) },
            ::onAlertsReceived
        )
    }

    override fun observeJams(): Observable<List<TrafficJam>> = alerts

    private fun onAlertsReceived(list: List<AlertEventModel>) {
        // Each response replaces the previous list outright; an empty response publishes an empty
        // list.
        alertsSubject.onNext(list.map(::AlertEvent))
    }

}
