package com.fenlerix.coyoteInfrastructure.services.time;

import com.fenlerix.utils.commons.DateTime;

/**
 * Gives the current time of the server: the local time corrected by the offset between the two
 * clocks.
 */
public interface ServerTimeService {
    DateTime getServerTime();
}
