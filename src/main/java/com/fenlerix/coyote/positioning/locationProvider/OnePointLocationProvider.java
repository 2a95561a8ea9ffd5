/*
 * Location provider whose isEnabled always returns true, whatever the device's GPS state.
 */
package com.fenlerix.coyote.positioning.locationProvider;

/**
 * A [LocationProvider] that is always enabled.
 */
public class OnePointLocationProvider implements DebuggableLocationProvider {


    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public void addListener(LocationProviderListener listener) {
        throw null;
    }
}
