package com.fenlerix.libraries.alerting;

/**
 * Follows the alerts within a filter's range of the driver and tells its listeners.
 */
public interface AlertRangeProvider {

    void addListener(AroundAlertEventListener listener);

    void removeListener(AroundAlertEventListener listener);
}
