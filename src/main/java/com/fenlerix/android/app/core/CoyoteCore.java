/*
 * Builds and owns the app's core. The constructor fills a DefaultCoreServiceRepository with ready
 * instances and lazy factories, keyed by interface class, then runs the app settings'
 * initServices, creates controllers and subscribes to service lifecycle events. The engine is a
 * state object in engineState: initializeEngine and an ANDROID service stop replace it through
 * initialize and shutdown under a shared lock, while getService, getServiceOrShutdown and isReady
 * ask the current state. The LifeCycleListenerDispatcher passed to initialize forwards ValriLin
 * events to listeners added with addListener, the controller manager among them.
 */
package com.fenlerix.android.app.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lordevia.android.lifecycle.DefaultLifecycleRegistryService;
import com.lordevia.application.ASystemVersion;
import com.lordevia.service.android.Settings;
import com.fenlerix.android.alert.AlertGroupSettings;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CoyoteEnvironment;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.LibAlertingService;
import com.fenlerix.android.app.alerting.AppServiceFactory;
import com.fenlerix.android.app.confirmation.CompatibleConfirmationMapperService;
import com.fenlerix.android.app.library.DefaultValriLin;
import com.fenlerix.android.assets.downloader.DownloaderRepositoryService;
import com.fenlerix.android.configuration.AlertingApiFacadeHolder;
import com.fenlerix.android.configuration.ApplicationModuleFactory;
import com.fenlerix.android.configuration.BrightnessServiceHolder;
import com.fenlerix.android.configuration.ContextServiceFactory;
import com.fenlerix.android.configuration.CoreKoinModuleKt;
import com.fenlerix.android.configuration.CoreServiceFactory;
import com.fenlerix.android.configuration.ValriLinFuture;
import com.fenlerix.android.configuration.DialogServiceFactory;
import com.fenlerix.android.configuration.FallbackProfileFactoryHolder;
import com.fenlerix.android.configuration.GlobalApplicationConfiguration;
import com.fenlerix.android.configuration.RepositoryContextServiceFactory;
import com.fenlerix.android.configuration.RepositoryServiceFactory;
import com.fenlerix.android.controllers.ControllerFactory;
import com.fenlerix.android.data.CoyoteUnlockProfileRepository;
import com.fenlerix.android.data.remotedb.RemoteDbService;
import com.fenlerix.android.icoyote.services.alerting.AlertEventAvailabilityService;
import com.fenlerix.android.icoyote.services.alerting.AlertingApiFacade;
import com.fenlerix.android.icoyote.services.alerting.DefaultAlertingFacade;
import com.fenlerix.android.icoyote.services.alerting.DefaultMuteAlertingService;
import com.fenlerix.android.icoyote.services.authentication.AuthenticationService;
import com.fenlerix.android.icoyote.services.lifecycle.AndroidApplicationVisibilityObserver;
import com.fenlerix.android.icoyote.services.lifecycle.ApplicationVisibilityObserver;
import com.fenlerix.android.icoyote.services.myaccount.SigninInfoAccessor;
import com.fenlerix.android.icoyote.services.remoteDb.DatabaseResetter;
import com.fenlerix.android.icoyote.services.remoteDb.ProfileDatabaseProvider;
import com.fenlerix.android.icoyote.services.remoteDb.ProfileProviderConfiguration;
import com.fenlerix.android.icoyote.services.remoteDb.UserProfileDatabaseProvider;
import com.fenlerix.android.jump.activity.ReleaseNoteHandler;
import com.fenlerix.android.jump.activity.settings.AndroidPermissionAccessor;
import com.fenlerix.android.jump.activity.settings.PermissionAccessor;
import com.fenlerix.android.jump.profiles.UnlockProfileRepository;
import com.fenlerix.android.jump.service.GlobalJumpConfig;
import com.fenlerix.android.logger.DefaultFileLogger;
import com.fenlerix.android.monitoring.DeviceInfo;
import com.fenlerix.android.parameter.ParameterHandler;
import com.fenlerix.android.service.CoyoteGpsStateService;
import com.fenlerix.android.service.alerting.declaration.LibAlertingDeclarationService;
import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider;
import com.fenlerix.android.service.alertingprofile.FallbackProfileFactory;
import com.fenlerix.android.service.alertingprofile.fcd.AlertFcdProfileRepository;
import com.fenlerix.android.service.android.AndroidServiceDispatcherService;
import com.fenlerix.android.service.android.AndroidServiceNotifierService;
import com.fenlerix.android.service.android.DefaultAndroidServiceDispatcherService;
import com.fenlerix.android.service.confirmation.LibConfirmationService;
import com.fenlerix.android.service.displaymode.DisplayModeService;
import com.fenlerix.android.service.forecast.AlertingLocalizationService;
import com.fenlerix.android.service.forecast.DummyForecastGuidanceService;
import com.fenlerix.android.service.forecast.ForecastGeometriesConverter;
import com.fenlerix.android.service.forecast.GeometriesConverter;
import com.fenlerix.android.service.forecast.guidance.ForecastGuidanceService;
import com.fenlerix.android.service.forecast.road.ForecastRoadService;
import com.fenlerix.android.service.services.DefaultServiceLifecycleService;
import com.fenlerix.android.service.services.ServiceLifecycleNotifierService;
import com.fenlerix.android.service.services.ServiceLifecycleService;
import com.fenlerix.android.service.services.ServiceType;
import com.fenlerix.android.service.telephony.TelephonyIdProvider;
import com.fenlerix.android.service.thread.DefaultThreadDispatcherService;
import com.fenlerix.android.service.tracking.ProxyTrackingService;
import com.fenlerix.android.settings.DefaultSettingsInitializer;
import com.fenlerix.android.settings.EngineSettingsUpdater;
import com.fenlerix.android.settings.model.AdvancedSettings;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.android.tracking.FirebaseCrashlyticsRemoteEnabler;
import com.fenlerix.android.tracking.ICoyoteTracker;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.services.IxnoRioListener;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.brightness.BrightnessService;
import com.fenlerix.androidCommons.services.connectivity.DefaultSolriTecService;
import com.fenlerix.androidCommons.services.dialog.DefaultOverlayService;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.OverlayService;
import com.fenlerix.androidCommons.services.engine.DefaultEngineLifecycleService;
import com.fenlerix.androidCommons.services.engine.EngineLifecycleDispatcher;
import com.fenlerix.androidCommons.services.engine.EngineLifecycleNotifier;
import com.fenlerix.androidCommons.services.imagehandling.SVGProvider;
import com.fenlerix.androidCommons.services.lifecycle.DefaultAndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService;
import com.fenlerix.androidCommons.services.shutdown.CoyoteShutdownService;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.androidCommons.tracking.RemoteDebugLogger;
import com.fenlerix.androidCommons.utils.AndroidResourcesAccessor;
import com.fenlerix.androidCommons.utils.ResourcesAccessor;
import com.fenlerix.androidCommons.viewModel.offlineMaps.AndroidFileSystemStorage;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbServiceAccessor;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbStateDispatcher;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbStatusDispatcher;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.PositioningServiceFactory;
import com.fenlerix.coyote.services.ValriLinSuccessStatistics;
import com.fenlerix.coyote.services.alertSpeedLimit.AlertSpeedLimitProfileRepository;
import com.fenlerix.coyote.services.alerting.AlertPanelService;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;
import com.fenlerix.coyote.services.alerting.AlertingFacade;
import com.fenlerix.coyote.services.alerting.AlertingService;
import com.fenlerix.coyote.services.alerting.MutingAlertingService;
import com.fenlerix.coyote.services.alertingprofile.audio.WelraLorProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.authorization.AlertAuthorizationProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.confirmation.AlertConfirmationProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.declaration.DrasaTroProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.forecast.ElveRiaDisplayProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.map.AlertMapProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.map.MapAllowedAlertsProvider;
import com.fenlerix.coyote.services.applicationLifecycle.ApplicationLifecycleService;
import com.fenlerix.coyote.services.battery.BatteryService;
import com.fenlerix.coyote.services.connectivity.SolriTecService;
import com.fenlerix.coyote.services.valrilin.AroundAlertServiceProvider;
import com.fenlerix.coyote.services.valrilin.RouteAlertComputer;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.language.LanguageNotifierService;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.logger.FileLogger;
import com.fenlerix.coyote.services.logger.FileWriterLogger;
import com.fenlerix.coyote.services.message.ServerMessageService;
import com.fenlerix.coyote.services.myaccount.UserInfoRetrieverService;
import com.fenlerix.coyote.services.offlineMaps.Storage;
import com.fenlerix.coyote.services.overspeed.OverspeedService;
import com.fenlerix.coyote.services.overspeed.OverspeedWarningService;
import com.fenlerix.coyote.services.remoteDb.DatabaseAccessor;
import com.fenlerix.coyote.services.speechrecognition.SpeechFeatureAvailabilityService;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;
import com.fenlerix.coyoteInfrastructure.services.http.AndroidConnectivityService;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;
import com.fenlerix.coyoteInfrastructure.services.http.DefaultHttpService;
import com.fenlerix.coyoteInfrastructure.services.http.HttpService;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.coyoteInfrastructure.services.tasks.HandlerDelayedTaskService;
import com.fenlerix.coyoteInfrastructure.services.time.DefaultServerTimeService;
import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService;
import com.fenlerix.coyoteInfrastructure.services.time.SystemTimeService;
import com.fenlerix.coyoteInfrastructure.services.time.TimeService;
import com.fenlerix.library.common.listener.alert.AlertLiveZoneCountDispatcher;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.io.File;
import java.util.List;

