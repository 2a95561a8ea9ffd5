/*
 * Lazily builds and caches the four services a ServiceProvider exposes. Three come from the
 * application module factory; the navigation helper is constructed directly from the context. All
 * four share the single DownloadRequestBuilder made in the constructor, so the factory's builder
 * method runs once per provider, while each service is created on the first call to its getter.
 */
package app.dispatch;

import android.content.Context;

import com.fenlerix.android.assets.downloader.DownloadRequestBuilder;
import com.fenlerix.android.configuration.ApplicationModuleFactory;

import download.DownloadEventListener;
import download.RouteRenderer;

import speedlimit.SpeedLimitProvider;

public final class AppServiceProvider implements ServiceProvider {

    private final DownloadRequestBuilder serviceConfig;
    private final Context context;
    private final ApplicationModuleFactory appConfiguration;

    public AppServiceProvider(final Context context, final ApplicationModuleFactory appConfiguration) {
        this.context = context;
        this.appConfiguration = appConfiguration;
        // Built eagerly because every getter passes it on. A null factory fails at this line.
        serviceConfig = appConfiguration.createDownloadRequestBuilder();
    }

    private RouteRenderer routeRenderer;

    @Override
    public RouteRenderer getRouteRenderer() {
        // If the factory returns null, the next call asks it again.
        if (null == routeRenderer) {
            routeRenderer = appConfiguration.createSoftwareDownloader(serviceConfig);
        }
        return routeRenderer;
    }

    private RxSubjectsInitializer eventSource;

    @Override
    public RxSubjectsInitializer getEventSource() {
        if (null == eventSource) {
            eventSource = appConfiguration.createMapUpdateManager(serviceConfig);
        }
        return eventSource;
    }

    private SpeedLimitProvider speedLimitProvider;

    @Override
    public SpeedLimitProvider getSpeedLimitProvider() {
        if (null == speedLimitProvider) {
            speedLimitProvider = appConfiguration.createSpeedLimitService(serviceConfig);
        }
        return speedLimitProvider;
    }

    private DownloadEventListener navigationHelper;

    @Override
    public DownloadEventListener getNavigationHelper() {
        if (null == navigationHelper) {
            navigationHelper = new DownloadEventListener(context, serviceConfig);
        }
        return navigationHelper;
    }
}
