package com.fenlerix.android.service.alerting.around

import com.fenlerix.utils.commons.Distance

/**
 * Alert filter implementation applying some defaults values for an "around the driver" filter.
 */
class DefaultAroundAlertFilter(range: Distance): AroundAlertFilter {
    /**
     * A new empty list is returned on every read, so no alert type is listed here.
     */
    override val alertTypeIds: List<Int>
        get() = ArrayList()
    override val range: Distance = range
}