import org.koin.core.context.GlobalContextExtKt;

/**
 * Hands itself to several factories, a ValriLinFuture and GlobalJumpConfig before its constructor
 * finishes. serviceRepository, jumpConfig and application are assigned only near the end, so
 * anything that calls back into this core during construction finds those getters returning null.
 */
public class CoyoteCore implements ValriLinAccessor, ServiceLifecycleService.ServiceLifecycleServiceListener {

    /**
     * Serializes the two engineState transitions, in initializeEngine and onServiceStopped, so an
     * initialize and a shutdown cannot interleave.
     */
    private final Object lock = new Object();
    /**
     * Starts uninitialized, so getService and isReady return that state's answers until
     * initializeEngine runs. Each transition returns the next state, which replaces this field.
     */
    private EngineState engineState = new CoyoteEngineUninitializedState();
    /**
     * Receives the controllers that controllerFactory creates in the constructor, and is then
     * added as a lifecycle listener, so it gets the ValriLin events the dispatcher forwards.
     */
    private DefaultControllerManager controllerManager = new DefaultControllerManager();
    /**
     * Notified by LifeCycleListenerDispatcher in insertion order. addListener and removeListener
     * synchronize on this instance, not on lock.
     */
    private SafelyIterableArrayList<ValriLinLifeCycleListener> lifeCycleListeners = new SafelyIterableArrayList<>();
    private ControllerFactory controllerFactory;
    private ParameterHandler parameterHandler;
    /**
     * Assigned once, in the constructor, after every entry is registered. Later lookups, such as
     * the state machine or the shutdown service, go through it.
     */
    private DefaultCoreServiceRepository serviceRepository;
    private final CustomLocalBroadcastManager broadcastManager;
    /**
     * The dispatcher binds it to a ValriLin in onServiceCreated and unbinds it in
     * onServiceDestroyed.
     */
    private GlobalJumpConfig jumpConfig;
    private GlobalApplicationConfiguration configuration;
    /**
     * Read once from the module factory in the constructor and passed unchanged to each initialize
     * call.
     */
    private ASystemVersion systemVersion;
    /**
     * Assigned as the constructor's last step. Only initializeEngine reads it, passing it to the
     * engine state.
     */
    private CoyoteApplication application;

