/*
 * Builds the mobile app's controllers and registers them with a ControllerManager, taking each
 * dependency from a ServiceRepository by its class. registerControllers first runs the base
 * factory's registration. It then builds the map-engine controllers directly and adds them one by
 * one. After those come the app-level controllers and a long series of controller providers. Each
 * static create method builds a single controller from an application and repository lookups and
 * returns it without registering it anywhere.
 */
package com.fenlerix.android.mobile.controllers;

import android.app.Application;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CoyoteEnvironment;
import com.fenlerix.android.app.alerting.AlertingControllerProvider;
import com.fenlerix.android.configuration.DialogServiceFactory;
import com.fenlerix.android.configuration.LifecycleProviderFactory;
import com.fenlerix.android.controllers.ControllerFactory;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.controller.NotificationService;
import com.fenlerix.android.jump.activity.ReleaseNoteHandler;
import com.fenlerix.android.mobile.controllers.background.MobileBackgroundController;
import com.fenlerix.android.mobile.controllers.widget.WidgetController;
import com.fenlerix.android.mobile.data.background.BackgroundNotificationsRuler;
import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.android.parameter.ParameterHandler;
import com.fenlerix.android.service.background.BackgroundNotifierService;
import com.fenlerix.android.service.services.ServiceLifecycleService;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.OverlayService;
import com.fenlerix.androidCommons.services.sound.MapSoundService;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.androidCommons.utils.SingleActivityTypeLifecycleObserver;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.maps.app.MapApplication;
import com.fenlerix.coyote.maps.app.NavigationScreenService;
import com.fenlerix.coyote.maps.controllers.resumeitinerary.MainClassDispatcher;
import com.fenlerix.coyote.maps.here.controller.DefaultDayNightModeController;
import com.fenlerix.coyote.maps.here.controller.HereMapDataPrefetcher;
import com.fenlerix.coyote.maps.here.services.dialog.MapDialogController;
import com.fenlerix.coyote.maps.here.services.valtarex.HereRealisticValtaRexController;
import com.fenlerix.coyote.maps.here.services.navigation.HereNavigationInstructionsController;
import com.fenlerix.coyote.maps.here.services.voice.HereAudioController;
import com.fenlerix.coyote.maps.here.services.voice.HereVoiceController;
import com.fenlerix.coyote.maps.here.utils.logger.NavigationEngineConsumptionLoggerController;
import com.fenlerix.coyote.maps.services.MapBusinessManager;
import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexNotifier;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.navigation.DestinationInfoNotifier;
import com.fenlerix.coyote.maps.services.navigation.NavigationInfoResetDispatcher;
import com.fenlerix.coyote.maps.services.navigation.NavigationInstructionDispatcher;
import com.fenlerix.coyote.maps.services.navigation.NavigationInstructionNotifier;
import com.fenlerix.coyote.maps.services.navigation.NavigationModeDispatcher;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.maps.services.reroute.RerouteDispatcher;
import com.fenlerix.coyote.maps.services.reroute.RerouteService;
import com.fenlerix.coyote.maps.services.utils.MapErrorService;
import com.fenlerix.coyote.maps.services.voice.VoiceDispatcher;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.services.controller.ControllerManager;
import com.fenlerix.coyote.services.dayNight.DayNightModeService;
import com.fenlerix.coyote.services.language.LanguageNotifierService;
import com.fenlerix.coyote.services.logger.FileLogger;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.navigation.services.notification.NavigationNotificationService;

import w.ApplicationControllerProvider;
import w.DefaultPositioningService;

import x0.DefaultPositionProcessor;
import x0.PositionReinjectorTask;
import x0.RepositoryControllerProvider;

/**
 * Overrides registerControllers but calls super first, so the base factory's registrations are
 * kept and these mobile ones are added after them.
 */
public class MobileControllerFactory extends ControllerFactory {

    /**
     * The controller adds itself as a listener to the given observer in its own constructor, so
     * building it is enough to start it listening. It receives only the general-settings section
     * of SettingsConfiguration.
     */
    public static Controller createReleaseNoteDisplayController(CoyoteApplication application, SingleActivityTypeLifecycleObserver observer,
            ServiceRepository repository) {
        return new ReleaseNoteDisplayController(application, observer, repository.get(ReleaseNoteHandler.class),
                repository.get(SettingsConfiguration.class).getGeneralSettings());
    }

