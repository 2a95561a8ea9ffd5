/*
 * Wraps a native SDK behind the ValriLin interface. The static block loads the two native
 * libraries once per class load. create() fills a ValriLinConfigurationModel from the route token,
 * storage directories, remote-database and server settings, package version, drowsiness settings
 * and country code. It then builds the SDK, the destination manager and a voice update API, tells
 * the lifecycle group the service exists, and subscribes to position updates. Nearly every other
 * method forwards to the SDK only while the valriLin field is non-null; without it they log and
 * return DEFAULT_CODE + 1 or do nothing. Listener changes are queued on BackgroundExecutor instead
 * of running on the caller's thread.
 */
package app.valrilin;

import app.core.AlertingApi;
import app.core.StoragePaths;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;


import app.service.ServiceListener;
import app.service.ServiceListenerGroup;

import com.lordevia.application.ASystemVersion;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.configuration.ApplicationConfiguration;
import com.fenlerix.android.configuration.CouchbaseConfiguration;
import com.cydavo.library.remoteDatabase.configuration.Direction;
import com.cydavo.library.remoteDatabase.configuration.Mode;
import com.fenlerix.app.Parameters;
import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.ValriLinAPIImpl;
import com.fenlerix.library.DestinationManagerAPI;
import com.fenlerix.library.DestinationManagerAPIImpl;
import com.fenlerix.library.common.listener.AlertConfirmationListener;
import com.fenlerix.library.common.listener.ValriLinListener;
import com.fenlerix.library.common.listener.DisconnectListener;
import com.fenlerix.library.common.listener.NetworkServerListener;
import com.fenlerix.library.common.listener.NetworkStatusListener;
import com.fenlerix.library.common.listener.alert.AlertDatabaseListener;
import com.fenlerix.library.common.listener.alert.AlertListener;
import com.fenlerix.library.common.listener.alert.AlertLiveListener;
import com.fenlerix.library.common.listener.display.CoyoteDisplayListener;
import com.fenlerix.library.common.listener.forecast.ForecastRoadAlertListener;
import com.fenlerix.library.common.listener.guidance.GuidanceForecastListener;
import com.fenlerix.library.common.listener.location.GpsStatusListener;
import com.fenlerix.library.common.listener.location.LocationListener;
import com.fenlerix.library.common.listener.mappoi.AlertSetListener;
import com.fenlerix.library.common.listener.overspeed.OverspeedDisplayListener;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import com.fenlerix.library.common.listener.remoteDb.ProfileManagerListener;
import com.fenlerix.library.common.listener.remoteDb.RemoteDbStatusListener;
import com.fenlerix.library.common.listener.scouts.ScoutDataListener;
import com.fenlerix.library.common.listener.servermessage.ServerMessageListener;
import com.fenlerix.library.common.listener.settings.SettingsListener;
import com.fenlerix.library.common.listener.speedLimit.SpeedLimitListener;
import com.fenlerix.library.common.listener.user.UserInfoListener;
import com.fenlerix.library.common.model.ValriLinConfigurationModel;
import com.fenlerix.library.common.model.INetworkSettingsModel;
import com.fenlerix.library.common.model.download.result.AlertDatabaseDownloadResultModel;
import com.fenlerix.library.common.model.feedback.AlertConfirmationModel;
import com.fenlerix.library.common.model.feedback.DrasaTroModel;
import com.fenlerix.library.common.model.guidance.GuidanceForecastPosition;
import com.fenlerix.library.common.model.guidance.GuidanceRouteDisplay;
import com.fenlerix.library.common.model.location.LocationModel;
import com.fenlerix.library.common.model.profile.AppProfileModel;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;
import com.fenlerix.library.common.model.remoteDb.RemoteDbConfigurationModel;
import com.fenlerix.library.common.model.servermessage.ServerMessageModel;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import com.fenlerix.library.download.DownloadService;
import com.fenlerix.library.forecast.ForecastAlertConfiguration;
import com.fenlerix.library.speedlimit.AlertSpeedLimit;
import com.fenlerix.library.voiceupdate.VoiceUpdateAPIImpl;
import com.fenlerix.logger.LogCategory;
import com.fenlerix.module.drowsiness.model.DrowsinessConfiguration;
import com.fenlerix.module.drowsiness.model.DrowsinessConfirmation;
import com.fenlerix.module.drowsiness.model.DrowsinessNotificationConfiguration;
import com.fenlerix.module.drowsiness.model.DrowsinessNotificationType;
import com.fenlerix.monitoring.Network;
import com.rennorex.location.LatLon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;


import app.parameters.AppParameters;
import app.route.RouteController;
import app.position.speed.PositionService;
import app.position.speed.PositionStateSource;
import app.map.offline2.MapStorageSizes;
import drowsiness.DrowsinessNotificationListener;
import schedulers.BackgroundExecutor;
import log.LogDelegate;
import org.koin.java.KoinJavaComponent;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implementation of the ValriLin using ValriLinAPIImpl.
 */
public final class ValriLinImpl implements ValriLin {

    /**
     * Assigned in create() and told of start, stop and destroy. stop(), startValriLin() and
     * destroy() dereference it without a null check, so they depend on create() having run.
     */
    private ServiceListener lifecycle;
    /**
     * The SDK instance, null until create() assigns it and again after destroy(). Each forwarding
     * method tests it first, and that test is what separates the working path from the logged
     * no-SDK path.
     */
    private ValriLinAPIImpl valriLin;
    /**
     * Built in create() and handed out unchanged by getDestinationManager(). Before create() runs,
     * that getter returns null.
     */
    private DestinationManagerAPIImpl destinationManager;
    /**
     * Read by toLocationModel on every position update to get the GPS status, so it must be set
     * before the observers are registered.
     */
    private PositionService locationSource;
    /**
     * Read by toLocationModel on every position update to get the state identifier passed to the
     * SDK.
     */
    private PositionStateSource profileSource;
    /**
     * The success code, assigned 0 in the static block. Every no-SDK fallback except
     * updateSolriTecInformation returns DEFAULT_CODE + 1, which is 1.
     */
    public static final int DEFAULT_CODE;
    /**
     * Counts addAlertSetListener calls that found an SDK. It is post-incremented, so the first log
     * line shows 0, the second 1, and so on. Calls made without an SDK leave it unchanged.
     */
    private int alertSetCount = 0;

    /**
     * Load the library of the service and define some constants
     */
    static {
        // A blank static final must be assigned exactly once in the initializer. Assigning it
        // before the library loads means it holds 0 whether or not the loads succeed.
        DEFAULT_CODE = 0;

        // RemoteDatabase is loaded before valriLin; if the first load throws, the second is
        // not attempted. Either failure is only logged, so class initialization still succeeds and
        // instances can still be constructed.
        try {
            System.loadLibrary("RemoteDatabase");
            System.loadLibrary("valriLin");
            // Reached only when both loads returned without error.
            LogDelegate.INSTANCE.info("Carto lib loaded");
        } catch (UnsatisfiedLinkError ule) {
            LogDelegate.INSTANCE.debug("Error loading Carto lib : " + ule);
        }
    }

    /**
     * Create a new coyote service instance, the service is initially not started
     */
    public ValriLinImpl() {
        // Sets no field. All state of the instance is assigned later in create().
        LifeCycleState mState = LifeCycleState.UNINITIALIZED;
    }