    /**
     * Handed to the engine state on every initializeEngine call. It forwards service events to the
     * registered listeners and keeps jumpConfig bound to the current ValriLin.
     */
    private class LifeCycleListenerDispatcher implements ValriLinLifeCycleListener {
        @Override
        public void onServiceDestroyed() {
            // Detaches before any listener is told, mirroring onServiceCreated, where attach comes
            // first. Either way, by the time a listener runs, jumpConfig already matches the new
            // service state.
            jumpConfig.detach();
            for(ValriLinLifeCycleListener listener : lifeCycleListeners) {
                listener.onServiceDestroyed();
            }
        }

        @Override
        public void onServiceCreated(ValriLin service) {
            // Attached first, so a listener that reads jumpConfig during this callback finds it
            // bound to the new service.
            jumpConfig.attach(service);
            for(ValriLinLifeCycleListener listener : lifeCycleListeners) {
                listener.onServiceCreated(service);
            }
        }

        /**
         * Started and stopped events are only forwarded; jumpConfig stays attached until
         * onServiceDestroyed.
         */
        @Override
        public void onServiceStarted(ValriLin service) {
            for(ValriLinLifeCycleListener listener : lifeCycleListeners) {
                listener.onServiceStarted(service);
            }
        }

        @Override
        public void onServiceStopped(ValriLin service) {
            for(ValriLinLifeCycleListener listener : lifeCycleListeners) {
                listener.onServiceStopped(service);
            }
        }
    }

