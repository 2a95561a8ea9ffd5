/*
 * Bundles, as an immutable data class, the values a spoken announcement can use: a distance with
 * its unit, a crossing time, and five speeds. Being a data class, it gets value equality and
 * copy().
 */
package com.fenlerix.coyote.services.alertingprofile.audio

import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.DistanceUnit
import com.fenlerix.utils.commons.Duration
import com.fenlerix.utils.commons.Speed

data class VoiceAnnounceData(val distance: Distance,
                             val speed: Speed,
                             val unit: DistanceUnit,
                             val averageSpeed: Speed,
                             val crossingTime: Duration,
                             val recommendedSpeed: Speed,
                             val referenceSpeed: Speed,
                             val userSpeed: Speed)
