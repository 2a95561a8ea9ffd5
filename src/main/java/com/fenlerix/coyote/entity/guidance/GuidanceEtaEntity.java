/*
 * Read-only view of an arrival estimate: a distance, a duration and a date-time.
 */
package com.fenlerix.coyote.entity.guidance;

import com.fenlerix.coyote.commons.DateTime;
import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.commons.Duration;

public interface GuidanceEtaEntity {
    Distance getDistance();
    Duration getDuration();
    DateTime getDateTime();
}
