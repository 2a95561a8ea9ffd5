package com.fenlerix.coyote.services;

import com.fenlerix.coyote.commons.DateTime;

public class SystemTimeService implements TimeService {

    /**
     * Returns the date associated to the system time.
     *
     * @return {@link DateTime} system date
     */
    @Override
    public final DateTime getCurrentTime() {
        // System.currentTimeMillis counts UTC milliseconds since the Unix epoch, independent of
        // time zone, but it jumps if the device clock is changed.
        return DateTime.fromMillis(System.currentTimeMillis());
    }

}
