/*
 * Supplies the mobile app's implementations of application-wide services, most of them built on
 * demand from dependencies fetched through Koin's global lookup. initialize must run first,
 * because the service locator, download, version and device id factories read the stored Context.
 * The theme resources, view model factory and service locator are created once and cached in
 * fields, while the rest are new on every call. getDefaultLocationSourceFactory must also run
 * before createStartupController, which configures the location source factory it stored.
 */
package com.fenlerix.android.mobile.app;

import android.content.Context;

import app.activity.ActivityHost;
import app.alerts.profile.AlertProfileRepository;
import app.core.SessionStateHandler;
import statemachine2.StateChangeListener;
import app.daynight.DayNightSource;
import app.device.DeviceIdProvider;
import dismissal.DefaultDismissible;
import app.dispatch.RxSubjectsInitializer;
import app.drawable.DrawableProvider;
import app.injection.AppServiceLocator;
import app.lifecycle.LifecycleBinder;
import app.provider.MenuProvider;
import app.misc.CountryUpdateChecker;
import app.navigation.events.NavigationStateProvider;
import app.positioning.listener.PositionProvider;
import app.positioning.provider.ProviderFactory;
import app.route.TelephonyRepository;
import app.settings.group.SettingsGroupProvider;
import speedlimit.SpeedLimitProvider;
import tracking.TrackingService;
import app.viewfactory.ViewModelFactory;
import app.voice.features.SettingsPageBridge;
import alert.MapThemeResources;
import alertmodel.SettingsClosingPolicy;
import alertmodel.ProfileClosingPolicy;
import alertmodel.VigilanceDisplayMapper;
import dismiss.Dismissible;
import download.RouteRenderer;
import settings.SettingsPageCallback;

import com.lordevia.application.ASystemVersion;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.assets.downloader.DownloadRequestBuilder;
import com.fenlerix.android.configuration.ApplicationModuleFactory;
import com.fenlerix.android.configuration.StartupConfiguration;
import com.fenlerix.android.mobile.location.GooglePlayLocationSourceFactory;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.view.maincontainer.MobileMenuProvider;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.androidCommons.services.imagehandling.ImageSizeResolver;
import com.fenlerix.coyote.onboarding.OnboardingLifecycle;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.permission.PermissionService;
import com.fenlerix.library.forecast.ForecastUIConfigurationModel;
import com.fenlerix.navigation.services.alert.AlertClosingBehaviourProvider;

public final class AppConfigurationProvider implements ApplicationModuleFactory {
    /**
     * Set only by initialize, and null until then.
     */
    private Context context;
    private AppServiceLocator mapContext;
    /**
     * Cached theme resources created by getThemeViewModel and reused by getViewModelFactory.
     */
    private MapThemeResources sessionProvider;
    private ViewModelFactory settingsProvider;
    /**
     * Replaced each time getDefaultLocationSourceFactory runs, so createStartupController works on
     * the most recently created factory.
     */
    private GooglePlayLocationSourceFactory locationSourceFactory;

    @Override
    public final ViewModelFactory getViewModelFactory() {
        // Built on the first call and cached; getThemeViewModel runs first so that the theme
        // resources exist before the factory is built from them.
        if (settingsProvider == null) {
            getThemeViewModel();
            LifecycleBinder lifecycleBinder = org.koin.java.KoinJavaComponent.get(LifecycleBinder.class);
            if (sessionProvider != null) {
                settingsProvider = new ViewModelFactory(sessionProvider, lifecycleBinder);
            }
        }
        return settingsProvider;
    }

    @Override
    public final MenuProvider getMenuProvider(CoyoteApplication coyoteApplication) {
        // Each call creates a new menu provider with the tracking service looked up at that
        // moment.
        return new MobileMenuProvider(coyoteApplication, org.koin.java.KoinJavaComponent.get(TrackingService.class));
    }

    @Override
    public final StartupConfiguration createStartupController() {
        // Dereferences the stored factory, so calling this before getDefaultLocationSourceFactory
        // throws NullPointerException.
        locationSourceFactory.setPermissionService(org.koin.java.KoinJavaComponent.get(PermissionService.class));
        return new StartupController(org.koin.java.KoinJavaComponent.get(OnboardingLifecycle.class), org.koin.java.KoinJavaComponent.get(LoginService.class));
    }

