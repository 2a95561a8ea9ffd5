/*
 * Immutable settings holder that pairs a display limit with a distance, both set once by the
 * constructor.
 */
package com.fenlerix.androidCommons.view.component.scout;

import com.fenlerix.utils.commons.Distance;

public class ScoutDisplayInfoSettings{

    public final int limit;
    public final Distance distance;

    public ScoutDisplayInfoSettings(int limit, Distance distance, int distanceThreshold, int limitThreshold) {
        this.limit = limit;
        this.distance = distance;

    }
}
