/*
 * Puts the HERE map engine, positioning and navigation managers behind one object that keeps
 * navigation state, position, routes and ETA, and pushes changes to many listener lists. start
 * registers with the volume, country, connectivity and day/night services and prepares the map
 * disk cache. onEngineInitResult takes the engine init result: on success it wires the positioning
 * data source and the navigation callbacks and moves to READY, otherwise it moves to ERROR. Each
 * position update drives road-info changes, the ETA refresh, the 30-second ticker and
 * next-maneuver notices, which are filtered by distance thresholds. Most add methods replay the
 * current state to the new listener. stop removes these registrations and drops the state back to
 * UNINTIALIZED.
 */
package com.fenlerix.android.jump.service.here;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lordevia.android.BuildConfigAccessor;
import com.lordevia.sound.CoyoteSoundController;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;
import com.fenlerix.android.jump.controller.EtaController;
import com.fenlerix.android.jump.service.here.customConfiguration.HereConfigurationManager;
import com.fenlerix.android.jump.service.here.listener.DestinationInfoListener;
import com.fenlerix.android.jump.service.here.listener.MapEngineInitListener;
import com.fenlerix.android.jump.service.here.listener.NavigationInstructionListener;
import com.fenlerix.android.jump.service.here.listener.RerouteErrorListener;
import com.fenlerix.android.jump.service.here.listener.RouteListener;
import com.fenlerix.android.jump.service.here.listener.TrafficReRouteListener;
import com.fenlerix.android.jump.utils.LocationHelper;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingApplicationInfoEnum;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.fenlerix.android.tracking.TrackingEventEnum;
import com.fenlerix.android.ui.broadcast.ConnectivityChangeReceiver;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.model.volume.VolumeModel;
import com.fenlerix.coyote.services.connectivity.ConnectivityService;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.dayNight.DayNightModeChooserService;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.map.ValtaRexService;
import com.fenlerix.coyote.services.map.MapService;
import com.fenlerix.coyote.services.map.NavigationState;
import com.fenlerix.coyote.services.map.NavigationStateListener;
import com.fenlerix.coyote.services.map.RealisticValtaRexListener;
import com.fenlerix.coyote.services.map.RealisticValtaRexModel;
import com.fenlerix.coyote.services.position.Position;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.volume.VolumeService;
import com.fenlerix.tracklytics.events.TrackEvent;
import com.fenlerix.tracklytics.events.TrackingAttribute;
import com.fenlerix.utils.collections.SafelyIterableArrayList;
import com.here.android.mpa.common.DiskCacheUtility;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.common.MapSettings;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.RoadElement;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteTta;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;
import com.here.android.mpa.search.ReverseGeocodeRequest2;
import com.rennorex.location.LatLon;
import com.rennorex.location.LocationProvider;
import com.rennorex.math.units.SpeedUtils;

import eu.rennorex.android.location.LocationProviderManager;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.EnumSet;

/**
 * One instance serves as the position, connectivity, volume and country listener and as the
 * ValtaRexService and MapService, so every callback reads and writes the same fields below.
 */
