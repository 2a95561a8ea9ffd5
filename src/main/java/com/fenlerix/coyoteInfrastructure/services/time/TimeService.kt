package com.fenlerix.coyoteInfrastructure.services.time

import com.fenlerix.utils.commons.DateTime

/**
 * TimeService is responsible on managing time features.
 */
interface TimeService {
    /**
     * Gets the current time.
     */
    fun getTime(): DateTime
}