    @Override
    public final DrawableProvider getThemeViewModel() {
        // Created once, on the first call; later calls return the same instance, which
        // getViewModelFactory also depends on.
        if (sessionProvider == null) {
            sessionProvider = new MapThemeResources(org.koin.java.KoinJavaComponent.get(ActivityHost.class), org.koin.java.KoinJavaComponent.get(ImageSizeResolver.class), org.koin.java.KoinJavaComponent.get(DayNightSource.class));
        }
        return sessionProvider;
    }

    @Override
    public final AppServiceLocator getViewFactory() {
        // Cached after the first call, with the locator built from whatever Context initialize
        // stored, so initialize must run first.
        if (mapContext == null) {
            mapContext = new AppServiceLocator(context);
        }
        return mapContext;
    }

    @Override
    public final VigilanceDisplayMapper createAlertClosingStrategy() {
        // Assembles a nested closing policy: the settings-based policy wraps a country update
        // checker and a behaviour provider, and that provider in turn holds a profile-based
        // policy. A single alert profile repository instance is shared by both the behaviour
        // provider and the profile policy.
        SettingsRepositories settingsRepositories = org.koin.java.KoinJavaComponent.get(SettingsRepositories.class);
        CountryUpdateChecker countryUpdateChecker = new CountryUpdateChecker(org.koin.java.KoinJavaComponent.get(CountryServerUpdateService.class));
        NavigationStateProvider navigationStateProvider = org.koin.java.KoinJavaComponent.get(NavigationStateProvider.class);
        AlertProfileRepository alertProfileRepository = org.koin.java.KoinJavaComponent.get(AlertProfileRepository.class);
        return new SettingsClosingPolicy(settingsRepositories.getAlertSettingsRepository(), countryUpdateChecker, org.koin.java.KoinJavaComponent.get(SettingsGroupProvider.class), new AlertClosingBehaviourProvider(navigationStateProvider, alertProfileRepository, new ProfileClosingPolicy(alertProfileRepository)));
    }

    @Override
    public final ProviderFactory getDefaultLocationSourceFactory() {
        // Makes a new factory on every call, which also replaces the one stored for
        // createStartupController.
        GooglePlayLocationSourceFactory googlePlayLocationSourceFactory = new GooglePlayLocationSourceFactory();
        this.locationSourceFactory = googlePlayLocationSourceFactory;
        return googlePlayLocationSourceFactory;
    }

    @Override
    public final Dismissible createDismissible() {
        return new DefaultDismissible();
    }

    /**
     * The request builder is not read: the mobile app downloads no speed-limit data, so the
     * service's setup and tearDown do nothing.
     */
    @Override
    public final SpeedLimitProvider createSpeedLimitService(DownloadRequestBuilder dependencyCreator) {
        return new SpeedLimitProvider() {
            @Override
            public void setup() {
            }

            @Override
            public void tearDown() {
            }
        };
    }

    @Override
    public final DownloadRequestBuilder createDownloadRequestBuilder() {
        return new DownloadRequestConfigurer(context);
    }

    @Override
    public final SettingsPageCallback getResetter() {
        return new SettingsPageBridge();
    }

    /**
     * The download request builder argument is not read, and a fresh initializer is returned on
     * each call.
     */
    @Override
    public final RxSubjectsInitializer createMapUpdateManager(DownloadRequestBuilder serviceConfig) {
        return new RxSubjectsInitializer();
    }

    @Override
    public final PositionProvider createLocationSource(GpsStateService gpsStateService, CoyoteApplication coyoteApplication) {
        // The application argument is not used and nothing is cached; each call wraps the given
        // GPS state service in a new provider.
        return new app.positioning.PositionProvider(gpsStateService);
    }

    @Override
    public final ForecastUIConfigurationModel createForecastUIConfigurationModel() {
        return new ForecastUIConfigurationModel();
    }

    @Override
    public final RouteRenderer createSoftwareDownloader(DownloadRequestBuilder dependencyCreator) {
        // Returns the no-op downloader; the request builder argument is not read.
        return new EmptyCallback();
    }

    @Override
    public final ASystemVersion createSystemVersion() {
        return new PackageVersionInfo(context);
    }

    @Override
    public final void initialize(Context context) {
        this.context = context;
    }

    @Override
    public final TelephonyRepository getTelephonyIdConfiguration() {
        return new DeviceIdProvider(context);
    }

    @Override
    public final StateChangeListener createActivityStateMachineListener(ICoyoteNewApplication application) {
        // The application is cast to CoyoteApplication, so only that implementation can be passed
        // here. The returned handler reacts to login, refresh and sign-out states and then
        // forwards each change to the session handler.
        return new SignOutStateHandler(new SessionStateHandler(application), (CoyoteApplication) application);
    }
}
