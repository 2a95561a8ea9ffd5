package com.fenlerix.coyoteInfrastructure.services.time

import com.fenlerix.utils.commons.DateTime

/**
 * TimeService implementation using System timers as time source.
 */
class SystemTimeService : TimeService {
    /**
     * Wall-clock time from System.currentTimeMillis, so it moves if the device clock is changed.
     */
    override fun getTime(): DateTime {
        return DateTime.fromMillis(System.currentTimeMillis())
    }

    init {
        getTime()
    }
}
