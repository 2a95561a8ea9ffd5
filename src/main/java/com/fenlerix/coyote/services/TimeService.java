package com.fenlerix.coyote.services;

import com.fenlerix.coyote.commons.DateTime;

/**
 * Lets callers take any clock. SystemTimeService is the one reading the device time.
 */
public interface TimeService {

    /**
     * Returns the current UTC time of the system.
     *
     * @return {@link DateTime} system date time
     */
    DateTime getCurrentTime();

}
