/*
 * Gives route traffic consumers a separate alerts repository for each route mode.
 */
package com.fenlerix.navigation.services.alert

import app.core.AlertingApi
import app.guidance2.RouteTrafficProvider
import app.guidance2.TrafficSource
import com.fenlerix.coyote.maps.services.guidance.RouteMode

class DefaultAlertsOnRouteFactory(private val alertingService: AlertingApi): RouteTrafficProvider {

    /**
     * Each repository is created on first request and reused afterwards, so guidance and detail
     * keep separate alert streams.
     */
    private val guidanceRepository by lazy { AlertsOnRouteRepository(alertingService) }
    private val detailRepository by lazy { AlertsOnRouteRepository(alertingService) }

    override fun forRouteMode(mode: RouteMode): TrafficSource {
        // This when is used as an expression and has no else branch, so it must cover every
        // RouteMode value.
        return when(mode) {
            RouteMode.GUIDANCE -> guidanceRepository
            RouteMode.DETAIL -> detailRepository
        }
    }

}
