/*
 * Owns the engine state and the listener set for the app's ValriLin service. The constructor
 * registers the manager with the ServiceLifecycleObserver and queues controllers in
 * LifecycleComponents, which is then added as a listener; nothing is built until a service exists.
 * recreateEngine moves the engine through createEngine with a ServiceEventForwarder, whose
 * callbacks initialize or detach the profile config manager and relay each event to the registered
 * listeners. An ANDROID destruction reported by the observer moves the engine through
 * destroyEngine. Engine transitions synchronize on lock, while adding and removing listeners
 * synchronize on the manager itself.
 */
package app.service;

import app.alerts.AlertEventFilterFactory;
import app.alerts.AlertingAndSoundFactory;
import app.alerts.AlertingProfileUpdateFactory;
import app.alerts.AppModule;
import app.alerts.LifecycleTrackingFactory;
import app.alerts.SettingsControllerProvider;
import app.alerts.SingletonProviderFactory;
import app.alerts.SoundAlertFactory;
import app.alerts.SpeedLimitProvider;
import app.alerts.TrackingAndSpeedLimitFactory;
import app.alerts.TrackingProvider;
import app.alerts.VocalConfirmationProvider;
import app.factories.CountryUpdateFactory;
import app.factories.JumpModule;
import app.factories.MotoServiceFactory;
import app.factories.ServiceFactory;
import app.factories.SignOutStateHandler;
import app.factories.SpeedLimitControllerFactory;
import app.factories.TrackerFactory;
import app.looper.ServiceLooperThread;
import app.map2.NavigationStarter;
import app.parameters.ParametersBackupManager;
import app.shutdown.ShutdownListener;
import tracking.TrackingService;

import com.lordevia.application.ASystemVersion;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.configuration.AppConfiguration;
import com.fenlerix.android.controllers.settings.DefaultSettingsTrackerController;
import com.fenlerix.android.jump.service.ProfileConfigManager;
import com.fenlerix.android.service.services.ServiceLifecycleObserver;
import com.fenlerix.android.service.services.ServiceType;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.utils.collections.SafelyIterableArrayList;
import dialog.DialogProvider;

import log.LogDelegate;

import org.koin.java.KoinJavaComponent;

import java.util.Objects;
import statemachine2.StateMachine;

/**
 * Creates and destroys the ValriLin engine, registers the lifecycle controllers
 * and forwards service lifecycle events to the registered listeners.
 */
public final class ServiceManager implements ServiceProvider, ServiceLifecycleObserver.ServiceLifecycleListener
{
    /**
     * Taken around the two engine transitions, in onServiceDestroyed and recreateEngine.
     */
    private final Object lock;
    //Engine is a state machine. A Engine object is either in createdEngine or destroyedEngine state.
    private Engine engine;
    /**
     * Receivers of forwarded service events; LifecycleComponents is added at the end of the
     * constructor, and other code joins through addListener.
     */
    private SafelyIterableArrayList<ServiceListener> listeners;
    //wrapper that only registers controller when appropriate
    private final LifecycleComponents lifecycleComponents;
    /**
     * Passed to every engine transition: createEngine registers the settings repositories with it
     * and destroyEngine unregisters it.
     */
    private final ParametersBackupManager engineHost;
    /**
     * Asked to reboot when requireService finds no service.
     */
    private final ShutdownListener unavailableHandler;
    private final ServiceLifecycleObserver serviceRegistry;
    private ASystemVersion systemVersion;
    private CoyoteApplication application;
    private final AppConfiguration configuration;
    private ProfileConfigManager jumpService;