    /**
     * Only the background controller comes from the caller; every other dependency is looked up
     * from the application's own repository. The caller's instance is therefore the one the
     * notification controller uses.
     */
    public static Controller createBackgroundNavigationNotificationController(MobileControllerFactory factory, CoyoteApplication application,
            MobileBackgroundController mobileBackgroundController) {
        // The application must implement ICoyoteNewApplication, or this cast throws
        // ClassCastException before any lookup happens.
        ICoyoteNewApplication coyoteNewApplication = (ICoyoteNewApplication) application;
        ServiceRepository repository = coyoteNewApplication.getServiceRepository();
        NavigationStateService navigationStateService = repository.get(NavigationStateService.class);
        NavigationInstructionDispatcher navigationInstructionDispatcher = repository.get(NavigationInstructionDispatcher.class);
        OperatorService operatorService = repository.get(OperatorService.class);
        NotificationService notificationService = repository.get(NotificationService.class);
        BackgroundNotifierService backgroundNotifierService = repository.get(BackgroundNotifierService.class);
        PositioningService positioningService = repository.get(PositioningService.class);
        ThreadDispatcherService threadDispatcherService = repository.get(ThreadDispatcherService.class);
        NavigationNotificationService navigationNotificationService = repository.get(NavigationNotificationService.class);
        BackgroundNotificationsRuler backgroundNotificationsRuler = repository.get(BackgroundNotificationsRuler.class);
        TrackingService trackingService = repository.get(TrackingService.class);
        return new BackgroundNavigationNotificationController(coyoteNewApplication, notificationService, mobileBackgroundController,
                backgroundNotifierService, operatorService, navigationStateService, navigationInstructionDispatcher, positioningService,
                threadDispatcherService, navigationNotificationService, backgroundNotificationsRuler, trackingService);
    }

    /**
     * Needs no repository lookups; the controller gets only the application and the lifecycle
     * observer.
     */
    public static Controller createExternalNavigationRequestController(CoyoteApplication application, SingleActivityTypeLifecycleObserver observer) {
        return new ExternalNavigationRequestController(application, observer);
    }

