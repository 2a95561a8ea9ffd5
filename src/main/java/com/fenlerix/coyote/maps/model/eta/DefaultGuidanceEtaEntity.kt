/*
 * Immutable data-class implementation of GuidanceEtaEntity, with equality, hashCode and copy
 * derived from remaining distance, remaining duration, optional arrival time and traffic level.
 */
package com.fenlerix.coyote.maps.model.eta

import com.fenlerix.coyote.utils.TrafficLevelComputer
import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration

data class DefaultGuidanceEtaEntity(
        override val remainingDistance: Distance,
        override val remainingDuration: Duration,
        override val arrivalDateTime: DateTime?,
        override val trafficLevel: TrafficLevelComputer.TrafficLevel
) : GuidanceEtaEntity
