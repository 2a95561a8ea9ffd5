/*
 * Wires the mobile flavor of the application. It creates trackers, downloaders, location,
 * state-machine, alert-closing, startup, theme and view components, mostly by looking up services
 * in the application's service repository. setContext must be called first, because most methods
 * cast the held context to CoyoteApplication, so the context is expected to be the application
 * itself. The view model factory, theme view model and view factory are built lazily and cached,
 * and getViewFactory builds the theme view model first. createLocationSourceFactory must run
 * before createStartupController, which hands the stored location source factory the permission
 * service.
 */
package com.fenlerix.android.mobile.app;

import android.content.Context;

import handlers.FirebaseEventHandler;

import com.lordevia.application.ASystemVersion;
import com.lordevia.service.android.Settings;
import com.fenlerix.android.CountryAwareFallbackTutorDelay;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.settings.Resetter;
import com.fenlerix.android.assets.downloader.DownloadRequestBuilder;
import com.fenlerix.android.assets.downloader.DummyMapUpdateDownloader;
import com.fenlerix.android.assets.downloader.MapUpdateDownloader;
import com.fenlerix.android.configuration.ApplicationModuleFactory;
import com.fenlerix.android.configuration.StartupController;
import com.fenlerix.android.controllers.download.SoftwareDownloader;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.services.location.DefaultLocationService;
import com.fenlerix.android.menu.MenuProvider;
import com.fenlerix.android.mobile.app.settings.MobileResetter;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.app.tracking.AdobePushTracker;
import com.fenlerix.android.mobile.app.tracking.AppsFlyerTracker;
import com.fenlerix.android.mobile.location.GooglePlayLocationSourceFactory;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.services.telephony.MobileTelephonyIdConfiguration;
import com.fenlerix.android.mobile.view.maincontainer.MobileMenuProvider;
import com.fenlerix.android.mobile.viewfactory.MobileViewFactory;
import com.fenlerix.android.mobile.viewmodels.main.MobileViewModelFactory;
import com.fenlerix.android.n3.app.ActivityStateMachineListener;
import com.fenlerix.android.n3.app.CommonMainActivityStateMachineListener;
import com.fenlerix.android.service.download.speedlimit.DummySpeedLimitPatchDownloaderService;
import com.fenlerix.android.service.download.speedlimit.SpeedLimitPatchDownloaderService;
import com.fenlerix.android.service.telephony.TelephonyIdConfiguration;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.android.settings.repository.UserSettingsRepository;
import com.fenlerix.android.tracking.FirebaseCrashlyticsTracker;
import com.fenlerix.android.tracking.FirebaseEventTracker;
import com.fenlerix.android.tracking.FirebaseRemoteDebugLogger;
import com.fenlerix.android.tracking.ICoyoteTracker;
import com.fenlerix.android.viewfactory.ViewFactory;
import com.fenlerix.android.viewmodels.ViewModelFactory;
import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.androidCommons.services.imagehandling.ThemeKeyMapper;
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService;
import com.fenlerix.androidCommons.tracking.DummyRemoteDebugLogger;
import com.fenlerix.androidCommons.tracking.RemoteDebugLogger;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.onboarding.OnboardingOrchestrator;
import com.fenlerix.coyote.positioning.locationProvider.LocationSourceFactory;
import com.fenlerix.coyote.services.alerting.AlertClosingStrategy;
import com.fenlerix.coyote.services.alerting.DefaultAlertClosingStrategy;
import com.fenlerix.coyote.services.alerting.SettingsBasedAlertClosingStrategy;
import com.fenlerix.coyote.services.alertingprofile.authorization.AlertAuthorizationProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.dayNight.DayNightModeService;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.permission.PermissionService;
import com.fenlerix.coyote.services.settings.DefaultSettingsRulesProvider;
import com.fenlerix.coyote.services.settings.SettingsRulesProvider;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateFlowController;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.library.forecast.ForecastUIConfigurationModel;
import com.fenlerix.navigation.services.alert.GuidanceAlertClosingStrategy;

import java.util.ArrayList;
import java.util.List;

public class MobileModuleFactory implements ApplicationModuleFactory {

