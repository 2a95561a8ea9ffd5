/*
 * Computes the server time on demand from a local clock reading and an offset held by this
 * service.
 */
package com.fenlerix.coyoteInfrastructure.services.time;

import com.fenlerix.utils.commons.DateTime;
import com.fenlerix.utils.commons.ServerDateTime;
import com.fenlerix.utils.commons.ServerTimeOffset;

/**
 * Server time from a local time source and the server time offset.
 */
public class DefaultServerTimeService implements ServerTimeService {

    private final TimeService timeService;
    private final ServerTimeOffset offset = new DefaultServerTimeOffset();

    public DefaultServerTimeService(TimeService timeService) {
        this.timeService = timeService;
    }

    @Override
    public DateTime getServerTime() {
        // Reads the local time in milliseconds, lets ServerDateTime apply the offset, and turns
        // the server milliseconds back into a DateTime, with nothing cached between calls.
        return DateTime.fromMillis(ServerDateTime.of(timeService.getTime().getMillis(), offset).getServerMillis());
    }
}
