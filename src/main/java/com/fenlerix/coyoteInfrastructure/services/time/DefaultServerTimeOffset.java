package com.fenlerix.coyoteInfrastructure.services.time;

import com.fenlerix.utils.commons.Duration;
import com.fenlerix.utils.commons.ServerTimeOffset;

class DefaultServerTimeOffset implements ServerTimeOffset {

    /**
     * Never reassigned in this class, so getOffset always returns Duration.ZERO.
     */
    private Duration offset = Duration.ZERO;

    @Override
    public Duration getOffset() {
        return offset;
    }
}