    /**
     * Map controllers are built and added first, each reading the map engine lifecycle from the
     * repository. The app controllers and providers follow, and some of them share the
     * MobileBackgroundController created partway through.
     */
    @Override
    public void registerControllers(final CoyoteApplication application, ControllerManager controllerManager, ServiceRepository repository, ParameterHandler parameterHandler, final CoyoteEnvironment coyoteEnvironment) {
        // Running the base registration first means its controllers are already in the manager
        // before any of the mobile ones below.
        super.registerControllers(application, controllerManager, repository, parameterHandler , coyoteEnvironment);

        // The application context must be a MapApplication, or this cast throws. It is used later
        // only to get the Application context for the map dialog observer.
        final MapApplication mapApplication = (MapApplication) application.getApplicationContext();

        // Services services map business controllers
        controllerManager.addControllerProvider(new DefaultPositioningService(repository, 4));

        // realistic lane assist controller
        NavigationStateService navigationStateService = repository.get(NavigationStateService.class);
        // The lane assist controller ties navigation state to the map engine lifecycle and reports
        // through RealisticValtaRexNotifier.
        MapEngineLifecycleObservable mapEngineLifecycleObserver = repository.get(MapEngineLifecycleObservable.class);
        RealisticValtaRexNotifier realisticValtaRexNotifier = repository.get(RealisticValtaRexNotifier.class);
        // It is constructed with the state service, the lifecycle observable and the notifier in
        // that order, matching the three lookups above.
        HereRealisticValtaRexController realisticValtaRexController = new HereRealisticValtaRexController(navigationStateService, mapEngineLifecycleObserver, realisticValtaRexNotifier);
        controllerManager.addController(realisticValtaRexController);

        // navigation instruction controller
        PositioningService positioningService = repository.get(PositioningService.class);
        MapEngineLifecycleObservable mapEngineLifecycle = repository.get(MapEngineLifecycleObservable.class);
        NavigationInstructionNotifier navigationInstructionNotifier = repository.get(NavigationInstructionNotifier.class);
        NavigationStateService navigationStateService2 = repository.get(NavigationStateService.class);
        DestinationInfoNotifier destinationInfoNotifier = repository.get(DestinationInfoNotifier.class);
        MapBusinessManager mapBusinessManager = repository.get(MapBusinessManager.class);
        NavigationModeDispatcher navigationModeDispatcher = repository.get(NavigationModeDispatcher.class);
        NavigationInfoResetDispatcher navigationInfoResetDispatcher = repository.get(NavigationInfoResetDispatcher.class);
        // The instruction controller combines positioning and the map engine lifecycle with
        // navigation state. It publishes through the instruction and destination notifiers and the
        // mode and reset dispatchers.
        HereNavigationInstructionsController hereNavigationInstructionsController = new HereNavigationInstructionsController(positioningService,mapEngineLifecycle,navigationInstructionNotifier,
                navigationStateService2, destinationInfoNotifier, mapBusinessManager, navigationModeDispatcher, navigationInfoResetDispatcher);
        controllerManager.addController(hereNavigationInstructionsController);

        // Here voice controller
        MapEngineLifecycleObservable mapEngineLifecycleObservable = repository.get(MapEngineLifecycleObservable.class);
        MapBusinessManager mapBusinessManager1 = repository.get(MapBusinessManager.class);
        SettingsConfiguration settingsConfiguration = repository.get(SettingsConfiguration.class);


        // Map settings and general settings are passed as two separate sections of the same
        // SettingsConfiguration lookup. The voice dispatcher and the language notifier are fetched
        // inline.
        HereVoiceController hereVoiceController = new HereVoiceController(
                mapEngineLifecycleObservable,
                mapBusinessManager1,
                settingsConfiguration.getMapSettings(),
                repository.get(VoiceDispatcher.class),
                repository.get(LanguageNotifierService.class),
                settingsConfiguration.getGeneralSettings());
        // Added right after construction, like each map controller in this block.
        controllerManager.addController(hereVoiceController);

        // day night mode controller
        DefaultDayNightModeController defaultDayNightModeController = new DefaultDayNightModeController(
                repository.get(DayNightModeService.class),
                repository.get(MapEngineLifecycleObservable.class));
        // Day/night mode is driven by DayNightModeService together with the map engine lifecycle.
        controllerManager.addController(defaultDayNightModeController);

        // Here audio controller
        HereAudioController hereAudioController = new HereAudioController(repository.get(MapEngineLifecycleObservable.class),repository.get(MapSoundService.class));
        // The audio controller pairs the map engine lifecycle with MapSoundService.
        controllerManager.addController(hereAudioController);


        // Dialog manager
        SingleActivityTypeLifecycleObserver mapDialogLifecycleObservable = new SingleActivityTypeLifecycleObserver(repository.get(MainClassDispatcher.class).getMainClass(),(Application)mapApplication.getApplicationContext());
        // The dialog controller's observer is bound to the class from MainClassDispatcher, so it
        // follows only that activity type. Its other dependencies cover navigation, rerouting,
        // errors, async activity work, dialogs, favorites and the navigation screen.
        MapDialogController defaultMapDialogController
                = new MapDialogController(mapDialogLifecycleObservable,repository.get(NavigationStateService.class),repository.get(MapEngineLifecycleObservable.class),
                                          repository.get(RerouteDispatcher.class), repository.get(NavigationService.class), repository.get(RerouteService.class),
                                          repository.get(MapErrorService.class), repository.get(AsyncActivityOperationService.class),
                                          repository.get(DialogService.class),repository.get(FavoriteRepository.class),
                                          repository.get(NavigationScreenService.class) );
        // The dialog controller is registered like the others, after its activity-type observer
        // has been created.
        controllerManager.addController(defaultMapDialogController);

        // logger
        NavigationEngineConsumptionLoggerController navigationEngineConsumptionLoggerController = new NavigationEngineConsumptionLoggerController(repository.get(FileLogger.class), repository.get(MapEngineLifecycleObservable.class));
        // Navigation engine consumption logging writes through FileLogger and is tied to the map
        // engine lifecycle.
        controllerManager.addController(navigationEngineConsumptionLoggerController);

        // map data prefetcher
        HereMapDataPrefetcher hereMapDataPrefetcher = new HereMapDataPrefetcher(repository.get(PositioningService.class), repository.get(MapEngineLifecycleObservable.class));
        // The prefetcher uses the positioning service and the map engine lifecycle.
        controllerManager.addController(hereMapDataPrefetcher);



        // ------------------------------------------------------------------------------------
        // app services
        // ------------------------------------------------------------------------------------

        SingleActivityTypeLifecycleObserver appLifecycleObservable = new SingleActivityTypeLifecycleObserver(application.getMainActivityClass(), application);
        // Kept in a local because LifecycleProviderFactory below is built from this same instance.
        AndroidApplicationLifecycleService androidApplicationLifecycle = repository.get(AndroidApplicationLifecycleService.class);
        repository.get(DialogService.class);

        // Held in a local so the same instance that is registered here is also passed to
        // PositionReinjectorTask and to the second DialogServiceFactory.
        MobileBackgroundController mobileBackgroundController = new MobileBackgroundController(repository.get(ServiceLifecycleService.class));
        controllerManager.addController(mobileBackgroundController);

        // all widgets controller
        controllerManager.addControllerProvider(WidgetController::new);

        // adapted controllers
        controllerManager.addControllerProvider(new LifecycleProviderFactory(androidApplicationLifecycle));
        // This provider receives the factory itself, the application and the repository. Later
        // DefaultPositionProcessor providers use a different constructor that adds an integer
        // argument.
        controllerManager.addControllerProvider(new DefaultPositionProcessor(this, application, repository));
        // AlertingControllerProvider is given the observer bound to the main activity class,
        // created above from application.getMainActivityClass().
        controllerManager.addControllerProvider(new AlertingControllerProvider(application, appLifecycleObservable));
        // This DialogServiceFactory uses the main-activity observer and the repository. The one
        // added two lines below takes the factory and the background controller instead.
        controllerManager.addControllerProvider(new DialogServiceFactory(application, appLifecycleObservable, repository));
        // The reinjector task gets the shared MobileBackgroundController along with the factory,
        // the application and the repository.
        controllerManager.addControllerProvider(new PositionReinjectorTask(this, application, repository, mobileBackgroundController));
        // A second DialogServiceFactory built from the factory, the application and the shared
        // background controller.
        controllerManager.addControllerProvider(new DialogServiceFactory(this, application, mobileBackgroundController));
        controllerManager.addControllerProvider(new DefaultPositionProcessor(this, repository, application, 3));
        // ApplicationControllerProvider is built from just the application and the repository.
        controllerManager.addControllerProvider(new ApplicationControllerProvider(application, repository));
        // Added as a controller rather than a provider. It is wired to the application's state
        // machine and the overlay service and subscribes only when started.
        controllerManager.addController(new SignoutLoadingController(application.getStateMachine(),repository.get(OverlayService.class)));
        // Another DefaultPositioningService provider; it differs from the one added at the top of
        // the method only in its integer argument.
        controllerManager.addControllerProvider(new DefaultPositioningService(repository,3));
        controllerManager.addControllerProvider(new DefaultPositionProcessor(this, repository, application, 0));
        controllerManager.addControllerProvider(new DefaultPositionProcessor(this, repository, application, 1));
        controllerManager.addControllerProvider(new AlertingControllerProvider(this, application));
        // The RepositoryControllerProvider instances here differ only by their trailing integer,
        // which runs from 0 to 6 across the additions that follow.
        controllerManager.addControllerProvider(new RepositoryControllerProvider(this, repository, 0));
        controllerManager.addControllerProvider(new RepositoryControllerProvider(this, repository, 1));
        controllerManager.addControllerProvider(new RepositoryControllerProvider(this, repository, 2));
        controllerManager.addControllerProvider(new RepositoryControllerProvider(this, repository, 3));
        // Third DefaultPositioningService provider, placed between the
        // RepositoryControllerProvider additions.
        controllerManager.addControllerProvider(new DefaultPositioningService(repository, 2));
        controllerManager.addControllerProvider(new RepositoryControllerProvider(this, repository, 4));
        controllerManager.addControllerProvider(new RepositoryControllerProvider(this, repository, 5));
        controllerManager.addControllerProvider(new RepositoryControllerProvider(this, repository, 6));
    }
}