    public ServiceManager(AppConfiguration configuration, final CoyoteApplication application, final ParametersBackupManager engineHost, final ServiceLifecycleObserver serviceRegistry, final ShutdownListener unavailableHandler, Engine engine, ProfileConfigManager jumpService) {
        this.lock = new Object();
        this.lifecycleComponents = new LifecycleComponents();
        this.listeners = new SafelyIterableArrayList<>();
        this.engine = engine; //the engine at creation
        this.unavailableHandler = unavailableHandler;
        this.serviceRegistry = serviceRegistry;
        this.configuration = configuration;
        final AppModule module = configuration.getAppModule();
        this.engineHost = engineHost;
        this.jumpService = jumpService;
        this.systemVersion = configuration.getSystemVersion();
        // From here on, ANDROID destruction events can reach this manager, even before any engine
        // has been created; if the engine is still a CreatedEngine, such a destruction leaves it
        // unchanged.
        serviceRegistry.addListener(this);
        LogDelegate.INSTANCE.warn("createControllers");
        this.lifecycleComponents.addLazyComponent(new AlertingAndSoundFactory(module, application, 0));
        this.lifecycleComponents.addLazyComponent(new AlertingAndSoundFactory(module, application, 1));
        this.lifecycleComponents.addLazyComponent(new SoundAlertFactory(module, application, 0)); // the alerts' beeps and voice
        this.lifecycleComponents.addLazyComponent(AlertingProfileUpdateFactory.INSTANCE);
        this.lifecycleComponents.addLazyComponent(new LifecycleTrackingFactory(application, 0));
        this.lifecycleComponents.addLazyComponent(new LifecycleTrackingFactory(module, 1));
        this.lifecycleComponents.addLazyComponent(new LifecycleTrackingFactory(module, 2));
        final SettingsRepositories repositories = KoinJavaComponent.get(SettingsRepositories.class);
        final TrackingService trackingService = KoinJavaComponent.get(TrackingService.class);
        // This controller is built immediately rather than through a supplier, so its settings
        // repository and tracking service must already be bound in Koin when the manager is
        // constructed.
        this.lifecycleComponents.addComponent(new DefaultSettingsTrackerController(repositories.getAlertSettingsRepository(), trackingService));
        this.lifecycleComponents.addLazyComponent(new TrackingAndSpeedLimitFactory(application, 0));
        this.lifecycleComponents.addLazyComponent(new TrackingAndSpeedLimitFactory(module, 1));
        this.lifecycleComponents.addLazyComponent(new TrackingAndSpeedLimitFactory(module, 2));
        // The cast requires the configured AppModule to be a JumpModule; any other module type
        // makes the constructor throw ClassCastException.
        this.lifecycleComponents.addLazyComponent(new CountryUpdateFactory((JumpModule) module, application, new ServiceLooperThread(serviceRegistry)));
        this.lifecycleComponents.addLazyComponent(SpeedLimitControllerFactory.GEO_CONTENT);
        this.lifecycleComponents.addLazyComponent(SpeedLimitControllerFactory.SIMPLE);
        this.lifecycleComponents.addLazyComponent(new SpeedLimitProvider(module, 1));
        this.lifecycleComponents.addLazyComponent(new SpeedLimitProvider(module, 0));
        this.lifecycleComponents.addLazyComponent(new TrackingProvider(module, 0));
        this.lifecycleComponents.addLazyComponent(new TrackingProvider(module, 1));
        this.lifecycleComponents.addLazyComponent(new SettingsControllerProvider(module, 0));
        this.lifecycleComponents.addLazyComponent(new SettingsControllerProvider(module, 1));
        this.lifecycleComponents.addLazyComponent(AlertEventFilterFactory.INSTANCE);
        this.lifecycleComponents.addLazyComponent(SingletonProviderFactory.INSTANCE);
        this.lifecycleComponents.addLazyComponent(new TrackerFactory(module, null, 0));
        this.lifecycleComponents.addLazyComponent(new ServiceFactory(module, 0));
        this.lifecycleComponents.addLazyComponent(new ServiceFactory(module, 1));
        this.lifecycleComponents.addLazyComponent(new ServiceFactory(application, 2));
        this.lifecycleComponents.addLazyComponent(MotoServiceFactory.instance);
        this.lifecycleComponents.addLazyComponent(NavigationStarter.INSTANCE);
        // The state machine's listener for the screens (VocalConfirmationProvider's case 0: it adds the module factory's
        // listener once the main or account screen is ready), the voice confirmation of alerts (its default case) and
        // the sign-out's loading dialog, which completes the sign-out state.
        this.lifecycleComponents.addLazyComponent(new VocalConfirmationProvider(module, 0));
        this.lifecycleComponents.addLazyComponent(new VocalConfirmationProvider(module, 2));
        // The state machine and dialog provider are resolved from Koin only when the supplier
        // runs, which is at the first service creation, not here.
        this.lifecycleComponents.addLazyComponent(() -> new SignOutStateHandler(KoinJavaComponent.get(StateMachine.class), KoinJavaComponent.get(DialogProvider.class)));
        // Added after every component is queued, so the first forwarded onServiceCreated finds the
        // whole queue and registers it in one pass.
        addListener(this.lifecycleComponents);
        this.application = application;
    }