    /**
     * Null until setContext is called; most methods read it, so setContext has to come first.
     */
    private Context context;
    private ViewModelFactory viewModelFactory;
    /**
     * Set only by createLocationSourceFactory and read by createStartupController; each call to
     * the former replaces it.
     */
    private GooglePlayLocationSourceFactory locationSourceFactory;
    /**
     * Cached by getThemeViewModel and read directly by getViewFactory.
     */
    private MobileThemeViewModel themeViewModel;
    private ViewFactory viewFactory;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public MenuProvider createMenuProvider(CoyoteApplication coyoteApplication) {
        // The menu provider is bound to the application passed in, not to the held context.
        return new MobileMenuProvider(coyoteApplication);
    }

    @Override
	public List<ICoyoteTracker> createTrackers(boolean isDebug, MutableServiceRepository targetRepository) {
	    // Read before any tracker is built because the Adobe push tracker needs the user settings.
	    UserSettingsRepository userSettingsRepository = targetRepository.get(SettingsConfiguration.class).getUserSettings();
		List<ICoyoteTracker> trackers = new ArrayList<>();
		trackers.add(new AppsFlyerTracker(((CoyoteApplication) context),"YOUR_APPSFLYER_DEV_KEY"));
		// The event handler receives this factory itself.
		trackers.add(new FirebaseEventTracker(new FirebaseEventHandler(this), context));
		trackers.add(new AdobePushTracker(context, true, userSettingsRepository));
		// Besides building the list, this registers a RemoteDebugLogger in the target repository
		// on every call. When isDebug is true, the Crashlytics tracker is added to the list and
		// also wrapped as the logger. Otherwise a dummy logger is registered and no Crashlytics
		// tracker is added.
		if ( isDebug ) {
			FirebaseCrashlyticsTracker firebaseTracker = new FirebaseCrashlyticsTracker();
			targetRepository.registerInstance(RemoteDebugLogger.class, new FirebaseRemoteDebugLogger(firebaseTracker));
			trackers.add(firebaseTracker);
		} else {
			targetRepository.registerInstance(RemoteDebugLogger.class, new DummyRemoteDebugLogger());
		}
		return trackers;
	}

	@Override
	public SoftwareDownloader createSoftwareDownloader(DownloadRequestBuilder configuration) {
		// A new downloader is returned on each call; map updates and speed-limit patches get dummy
		// implementations below.
		return new DefaultSoftwareDownloader();
	}

	@Override
	public MapUpdateDownloader createMapUpdateDownloader(DownloadRequestBuilder configuration) {
		return new DummyMapUpdateDownloader();
	}

    @Override
    public SpeedLimitPatchDownloaderService createSpeedLimitPatchDownloaderService(DownloadRequestBuilder configuration) {
        return new DummySpeedLimitPatchDownloaderService();
    }

    @Override
    public DownloadRequestBuilder createDownloadRequestBuilder() {
        // The builder keeps this context to place downloads in its external files directory.
        return new MobileDownloadRequestBuilder(context);
    }



	@Override
	public ASystemVersion createSystemVersion() {
		return new MobileSystemVersion(context);
	}

	@Override
    public LocationService createLocationService(GpsStateService gpsStateService, CoyoteApplication application) {
        return new DefaultLocationService(gpsStateService, application);
    }

	@Override
	public ActivityStateMachineListener createActivityStateMachineListener(ICoyoteNewApplication application) {
		// The common main-activity listener is wrapped by the mobile one, which also receives the
		// application.
		return new MobileActivityStateMachineListener(new CommonMainActivityStateMachineListener(application), application);
	}

	@Override
	public CoyoteStateFlowController createStateFlowController(ServiceRepository serviceRepository, Settings settings) {
		return new MobileStateFlowController(serviceRepository,settings);
	}

    @Override
    public ViewModelFactory getViewModelFactory() {
        // Built on first use from the context and its service repository, then reused on every
        // later call.
        if ( viewModelFactory == null ) {
            viewModelFactory = new MobileViewModelFactory(context,((CoyoteApplication) context).getServiceRepository());
        }
        return viewModelFactory;
    }

    @Override
    public Resetter createResetter() {
        return new MobileResetter();
    }

    @Override
	public ForecastUIConfigurationModel createForecastUIConfigurationModel() {
		return new ForecastUIConfigurationModel();
	}

