/*
 * Degraded mode service whose add and remove calls do nothing, so listeners are never kept or
 * notified.
 */
package com.fenlerix.coyote.services.degraded_mode;

public class VoidActionDegradedModeService implements MutableDegradedModeService {

    @Override
    public void addListener(DegradedModeListener listener) {

    }

    @Override
    public void removeListener(DegradedModeListener listener) {

    }

}