    /**
     * Builds the configuration in a fixed order and creates the SDK only after the whole model is
     * filled, so a throw before that point leaves valriLin unset. Preconditions: couchbaseConfig,
     * scope and aSystemVersion must be non-null, or requireNonNull throws NullPointerException.
     * The current country id must map to a code in Parameters.COUNTRY_CODES. lifecycle must be a
     * ServiceListenerGroup, or the cast throws ClassCastException after the SDK already exists.
     * Position observers are added last.
     */
    @Override
    public final void create(final DownloadService downloadApi,
                             final StoragePaths storagePaths,
                             final AppParameters appParameters,
                             final ApplicationConfiguration applicationConfiguration,
                             final RouteController routeController,
                             final CouchbaseConfiguration couchbaseConfig,
                             final ASystemVersion aSystemVersion,
                             final ServiceListener lifecycle, final CoroutineScope scope,
                             final PositionService locationService,
                             final PositionStateSource phoneStateSource,
                             final Application application,
                             final MapStorageSizes mapStorageSizes) {

        LogDelegate logDelegate = LogDelegate.INSTANCE;
        logDelegate.log(LogCategory.CRASH_LOG, "ValriLin : create()");
        // first configure the ValriLin
        final ValriLinConfigurationModel configuration = new ValriLinConfigurationModel();

        // With no token, a fixed fallback string becomes the device id. Otherwise the token's
        // value is used, so the id depends on routeController's state at this call.
        RouteController.RouteToken routeToken = routeController.getToken();
        final String deviceId;
        if (routeToken == null) {
            deviceId = "9876543210";
        } else {
            deviceId = routeToken.getValue();
        }
        logDelegate.info("DeviceId : " + deviceId);
        configuration.setDeviceId(deviceId);
        // Build.MODEL is the device model string reported by Android.
        configuration.setDeviceName(android.os.Build.MODEL);
        configuration.setDeviceType("0");
        // The MCC and MNC below are read after swapRoute() and cancel(). They therefore reflect
        // the controller's state after both calls, not its state when the token was taken.
        routeController.swapRoute();
        configuration.setICCID("");
        routeController.cancel();
        configuration.setIMSI("");
        configuration.setMCC(routeController.getSourceName());
        configuration.setMNC(routeController.getDestinationName());

        // Each SDK path is the absolute path of one StoragePaths directory, so the SDK receives no
        // relative paths.
        configuration.setDatabasePath(storagePaths.getVoiceThemesDir().getAbsolutePath());
        configuration.setProfilePath(storagePaths.getSoundsDir().getAbsolutePath());
        configuration.setMapPath(storagePaths.getAlertsDir().getAbsolutePath());
        configuration.setSpeedLimitPath(storagePaths.getTempDir().getAbsolutePath());
        configuration.setSettingsPath(storagePaths.getDownloadsDir().getAbsolutePath());

        // The same getDataDir method supplies both update paths. true selects the directory for
        // full speed-limit updates and false the one for incremental updates.
        configuration.setSLFullUpdatePath(storagePaths.getDataDir(true).getAbsolutePath());
        configuration.setSLIncrementalUpdatePath(storagePaths.getDataDir(false).getAbsolutePath());

        // couchbase config
        final RemoteDbConfigurationModel remoteDbConfigurationModel = new RemoteDbConfigurationModel();
        // Fails fast with a NullPointerException when no Couchbase configuration is passed, before
        // any remote database value is set.
        Objects.requireNonNull(couchbaseConfig);
        // Three databases are configured. The profile database only pulls, the user-stat database
        // only pushes, and the user-profile database replicates both ways. All three use one-shot
        // replication rather than a continuous mode.
        remoteDbConfigurationModel.setProfileDbName("profil");
        remoteDbConfigurationModel.setUserStatDbName("user_stat");
        remoteDbConfigurationModel.setUserProfileDbName("user_profile");
        // The profile and user-profile databases sync with the same server address, and user stats
        // go to a separate one.
        remoteDbConfigurationModel.setProfileSyncUrl("https://sync.example:443");
        remoteDbConfigurationModel.setUserStatSyncUrl("https://stats.example:443");
        remoteDbConfigurationModel.setUserProfileSyncUrl("https://sync.example:443");
        remoteDbConfigurationModel.setProfileVersion("_v3");
        remoteDbConfigurationModel.setProfileReplicationDirection(Direction.PULL.value());
        remoteDbConfigurationModel.setUserStatReplicationDirection(Direction.PUSH.value());
        remoteDbConfigurationModel.setUserProfileReplicationDirection(Direction.BIDIRECTIONAL.value());
        remoteDbConfigurationModel.setProfileReplicationMode(Mode.ONE_SHOT.value());
        remoteDbConfigurationModel.setUserStatReplicationMode(Mode.ONE_SHOT.value());
        remoteDbConfigurationModel.setUserProfileReplicationMode(Mode.ONE_SHOT.value());
        // The remote database model is attached only after all its fields are set.
        configuration.setRemoteDbConfigurationModel(remoteDbConfigurationModel);

        // The test database path is the same directory as the main database path set above.
        configuration.setDatabaseTestPath(storagePaths.getVoiceThemesDir().getAbsolutePath());

        // Each of the four server parts follows the same rule. If the matching debug parameter is
        // non-empty, or for the port positive, the value comes from the getRt... accessor.
        // Otherwise a built-in default is used.
        String method;
        if (!appParameters.getString("CONFIG_DEBUG_RT_SERVER_METHOD").equals("")) {
            method = appParameters.getRtServerMethod();
        } else {
            method = "https";
        }
        String host;
        if (!appParameters.getString("CONFIG_DEBUG_RT_SERVER_HOST").equals("")) {
            host = appParameters.getRtServerHost();
        } else {
            host = "realtime.example";
        }
        int port;
        // Example: when CONFIG_DEBUG_RT_SERVER_PORT is absent, getInt returns the default -1.
        // Since -1 > 0 is false, the port becomes 443. A stored 0 also falls back to 443.
        if (appParameters.getInt("CONFIG_DEBUG_RT_SERVER_PORT", -1) > 0) {
            port = appParameters.getRtServerPort();
        } else {
            port = 443;
        }
        String path;
        if (!appParameters.getString("CONFIG_DEBUG_RT_SERVER_PATH").equals("")) {
            path = appParameters.getRtServerPath();
        } else {
            path = "/ws.php";
        }
        // The partner settings call the accessors directly with no debug check, so they take
        // whatever those accessors return even when the realtime settings above fell back to
        // defaults.
        String partnerMethod = appParameters.getRtServerMethod();
        String partnerHost = appParameters.getRtServerHost();
        int partnerPort = appParameters.getRtServerPort();
        String partnerPath = appParameters.getRtServerPath();
        // The constructor takes the partner quadruple first and the realtime quadruple second.
        // Each quadruple is ordered method, host, port, path, so swapping the groups would swap
        // the two servers.
        final INetworkSettingsModel networkSettingsModel = new INetworkSettingsModel(partnerMethod, partnerHost, partnerPort, partnerPath, method, host, port, path);
        logDelegate.info("NetworkSettings " + networkSettingsModel.toString());
        configuration.setNetworkSettings(networkSettingsModel);
        configuration.setPartnerId("YOUR_PARTNER_ID");

        configuration.setWebServiceKey("YOUR_WEB_SERVICE_KEY");

        // Throws NullPointerException for a null scope before any further configuration is done.
        Objects.requireNonNull(scope);

        String appVersion;

        // The version name comes from the package manager's record for this application's own
        // package.
        try {
            PackageManager pm = application.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(application.getPackageName(), 0);
            appVersion = pi.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            // If the package lookup throws NameNotFoundException, the stack trace is printed and a
            // fixed version string is used, so create() still continues.
            appVersion = "11.3.1820";
        }

        configuration.setSoftwareVersion(appVersion);
        // Passes 10 as the number of minutes for the no-connection setting.
        configuration.setNbMinutesForConnectionNone(10);
        DrowsinessConfiguration drowsinessConfiguration = new DrowsinessConfiguration();
        // The drowsiness module is configured but switched off. It still gets a database path
        // under the logs directory and a list of one notification configuration of type
        // CONFIRMATION_1.
        drowsinessConfiguration.setModuleActivated(false);
        drowsinessConfiguration.setDbPath(storagePaths.getLogsDir().getAbsolutePath());
        ArrayList<DrowsinessNotificationConfiguration> drowsinessNotificationConfigurationArrayList = new ArrayList<>();
        DrowsinessNotificationConfiguration config = new DrowsinessNotificationConfiguration(DrowsinessNotificationType.CONFIRMATION_1, 0, 15);
        drowsinessNotificationConfigurationArrayList.add(config);
        drowsinessConfiguration.setNotificationsConfigurations(drowsinessNotificationConfigurationArrayList);
        configuration.setDrowsinessConfiguration(drowsinessConfiguration);
        // Throws NullPointerException for a null aSystemVersion. Every hardware and software
        // version field below is then set to 0 rather than read from it.
        Objects.requireNonNull(aSystemVersion);
        configuration.setApplicationVersion(0);
        configuration.setBootLoaderVersion(0);
        configuration.setFlashVersion(0);
        configuration.setLauncherVersion(0);
        configuration.setOsVersion(0);
        configuration.setRomVersion(0);
        configuration.setSdVersion(0);
        configuration.setUsbUpdaterVersion(0);
        // Wall-clock time now minus the time since boot gives the wall-clock time of boot.
        // Example: currentTimeMillis 5,000,000 and elapsedRealtime 2,000,000 give 3,000,000. The
        // trailing - 0L leaves the value unchanged.
        configuration.setStartTimestamp(System.currentTimeMillis() - SystemClock.elapsedRealtime() - 0L);
        configuration.allowAllCartography(false);

        // Looks up the code string for the current country id. A missing entry yields null.
        String savedCountryCode = Parameters.COUNTRY_CODES.get(appParameters.getCurrentCountry());

        // A null lookup aborts create() with IllegalStateException before the SDK is built. An
        // UNKNOWN entry is sent as NONE, and every other code passes through unchanged.
        if (savedCountryCode == null) {
            // protect against adding a new country id without adding it to the list above
            throw new IllegalStateException("Unexpected country id " + appParameters.getCurrentCountry());
        } else if ("UNKNOWN".equals(savedCountryCode)) {
            savedCountryCode = "NONE";
        }

        configuration.setSavedCountryCode(savedCountryCode);
        // The service type is taken from the application configuration as is.
        configuration.setValriLinType(applicationConfiguration.getServiceType());

        // pcb version
        configuration.setPcbVersion(null);

        // The required map storage size is converted to megabytes and narrowed to int by the cast
        // before it is handed over as free SD card memory.
        configuration.setSdcardFreeMemMB((int) mapStorageSizes.getRequiredSize().convertTo(MemorySize.Unit.MB));
        // create the SDK now
        valriLin = new ValriLinAPIImpl();
        // The SDK receives the finished configuration, the download service, the code
        // configuration and a lambda that returns the Application whenever it is called.
        valriLin.createValriLin(
                configuration,
                downloadApi,
                applicationConfiguration.getCodeConfiguration(),
                () -> application);

        // Resolving AlertingApi through Koin makes create() throw if no such definition is
        // registered. The result is kept only in this local.
        AlertingApi alertingApi = KoinJavaComponent.get(AlertingApi.class);


        // Created without setup here. It is stored so getDestinationManager() can return it.
        destinationManager = new DestinationManagerAPIImpl();

        // The voice update API stays local to create(). A CoyoteNativeLibException from create()
        // is logged at debug level and does not stop the rest of create().
        VoiceUpdateAPIImpl voiceUpdateApi = new VoiceUpdateAPIImpl();
        try {
            voiceUpdateApi.create();
        } catch (CoyoteNativeLibException e) {
            LogDelegate.INSTANCE.debug("CoyoteNativeLibException during voice update api creation " + e.getMessage());
        }

        // Listen to service events
        this.lifecycle = lifecycle;
        ((ServiceListenerGroup) lifecycle).onServiceCreated(this);

        this.locationSource = locationService;
        this.profileSource = phoneStateSource;

        // The observers are added last, after valriLin, locationSource and profileSource are
        // all assigned. toLocationModel reads profileSource and locationSource, so registering
        // earlier would let a position arrive while those fields are still null.
        locationService.addPositionObserver(position -> pushLocation(this, position));
        locationService.addRawObserver(position -> pushRawLocation(this, position));
    }