    @Override
    public AlertClosingStrategy createAlertClosingStrategy() {
        // Assembles a layered strategy. A default strategy over the display profile repository is
        // wrapped by a guidance strategy that also consults navigation state. That guidance
        // strategy is passed into the returned settings-based strategy, together with the alert
        // settings, the authorization profiles and a country-aware fallback delay. The display
        // profile repository is shared by the default and guidance strategies.
        CoyoteApplication application = (CoyoteApplication) context;
        MutableServiceRepository mutableServiceRepository = (MutableServiceRepository) application.getServiceRepository();
        final SettingsConfiguration settingsConfiguration = mutableServiceRepository.get(SettingsConfiguration.class);
        CountryServerUpdateService countryServerUpdateService = mutableServiceRepository.get(CountryServerUpdateService.class);
        CountryAwareFallbackTutorDelay fallbackClosingStrategy = new CountryAwareFallbackTutorDelay(countryServerUpdateService);
        NavigationStateService navigationStateService = mutableServiceRepository.get(NavigationStateService.class);
        AlertDisplayProfileRepository alertDisplayProfileRepository = mutableServiceRepository.get(AlertDisplayProfileRepository.class);
        AlertAuthorizationProfileRepository alertAuthorizationProfileRepository = mutableServiceRepository.get(AlertAuthorizationProfileRepository.class);
        DefaultAlertClosingStrategy defaultClosingStrategy = new DefaultAlertClosingStrategy(alertDisplayProfileRepository);
        GuidanceAlertClosingStrategy guidanceClosingStrategy = new GuidanceAlertClosingStrategy(navigationStateService, alertDisplayProfileRepository, defaultClosingStrategy);
        return new SettingsBasedAlertClosingStrategy(settingsConfiguration.getAlertSettings(),fallbackClosingStrategy,alertAuthorizationProfileRepository,guidanceClosingStrategy);
    }

    @Override
    public StartupController createStartupController(ServiceRepository serviceRepository) {
        // Throws NullPointerException if createLocationSourceFactory has not run yet, because the
        // field is set only there; the permission service goes to whichever factory that method
        // created last.
        locationSourceFactory.setPermissionService(serviceRepository.get(PermissionService.class));
        OnboardingOrchestrator onboardingOrchestrator = serviceRepository.get(OnboardingOrchestrator.class);
        return new MobileStartupController(onboardingOrchestrator, serviceRepository.get(LoginService.class), serviceRepository.get(GeneralSettingsRepository.class));

    }

    @Override
    public ViewFactory getViewFactory() {
        // Built once; the theme view model is created first because the view factory takes it as a
        // constructor argument.
        if ( viewFactory == null ) {
            // makes sure the theme view model exists before building the view factory
            getThemeViewModel();
            LifecycleRegistryService lifecycleRegistryService = ((MutableServiceRepository) ((CoyoteApplication) context).getServiceRepository())
                    .get(LifecycleRegistryService.class);
            MobileThemeViewModel mobileThemeViewModel = themeViewModel;
            // The view factory is created only when a theme view model exists; otherwise null is
            // returned and a later call tries again.
            if ( mobileThemeViewModel != null) {
                viewFactory = new MobileViewFactory(mobileThemeViewModel, lifecycleRegistryService);
            }

        }
        return viewFactory;
    }

    @Override
    public ThemeViewModel getThemeViewModel() {
        // Created once from the application lifecycle, theme key mapping and day/night mode
        // services, then returned on every call.
        if (themeViewModel == null) {
            ServiceRepository serviceRepository = ((CoyoteApplication)context).getServiceRepository();

            themeViewModel =  new MobileThemeViewModel(
                    ((MutableServiceRepository)serviceRepository).get(AndroidApplicationLifecycleService.class),
                    ((MutableServiceRepository)serviceRepository).get(ThemeKeyMapper.class),
                    ((MutableServiceRepository)serviceRepository).get(DayNightModeService.class));
        }
        return themeViewModel;
    }

    @Override
    public LocationSourceFactory createLocationSourceFactory(ServiceRepository serviceRepository) {
        // A new factory is created on each call and stored, so that createStartupController can
        // later give it the permission service.
        this.locationSourceFactory = new GooglePlayLocationSourceFactory();
        return locationSourceFactory;
    }

    @Override
    public TelephonyIdConfiguration createTelephonyIdConfiguration() {
        return new MobileTelephonyIdConfiguration(context);
    }

    @Override
    public SettingsRulesProvider createSettingsRulesProvider() {
        return new DefaultSettingsRulesProvider();
    }
}
