/*
 * Location source with no listener whose start and stop do nothing.
 */
package com.fenlerix.coyote.positioning.locationProvider;

public class NMEALocationSource extends LocationProviderSource {
    protected NMEALocationSource() {
        super(null);
    }

    @Override
    public void start() { }

    @Override
    public void stop() { }
}