    /**
     * Converts the position before checking for the SDK, so toLocationModel runs, and reads both
     * position fields, even when valriLin is null. After destroy() the observers stay registered,
     * so each raw position then reaches only the debug log.
     */
    public static void pushRawLocation(ValriLinImpl th, DynamicMapPosition location) {
        final LocationModel lastLocation = th.toLocationModel(location);
        if (th.valriLin != null) {
            th.valriLin.updateRawLocation(lastLocation);
        } else {
            LogDelegate.INSTANCE.debug("updateRawLocation mValriLin is null");
        }
    }

    /**
     * Same flow as pushRawLocation but sends the position through updateLocation. The SDK receives
     * filtered and raw positions through separate calls.
     */
    public static void pushLocation(ValriLinImpl th, DynamicMapPosition location) {
        final LocationModel lastLocation = th.toLocationModel(location);
        if (th.valriLin != null) {
            th.valriLin.updateLocation(lastLocation);
        } else {
            LogDelegate.INSTANCE.debug("updateLocation mValriLin is null");
        }
    }

    /**
     * Builds the SDK's location record from one position. Horizontal accuracy is the smaller of
     * the latitude and longitude accuracies; for example 4.0 and 7.5 give 4.0. Heading and speed
     * are narrowed to float, and speed is taken in metres per second. The time in whole seconds
     * fills two argument slots, and the seventh argument is always 3. GPS status and state come
     * from the sources stored in create().
     */
    private LocationModel toLocationModel(DynamicMapPosition location) {
        float latlonAccuracyMeters = Math.min(
                location.getLatitudeAccuracy(),
                location.getLongitudeAccuracy());

        String state = this.profileSource.getCurrentState().getIdentifier();
        int gpsStatus = this.locationSource.getStatus();

        long seconds = location.getTime().getSeconds();
        LocationModel lastLocation =
                new LocationModel(
                        location.getLatitude(),
                        location.getLongitude(),
                        location.getAltitude(),
                        (float) location.getHeading(),
                        (float) location.getSpeed().getMetersPerSecond(),
                        seconds,
                        3,
                        latlonAccuracyMeters,
                        seconds,
                        gpsStatus,
                        state);
        return lastLocation;
    }