public class CoyoteHereManager implements CoyoteHereManagerLifecycleObservable,
                                          HerePositionListener,
                                          ConnectivityChangeReceiver.IConnectivityChanged,
                                          VolumeModel.VolumeModelListener,
                                          CountryServerUpdateService.CountryChangeListener,
                                          ValtaRexService,
                                          MapService
{

    // seuils de notification selon la distance restante
	final static long SCALE_FOR_EVENTS_AT_DIST_10_M = 10;
	final static long SCALE_FOR_EVENTS_AT_DIST_100_M = 100;
	final static long SCALE_FOR_EVENTS_AT_DIST_1000_M = 1000;
	/**
	 * Above this distance isDistanceChanged ignores changes of up to 1000 m (10 times the 100 m
	 * scale).
	 */
	final static long SCALE_FOR_EVENTS_AT_DIST_MORE = 10000;

    /**
     * 30 s in milliseconds. Every position update cancels and reposts the ticker, so it only runs
     * after 30 s without an update while in NAVIGATION mode.
     */
    private static final int NAVIGATION_TICKER_INTERVAL = 30 * 1000;
    /**
     * Number of position updates in a row without a road element before the speed limit is reset
     * to -1 and the motorway flag is cleared.
     */
    private static final int MISSING_LOCATION_TOLERANCE = 5;

	private HereConfigurationManager configurationManager;

	private CoyoteStateMachine stateMachine;
	
	// etat de navigation
	NavigationState navigationState = NavigationState.STOPPED;
    /**
     * Stays null until the first road element is seen; the null forces the first road-info
     * notification.
     */
    private Boolean onMotorway;
    /**
     * Starts at 0. It is -1 once road info is treated as lost, and that value stops
     * missingLocationCount from growing any further.
     */
    private int roadSpeedLimit;
    
    // destination
	private Destination destination;

	// status de l'initialisation du MapEngine
	private OnEngineInitListener.Error engineInitError = OnEngineInitListener.Error.UNKNOWN;
	
	// la derniere position
	private Position currentPosition;
	
	// le pays dans lequel nous sommes
	private String countryCode;
	
	// Presence de la connexion reseau
	private boolean offline;

	// le service de changement de pays
	private final CountryServerUpdateService countryServerUpdateService;
	
	// configuration de build
	private BuildConfigAccessor buildConfig;
	
	// map update mode
	NavigationManager.MapUpdateMode mapUpdateMode = NavigationManager.MapUpdateMode.NONE;
	
	// etat du manager
	private CoyoteHereManager$CoyoteHereManagerState managerState = CoyoteHereManager$CoyoteHereManagerState.UNINTIALIZED;
	
	private final VolumeService volumeService;
	private final ConnectivityService connectivityService;
    /**
     * Each add, remove and notify method synchronizes on the list it touches, and add methods skip
     * listeners that are already present.
     */
    private final SafelyIterableArrayList<NavigationStateListener> navigationStateListeners = new SafelyIterableArrayList<>();
    private final SafelyIterableArrayList<MapEngineInitListener> mapEngineInitListeners = new SafelyIterableArrayList<>();
	private final SafelyIterableArrayList<DestinationInfoListener> destinationInfoListeners = new SafelyIterableArrayList<>();
	final SafelyIterableArrayList<NavigationInstructionListener> navigationInstructionListeners = new SafelyIterableArrayList<>();
	private final SafelyIterableArrayList<RouteListener> routeListeners = new SafelyIterableArrayList<>();
	private final SafelyIterableArrayList<RerouteErrorListener> rerouteErrorListeners = new SafelyIterableArrayList<>();
    final SafelyIterableArrayList<TrafficReRouteListener> trafficRerouteListeners = new SafelyIterableArrayList<>();
    final SafelyIterableArrayList<MapUpdateModeListener> mapUpdateModeListeners = new SafelyIterableArrayList<>();
    final SafelyIterableArrayList<RealisticValtaRexListener> valtaRexListeners = new SafelyIterableArrayList<>();
	/**
	 * The NavigationManager and PositioningManager only get WeakReferences to these callbacks, so
	 * these strong fields are what keep them alive while the manager exists.
	 */
	private final NavigationManagerCallback navigationManagerListener = new NavigationManagerCallback(this);
	final NewInstructionCallback newInstructionListener = new NewInstructionCallback(this);
    private final RerouteCallback rerouteListener = new RerouteCallback(this);
    private final TrafficRerouteCallback trafficRerouteListener = new TrafficRerouteCallback(this);
	private HereRealisticViewListener realisticViewListener = new HereRealisticViewListener(this);
	private DayNightCallback dayNightListener = new DayNightCallback(this);
	/**
	 * Gives access to the service repository used for country, day/night and location provider
	 * services.
	 */
	CoyoteApplication application;
	private CustomBroadcastReceiver connectivityReceiver = new ConnectivityChangeReceiver(this);
	/**
	 * Remaining trip duration in seconds (refreshEta multiplies it by 1000 to get an arrival
	 * time); -1 means unknown after resetNavigation.
	 */
	int currentDuration;
    long destinationDistance;
    long nextManeuverDistance;
    /**
     * Arrival time in epoch milliseconds, or -1 when the duration is unknown; destination info
     * listeners get null for -1.
     */
    long estimatedArrivalTime;
	boolean destinationReached;

	private HereVoiceManager voiceManager = new HereVoiceManager();
	/**
	 * Route handed to route listeners; resetNavigation clears it and then notifies them with null.
	 */
	Route activeRoute;
	/**
	 * Route used by restartRoute and by the traffic-reroute notifications, which fire only while
	 * it is non-null; clearRoute and restartRoute set it back to null.
	 */
	Route currentRoute;
	/**
	 * Non-null while a realistic view is shown; stopNavigation hides the view only in that case.
	 */
	RealisticValtaRexModel valtaRexModel;
	Duration trafficRerouteDuration;
	/**
	 * Replayed to reroute error listeners added later; stopNavigation clears it.
	 */
	boolean rerouteErrorShown;
	/**
	 * Set by startTracking after its first pass while READY, so later calls do not start engine
	 * tracking again.
	 */
	boolean trackingStarted = false;
	/** Boolean flag to indicate whether Traffic rerouting is enabled or not. */
    boolean trafficRerouteEnabled = true; // Turn traffic rerouting ON.

	boolean nightMode;
	private boolean logEnabled = false;
	/**
	 * Consecutive position updates without a road element; reset whenever one is found.
	 */
	private int missingLocationCount;
    private boolean started;

    /**
     * Registered weakly with the PositioningManager and also passed to the LocationDataSource;
     * stop releases it.
     */
    private final PositioningCallback positionListener = new PositioningCallback(this);

	@SuppressWarnings("unused")
	private EtaController etaController;

	/**
	 * Handler on the main looper that runs the navigation ticker, so the refresh runs on the UI
	 * thread.
	 */
	Handler mainHandler = new Handler(Looper.getMainLooper());
	final Runnable navigationTicker = new RefreshRunnable(this);

	/**
	 * Does no engine work. The country service is looked up here, so the service repository must
	 * already hold it when the manager is built.
	 */
	public CoyoteHereManager(CoyoteApplication application,
							 VolumeService volumeService,
							 CoyoteStateMachine stateMachine,
							 BuildConfigAccessor buildConfig,
							 HereConfigurationManager configurationManager,
							 ConnectivityService connectivityService) {
		this.volumeService = volumeService;
		this.connectivityService = connectivityService;
		this.application = application;
		this.stateMachine = stateMachine;
		this.buildConfig = buildConfig;
		// Stored as final, which lets stop remove the country listener that start added.
		this.countryServerUpdateService = application.getServiceRepository().getService(CountryServerUpdateService.class);
		this.configurationManager = configurationManager;
	}

    // --- Private interface for CoyoteHereManagerLifecycleObservable

	public final void start(Context applicationContext) {
		// The started flag makes start run once; calling it again is a no-op until stop clears the
		// flag.
		if(!started) {
			started = true;
            volumeService.getVolumeModel().addListener(this);
            countryServerUpdateService.addCountryChangeListener(this);

			// The context's application must be a CoyoteApplication, or the cast throws
			// ClassCastException.
			String cachePath = ((CoyoteApplication) applicationContext.getApplicationContext()).getStorage().getMapCacheDirectory().toString();
			// Points HERE's isolated disk cache at the app map cache, keyed by the build's map
			// service intent name, then migrates the cache in place (same source and target path).
			// Only a FAILED result is tracked.
			MapSettings.setIsolatedDiskCacheRootPath(cachePath, buildConfig.getMapServiceIntentName());
			DiskCacheUtility.MigrationResult migrationResult = DiskCacheUtility.migrate(cachePath, cachePath);
			if (migrationResult == DiskCacheUtility.MigrationResult.FAILED) {
				Tracker.getInstance().trackError(TrackingErrorEnum.HERE_MIGRATE_FAILED);
			}

            // Hands the configuration manager an instruction listener bound to this manager and
            // the given context.
            configurationManager.initialize(new HereNewInstructionListener(this, applicationContext));
			// Placeholder country until onCountryChanged reports a real one.
			countryCode = "NONE";
			CustomLocalBroadcastManager.getInstance().registerReceiver(connectivityReceiver, ConnectivityChangeReceiver.getIntentFilter());

            // register on DayNightModeListener
            DayNightModeChooserService dayNightModeChooserService = application.getServiceRepository().getService(DayNightModeChooserService.class);
            dayNightModeChooserService.addListener(dayNightListener);
		}
	}

	@TrackEvent(value = "HereSetTrafficAvoidanceMode")
	private void TrackTrafficAvoidanceError(@TrackingAttribute(value = "error")String errorName) {
		// tracking done by the @TrackEvent aspect
	}

	/**
	 * Does nothing unless start ran. Engine teardown happens only when READY; otherwise only the
	 * service, receiver and day/night registrations are undone.
	 */
	public final void stop() {
		if(started) {
            volumeService.getVolumeModel().removeListener(this);
            countryServerUpdateService.removeCountryChangeListener(this);
			// After an init error or before init, positioning, navigation callbacks, voice and ETA
			// controller are left untouched.
			if(isReady()) {
				final PositioningManager positioningManager = PositioningManager.getInstance();
				if (positioningManager != null) {
					positioningManager.removeListener(positionListener);
					positioningManager.stop();
				}

				// on met en pause le MapEngine
				MapEngine.getInstance().onPause();

				// Le manager ne pourra plus être utilisé tant que l'on ne redémarre
				// pas le MapEngine.
				managerState = CoyoteHereManager$CoyoteHereManagerState.UNINTIALIZED;
				// State is set to UNINTIALIZED before the callbacks are removed, so isReady-gated
				// calls fail from here on until the engine is initialized again.
				final NavigationManager navigationManager = NavigationManager.getInstance();
				if (navigationManager != null) {
					navigationManager.removeNavigationManagerEventListener(navigationManagerListener);
					navigationManager.removeNewInstructionEventListener(newInstructionListener);
					navigationManager.removeRerouteListener(rerouteListener);
					navigationManager.removeTrafficRerouteListener(trafficRerouteListener);
				}

				// on désactive le VoiceManager
				voiceManager.stop();

				// on désactive l'etaController
				if (etaController != null) {
					etaController.stop();
				}
			}
			// Null-checked so stop can still finish if the broadcast manager is not available.
			final CustomLocalBroadcastManager localBroadcastManager = CustomLocalBroadcastManager.getInstance();
			if (localBroadcastManager != null) {
				localBroadcastManager.unregisterReceiver(connectivityReceiver);
			}
			// unregister on DayNightModeListener
			DayNightModeChooserService dayNightModeChooserService = application.getServiceRepository().getService(DayNightModeChooserService.class);
			dayNightModeChooserService.removeListener(dayNightListener);
            positionListener.release();
			started = false;
		}
	}

    public final boolean isReady() {
		return managerState == CoyoteHereManager$CoyoteHereManagerState.READY;
	}

    /**
     * Sets the map update mode to NONE before attaching the map. The map is attached even if that
     * call returns an error, which is only tracked.
     */
    public static void setNavigationMap(Map map) {
		NavigationManager navigationManager = NavigationManager.getInstance();
		NavigationManager.Error error = navigationManager.setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);
		navigationManager.setMap(map);
		if (error != NavigationManager.Error.NONE) {
			final Bundle extras = new Bundle();
			extras.putString("error", error.name());
			Tracker.getInstance().trackError(TrackingErrorEnum.HERE_SET_MAP_UPDATE_MODE, extras);
		}
	}

	/**
	 * TTS is enabled for every type except PRE_RECORDED; natural guidance is enabled only for
	 * TTS_WITH_NATURAL_GUIDANCE and is set statically on HereVoiceManager.
	 */
	public final void setAnnounceType(ICoyoteSettings.NavAnnounceType navAnnounceType) {
		if (voiceManager != null) {
			voiceManager.setTtsEnabled(navAnnounceType != ICoyoteSettings.NavAnnounceType.PRE_RECORDED);
			HereVoiceManager.setNaturalGuidanceEnabled(navAnnounceType == ICoyoteSettings.NavAnnounceType.TTS_WITH_NATURAL_GUIDANCE);
		}
	}
	
    // --- Public interface for CoyoteHereManagerService

	/**
	 * Retourne la dernière position connue, ou à défaut
	 * celle fournie par LocationHelper.
	 * @return Position
	 */
	@Override
    public final Position getPosition() {
		// If no HERE update has arrived yet, falls back to LocationHelper's best location and
		// caches it; the next onPositionUpdated overwrites it. Returns null when neither source
		// has a location.
		if (currentPosition == null) {
			Location bestLocation = LocationHelper.getBestLocation();
			if (bestLocation != null) {
				currentPosition = PositionHelper.createPosition(bestLocation.getLatitude(), bestLocation.getLongitude());
			}
		}
		return currentPosition;
    }

	// --- Public interface for Guidance Service

	public final NavigationManager.Error startNavigation(Route route, Destination destination, boolean trafficRerouteOn) {
    	// Destination and the reached flag are set before the engine call, so they stay set even
    	// when the start fails.
    	this.destination = destination;
    	destinationReached = false;
		NavigationManager.Error navigationStartError = NavigationManager.getInstance().startNavigation(route);
		// On success, route listeners are fed through the same callback the engine uses, and the
		// traffic reroute flag is applied; on failure the error name is tracked and returned to
		// the caller.
		if (navigationStartError == NavigationManager.Error.NONE) {
            // call route listeners explicitly
            navigationManagerListener.onRouteUpdated(route);
			setTrafficRerouteEnabled(trafficRerouteOn);
			Tracker.getInstance().trackEvent(TrackingEventEnum.HERE_START_NAVIGATION);
		} else {
			// Récupération de l'erreur qui s'est produite lors du lancement
			// de la navigation.
			final Bundle extras = new Bundle();
			extras.putString("error", navigationStartError.name());
			Tracker.getInstance().trackError(TrackingErrorEnum.HERE_START_NAVIGATION, extras);
		}
		return navigationStartError;
    }

	public final void stopNavigation() {
		// Marks the destination as reached even when the user stops early, and clears the reroute
		// error so new listeners are not shown it.
		destinationReached = true;
		rerouteErrorShown = false;
		destination = null;
		final NavigationManager navigationManager = NavigationManager.getInstance();
		navigationManager.stop();
		// Hides a visible realistic view through the same listener the engine uses, so valta rex
		// listeners get onValtaRexHidden.
		if (valtaRexModel != null) {
			realisticViewListener.onRealisticViewHide();
		}
		// The app listener is told before the state change; setNavigationState notifies only if
		// the state is not already STOPPED.
		CoyoteApplication.getInstance().getNavigationEventListener().onNavigationStopped();
		setNavigationState(NavigationState.STOPPED);
	}

	public final void stopNavigationOnMainThread() {
		// Posts the stop to the main looper, so it runs later and not before this method returns.
		new Handler(Looper.getMainLooper()).post(this::stopNavigation);
	}

	/**
	 * startNavigation runs only in RUNNING or REROUTING, thanks to the short-circuit; a failed
	 * restart raises a reroute error. Traffic rerouting is forced on for the restart.
	 */
	public final void restartRoute() {
    	// Relance la navigation si nécéssaire
		if ((navigationState == NavigationState.RUNNING || navigationState == NavigationState.REROUTING)
				&& startNavigation(currentRoute, destination, true)
				!= NavigationManager.Error.NONE) {
			notifyRerouteError();
		}
    	// currentRoute is cleared whether or not a restart was tried or failed.
    	currentRoute = null;
	}

	final void notifyRerouteError() {
		// With a connection, listeners get the error; without one, only the state moves to
		// REROUTING_NO_NETWORK. rerouteErrorShown is not changed here.
		if (connectivityService.isConnected()) {
            synchronized (rerouteErrorListeners) {
                for (RerouteErrorListener listener : rerouteErrorListeners) {
                    listener.onRerouteError();
                }
            }
        }
        else {
			setNavigationState(NavigationState.REROUTING_NO_NETWORK);
		}
    }

    public final void clearRoute() {
		currentRoute = null;
    }

	public final void reverseGeocode(LatLon latLon, ResultListener<com.here.android.mpa.search.Location> listener) {
		// Before READY the listener is completed at once with NOT_INITIALIZED, so callers do not
		// get an exception.
		if (!isReady()) {
			// ne pas jeter d'exception en reverse geocode
			listener.onCompleted(null, ErrorCode.NOT_INITIALIZED);
			return;
		}

		GeoCoordinate geocoordinates = new GeoCoordinate(latLon.latitude, latLon.longitude);
		ReverseGeocodeRequest2 reverseGeocodeRequest2 = new ReverseGeocodeRequest2(geocoordinates);
		// On NONE the request completes later through the listener. Any other code means it will
		// not run, so the listener is completed here with null and the error.
		ErrorCode errorCode = reverseGeocodeRequest2.execute(listener);
		if (!errorCode.equals(ErrorCode.NONE)) {
			listener.onCompleted(null, errorCode); // notify client of completion
			final Bundle extras = new Bundle();
			extras.putString("error", errorCode.name());
			Tracker.getInstance().trackError(TrackingErrorEnum.HERE_REVERSE_GEO_CODE, extras);
		} else {
			Tracker.getInstance().trackEvent(TrackingEventEnum.HERE_REVERSE_GEO_CODE);
		}
	}

	/**
	 * Before READY the audio player stays null and applyVoiceVolume does nothing.
	 */
	public final void setVoiceMuted(boolean muted) {
        NavigationManager navigationManager;
        NavigationManager.AudioPlayer audioPlayer = null;
        if (isReady() && (navigationManager = NavigationManager.getInstance()) != null) {
            audioPlayer = navigationManager.getAudioPlayer();
        }
        applyVoiceVolume(muted, audioPlayer);
	}
	
	/**
	 * On applique le mute ou unmute de la voix via le Here AudioPlayer mais
	 * aussi via les sons alertes.
	 * @param muted
	 * @param audioPlayer
	 */
	private static void applyVoiceVolume(boolean muted, NavigationManager.AudioPlayer audioPlayer) {
        // With no player, nothing changes, not even the tracked voice-announcement value.
        if (audioPlayer != null) {
			if (muted) {
				audioPlayer.stop();
				audioPlayer.setVolume(0.0f);

				// Muting also stops the app's alert sounds; unmuting below only restores HERE's
				// volume to 1.0.
				CoyoteSoundController.getInstance().getSoundManager().stopSounds();
			} else {
				audioPlayer.setVolume(1.0f);
			}
			Tracker.getInstance().setApplicationInfo(TrackingApplicationInfoEnum.GUIDANCE_VOICE_ANNOUNCEMENT, Boolean.valueOf(!muted));
		}
	}

	private void setNavigationState(NavigationState state) {
        // Listeners are notified only on a real change, so setting the same state twice notifies
        // nobody.
        if (state != navigationState) {
            navigationState = state;
            synchronized (navigationStateListeners) {
                // The contains check skips listeners removed by an earlier listener during this
                // same pass.
                for (NavigationStateListener controller : navigationStateListeners) {
                	// we may be removed while notifying
					if (navigationStateListeners.contains(controller)) {
						controller.onNavigationStateChanged(navigationState);
					}
                }
            }
        }
    }

    public final void addMapEngineInitListener( MapEngineInitListener listener) {
        synchronized (mapEngineInitListeners) {
            // READY and ERROR are replayed to the new listener right away; while UNINTIALIZED it
            // waits for notifyMapEngineReady or notifyMapEngineError.
            if (!mapEngineInitListeners.contains(listener)) {
                mapEngineInitListeners.add(listener);
                // if the manager is already ready, or in error, we can notify the listener directly
                switch (managerState) {
                    case READY: {
                        listener.onEngineInitialized();
                        break;
                    }
                    case ERROR: {
                        listener.onEngineInitError(engineInitError);
                        break;
                    }
                }
            }
        }
    }

    public final void removeMapEngineInitListener( MapEngineInitListener listener) {
        synchronized (mapEngineInitListeners) {
            if (mapEngineInitListeners.contains(listener)) {
                mapEngineInitListeners.remove(listener);
            }
        }
    }

	private void notifyMapEngineReady() {
        synchronized (mapEngineInitListeners) {
            for ( MapEngineInitListener listener : mapEngineInitListeners) {
				listener.onEngineInitialized();
			}
        }
    }

    private void notifyMapEngineError( OnEngineInitListener.Error error) {
        synchronized (mapEngineInitListeners) {
            for ( MapEngineInitListener listener : mapEngineInitListeners) {
                listener.onEngineInitError(error);
            }
        }
    }

    public final void addNavigationStateListener( NavigationStateListener listener) {
        synchronized (navigationStateListeners) {
            // The new listener gets the current state at once, including STOPPED.
            if (!navigationStateListeners.contains(listener)) {
                navigationStateListeners.add(listener);
                listener.onNavigationStateChanged(navigationState);
            }
        }
    }

    public final void removeNavigationStateListener( NavigationStateListener listener) {
        synchronized (navigationStateListeners) {
            if (navigationStateListeners.contains(listener)) {
                navigationStateListeners.remove(listener);
            }
        }
    }

    public final void addDestinationInfoListener( DestinationInfoListener listener) {
        synchronized (destinationInfoListeners) {
            if (!destinationInfoListeners.contains(listener)) {
                destinationInfoListeners.add(listener);
                // Replays the last duration, arrival and distance only while RUNNING.
                if (navigationState == NavigationState.RUNNING) {
					// -1 becomes a null arrival time.
					Date arrivalTime = estimatedArrivalTime != -1 ? new Date(estimatedArrivalTime) : null;
					listener.onDestinationInfo(currentDuration, arrivalTime, destinationDistance);
                }
            }
        }
    }

    public final void removeDestinationInfoListener( DestinationInfoListener listener) {
        synchronized (destinationInfoListeners) {
            if (destinationInfoListeners.contains(listener)) {
                destinationInfoListeners.remove(listener);
            }
        }
    }

	final void notifyDestinationInfo() {
		synchronized (destinationInfoListeners) {
			// One Date is built and shared by all listeners; -1 gives null.
			Date arrivalTime = estimatedArrivalTime != -1 ? new Date(estimatedArrivalTime) : null;
			for ( DestinationInfoListener listener : destinationInfoListeners) {
				listener.onDestinationInfo(currentDuration, arrivalTime, destinationDistance);
			}
		}
	}

    public final void addNavigationInstructionListener( NavigationInstructionListener listener) {
        synchronized (navigationInstructionListeners) {
            if (!navigationInstructionListeners.contains(listener)) {
                navigationInstructionListeners.add(listener);
                // While RUNNING, the current next maneuver and its distance are replayed, if the
                // engine has one.
                if (navigationState == NavigationState.RUNNING) {
                    NavigationManager navigationManager = NavigationManager.getInstance();
                    Maneuver maneuver = navigationManager.getNextManeuver();
                    if (maneuver != null) {
                    	new StringBuilder("addNavigationInstructionListener : ").append(navigationManager.getNextManeuverDistance());
                        listener.onInstructionWithDistance(maneuver, navigationManager.getNextManeuverDistance());
                    }
                }
            }
        }
    }

    public final void removeNavigationInstructionListener( NavigationInstructionListener listener) {
        synchronized (navigationInstructionListeners) {
            if (navigationInstructionListeners.contains(listener)) {
                navigationInstructionListeners.remove(listener);
            }
        }
    }

    final void notifyNextManeuver() {
        synchronized (navigationInstructionListeners) {
        	NavigationManager navigationManager = NavigationManager.getInstance();
            Maneuver maneuver = navigationManager.getNextManeuver();
            if (maneuver != null) {
            	// The distance is read once so every listener gets the same value.
            	long maneuverDistance = navigationManager.getNextManeuverDistance();
                for ( NavigationInstructionListener listener : navigationInstructionListeners) {
                    listener.onInstructionWithDistance(maneuver, maneuverDistance);
                }
            }
        }
    }

    public final void addRouteListener( RouteListener listener) {
        synchronized (routeListeners) {
            // The current activeRoute is replayed even when it is null.
            if (!routeListeners.contains(listener)) {
                routeListeners.add(listener);
                // always notify the new listener immediately
                listener.onRouteComputed(activeRoute);
            }
        }
    }

    public final void removeRouteListener( RouteListener listener) {
        synchronized (routeListeners) {
            if (routeListeners.contains(listener)) {
                routeListeners.remove(listener);
            }
        }
    }

    final void notifyRouteListeners() {
        synchronized (routeListeners) {
            for ( RouteListener listener: routeListeners) {
                listener.onRouteComputed(activeRoute);
            }
        }
    }

    public final void addRerouteErrorListener(RerouteErrorListener listener) {
        synchronized (rerouteErrorListeners) {
            if (!rerouteErrorListeners.contains(listener)) {
                rerouteErrorListeners.add(listener);
                // Replays a reroute error that has already been shown.
                if (rerouteErrorShown) {
                    listener.onRerouteError();
                }
            }
        }
    }

    public final void removeRerouteErrorListener(RerouteErrorListener listener) {
        synchronized (rerouteErrorListeners) {
            if (rerouteErrorListeners.contains(listener)) {
                rerouteErrorListeners.remove(listener);
            }
        }
    }

    public final void addTrafficRerouteListener(TrafficReRouteListener listener) {
        synchronized (trafficRerouteListeners) {
            // The replay uses the same condition as notifyTrafficReroute: rerouting enabled and
            // currentRoute non-null.
            if (!trafficRerouteListeners.contains(listener)) {
                trafficRerouteListeners.add(listener);
                // notifier l'ajout uniquement si un re routing a été fait.
                if (trafficRerouteEnabled && currentRoute != null) {
                    listener.onTrafficReroute(trafficRerouteDuration);
                }
            }
        }
    }

    public final void addMapUpdateModeListener( MapUpdateModeListener listener) {
        synchronized (mapUpdateModeListeners) {
            if (!mapUpdateModeListeners.contains(listener)) {
                mapUpdateModeListeners.add(listener);
                // The new listener gets the current map update mode at once.
                listener.onMapUpdateModeChanged(mapUpdateMode);
            }
        }
    }

	public final void removeMapUpdateModeListener( MapUpdateModeListener listener) {
		synchronized (mapUpdateModeListeners) {
			if (mapUpdateModeListeners.contains(listener)) {
				mapUpdateModeListeners.remove(listener);
			}
		}
	}

	@Override
	public final void addListener(RealisticValtaRexListener listener) {
		synchronized (valtaRexListeners) {
			if (!valtaRexListeners.contains(listener)) {
				valtaRexListeners.add(listener);

				// A realistic view already shown is replayed to the new listener.
				if (valtaRexModel != null) {
					listener.onValtaRexChanged(valtaRexModel);
				}
			}
		}
	}

	@Override
	public final void removeListener(RealisticValtaRexListener listener) {
		synchronized (valtaRexListeners) {
			if (valtaRexListeners.contains(listener)) {
				valtaRexListeners.remove(listener);
			}
		}
	}

    public static void reset() {
		// intentionally empty
	}

	public final Position getCurrentPosition() {
		return currentPosition;
	}

	public final NavigationState getNavigationState() {
		return navigationState;
	}

	public final boolean isNavigationActive() {
		return navigationState.isNavigationActive();
	}

	public final Destination getDestination() {
		return destination;
	}

	final void setTrafficRerouteEnabled(boolean enabled) {
        if (trafficRerouteEnabled != enabled) {
            trafficRerouteEnabled = enabled;
        }
    }

	final void refreshEta() {
		NavigationManager navigationManager = NavigationManager.getInstance();
		// ETA is refreshed only in NAVIGATION mode; in other modes the stored values stay as they
		// are.
		if (navigationManager.getNavigationMode() == NavigationManager.NavigationMode.NAVIGATION) {
			int estimatedDuration = currentDuration;
			// The TTA duration with optimal traffic penalty replaces the last known duration; if
			// the engine returns none, currentDuration is kept.
			RouteTta tta = navigationManager.getTta(Route.TrafficPenaltyMode.OPTIMAL, true);
			if (tta != null) {
				estimatedDuration = tta.getDuration();
			}

			// Example: 600 s left gives now + 600000 ms; an unknown -1 duration stays -1.
			long estimatedArrivalTime = estimatedDuration != -1
					? System.currentTimeMillis() + estimatedDuration * 1000
					: -1;
			long currentDistance = navigationManager.getDestinationDistance();

			// notify only if value has changed significantly
			boolean durationAdjustmentRequired = Math.abs(estimatedDuration - currentDuration) > 30
					|| Math.abs(estimatedArrivalTime - this.estimatedArrivalTime) > 30 * 1000;
			// Example: arrival computed at T as T+600 s; at T+40 s a TTA of 560 s gives the same
			// arrival, so only a distance change triggers a notice. When one is sent, all three
			// values are updated together.
			if (isDistanceChanged(currentDistance, destinationDistance) || durationAdjustmentRequired) {
				currentDuration = estimatedDuration;
				this.estimatedArrivalTime = estimatedArrivalTime;
				destinationDistance = currentDistance;
				notifyDestinationInfo();
			}
		}
	}

    @Override
    public final void onPositionUpdated(GeoPosition geoPosition) {
		GeoCoordinate location = geoPosition.getCoordinate();
		// Every fix replaces currentPosition, including any fallback that getPosition cached.
		currentPosition = PositionHelper.createPosition(location.getLatitude(), location.getLongitude());

		// mise à jour de la vitesse limite locale
		PositioningManager positioningManager = PositioningManager.getInstance();
		boolean missingLocation = false;
		// The road element under the matched position holds the speed limit and the form of way.
		RoadElement currentRoadElement = positioningManager.getRoadElement();
		if (currentRoadElement != null) {
			RoadElementInfo info = new RoadElementInfo(currentRoadElement);
			// The speed limit is converted and truncated to an int before it is compared.
			int newRoadSpeedLimit = (int) SpeedUtils.convert(info.getSpeedLimit(), 0, 1);
			boolean newOnMotorway = info.getFormOfWay() == RoadElement.FormOfWay.MOTORWAY;
			// Notifies when the limit or the motorway flag changes, or on the first road element
			// (onMotorway still null).
			if (roadSpeedLimit != newRoadSpeedLimit ||
					onMotorway == null || newOnMotorway != onMotorway) {
				onMotorway = newOnMotorway;
				roadSpeedLimit = newRoadSpeedLimit;
				CoyoteApplication.getInstance().getNavigationEventListener().onRoadInfoChanged(roadSpeedLimit, onMotorway);
			}
			// Any found road element ends a run of misses.
			missingLocationCount = 0;
		} else {
			missingLocation = true;
		}
		// Counts misses only while a limit is known. Example: on the fifth miss in a row the info
		// is reset to -1 and false and sent once; a sixth miss does not count because the limit is
		// now -1.
		if (missingLocation && roadSpeedLimit != -1) {
			missingLocationCount++;
			if (missingLocationCount >= MISSING_LOCATION_TOLERANCE) {
				onMotorway = false;
				roadSpeedLimit = -1;
				CoyoteApplication.getInstance().getNavigationEventListener().onRoadInfoChanged(roadSpeedLimit, onMotorway);
			}
		}

		// ETA is refreshed on each fix before the ticker is reset.
		refreshEta();

		// réarmement du ticker
		mainHandler.removeCallbacks(navigationTicker);
		// The ticker is reposted only in NAVIGATION mode; in other modes the cancel above leaves
		// it stopped.
		if (NavigationManager.getInstance().getNavigationMode() == NavigationManager.NavigationMode.NAVIGATION) {
			mainHandler.postDelayed(navigationTicker, NAVIGATION_TICKER_INTERVAL);
		}

		// next maneuver updates
		NavigationManager navigationManager = NavigationManager.getInstance();
		if (navigationManager.getNavigationMode() == NavigationManager.NavigationMode.NAVIGATION) {
			long currentDistance = navigationManager.getNextManeuverDistance();
			if (isDistanceChanged(currentDistance, nextManeuverDistance)) {
				nextManeuverDistance = currentDistance;
				notifyNextManeuver();
			}
		}
    }

	private static boolean isDistanceChanged (long newDistance, long previousDistance) {
		// The threshold depends on the new distance. Example: 15000 against 14200 differs by 800,
		// not over 1000, so false; 5000 against 5150 differs by 150, over 100, so true. Exactly
		// 10000 falls in the 100 m tier and exactly 1000 in the 10 m tier.
		if (newDistance > SCALE_FOR_EVENTS_AT_DIST_MORE) {
			return Math.abs(newDistance - previousDistance) > 10 * SCALE_FOR_EVENTS_AT_DIST_100_M;
		} else if (newDistance > SCALE_FOR_EVENTS_AT_DIST_1000_M) {
			return Math.abs(newDistance - previousDistance) > SCALE_FOR_EVENTS_AT_DIST_100_M;
		}
		// Example: 800 against 815 differs by 15, over 10, so true. After a reset the previous
		// value is -1, so any new distance of 10 m or more counts as changed.
		return Math.abs(newDistance - previousDistance) > SCALE_FOR_EVENTS_AT_DIST_10_M;
	}

	@Override
	public final void onCountryChanged(String newCountry, CountryServerUpdateService.ServiceLevel serviceLevel) {
		// Stores the new country code; the service level is not used here.
		this.countryCode = newCountry;
	}

	@Override
	public final void setOffline(boolean isOffline) {
		// The offline flag changes only when the reported value differs from the stored one.
		if (isOffline != offline) {
			offline = isOffline;
			if (navigationState == NavigationState.REROUTING_NO_NETWORK) {
			}
		}
	}

    final void updateRealisticViewMode() {
        // nightMode selects the NIGHT or DAY realistic view mode in the navigation manager.
        if (nightMode) {
            NavigationManager.getInstance().setRealisticViewMode(NavigationManager.RealisticViewMode.NIGHT);
        } else {
            NavigationManager.getInstance().setRealisticViewMode(NavigationManager.RealisticViewMode.DAY);
        }
    }

	@Override
	public final void onVolumeChanged() {
	}

	@Override
	public final void onMutedChanged() {
	}

	@Override
	public final void onDuckedChanged() {
		// Re-applies the mute state from the volume model; the ducked state is not read.
		setVoiceMuted(volumeService.getVolumeModel().isMuted());
	}

	@Override
	public final void startTracking() {
		// Runs only when READY, and only once while trackingStarted stays set.
		if (isReady()) {
			if (!trackingStarted) {
				final NavigationManager navigationManager = NavigationManager.getInstance();
	            final NavigationManager.NavigationMode navigationMode = navigationManager.getNavigationMode();
	            // Engine tracking is started only when no navigation mode is active. In any other
	            // mode the flag below is still set, so later calls will not try again.
	            switch (navigationMode) {
	                case NONE: {
						final PositioningManager positioningManager = PositioningManager.getInstance();

				        final boolean isActive = positioningManager.isActive();
				        final PositioningManager.LocationMethod locationMethod = isActive ? positioningManager.getLocationMethod() : PositioningManager.LocationMethod.NONE;
				        final String dataSourceName = positioningManager.getDataSource().getClass().getName();

				        new StringBuilder("PositionningManager : isActive = ")
								.append(isActive)
								.append(" method = ")
								.append(locationMethod)
								.append(" dataSource = ")
								.append(dataSourceName)
						;

		                final NavigationManager.Error error = navigationManager.startTracking();
		                new StringBuilder("startTracking error = ").append(error);
		                if (error != NavigationManager.Error.NONE) {
		                	final Bundle extras = new Bundle();
		                	extras.putString("error", error.name());
		                	Tracker.getInstance().trackError(TrackingErrorEnum.HERE_START_TRACKING, extras);
		                }
	                    break;
	                }
	            }
	            // Set even when startTracking returned an error; that error is only tracked.
	            trackingStarted = true;
			}
		}
	}

	/**
	 * Sends the mapUpdateMode field as it is, so callers must store the new mode before they call
	 * this.
	 */
	static void notifyMapUpdateModeListeners(CoyoteHereManager manager) {
		synchronized (manager.mapUpdateModeListeners) {
			for (MapUpdateModeListener listener : manager.mapUpdateModeListeners) {
				listener.onMapUpdateModeChanged(manager.mapUpdateMode);
			}
		}
	}

	/**
	 * Puts -1 back into duration, arrival and distances, which listeners read as unknown. Route
	 * listeners get a null route before the state moves to STOPPED.
	 */
	static void resetNavigation(CoyoteHereManager manager) {
		manager.activeRoute = null;
		manager.currentDuration = -1;
		manager.estimatedArrivalTime = -1L;
		manager.nextManeuverDistance = -1L;
		manager.destinationDistance = -1L;
		manager.currentRoute = null;
		// Route listeners are notified before the state change, so they already see the null
		// activeRoute when STOPPED arrives.
		manager.notifyRouteListeners();
		manager.setNavigationState(NavigationState.STOPPED);
	}

	/**
	 * Unlike notifyNextManeuver, listeners get onInstruction without a distance; nothing is sent
	 * when the engine has no next maneuver.
	 */
	static void notifyNewInstruction(CoyoteHereManager manager) {
		synchronized (manager.newInstructionListener) {
			Maneuver maneuver = NavigationManager.getInstance().getNextManeuver();
			if (maneuver != null) {
				for (NavigationInstructionListener listener : manager.navigationInstructionListeners) {
					listener.onInstruction(maneuver);
				}
			}
		}
	}

	/**
	 * Returns TTA seconds with optimal traffic penalty while RUNNING; otherwise, or with no TTA,
	 * it returns -1.
	 */
	static int getRemainingDuration(CoyoteHereManager manager) {
		if (manager.navigationState == NavigationState.RUNNING) {
			RouteTta tta = NavigationManager.getInstance().getTta(Route.TrafficPenaltyMode.OPTIMAL, true);
			if (tta != null) {
				return tta.getDuration();
			}
		}
		return -1;
	}

	static void notifyTrafficReroute(CoyoteHereManager manager) {
		synchronized (manager.trafficRerouteListeners) {
			// Listeners are notified only when rerouting is enabled and currentRoute is set, which
			// is the same condition addTrafficRerouteListener uses for its replay.
			if (manager.trafficRerouteEnabled && manager.currentRoute != null) {
				for (TrafficReRouteListener listener : manager.trafficRerouteListeners) {
					listener.onTrafficReroute(manager.trafficRerouteDuration);
				}
			}
		}
	}

	static void notifyValtaRexShown(CoyoteHereManager manager, RealisticValtaRexModel model) {
		synchronized (manager.valtaRexListeners) {
			for (RealisticValtaRexListener listener : manager.valtaRexListeners) {
				listener.onValtaRexChanged(model);
			}
		}
	}

	static void notifyValtaRexHidden(CoyoteHereManager manager) {
		synchronized (manager.valtaRexListeners) {
			for (RealisticValtaRexListener listener : manager.valtaRexListeners) {
				listener.onValtaRexHidden();
			}
		}
	}
	
	/**
     * Appelé avec le résultat de l'initialisation du MapEngine.
     * En cas de succès, on initialise les différents managers associés à la navigation.
     * @param error
     */
    final void onEngineInitResult(OnEngineInitListener.Error error) {
	    // Kept so that MapEngineInit listeners added later can be given the same error.
	    engineInitError = error;
	    if (error == OnEngineInitListener.Error.NONE) {
	        final PositioningManager positioningManager = PositioningManager.getInstance();
	        // An active positioning manager is stopped before its data source is replaced and it
	        // is started again.
	        if (positioningManager.isActive()) {
	            positioningManager.stop();
	        }
	
	        // logs détaillés du positionnement
			if (logEnabled) {
				positioningManager.setLogType(EnumSet.of(PositioningManager.LogType.DATA_SOURCE, PositioningManager.LogType.MATCHED, PositioningManager.LogType.RAW));
			}

			// Only a weak reference is handed over; the positionListener field keeps the callback
			// alive.
			positioningManager.addListener(new WeakReference<>(positionListener));
			final LocationProviderManager locationProviderManager = application.getServiceRepository().getService(LocationProviderManager.class);
			final LocationProvider nsLocationProvider = locationProviderManager.getLocationProvider();
			// Positions come from the app's location provider through LocationDataSource, which
			// also gets positionListener.
			positioningManager.setDataSource(new LocationDataSource(nsLocationProvider, positionListener));
	        positioningManager.start(PositioningManager.LocationMethod.GPS_NETWORK);
	
	        final NavigationManager navigationManager = NavigationManager.getInstance();
	
	        // The callbacks are registered weakly, and stop removes them by the same instances.
	        navigationManager.addNavigationManagerEventListener(new WeakReference<>(navigationManagerListener));
	        navigationManager.addNewInstructionEventListener(new WeakReference<>(newInstructionListener));
	        navigationManager.addRerouteListener(new WeakReference<>(rerouteListener));
			navigationManager.addTrafficRerouteListener(new WeakReference<>(trafficRerouteListener));
	
			navigationManager.addRealisticViewListener(new WeakReference<>(realisticViewListener));
			// Realistic view images are requested in 16:9.
			navigationManager.addRealisticViewAspectRatio(NavigationManager.AspectRatio.AR_16x9);
			updateRealisticViewMode();

	        // Gestion du son du GPS
			EnumSet<NavigationManager.AudioEvent> audioEvents = navigationManager.getEnabledAudioEvents();
			// Speed limit and safety spot audio events are removed from the engine's enabled set,
			// so HERE does not voice them.
			audioEvents.remove(NavigationManager.AudioEvent.SPEED_LIMIT);
			audioEvents.remove(NavigationManager.AudioEvent.SAFETY_SPOT);
			navigationManager.setEnabledAudioEvents(audioEvents);

	        final NavigationManager.AudioPlayer audioPlayer = navigationManager.getAudioPlayer();
	        // Each player output goes through an AudioDelegate built around that player.
	        audioPlayer.setDelegate(new AudioDelegate(audioPlayer));

			final ICoyoteSettings settings = (ICoyoteSettings) ICoyoteNewApplication.getInstance().getSettings();
			// The voice starts muted when the guidance_announce setting is false.
			applyVoiceVolume(!settings.getBoolean("guidance_announce"), audioPlayer);

			setAnnounceType(ICoyoteSettings.NavAnnounceType.get(settings.getValue("guidance_announce_type")));
	
			voiceManager.start();

			// READY is set before the listeners run, so isReady-gated calls they make (reverse
			// geocode, mute, tracking) already work.
			managerState = CoyoteHereManager$CoyoteHereManagerState.READY;
			notifyMapEngineReady();

			// Manual traffic avoidance is requested after the listeners have run; a failure is
			// only reported through the tracking aspect.
			NavigationManager.Error error1 = NavigationManager.getInstance().setTrafficAvoidanceMode(NavigationManager.TrafficAvoidanceMode.MANUAL);
			if (error1 != NavigationManager.Error.NONE) {
				TrackTrafficAvoidanceError(error1.name());
			}
	    } else {
	        // The error name, details and stack trace are joined into the tracked message.
	        final String details = error.getDetails();
	        final Throwable stackTrace = error.getStackTrace();
	        final String message = "MapEngine init error : " + error.name()
	                + " details : " + details
	                + " stacktrace : " + stackTrace;
	        // ERROR is kept and replayed to init listeners added later; the engine is not retried
	        // here.
	        managerState = CoyoteHereManager$CoyoteHereManagerState.ERROR;
	        notifyMapEngineError(error);
	        final Bundle extras = new Bundle();
	        extras.putString("message", message);
	        Tracker.getInstance().trackError(TrackingErrorEnum.GUIDANCE_CONFIG_ERROR, extras);
	    }
	}

	// body of the tracked method, run by the AspectJ closure
	static final void trackStub() {
	}

}
