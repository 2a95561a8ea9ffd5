/*
 * Bundles four Duration values, one per overspeed alert case, as a data class.
 */
package com.fenlerix.coyote.model.overspeed

import com.fenlerix.utils.commons.Duration

data class OverspeedDelayModel(
    val outsideAlertDelay: Duration,
    val tutorAlertDelay: Duration,
    val insideAlertWithThresholdDelay: Duration,
    val insideAlertDelay: Duration
)
