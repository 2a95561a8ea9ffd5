package com.fenlerix.android.service.alerting.around

import com.fenlerix.utils.commons.Distance

/**
 * Interface defining a validity filter for "around the driver" alerts.
 */
interface AroundAlertFilter {

    /** List of authorized alert types. */
    val alertTypeIds: List<Int>

    /** Range of the filter */
    val range: Distance
}
