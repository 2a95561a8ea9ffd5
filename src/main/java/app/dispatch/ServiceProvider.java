/*
 * Declares the four getters through which callers obtain the route renderer, event source, speed
 * limit provider and navigation helper.
 */
package app.dispatch;

import download.DownloadEventListener;
import download.RouteRenderer;

import speedlimit.SpeedLimitProvider;

public interface ServiceProvider {
    RouteRenderer getRouteRenderer();

    RxSubjectsInitializer getEventSource();

    SpeedLimitProvider getSpeedLimitProvider();

    DownloadEventListener getNavigationHelper();
}