    @Override
    public final void onServiceCreated(ServiceType serviceType) {}

    @Override
    public final void onServiceDestroyed(ServiceType serviceType) {
        // Only destruction of the ANDROID service ends the engine; other service types are ignored
        // here.
        if (serviceType == ServiceType.ANDROID) {
            LogDelegate.INSTANCE.warn("Service is destroyed");
            synchronized (this.lock) {
                this.engine = this.engine.destroyEngine(this.engineHost);
            }
        }
    }

    @Override
    public synchronized final void addListener(final ServiceListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public synchronized final void removeListener(final ServiceListener listener) {
        this.listeners.remove(listener);
    }

    public final void recreateEngine()
    {
        synchronized (this.lock) {
            // A fresh forwarder is made on each call. With a CreatedEngine this builds the service
            // and the engine becomes a DestroyedEngine. With a DestroyedEngine the same state
            // comes back, so calling recreateEngine again does not create a second service.
            this.engine = this.engine.createEngine(engineHost, configuration, new ServiceEventForwarder(), configuration.getAppScope(), application, systemVersion);
        }
    }

    /**
     * Return the engine's ValriLin.
     * When it is not available, the shutdown listener is asked to restart the app and null is
     * returned.
     */
    public final ValriLin requireService()
    {
        // Example: before recreateEngine, a CreatedEngine has no service, so getService yields
        // null, a reboot is requested and null is still returned; callers must handle null.
        ValriLin service = this.engine.getService();
        if(service == null){
            this.unavailableHandler.requestReboot();
            service = null;
        }
        return service;
    }

    @Override
    public final ValriLin getService() {
        return engine.getService();
    }

    public final LifecycleComponents getLifecycleComponents() {
        return this.lifecycleComponents;
    }

    public final ASystemVersion getSystemVersion() {
        return this.systemVersion;
    }

    /**
     * Returns engine.isDestroyed(). That is true for a DestroyedEngine, the state reached once
     * createEngine has built the service, and false for a CreatedEngine.
     */
    public final boolean isEngineActive() {
        return this.engine.isDestroyed();
    }

    /**
     * Passed to createEngine, which wraps it in the ServiceListenerGroup handed to
     * ValriLin.create. Service events therefore arrive here and are relayed to the manager's
     * listeners.
     */
    private final class ServiceEventForwarder implements ServiceListener {
        @Override
        public final void onServiceDestroyed() {
            // The profile listeners are removed from the service before any listener hears of
            // destruction. requireNonNull throws if jumpService is null, and the service comes
            // from the ServiceManager bound in Koin, whose requireService requests a reboot if it
            // has none.
            ProfileConfigManager profileConfigManager = jumpService;
            Objects.requireNonNull(profileConfigManager);
            ServiceManager koinJavaComponent = KoinJavaComponent.get(ServiceManager.class);
            ValriLin service = koinJavaComponent.requireService();
            service.removeUpdateProfileListener("UnlockConfig", profileConfigManager);
            service.removeUpdateProfileListener("AppConfig", profileConfigManager);
            for (ServiceListener serviceListener:listeners) {
                serviceListener.onServiceDestroyed();
            }
        }

        @Override
        public final void onServiceCreated(final ValriLin service) {
            // The profile config manager is initialized with the new service before any listener,
            // including LifecycleComponents, is told of creation.
            jumpService.initialize(service);
            for (ServiceListener serviceListener:listeners) {
                serviceListener.onServiceCreated(service);
            }
        }

        @Override
        public final void onServiceStarted(final ValriLin service) {
            for (ServiceListener serviceListener:listeners) {
                serviceListener.onServiceStarted(service);
            }
        }

        @Override
        public final void onServiceStopped(final ValriLin service) {
            for (ServiceListener serviceListener:listeners) {
                serviceListener.onServiceStopped(service);
            }
        }
    }
}