    /**
     * Writes a crash-log line labelled start(), and startValriLin writes one with the same label.
     * One start() call therefore logs that line twice.
     */
    @Override
    public final void start() {
        LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "ValriLin : start()");
        // start() always passes false for noPcbVersion; callers needing true go through
        // startValriLin directly.
        startValriLin(false);
    }

    /**
     * Stops the service.
     */
    @Override
    public final void stop() {
        LogDelegate logDelegate = LogDelegate.INSTANCE;
        logDelegate.log(LogCategory.CRASH_LOG, "ValriLin : stop()");
        logDelegate.info("stop()");
        // onServiceStopped fires whenever an SDK exists, even if stopValriLin returned an
        // error code; a non-zero code is only logged. Without an SDK the lifecycle listener is not
        // told anything.
        if (this.valriLin != null) {
            int resultStop = this.valriLin.stopValriLin();
            if (resultStop != DEFAULT_CODE) {
                logDelegate.debug(String.format("startValriLin KO(%d)", resultStop));
            }
            this.lifecycle.onServiceStopped(this);
        } else {
            logDelegate.debug("stop mValriLin is null");
        }
    }

    /**
     * Polls the coyote service.
     */
    @Override
    public final void poll() {
        // Without an SDK the poll only logs, and the caller gets no return value to detect the
        // miss.
        if (this.valriLin != null) {
            this.valriLin.pollValriLin();
        } else {
            LogDelegate.INSTANCE.debug("poll mValriLin is null");
        }
    }

    @Override
    public final void destroy() {
        // Must follow create() and run at most once, because lifecycle and valriLin are
        // dereferenced without a null check. The listener hears onServiceDestroyed before the SDK
        // is torn down. Nulling the field afterwards sends every later call down its null branch.
        LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "ValriLin : destroy()");
        LogDelegate.INSTANCE.info("onDestroy()");
        this.lifecycle.onServiceDestroyed();
        this.valriLin.destroyValriLin();
        this.valriLin = null;
    }


    /**
     * Starts the SDK service and notifies the lifecycle listener.
     */
    @Override
    public final void startValriLin(final boolean noPcbVersion) {
        LogDelegate logDelegate = LogDelegate.INSTANCE;
        logDelegate.log(LogCategory.CRASH_LOG, "ValriLin : start()");

        logDelegate.info(">>start");

        // onServiceStarted fires whenever an SDK exists, whatever startValriLin returned; a
        // non-zero code is only logged.
        if (this.valriLin != null) {
            int resultStart = this.valriLin.startValriLin(noPcbVersion);
            if (resultStart != DEFAULT_CODE) {
                logDelegate.debug(String.format("startValriLin KO(%d)", resultStart));
            }
            // we notify that the state of the coyote service has changed
            this.lifecycle.onServiceStarted(this);
        } else {
            logDelegate.debug("start mValriLin is null");
        }
    }

    /**
     * The pattern used by the int-returning forwarders: the SDK's result code is returned
     * unchanged, and with no SDK the call logs and returns DEFAULT_CODE + 1, that is 1. A caller
     * that treats any nonzero code as failure sees the missing SDK as a failure.
     */
    @Override
    public final int alertConfirmationCommit(AlertConfirmationModel alertConfirmationModel) {
        final int confirmationCommit;
        if (this.valriLin != null) {
            confirmationCommit = this.valriLin.alertConfirmationCommit(alertConfirmationModel);
        } else {
            LogDelegate.INSTANCE.debug("alertConfirmationCommit mValriLin is null");
            confirmationCommit = DEFAULT_CODE + 1;
        }
        return confirmationCommit;
    }

    /**
     * Always returns a new model, never null. The SDK fills it in place, and a nonzero code is
     * only logged, so the caller cannot tell a filled model from an empty one.
     */
    @Override
    public final UnlockProfileModel getUnlockProfileModel() {
        UnlockProfileModel unlockProfileModel = new UnlockProfileModel();
        if (this.valriLin != null) {
            int code = this.valriLin.getUnlockProfileModel(unlockProfileModel);
            if (code != DEFAULT_CODE) {
                LogDelegate.INSTANCE.debug(String.format("getUnlockProfileModel has returned %d", code));
            }
        } else {
            LogDelegate.INSTANCE.debug("getUnlockProfileModel mValriLin is null");
        }
        return unlockProfileModel;
    }

    /**
     * Same flow as getUnlockProfileModel: a new AppProfileModel is filled by the SDK when one
     * exists, and a nonzero code only goes to the debug log.
     */
    @Override
    public final AppProfileModel getAppProfileModel() {
        AppProfileModel appProfileModel = new AppProfileModel();
        if (this.valriLin != null) {
            int code = this.valriLin.getAppProfileModel(appProfileModel);
            if (code != DEFAULT_CODE) {
                LogDelegate.INSTANCE.debug(String.format("getUnlockProfileModel has returned %d", code));
            }
        } else {
            LogDelegate.INSTANCE.debug("getAppProfileModel mValriLin is null");
        }
        return appProfileModel;
    }

    /**
     * Returns the instance made in create(). Before create() this is null, and destroy() does not
     * clear it.
     */
    @Override
    public final DestinationManagerAPI getDestinationManager() {
        return this.destinationManager;
    }

    /**
     * The SDK writes its parameters into the caller's map. With no SDK the map is left as passed
     * and 1 is returned.
     */
    @Override
    public final int quantifiedSelfGetUrlParams(HashMap<String, String> resultMap) {
        final int quantifiedSelfGetUrlParams;
        if (this.valriLin != null) {
            quantifiedSelfGetUrlParams = this.valriLin.quantifiedSelfGetUrlParams(resultMap);
        } else {
            LogDelegate.INSTANCE.debug("quantifiedSelfGetUrlParams mValriLin is null");
            quantifiedSelfGetUrlParams = DEFAULT_CODE + 1;
        }
        return quantifiedSelfGetUrlParams;
    }

    /**
     * Has no return value, so a missing SDK is visible only in the log. onSubscriptionUpdate()
     * also calls this after restarting the service.
     */
    @Override
    public final void startRemoteDb() {
        if (this.valriLin != null) {
            this.valriLin.startRemoteDb();
        } else {
            LogDelegate.INSTANCE.debug("startRemoteDb mValriLin is null");
        }
    }

    @Override
    public final void stopRemoteDb() {
        if (this.valriLin != null) {
            this.valriLin.stopRemoteDb();
        } else {
            LogDelegate.INSTANCE.debug("stopRemoteDb mValriLin is null");
        }
    }

    /**
     * The begin and commit calls each check for the SDK on their own, so the SDK can be present
     * for one and absent for the other if destroy() runs between them.
     */
    @Override
    public final int settingsConfigurationBegin(SettingsConfiguration configuration) {
        final int configurationBegin;
        if (this.valriLin != null) {
            configurationBegin = this.valriLin.settingsConfigurationBegin(configuration);
        } else {
            LogDelegate.INSTANCE.debug("settingsConfigurationBegin mValriLin is null");
            configurationBegin = DEFAULT_CODE + 1;
        }
        return configurationBegin;
    }

    @Override
    public final int settingsConfigurationCommit(SettingsConfiguration configuration) {
        final int configurationCommit;
        if (this.valriLin != null) {
            configurationCommit = this.valriLin.settingsConfigurationCommit(configuration);
        } else {
            LogDelegate.INSTANCE.debug("settingsConfigurationCommit mValriLin is null");
            configurationCommit = DEFAULT_CODE + 1;
        }
        return configurationCommit;
    }

    /**
     * Passes the speed limit through unchanged and returns the SDK's code, or 1 with no SDK.
     */
    @Override
    public final int updateCartographySpeedLimit(int speedLimit) {
        final int updateCartographySpeedLimit;
        if (this.valriLin != null) {
            updateCartographySpeedLimit = this.valriLin.updateCartographySpeedLimit(speedLimit);
        } else {
            LogDelegate.INSTANCE.debug("updateCartographySpeedLimit mValriLin is null");
            updateCartographySpeedLimit = DEFAULT_CODE + 1;
        }
        return updateCartographySpeedLimit;
    }

    @Override
    public final int updateExternalAlertSpeedLimit(AlertSpeedLimit alertSpeedLimit) {
        final int updateExternalAlertSpeedLimit;
        if (this.valriLin != null) {
            updateExternalAlertSpeedLimit = this.valriLin.updateExternalAlertSpeedLimit(alertSpeedLimit);
        } else {
            LogDelegate.INSTANCE.debug("updateExternalAlertSpeedLimit mValriLin is null");
            updateExternalAlertSpeedLimit = DEFAULT_CODE + 1;
        }
        return updateExternalAlertSpeedLimit;
    }

    /**
     * Written with an early return, but it yields the same values as the other forwarders: the
     * SDK's code, or DEFAULT_CODE + 1.
     */
    @Override
    public final int updateTimestamp(long timestamp) {
        if (this.valriLin != null) {
            return this.valriLin.updateTimestamp(timestamp);
        }
        LogDelegate.INSTANCE.debug("updateTimestamp mValriLin is null");
        return DEFAULT_CODE + 1;
    }

    /**
     * Unlike the other forwarders, the no-SDK case returns -1 and writes no log line. Callers
     * comparing against DEFAULT_CODE + 1 will not match this case.
     */
    @Override
    public final int updateSolriTecInformation(long receivedBytes, long sentBytes) {
        if (this.valriLin != null) {
            return this.valriLin.updateSolriTecInformation(receivedBytes, sentBytes);
        }
        return -1;
    }

    /**
     * The list is handed to the SDK as passed. With no SDK, 1 is returned and the list is not
     * touched.
     */
    @Override
    public final int setForecastAlertConfigurations(List<ForecastAlertConfiguration> alertConfigurations) {
        final int setForecastAlertConfigurations;
        if (this.valriLin != null) {
            setForecastAlertConfigurations = this.valriLin.setForecastAlertConfigurations(alertConfigurations);
        } else {
            LogDelegate.INSTANCE.debug("set_forecast_alert_configurations mValriLin is null");
            setForecastAlertConfigurations = DEFAULT_CODE + 1;
        }
        return setForecastAlertConfigurations;
    }

    @Override
    public final int resetUserSpeedLimit() {
        final int resetUserSpeedLimit;
        if (this.valriLin != null) {
            resetUserSpeedLimit = this.valriLin.resetUserSpeedLimit();
        } else {
            LogDelegate.INSTANCE.debug("resetUserSpeedLimit mValriLin is null");
            resetUserSpeedLimit = DEFAULT_CODE + 1;
        }
        return resetUserSpeedLimit;
    }

    /**
     * A nonzero SDK code is logged and still returned, so the caller sees the same code that was
     * logged.
     */
    @Override
    public final int drowsinessConfirmationCommit(DrowsinessConfirmation confirmation) {
        final int drowsinessConfirmationCommit;
        if (this.valriLin != null) {
            drowsinessConfirmationCommit = this.valriLin.drowsinessConfirmationCommit(confirmation);
            if (drowsinessConfirmationCommit != DEFAULT_CODE) {
                LogDelegate.INSTANCE.debug(String.format("drowsinessConfirmationCommit KO %d", drowsinessConfirmationCommit));
            }
        } else {
            LogDelegate.INSTANCE.debug("drowsinessConfirmationCommit mValriLin is null");
            drowsinessConfirmationCommit = DEFAULT_CODE + 1;
        }
        return drowsinessConfirmationCommit;
    }

    @Override
    public final int clearTrack() {
        final int clearTrack;
        if (this.valriLin != null) {
            clearTrack = this.valriLin.clearTrack();
        } else {
            LogDelegate.INSTANCE.debug("clearTrack mValriLin is null");
            clearTrack = DEFAULT_CODE + 1;
        }
        return clearTrack;
    }

    @Override
    public final int setGuidanceTrack(List<LatLon> track) {
        final int setGuidanceTrack;
        if (this.valriLin != null) {
            setGuidanceTrack = this.valriLin.setGuidanceTrack(track);
        } else {
            LogDelegate.INSTANCE.debug("setGuidanceTrack mValriLin is null");
            setGuidanceTrack = DEFAULT_CODE + 1;
        }
        return setGuidanceTrack;
    }

    /**
     * Logs a nonzero SDK result before returning it. resetLocalRemoteDatabaseProfiles below
     * returns its code without that log.
     */
    @Override
    public final int resetProfiles() {
        final int resetProfiles;
        if (this.valriLin != null) {
            resetProfiles = this.valriLin.resetProfiles();
            if (resetProfiles != DEFAULT_CODE) {
                LogDelegate.INSTANCE.debug(String.format("resetProfiles has returned %d", resetProfiles));
            }
        } else {
            LogDelegate.INSTANCE.debug("resetProfiles mValriLin is null");
            resetProfiles = DEFAULT_CODE + 1;
        }
        return resetProfiles;
    }

    @Override
    public final int resetLocalRemoteDatabaseProfiles() {
        final int resetProfiles;
        if (this.valriLin != null) {
            resetProfiles = this.valriLin.resetLocalRemoteDatabaseProfiles();
        } else {
            LogDelegate.INSTANCE.debug("resetProfiles mValriLin is null");
            resetProfiles = DEFAULT_CODE + 1;
        }
        return resetProfiles;
    }

    /**
     * The SDK fills the caller's PayloadHash and returns a code. With no SDK the hash is left as
     * passed and 1 is returned. The next three methods follow the same shape for login, refresh
     * and sign-out.
     */
    @Override
    public final int fillInitAccountPayloadHash(PayloadHash payloadHash) {
        final int fillInitAccountPayloadHash;
        if (this.valriLin != null) {
            fillInitAccountPayloadHash = this.valriLin.fillInitAccountPayloadHash(payloadHash);
        } else {
            LogDelegate.INSTANCE.debug("fillInitAccountPayloadHash mValriLin is null");
            fillInitAccountPayloadHash = DEFAULT_CODE + 1;
        }
        return fillInitAccountPayloadHash;
    }

    @Override
    public final int fillLoginPayloadHash(PayloadHash payloadHash) {
        final int fillLoginPayloadHash;
        if (this.valriLin != null) {
            fillLoginPayloadHash = this.valriLin.fillLoginPayloadHash(payloadHash);
        } else {
            LogDelegate.INSTANCE.debug("fillLoginPayloadHash mValriLin is null");
            fillLoginPayloadHash = DEFAULT_CODE + 1;
        }
        return fillLoginPayloadHash;
    }

    @Override
    public final int fillRefreshPayloadHash(PayloadHash payloadHash) {
        final int fillRefreshPayloadHash;
        if (this.valriLin != null) {
            fillRefreshPayloadHash = this.valriLin.fillRefreshPayloadHash(payloadHash);
        } else {
            LogDelegate.INSTANCE.debug("fillRefreshPayloadHash mValriLin is null");
            fillRefreshPayloadHash = DEFAULT_CODE + 1;
        }
        return fillRefreshPayloadHash;
    }

    @Override
    public final int fillSignoutPayloadHash(PayloadHash payloadHash) {
        final int fillSignoutPayloadHash;
        if (this.valriLin != null) {
            fillSignoutPayloadHash = this.valriLin.fillSignoutPayloadHash(payloadHash);
        } else {
            LogDelegate.INSTANCE.debug("fillSignoutPayloadHash mValriLin is null");
            fillSignoutPayloadHash = DEFAULT_CODE + 1;
        }
        return fillSignoutPayloadHash;
    }

    /**
     * Reads the field once into a local, so the null check and the call use the same reference
     * even if destroy() clears the field in between. The arguments reach the SDK in the order
     * received.
     */
    @Override
    public final int fillTryBuyProductsPayloadHash(PayloadHash paramPayloadHash, String paramString1, String paramString2, String paramString3, int paramInt, List<String> paramList) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin == null) {
            LogDelegate.INSTANCE.debug("fillTryBuyProductsPayloadHash mValriLin is null");
            return DEFAULT_CODE + 1;
        }
        return localValriLin.fillTryBuyProductsPayloadHash(paramPayloadHash, paramString1, paramString2, paramString3, paramInt, paramList);
    }

    /**
     * The SDK receives the strings in a different order from the parameters: paramString4,
     * paramString5, paramString3, paramString1, paramString2, then an empty string as the sixth
     * string. For example, a caller's fourth string arrives as the SDK's first.
     */
    @Override
    public final int fillPurchasePayloadHash(PayloadHash paramPayloadHash, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin == null) {
            LogDelegate.INSTANCE.debug("fillTryBuyProductsPayloadHash mValriLin is null");
            return DEFAULT_CODE + 1;
        }
        return localValriLin.fillPurchasePayloadHash(paramPayloadHash, paramString4, paramString5, paramString3, paramString1, paramString2, "");
    }

    /**
     * Passes every argument in order and adds true as the SDK's final argument, so callers cannot
     * choose that flag.
     */
    @Override
    public final int fillLeafletPayloadHash(PayloadHash paramPayloadHash, String paramString1, String paramString2, boolean paramBoolean, String paramString3) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin == null) {
            LogDelegate.INSTANCE.debug("fillLeafletPayloadHash mValriLin is null");
            return DEFAULT_CODE + 1;
        }
        return localValriLin.fillLeafletPayloadHash(paramPayloadHash, paramString1, paramString2, paramBoolean, paramString3, true);
    }

    /**
     * The SDK writes its results into routeDisplays, with capacity passed through as given. With
     * no SDK the list is untouched and 1 is returned.
     */
    @Override
    public final int computeRouteDisplay(List<LatLon> points, List<GuidanceRouteDisplay> routeDisplays, int capacity) {
        int computeRouteDisplay;
        if (this.valriLin != null) {
            computeRouteDisplay = this.valriLin.computeRouteDisplay(points, routeDisplays, capacity);
        } else {
            LogDelegate.INSTANCE.debug("computeRouteDisplay mValriLin is null");
            computeRouteDisplay = DEFAULT_CODE + 1;
        }
        return computeRouteDisplay;
    }

    /**
     * The SDK fills output for the given travel percentage and returns its code. The local is
     * named computeRouteDisplay but holds getGuidancePosition's result.
     */
    @Override
    public final int getGuidancePosition(float travelPercent, GuidanceForecastPosition output) {
        int computeRouteDisplay;
        if (this.valriLin != null) {
            computeRouteDisplay = this.valriLin.getGuidancePosition(travelPercent, output);
        } else {
            LogDelegate.INSTANCE.debug("getGuidancePosition mValriLin is null");
            computeRouteDisplay = DEFAULT_CODE + 1;
        }
        return computeRouteDisplay;
    }

    /**
     * The pattern for most listener methods: the SDK reference is captured in a local and the add
     * or remove is queued on BackgroundExecutor. The change is therefore not done when this method
     * returns, and the queued task uses the instance captured here even if destroy() clears the
     * field first.
     */
    @Override
    public final void addValriLinListener(ValriLinListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addValriLinListener(listener));
            return;
        }
        LogDelegate.INSTANCE.debug("addValriLinListener mValriLin is null");
    }

    @Override
    public final void removeValriLinListener(ValriLinListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.removeValriLinListener(listener));
            return;
        }
        LogDelegate.INSTANCE.debug("removeValriLinListener mValriLin is null");
    }

    @Override
    public final void addServerMessageListener(ServerMessageListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addServerMessageListener(listener));
            return;
        }
        LogDelegate.INSTANCE.debug("addServerMessageListener mValriLin is null");
    }

    @Override
    public final void removeServerMessageListener(ServerMessageListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.removeServerMessageListener(listener));
            return;
        }
        LogDelegate.INSTANCE.debug("removeServerMessageListener mValriLin is null");
    }

    @Override
    public final void addAlertConfirmationListener(AlertConfirmationListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addAlertConfirmationListener(listener));
            return;
        }
        LogDelegate.INSTANCE.debug("addAlertConfirmationListener mValriLin is null");
    }

    @Override
    public final void addScoutDataListener(ScoutDataListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addScoutDataListener(listener));
            return;
        }
        LogDelegate.INSTANCE.debug("addScoutDataListener mValriLin is null");
    }

    @Override
    public final void removeScoutDataListener(ScoutDataListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.removeScoutDataListener(listener));
            return;
        }
        LogDelegate.INSTANCE.debug("removeScoutDataListener mValriLin is null");
    }

    @Override
    public final void addAlertLiveListener(AlertLiveListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addAlertLiveListener(listener));
            return;
        }
        LogDelegate.INSTANCE.debug("addAlertLiveListener mValriLin is null");
    }

    /**
     * Checks for the SDK now and again inside the static helper when the task runs. A destroy() in
     * between makes the helper skip the call silently.
     */
    @Override
    public final void addNetworkServerListener(NetworkServerListener listener) {
        // This variant goes through this service rather than the SDK instance, so the SDK is
        // reached through this object when the task runs. A destroy() between scheduling and
        // execution is not caught by the check here.
        if (this.valriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> ValriLinImpl.registerNetworkServerListener(this, listener));
            return;
        }
        LogDelegate.INSTANCE.debug("addNetworkServerListener mValriLin is null");
    }

    /**
     * Follows the same two-step check as addNetworkServerListener, resolving the SDK only when the
     * queued task runs.
     */
    @Override
    public final void removeNetworkServerListener(NetworkServerListener listener) {
        if (this.valriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> ValriLinImpl.unregisterNetworkServerListener(this, listener));
            return;
        }
        LogDelegate.INSTANCE.debug("removeNetworkServerListener mValriLin is null");
    }

    @Override
    public final void addNetworkStatusListener(NetworkStatusListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addNetworkStatusListener(listener));
            return;
        }
        LogDelegate.INSTANCE.debug("addNetworkStatusListener mValriLin is null");
    }

    @Override
    public final void removeNetworkStatusListener(NetworkStatusListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {

            BackgroundExecutor.getInstance().execute(() -> localValriLin.removeNetworkStatusListener(listener));
            return;
        }
        LogDelegate.INSTANCE.debug("removeNetworkStatusListener mValriLin is null");
    }

    @Override
    public final void addGpsStatusListener(GpsStatusListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addGpsStatusListener(listener));
            return;
        }
        LogDelegate.INSTANCE.debug("addGpsStatusListener mValriLin is null");
    }

    @Override
    public final void removeGpsStatusListener(GpsStatusListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.removeGpsStatusListener(listener));
            return;
        }
        LogDelegate.INSTANCE.debug("removeGpsStatusListener mValriLin is null");
    }

    /**
     * The counter goes up only when an SDK exists, before the task is queued. It therefore counts
     * scheduled registrations, not ones the SDK has finished.
     */
    @Override
    public final void addAlertSetListener(AlertSetListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {
            // The SDK method called is addMapAlertSetListener, which is the name the debug logs
            // use.
            LogDelegate.INSTANCE.info(String.format("addMapAlertSetListener %d", new Object[]{alertSetCount++}));
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addMapAlertSetListener(listener));
            return;
        }
        LogDelegate.INSTANCE.debug("addMapAlertSetListener mValriLin is null");
    }

    /**
     * Queues the listener change on BackgroundExecutor like the add methods.
     */
    @Override
    public final void setLocationListener(LocationListener listener) {
        ValriLinAPIImpl localValriLin = this.valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.setLocationListener(listener));
            // The logged number is always DEFAULT_CODE + 1, that is 1, and not a result from the
            // SDK, because the task has only been queued at this point.
            LogDelegate.INSTANCE.info(String.format("setLocationListener has returned %d", new Object[]{DEFAULT_CODE + 1}));
            return;
        }
        LogDelegate.INSTANCE.debug("setLocationListener mValriLin is null");
    }

    /**
     * Like the network-server methods, this defers the SDK lookup to a static helper that re-reads
     * the field when the task runs.
     */
    @Override
    public final void addRemoteDbStatusListener(final RemoteDbStatusListener listener) {
        if (this.valriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> ValriLinImpl.registerRemoteDbStatusListener(this, listener));
        } else {
            LogDelegate.INSTANCE.debug("addRemoteDbStatusListener mValriLin is null");
        }
    }

    @Override
    public final void removeRemoteDbStatusListener(final RemoteDbStatusListener listener) {
        if (this.valriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> ValriLinImpl.unregisterRemoteDbStatusListener(this, listener));
        } else {
            LogDelegate.INSTANCE.debug("removeRemoteDbStatusListener mValriLin is null");
        }
    }

    @Override
    public final void addProfileManagerListener(final ProfileManagerListener listener) {
        if (this.valriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> ValriLinImpl.registerProfileManagerListener(this, listener));
        } else {
            LogDelegate.INSTANCE.debug("addProfileManagerListener mValriLin is null");
        }
    }

    /**
     * The profile key goes through to the SDK unchanged alongside the listener, and the lookup
     * again happens inside the helper at run time.
     */
    @Override
    public final void addUpdateProfileListener(final String profileKey, final UpdateProfileConfigListener listener) {
        if (this.valriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> ValriLinImpl.registerUpdateProfileListener(this, profileKey, listener));
        } else {
            LogDelegate.INSTANCE.debug("addUpdateProfileListener mValriLin is null");
        }
    }

    @Override
    public final void removeUpdateProfileListener(final String profileKey, final UpdateProfileConfigListener listener) {
        if (this.valriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> ValriLinImpl.unregisterUpdateProfileListener(this, profileKey, listener));
        } else {
            LogDelegate.INSTANCE.debug("removeUpdateProfileListener mValriLin is null");
        }
    }

    /**
     * Order matters: the SDK is told about the subscription first. stop() then calls stopValriLin
     * and notifies the lifecycle, start() calls startValriLin(false) and notifies it again, and
     * finally the remote database is started. stopRemoteDb() is not called here.
     */
    @Override
    public final void onSubscriptionUpdate() {
        if (this.valriLin != null) {
            this.valriLin.onSubscriptionUpdate();
            this.stop();
            this.start();
            this.startRemoteDb();
        } else {
            LogDelegate.INSTANCE.debug("onSubscriptionUpdate mValriLin is null");
        }
    }

    @Override
    public final void addUserInfoListener(UserInfoListener userInfoListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addUserInfoListener(userInfoListener));
        } else {
            LogDelegate.INSTANCE.debug("addUserInfoListener mValriLin is null");
        }
    }

    @Override
    public final void removeUserInfoListener(UserInfoListener userInfoListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.removeUserInfoListener(userInfoListener));
        } else {
            LogDelegate.INSTANCE.debug("removeUserInfoListener mValriLin is null");
        }
    }

    /**
     * Returns the SDK's code, or 1 with no SDK, in which case the disconnect listener is never
     * passed on.
     */
    @Override
    public final int sendDisconnect(DisconnectListener disconnectListener) {
        int sendDisconnect;
        if (valriLin != null) {
            sendDisconnect = valriLin.sendDisconnect(disconnectListener);
        } else {
            sendDisconnect = DEFAULT_CODE + 1;
            LogDelegate.INSTANCE.debug("sendDisconnect mValriLin is null");
        }
        return sendDisconnect;
    }

    @Override
    public final void addAlertDatabaseListener(AlertDatabaseListener alertDatabaseListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addAlertDatabaseListener(alertDatabaseListener));
        } else {
            LogDelegate.INSTANCE.debug("addAlertDatabaseListener mValriLin is null");
        }
    }

    @Override
    public final void removeAlertDatabaseListener(AlertDatabaseListener alertDatabaseListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.removeAlertDatabaseListener(alertDatabaseListener));
        } else {
            LogDelegate.INSTANCE.debug("removeAlertDatabaseListener mValriLin is null");
        }
    }

    /**
     * Takes an AlertListener and registers it on the SDK's display listener list, despite the
     * parameter's name.
     */
    @Override
    public final void addAlertDisplayListener(AlertListener alertDatabaseListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addAlertDisplayListener(alertDatabaseListener));
        } else {
            LogDelegate.INSTANCE.debug("addAlertDisplayListener mValriLin is null");
        }
    }

    @Override
    public final void addForecastDataListener(ForecastRoadAlertListener roadAlertListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addForecastDataListener(roadAlertListener));
        } else {
            LogDelegate.INSTANCE.debug("addForecastDataListener mValriLin is null");
        }
    }

    /**
     * Unlike the lambda methods, this passes the field's current value into
     * ForecastListenerRunnable along with 0. removeGuidanceForecastListener uses the same runnable
     * type with 1.
     */
    @Override
    public final void addGuidanceForecastListener(GuidanceForecastListener guidanceForecastListener) {
        if (valriLin != null) {
            BackgroundExecutor.getInstance().execute(new ForecastListenerRunnable(valriLin, guidanceForecastListener, 0));
        } else {
            LogDelegate.INSTANCE.debug("addGuidanceForecastListener mValriLin is null");
        }
    }

    @Override
    public final void removeForecastDataListener(ForecastRoadAlertListener roadAlertListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.removeForecastDataListener(roadAlertListener));
        } else {
            LogDelegate.INSTANCE.debug("removeForecastDataListener mValriLin is null");
        }
    }

    @Override
    public final void removeGuidanceForecastListener(GuidanceForecastListener guidanceForecastListener) {
        if (valriLin != null) {
            BackgroundExecutor.getInstance().execute(new ForecastListenerRunnable(valriLin, guidanceForecastListener, 1));
        } else {
            LogDelegate.INSTANCE.debug("removeGuidanceForecastListener mValriLin is null");
        }
    }

    @Override
    public final void addCoyoteDisplayListener(CoyoteDisplayListener coyoteDisplayListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addCoyoteDisplayListener(coyoteDisplayListener));
        } else {
            LogDelegate.INSTANCE.debug("addCoyoteDisplayListener mValriLin is null");
        }
    }

    @Override
    public final void removeCoyoteDisplayListener(CoyoteDisplayListener coyoteDisplayListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.removeCoyoteDisplayListener(coyoteDisplayListener));
        } else {
            LogDelegate.INSTANCE.debug("removeCoyoteDisplayListener mValriLin is null");
        }
    }

    @Override
    public final void addOverspeedDisplayListener(OverspeedDisplayListener overspeedDisplayListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addOverspeedDisplayListener(overspeedDisplayListener));
        } else {
            LogDelegate.INSTANCE.debug("addOverspeedDisplayListener mValriLin is null");
        }
    }

    @Override
    public final void addSpeedLimitListener(SpeedLimitListener speedLimitListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addSpeedLimitListener(speedLimitListener));
        } else {
            LogDelegate.INSTANCE.debug("addSpeedLimitListener mValriLin is null");
        }
    }

    @Override
    public final void addSettingsListener(SettingsListener settingsListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addSettingsListener(settingsListener));
        } else {
            LogDelegate.INSTANCE.debug("addSettingsListener mValriLin is null");
        }
    }

    /**
     * The SDK fills the caller's model with a message and returns its code. With no SDK the model
     * is untouched and 1 is returned.
     */
    @Override
    public final int popServerMessage(ServerMessageModel serverMessageModel) {
        int popServerMessage;
        if (valriLin != null) {
            popServerMessage = valriLin.popServerMessage(serverMessageModel);
        } else {
            popServerMessage = DEFAULT_CODE + 1;
            LogDelegate.INSTANCE.debug("popServerMessage mValriLin is null");
        }
        return popServerMessage;
    }

    /**
     * Same shape as popServerMessage: the SDK's code is returned, or 1 when there is no SDK.
     */
    @Override
    public final int acknowledgeServerMessage(ServerMessageModel serverMessageModel) {
        int acknowledgeServerMessage;
        if (valriLin != null) {
            acknowledgeServerMessage = valriLin.acknowledgeServerMessage(serverMessageModel);
        } else {
            acknowledgeServerMessage = DEFAULT_CODE + 1;
            LogDelegate.INSTANCE.debug("acknowledgeServerMessage mValriLin is null");
        }
        return acknowledgeServerMessage;
    }

    @Override
    public final int alertDeclareCommit(DrasaTroModel drasaTroModel) {
        int alertDeclareCommit;
        if (valriLin != null) {
            alertDeclareCommit = valriLin.alertDeclareCommit(drasaTroModel);
        } else {
            alertDeclareCommit = DEFAULT_CODE + 1;
            LogDelegate.INSTANCE.debug("alertDeclareCommit mValriLin is null");
        }
        return alertDeclareCommit;
    }

    /**
     * Forwards the download result to the SDK and returns its code. With no SDK it returns 1 and
     * the result is dropped.
     */
    @Override
    public final int onAlertDatabaseDownloadResult(AlertDatabaseDownloadResultModel alertDatabaseDownloadResultModel) {
        int onAlertDatabaseDownloadResult;
        if (valriLin != null) {
            onAlertDatabaseDownloadResult = valriLin.onAlertDatabaseDownloadResult(alertDatabaseDownloadResultModel);
        } else {
            onAlertDatabaseDownloadResult = DEFAULT_CODE + 1;
            LogDelegate.INSTANCE.debug("onAlertDatabaseDownloadResult mValriLin is null");
        }
        return onAlertDatabaseDownloadResult;
    }

    @Override
    public final void addDrowsinessNotificationListener(DrowsinessNotificationListener drowsinessNotificationListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.addDrowsinessNotificationListener(drowsinessNotificationListener));
        } else {
            LogDelegate.INSTANCE.debug("addDrowsinessNotificationListener mValriLin is null");
        }
    }

    @Override
    public final void removeDrowsinessNotificationListener(DrowsinessNotificationListener drowsinessNotificationListener) {
        ValriLinAPIImpl localValriLin = valriLin;
        if (localValriLin != null) {
            BackgroundExecutor.getInstance().execute(() -> localValriLin.removeDrowsinessNotificationListener(drowsinessNotificationListener));
        } else {
            LogDelegate.INSTANCE.debug("removeDrowsinessNotificationListener mValriLin is null");
        }
    }

    /**
     * Has no return value, so a version update made without an SDK is recorded only in the debug
     * log.
     */
    @Override
    public final void updateExternalMapVersion(String mapVersion) {
        if (valriLin != null) {
            valriLin.updateExternalMapVersion(mapVersion);
        } else {
            LogDelegate.INSTANCE.debug("updateExternalMapVersion mValriLin is null");
        }
    }

    /**
     * Updates the SDK with the current network connectivity.
     */
    @Override
    public final int updateNetworkConnectivity(Network.Connectivity connectivity) {
        // Sends the enum's ordinal, not its name. The first constant is sent as 0, the second as
        // 1, and so on, so reordering Network.Connectivity constants changes the values the SDK
        // receives.
        int updateNetworkConnectivity;
        if (this.valriLin != null) {
            updateNetworkConnectivity = this.valriLin.updateNetworkConnectivity(connectivity.ordinal());
        } else {
            LogDelegate.INSTANCE.debug("updateNetworkConnectivity mValriLin is null");
            updateNetworkConnectivity = DEFAULT_CODE + 1;
        }
        return updateNetworkConnectivity;
    }

    // Called from the background runnables to reach the SDK instance.

    public static void registerProfileManagerListener(ValriLinImpl service, ProfileManagerListener listener) {
        // These helpers read service.valriLin once and skip the call when destroy() has already
        // cleared the field by the time the runnable executes.
        ValriLinAPIImpl localValriLin = service.valriLin;
        if (localValriLin != null) {
            localValriLin.addProfileManagerListener(listener);
        }
    }

    /**
     * Runs on the background executor. A null field at that time means the removal is skipped with
     * no log line.
     */
    public static void unregisterRemoteDbStatusListener(ValriLinImpl service, RemoteDbStatusListener listener) {
        ValriLinAPIImpl localValriLin = service.valriLin;
        if (localValriLin != null) {
            localValriLin.removeRemoteDbStatusListener(listener);
        }
    }

    /**
     * Counterpart of registerNetworkServerListener. It re-reads the field when the queued task
     * runs and does nothing once it is null.
     */
    public static void unregisterNetworkServerListener(ValriLinImpl service, NetworkServerListener listener) {
        ValriLinAPIImpl localValriLin = service.valriLin;
        if (localValriLin != null) {
            localValriLin.removeNetworkServerListener(listener);
        }
    }

    /**
     * Forwards the profile key together with the listener. The SDK call is skipped with no log
     * line if the field was cleared before the task ran.
     */
    public static void registerUpdateProfileListener(ValriLinImpl service, String profileKey, UpdateProfileConfigListener listener) {
        ValriLinAPIImpl localValriLin = service.valriLin;
        if (localValriLin != null) {
            localValriLin.addUpdateProfileListener(profileKey, listener);
        }
    }

    public static void registerRemoteDbStatusListener(ValriLinImpl service, RemoteDbStatusListener listener) {
        ValriLinAPIImpl localValriLin = service.valriLin;
        if (localValriLin != null) {
            localValriLin.addRemoteDbStatusListener(listener);
        }
    }

    public static void unregisterUpdateProfileListener(ValriLinImpl service, String profileKey, UpdateProfileConfigListener listener) {
        ValriLinAPIImpl localValriLin = service.valriLin;
        if (localValriLin != null) {
            localValriLin.removeUpdateProfileListener(profileKey, listener);
        }
    }

    /**
     * Called from the task queued by addNetworkServerListener. The field is read again here rather
     * than captured, so a destroy() after scheduling makes this a silent no-op.
     */
    public static void registerNetworkServerListener(ValriLinImpl service, NetworkServerListener listener) {
        ValriLinAPIImpl localValriLin = service.valriLin;
        if (localValriLin != null) {
            localValriLin.addNetworkServerListener(listener);
        }
    }

}
