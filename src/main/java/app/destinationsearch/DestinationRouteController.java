/*
 * Starts and stops a route session; its callback reports the route start and each update with
 * previous and current durations.
 */
package app.destinationsearch;

import app.measure.Duration2;

public interface DestinationRouteController {
    interface RouteCallback {
        void onRouteStarted();

        void onRouteUpdated(Duration2 previous, Duration2 current);
    }

    void stop();

    void start();
}
