/*
 * Contract for a guidance estimate: distance and duration left, an arrival time that may be null,
 * and a traffic level.
 */
package com.fenlerix.coyote.maps.model.eta

import com.fenlerix.coyote.utils.TrafficLevelComputer
import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration

interface GuidanceEtaEntity {

    val remainingDistance: Distance
    val remainingDuration: Duration
    val arrivalDateTime: DateTime?
    val trafficLevel: TrafficLevelComputer.TrafficLevel

}