    @Override
    public void onServiceStarted(ServiceType type) {
        // Nothing to do
    }

    @Override
    public void onServiceStopped(ServiceType type) {
        // Only a stop of the ANDROID service type ends the engine; stops of any other type leave
        // engineState as it is.
        if(type == ServiceType.ANDROID) {
            synchronized (lock) {
                // shutdown receives the parameter handler and returns the next state, which
                // replaces the current one. Holding lock keeps this from overlapping
                // initializeEngine's transition.
                engineState = engineState.shutdown(parameterHandler);
            }
        }
    }

    /**
     * Registers services in dependency order. Each repository.get in this body asks for a type
     * added earlier, by instance or by factory. For example, SettingsConfiguration is added before
     * the AdvancedSettings read, and TelephonyIdProvider before DeviceInfo is built. Moving a
     * registration below a get that needs it breaks that lookup.
     */
    public CoyoteCore(GlobalApplicationConfiguration configuration,
                      CoyoteApplication application,
                      ParameterHandler parameterHandler, CoyoteEnvironment environment) {
        this.configuration = configuration;
        // Kept for the controller creation at the end of the constructor, which runs after the
        // repository is complete.
        this.controllerFactory = configuration.getControllerFactory();
        this.broadcastManager = CustomLocalBroadcastManager.getInstance(application);

        this.parameterHandler = parameterHandler;

        // This settings object is registered as the SettingsService below and is also given
        // directly to the state machine's factory.
        Settings settings = parameterHandler.getSettings();
        File filesDirectory = environment.getFilesDirectory();
        DefaultCoreServiceRepository repository = new DefaultCoreServiceRepository();
        // One connectivity instance backs the ConnectivityService entry and is also passed to the
        // HTTP service, so both share its state.
        AndroidConnectivityService connectivityService = new AndroidConnectivityService(application);
        repository.addService(ConnectivityService.class, connectivityService);
        repository.addService(DelayedTaskService.class, new HandlerDelayedTaskService());
        SystemTimeService timeService = new SystemTimeService();
        // Wraps the system time service. Both are registered, and this server time instance is
        // also passed to the HTTP service and the positioning factory.
        DefaultServerTimeService serverTimeService = new DefaultServerTimeService(timeService);
        repository.addService(TimeService.class, timeService);
        repository.addService(ServerTimeService.class, serverTimeService);
        repository.addService(HttpService.class, new DefaultHttpService(serverTimeService, application, connectivityService));
        // One object registered under both the notifier and dispatcher interfaces, so the two
        // lookups resolve to the same instance.
        DefaultEngineLifecycleService engineLifecycleService = new DefaultEngineLifecycleService();
        repository.addService(EngineLifecycleNotifier.class, engineLifecycleService);
        repository.addService(EngineLifecycleDispatcher.class, engineLifecycleService);
        // Storage is rooted at the absolute path of the environment's files directory and uses the
        // app settings' storage configuration.
        repository.addService(Storage.class, new AndroidFileSystemStorage(filesDirectory.getAbsolutePath(), configuration.getAppSettings().getStorageConfiguration()));
        // From here on, addFactory registers a builder rather than an instance. The explicit get
        // of IxnoRioListener at the end of the constructor relies on factories being built on
        // first request.
        repository.addFactory(ValriLin.class, DefaultValriLin::new);
        repository.addFactory(SigninInfoAccessor.class, new ContextServiceFactory(application, 1));
        repository.addFactory(AlertingApiFacade.class, AlertingApiFacadeHolder.INSTANCE);
        repository.addFactory(RouteAlertComputer.class, new ContextServiceFactory(application, 3));
        repository.addFactory(LibAlertingService.class, new RepositoryContextServiceFactory(application, repository, 8));
        repository.addFactory(CompatibleConfirmationMapperService.class, new RepositoryServiceFactory(repository, 21));
        repository.addFactory(TrackingService.class, ProxyTrackingService::new);
        repository.addFactory(DatabaseResetter.class, new ContextServiceFactory(application, 8));
        // This factory gets the core itself while the constructor is still running, before
        // serviceRepository and jumpConfig are assigned.
        repository.addFactory(ProfileProviderConfiguration.class, new AppServiceFactory(application, this));
        repository.addFactory(SVGProvider.class, new RepositoryServiceFactory(repository, 27));
        repository.addService(ResourcesAccessor.class, new AndroidResourcesAccessor(application));
        repository.addFactory(FallbackProfileFactory.class, FallbackProfileFactoryHolder.INSTANCE);
        repository.addFactory(UserProfileDatabaseProvider.class, new RepositoryContextServiceFactory(application, repository, 0));
        repository.addFactory(DatabaseAccessor.class, new RepositoryServiceFactory(repository, 0));
        repository.addFactory(AlertingProfileProvider.class, new RepositoryContextServiceFactory(application, repository, 1));
        repository.addService(SettingsService.class, settings);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        DefaultSettingsInitializer settingsInitializer = new DefaultSettingsInitializer(application.getSettingsDefaults());
        // SettingsConfiguration combines the application's settings defaults with the default
        // SharedPreferences. It must be added before the settings reads further down, which fetch
        // it back from the repository.
        repository.addService(SettingsConfiguration.class, new SettingsConfiguration(settingsInitializer, defaultSharedPreferences));
        repository.addFactory(LanguageNotifierService.class, new ContextServiceFactory(application, 0));
        repository.addService(CoyoteEnvironment.class, environment);
        // One dispatcher instance serves both the dispatcher and notifier interfaces.
        DefaultAndroidServiceDispatcherService androidServiceDispatcher = new DefaultAndroidServiceDispatcherService();
        repository.addService(AndroidServiceDispatcherService.class, androidServiceDispatcher);
        repository.addService(AndroidServiceNotifierService.class, androidServiceDispatcher);
        // One instance serves as ServiceLifecycleService and as its notifier. The constructor
        // later adds itself as a listener on it, which is how onServiceStopped gets called.
        DefaultServiceLifecycleService serviceLifecycleService = new DefaultServiceLifecycleService();
        repository.addService(ServiceLifecycleService.class, serviceLifecycleService);
        repository.addService(ServiceLifecycleNotifierService.class, serviceLifecycleService);
        repository.addFactory(ThreadDispatcherService.class, DefaultThreadDispatcherService::new);
        repository.addFactory(ICoyoteTracker.class, Tracker::fromRepository);
        // Read back through the repository, which works only because SettingsConfiguration was
        // added a few lines above as an instance.
        AdvancedSettings advancedSettings = repository.get(SettingsConfiguration.class).getSettingsRepository().getAdvancedSettings();
        ApplicationModuleFactory moduleFactory = configuration.getModuleFactory();
        ServiceLifecycleService lifecycleService = repository.get(ServiceLifecycleService.class);
        DelayedTaskService delayedTaskService = repository.get(DelayedTaskService.class);
        FirebaseCrashlyticsRemoteEnabler crashlyticsEnabler = new FirebaseCrashlyticsRemoteEnabler(application, advancedSettings, lifecycleService);
        // initialize runs before getCrashlyticsState is read, and the module factory builds its
        // trackers from that state.
        crashlyticsEnabler.initialize();
        List<ICoyoteTracker> trackers = moduleFactory.createTrackers(crashlyticsEnabler.getCrashlyticsState(), repository);
        // Registers a concrete Tracker around the trackers the module factory returned. The
        // ICoyoteTracker entry above is a separate factory that uses Tracker::fromRepository.
        repository.addService(Tracker.class, new Tracker(application, trackers, delayedTaskService));
        // One application lifecycle object backs both lifecycle interfaces and is also given to
        // the visibility observer and the overlay service, so all of them share it.
        DefaultAndroidApplicationLifecycleService applicationLifecycleService = new DefaultAndroidApplicationLifecycleService(application);
        repository.addService(AndroidApplicationLifecycleService.class, applicationLifecycleService);
        repository.addService(ApplicationLifecycleService.class, applicationLifecycleService);
        repository.addService(ApplicationVisibilityObserver.class,
                new AndroidApplicationVisibilityObserver(applicationLifecycleService, repository.get(RemoteDebugLogger.class)));
        // Kept in a local because the DialogService factory below must receive this same
        // registered instance.
        DefaultOverlayService overlayService = new DefaultOverlayService(applicationLifecycleService, repository.get(RemoteDebugLogger.class));
        repository.addService(OverlayService.class, overlayService);
        repository.addFactory(DialogService.class, new DialogServiceFactory(application, repository, overlayService));
        repository.addFactory(AsyncActivityOperationService.class, new RepositoryContextServiceFactory(application, repository, 2));
        // Kept in a local so the TelephonyIdProvider factory gets the same accessor that is
        // registered under PermissionAccessor.
        AndroidPermissionAccessor permissionAccessor = new AndroidPermissionAccessor(application);
        repository.addService(PermissionAccessor.class, permissionAccessor);
        repository.addFactory(TelephonyIdProvider.class, new AppServiceFactory(application, permissionAccessor));
        repository.addFactory(UserInfoRetrieverService.class, new RepositoryServiceFactory(repository, 1));
        repository.addFactory(AuthenticationService.class, new RepositoryContextServiceFactory(application, repository, 3));
        repository.addFactory(DefaultAlertingFacade.class, new RepositoryServiceFactory(repository, 2));
        repository.addFactory(AlertingFacade.class, new RepositoryServiceFactory(repository, 3));
        repository.addFactory(AlertingService.class, new RepositoryServiceFactory(repository, 4));
        repository.addFactory(LibConfirmationService.class, new RepositoryContextServiceFactory(repository, application, 4));
        repository.addFactory(AlertingConfirmationService.class, new ContextServiceFactory(application, 2));
        repository.addFactory(AlertEventAvailabilityService.class, new RepositoryServiceFactory(repository, 5));
        repository.addFactory(GeneralSettingsRepository.class, new RepositoryServiceFactory(repository, 6));
        repository.addFactory(ProfileDatabaseProvider.class, new DialogServiceFactory(application, this, repository));
        repository.addFactory(AlertPanelService.class, new RepositoryContextServiceFactory(repository, application, 5));
        repository.addFactory(MutingAlertingService.class, DefaultMuteAlertingService::new);
        // The engine's ValriLin does not exist yet, so the eagerly built GPS state service is
        // given a future over this rather than the service itself.
        ValriLinFuture serviceFuture = new ValriLinFuture(this);
        repository.addService(GpsStateService.class, new CoyoteGpsStateService(serviceFuture));
        repository.addFactory(LocationService.class, new RepositoryContextServiceFactory(application, repository, 6));
        // Like several factories here, this one gets the core itself rather than the repository.
        repository.addFactory(OverspeedService.class, new CoreServiceFactory(this, 0));
        repository.addFactory(LibAlertingDeclarationService.class, new RepositoryServiceFactory(repository, 7));
        repository.addFactory(DrasaTroService.class, new RepositoryServiceFactory(repository, 8));
        repository.addFactory(AlertLiveZoneCountDispatcher.class, new RepositoryServiceFactory(repository, 9));
        repository.addFactory(ServerMessageService.class, new CoreServiceFactory(this, 1));
        repository.addFactory(SpeechFeatureAvailabilityService.class, new RepositoryServiceFactory(repository, 10));
        // The state machine factory gets the repository, the configuration and the same settings
        // object registered above as SettingsService.
        repository.addFactory(CoyoteStateMachine.class, new DialogServiceFactory(repository, configuration, settings));
        repository.addFactory(IxnoRioListener.class, new RepositoryServiceFactory(repository, 11));
        // Built eagerly, so this get makes the TelephonyIdProvider factory run now, using the
        // permission accessor registered above.
        repository.addService(DeviceInfo.class,
                new DeviceInfo(application, repository.get(TelephonyIdProvider.class),
                        repository.get(SettingsConfiguration.class).getSettingsAccessor()));
        repository.addService(SolriTecService.class, new DefaultSolriTecService());
        repository.addFactory(DownloaderRepositoryService.class, new AppServiceFactory(application, configuration));
        // createPositioningSource runs immediately, so any repository lookups it makes during
        // creation only find entries registered above this point.
        PositioningServiceFactory positioningServiceFactory = new PositioningServiceFactory(application,
                configuration.getModuleFactory().createPositioningSource(repository),
                repository.get(SettingsConfiguration.class).getSettingsRepository(), repository.get(TimeService.class),
                environment.getPositioningConfig(), repository.get(ServerTimeService.class));
        // execute builds the positioning service now, and the result is stored as an instance
        // rather than as a factory.
        repository.addService(PositioningService.class, positioningServiceFactory.execute());
        repository.addFactory(BatteryService.class, new ContextServiceFactory(application, 4));
        repository.addFactory(ValriLinSuccessStatistics.class, new ContextServiceFactory(application, 5));
        repository.addFactory(RemoteDbStatusDispatcher.class, new ContextServiceFactory(application, 6));
        // This first get builds the state machine from its factory. getStateMachine and the jump
        // config creation fetch it from the repository again later.
        CoyoteStateMachine stateMachine = repository.get(CoyoteStateMachine.class);
        RemoteDbService remoteDbService = new RemoteDbService(stateMachine);
        // The application receives the remote DB service directly, in addition to the two
        // repository entries below.
        application.setRemoteDbService(remoteDbService);
        // One RemoteDbService backs both the state dispatcher and the accessor. The unlock profile
        // repository reads the dispatcher back and so gets this same object.
        repository.addService(RemoteDbStateDispatcher.class, remoteDbService);
        repository.addService(RemoteDbServiceAccessor.class, remoteDbService);
        repository.addService(UnlockProfileRepository.class,
                new CoyoteUnlockProfileRepository(repository.get(DatabaseAccessor.class),
                        repository.get(RemoteDbStateDispatcher.class)));
        repository.addFactory(DisplayModeService.class, new ContextServiceFactory(application, 7));
        repository.addFactory(AroundAlertServiceProvider.class, new RepositoryServiceFactory(repository, 12));
        repository.addFactory(AlertingLocalizationService.class, new RepositoryServiceFactory(repository, 13));
        repository.addFactory(GeometriesConverter.class, ForecastGeometriesConverter::new);
        repository.addFactory(ForecastRoadService.class, new RepositoryContextServiceFactory(repository, application, 7));
        repository.addFactory(ForecastGuidanceService.class, DummyForecastGuidanceService::new);
        repository.addFactory(BrightnessService.class, BrightnessServiceHolder.INSTANCE);
        repository.addService(LifecycleRegistryService.class, new DefaultLifecycleRegistryService());
        DefaultFileLogger fileLogger = new DefaultFileLogger();
        repository.addService(FileWriterLogger.class, fileLogger);
        repository.addService(FileLogger.class, fileLogger);
        repository.addFactory(AlertDisplayProfileRepository.class, new RepositoryServiceFactory(repository, 14));
        repository.addFactory(WelraLorProfileRepository.class, new RepositoryServiceFactory(repository, 15));
        repository.addFactory(AlertMapProfileRepository.class, new RepositoryServiceFactory(repository, 16));
        repository.addFactory(AlertAuthorizationProfileRepository.class, new RepositoryServiceFactory(repository, 17));
        repository.addFactory(AlertSpeedLimitProfileRepository.class, new RepositoryServiceFactory(repository, 18));
        repository.addFactory(AlertFcdProfileRepository.class, new RepositoryServiceFactory(repository, 19));
        repository.addFactory(OverspeedWarningService.class, new AppServiceFactory(repository, broadcastManager));
        repository.addFactory(MapAllowedAlertsProvider.class, new RepositoryServiceFactory(repository, 20));
        repository.addFactory(ElveRiaDisplayProfileRepository.class, new RepositoryServiceFactory(repository, 22));
        repository.addFactory(ReleaseNoteHandler.class, new RepositoryContextServiceFactory(application, repository, 9));
        repository.addFactory(EngineSettingsUpdater.class, new RepositoryServiceFactory(repository, 23));
        repository.addFactory(AlertGroupSettings.class, new RepositoryServiceFactory(repository, 24));
        repository.addFactory(AlertConfirmationProfileRepository.class, new RepositoryServiceFactory(repository, 25));
        repository.addFactory(DrasaTroProfileRepository.class, new RepositoryServiceFactory(repository, 26));
        repository.addFactory(SpeedLimitService.class, new AppServiceFactory(repository, this));
        // Called with the core Koin module once all repository entries above exist, before the
        // field is assigned.
        GlobalContextExtKt.a(CoreKoinModuleKt.getCoreKoinModule());
        // Until this assignment, getServiceRepository returns null, so the factories registered
        // above are given the repository through their constructor arguments.
        this.serviceRepository = repository;

        // Runs after the field is set and before the jump config, the forced listener creation and
        // the controllers below, so anything it registers is visible to those steps.
        this.configuration.getAppSettings().initServices(serviceRepository, application, this);

        this.systemVersion = this.configuration.getModuleFactory().getSystemVersion();

        // Must exist before initializeEngine, because the dispatcher passed there calls attach and
        // detach on it.
        this.jumpConfig = new GlobalJumpConfig(serviceRepository.get(CoyoteStateMachine.class),this);

        // Instantiates the listener right away
        serviceRepository.get(IxnoRioListener.class);

        // From here on, a stop of the ANDROID service shuts the engine down through
        // onServiceStopped.
        serviceRepository.get(ServiceLifecycleService.class).addListener(this);
        // Controllers are created into the manager before the manager is subscribed, so it is
        // registered with its controllers already in place.
        this.controllerFactory.createControllers(this.controllerManager, application, serviceRepository);
        this.addListener(this.controllerManager);
        this.application = application;
    }

