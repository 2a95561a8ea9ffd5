/*
 * Adds and removes SpeedLimitListener2 instances; each add should be matched by a remove.
 */
package app.navigation.events;

import guidance.SpeedLimitListener2;

public interface ProgressListener {

    void addListener(SpeedLimitListener2 progress);

    void removeListener(SpeedLimitListener2 progress);
}