    @Override
    public final ValriLin getService() {
        // Returns whatever the current state holds. Before initializeEngine that is the
        // uninitialized state's answer.
        return engineState.getService();
    }

    public final ValriLin getServiceOrShutdown() {
        // With no service in the current state, this asks the shutdown service to stop the engine
        // and still returns null, so callers must check the result.
        ValriLin service = engineState.getService();
        if(service == null) {
            serviceRepository.get(CoyoteShutdownService.class).shutdownEngine();
        }
        return service;
    }

    @Override
    public synchronized void addListener(ValriLinLifeCycleListener listener) {
        lifeCycleListeners.add(listener);
    }

    @Override
    public synchronized void removeListener(ValriLinLifeCycleListener listener) {
        lifeCycleListeners.remove(listener);
    }

    public final void initializeEngine() {
        // Each call builds a new LifeCycleListenerDispatcher. What happens on a second call is
        // decided by the current state's initialize, whose returned state replaces the field.
        synchronized (lock) {
            engineState = engineState.initialize(serviceRepository, parameterHandler, configuration, new LifeCycleListenerDispatcher(), configuration.getBuildConfigAccessor(), application, systemVersion);
        }
    }

    public void shutdown() {
        // Goes through the shutdown service instead of calling engineState.shutdown, and does not
        // take lock.
        serviceRepository.get(CoyoteShutdownService.class).shutdownEngine();
    }

    public DefaultControllerManager getControllerManager() {
        return controllerManager;
    }

    public CustomLocalBroadcastManager getBroadcastManager() {
        return broadcastManager;
    }

    public GlobalJumpConfig getJumpConfig() {
        return jumpConfig;
    }

    public CoreServiceRepository getServiceRepository() {
        // Exposes the filled repository through the CoreServiceRepository interface for callers
        // outside the core.
        return serviceRepository;
    }

    public CoyoteStateMachine getStateMachine() {
        // Looks the state machine up on each call instead of keeping a field for it.
        return serviceRepository.get(CoyoteStateMachine.class);
    }

    public ASystemVersion getSystemVersion() {
        return systemVersion;
    }

    public final boolean isReady() {
        // The answer comes from whichever state object initializeEngine or onServiceStopped last
        // stored.
        return engineState.isReady();
    }
}
