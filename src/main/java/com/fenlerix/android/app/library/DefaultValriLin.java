/*
 * Wraps a native library behind the ValriLin interface. A static initializer loads the native
 * libraries when the class loads. create() builds one ValriLinConfigurationModel from device
 * identity, storage directories, remote database settings, server endpoints, drowsiness settings,
 * version strings, country and free space, then creates the ValriLinAPIImpl in the coyoteApi field
 * and subscribes to position updates. Most other methods call coyoteApi when it is non-null and
 * return a fallback code otherwise, and listener (un)registrations are handed to Schedulers.a().c.
 * The expected order is create, then start or startValriLin, then stop, then destroy; destroy sets
 * coyoteApi to null, so later calls fall back.
 */
package com.fenlerix.android.app.library;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lordevia.android.ApplicationConfiguration;
import com.lordevia.android.BuildConfigAccessor;
import com.lordevia.android.CouchbaseConfiguration;
import com.lordevia.android.WebServicesConfiguration;
import com.lordevia.application.ASystemVersion;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CoyoteEnvironment;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.LibAlertingService;
import com.fenlerix.android.app.core.CompositeValriLinLifeCycleListener;
import com.fenlerix.android.app.core.ValriLinLifeCycleListener;
import com.fenlerix.android.parameter.Parameters;
import com.fenlerix.android.service.telephony.TelephonyIdProvider;
import com.fenlerix.androidCommons.tracking.RemoteDebugLogger;
import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.RoadElementService;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.offlineMaps.Storage;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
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
import com.fenlerix.module.drowsiness.listener.DrowsinessNotificationListener;
import com.fenlerix.module.drowsiness.model.DrowsinessConfiguration;
import com.fenlerix.module.drowsiness.model.DrowsinessConfirmation;
import com.fenlerix.module.drowsiness.model.DrowsinessNotificationConfiguration;
import com.fenlerix.module.drowsiness.model.DrowsinessNotificationType;
import com.fenlerix.monitoring.Network;
import com.rennorex.location.LatLon;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Default implementation of {@link ValriLin}.
 */
public class DefaultValriLin implements ValriLin {

    /**
     * Unchecked exception that carries only a message. Its constructor is package-private, so only
     * code in this package can create one.
     */
    public static class CoyoteNativeSignalException extends RuntimeException {
        CoyoteNativeSignalException(String errorMessage) {
            super(errorMessage);
        }
    }

    public static final int DEFAULT_STATE = 0;

    // counter of addMapAlertSetListener calls
    private int callCount = 0;

    /**
     * Assigned in create() and returned as is by getDestinationManager(). It is null before
     * create(), and destroy() does not clear it.
     */
    private DestinationManagerAPI destinationManager;

    // Reference to the native library
    private ValriLinAPIImpl coyoteApi;

    static {
        // Both loads share one try block. If loading RemoteDatabase fails, loading valriLin is not
        // attempted.
        try {

            // RemoteDatabase is loaded before valriLin, and this order is kept on purpose.
            System.loadLibrary("RemoteDatabase"); //$NON-NLS-1$
            System.loadLibrary("valriLin"); //$NON-NLS-1$
        } catch (UnsatisfiedLinkError e) {
            // The failure is only logged, so class loading still succeeds. Calls into the native
            // code later run without the libraries.
            String error = "Error loading Carto lib : " + e;
            Log.e("DefaultValriLin", error, e);
        }
    }

    /**
     * Set at the start of create(). start, stop, destroy and restart log through it without a null
     * check, so they need create() to have run first.
     */
    private RemoteDebugLogger remoteDebugLogger;
    /**
     * Kept so that destroy(), startValriLin() and stop() can report state changes. create() casts
     * the same object to CompositeValriLinLifeCycleListener, so it must be of that type.
     */
    private ValriLinLifeCycleListener lifeCycleListener;
    /**
     * Kept after create() so buildLocationModel can read positioningService.getState() for each
     * position it converts.
     */
    private PositioningService positioningService;
    /**
     * Read for each position update to attach the current road element id to the LocationModel.
     */
    private RoadElementService roadElementService;

    /**
     * Leaves every field unset. coyoteApi, destinationManager and the services stay null until
     * create() runs.
     */
    public DefaultValriLin() {
        ValriLin.LifeCycleState state = ValriLin.LifeCycleState.UNINITIALIZED;
    }

    /**
     * Builds the whole native configuration in one pass and then creates the native instance. If
     * anything throws before the ValriLinAPIImpl is constructed, such as an unknown country id,
     * coyoteApi keeps its old value and the position listeners are not registered.
     */
    @Override
    public void create(DownloadService downloadService,
                       CoyoteEnvironment environment,
                       Parameters parameters,
                       ApplicationConfiguration applicationConfiguration,
                       TelephonyIdProvider telephonyIdProvider,
                       CouchbaseConfiguration couchbaseConfiguration,
                       WebServicesConfiguration webServicesConfiguration,
                       ASystemVersion systemVersion,
                       ValriLinLifeCycleListener lifeCycleListener,
                       BuildConfigAccessor buildConfigAccessor,
                       PositioningService positioningService,
                       RoadElementService roadElementService,
                       Application application,
                       Storage storage,
                       RemoteDebugLogger remoteDebugLogger) {
        // Assigned first because the next line and all the lifecycle methods log through it.
        this.remoteDebugLogger = remoteDebugLogger;
        remoteDebugLogger.log("ValriLin : create()");
        ValriLinConfigurationModel configurationModel = new ValriLinConfigurationModel();
        TelephonyIdProvider.DeviceId deviceId = telephonyIdProvider.getDeviceId();
        // When the provider returns null, a fixed literal id is sent instead. A non-null DeviceId
        // is unwrapped through getValue().
        configurationModel.setDeviceId(deviceId == null ? "9876543210" : deviceId.getValue());
        // Build.MODEL is the device model string reported by the Android platform.
        configurationModel.setDeviceName(Build.MODEL);
        configurationModel.setDeviceType(applicationConfiguration.getDeviceType());
        configurationModel.setICCID(telephonyIdProvider.getIccid());
        configurationModel.setIMSI(telephonyIdProvider.getImsi());
        configurationModel.setMCC(telephonyIdProvider.getMcc());
        configurationModel.setMNC(telephonyIdProvider.getMnc());
        // Each path is the absolute form of a directory from CoyoteEnvironment, so the native side
        // receives full paths.
        configurationModel.setDatabasePath(environment.getDatabaseDir().getAbsolutePath());
        configurationModel.setProfilePath(environment.getProfileDir().getAbsolutePath());
        configurationModel.setMapPath(environment.getMapDir().getAbsolutePath());
        configurationModel.setSpeedLimitPath(environment.getSpeedLimitDir().getAbsolutePath());
        configurationModel.setSettingsPath(environment.getSettingsDir().getAbsolutePath());
        // The boolean picks the speed-limit patch directory: true for full updates and false for
        // incremental ones.
        configurationModel.setSLFullUpdatePath(environment.getSpeedLimitPatchDir(true).getAbsolutePath());
        configurationModel.setSLIncrementalUpdatePath(environment.getSpeedLimitPatchDir(false).getAbsolutePath());
        // Remote database settings are collected in their own model and then attached to the main
        // configuration.
        RemoteDbConfigurationModel remoteDbConfigurationModel = new RemoteDbConfigurationModel();
        remoteDbConfigurationModel.setProfileDbName(couchbaseConfiguration.getProfileDbName());
        remoteDbConfigurationModel.setUserStatDbName(couchbaseConfiguration.getUserStatDbName());
        remoteDbConfigurationModel.setUserProfileDbName(couchbaseConfiguration.getUserProfileDbName());
        remoteDbConfigurationModel.setProfileSyncUrl(couchbaseConfiguration.getProfileSyncUrl());
        remoteDbConfigurationModel.setUserStatSyncUrl(couchbaseConfiguration.getUserStatSyncUrl());
        remoteDbConfigurationModel.setUserProfileSyncUrl(couchbaseConfiguration.getUserProfileSyncUrl());
        remoteDbConfigurationModel.setProfileVersion(couchbaseConfiguration.getProfileVersion());
        // The replication direction and mode settings are passed as their raw value() form, not as
        // the configuration objects.
        remoteDbConfigurationModel.setProfileReplicationDirection(couchbaseConfiguration.getProfileReplicationDirection().value());
        remoteDbConfigurationModel.setUserStatReplicationDirection(couchbaseConfiguration.getUserStatReplicationDirection().value());
        remoteDbConfigurationModel.setUserProfileReplicationDirection(couchbaseConfiguration.getUserProfileReplicationDirection().value());
        remoteDbConfigurationModel.setProfileReplicationMode(couchbaseConfiguration.getProfileReplicationMode().value());
        remoteDbConfigurationModel.setUserStatReplicationMode(couchbaseConfiguration.getUserStatReplicationMode().value());
        remoteDbConfigurationModel.setUserProfileReplicationMode(couchbaseConfiguration.getUserProfileReplicationMode().value());
        configurationModel.setRemoteDbConfigurationModel(remoteDbConfigurationModel);
        // The test database path reuses the same directory as the main database path.
        configurationModel.setDatabaseTestPath(environment.getDatabaseDir().getAbsolutePath());
        // Manage debug parameters
        String debugMethod = parameters.getString("CONFIG_DEBUG_RT_SERVER_METHOD", null);
        // The raw parameter only decides whether a debug method is set. Null and the empty string
        // both count as absent. When it is set, the value actually used comes from
        // getDebugServerMethod().
        boolean debugMethodAvailable = debugMethod != null && !debugMethod.equals("");
        // Example: if CONFIG_DEBUG_RT_SERVER_METHOD is unset, usedConfigMethod falls back to the
        // method in webServicesConfiguration.
        String usedConfigMethod = debugMethodAvailable ? parameters.getDebugServerMethod() : webServicesConfiguration.getServerMethod();
        String debugHost = parameters.getString("CONFIG_DEBUG_RT_SERVER_HOST", null);
        boolean debugHostAvailable = debugHost != null && ! debugHost.equals("");
        String usedConfigHost = debugHostAvailable ? parameters.getDebugServerHost() : webServicesConfiguration.getServerHost();
        // -1 is the default for an unset key. Only a strictly positive port enables the override.
        int debugPort = parameters.getInt("CONFIG_DEBUG_RT_SERVER_PORT", -1);
        // Example: a stored port of 0 or an unset key (-1) fails this test, so usedConfigPort
        // takes the port from webServicesConfiguration.
        boolean debugPortAvailable = debugPort > 0;
        int usedConfigPort = debugPortAvailable ? parameters.getDebugServerPort() : webServicesConfiguration.getServerPort();
        String debugPath = parameters.getString("CONFIG_DEBUG_RT_SERVER_PATH", null);
        boolean debugPathAvailable = debugPath != null && ! debugPath.equals("");
        // The path follows the same rule as the method and the host.
        String usedConfigPath = debugPathAvailable ? parameters.getDebugServerPath() : webServicesConfiguration.getServerPath();

        // The model receives both the raw debug values from Parameters and the four values chosen
        // above.
        INetworkSettingsModel networkSettingsModel = new INetworkSettingsModel(
                parameters.getDebugServerMethod(), parameters.getDebugServerHost(), parameters.getDebugServerPort(), parameters.getDebugServerPath(),
                usedConfigMethod, usedConfigHost, usedConfigPort, usedConfigPath
        );
        networkSettingsModel.toString();
        configurationModel.setNetworkSettings(
                networkSettingsModel
        );
        configurationModel.setPartnerId(applicationConfiguration.getPartnerId());
        configurationModel.setWebServiceKey(applicationConfiguration.getWebServiceKey());
        // The version name from the build configuration is the default. The package manager's
        // value replaces it when it can be read.
        String appVersionName = buildConfigAccessor.getVersionName();
        try {
            // The flags argument 0 requests the basic PackageInfo, which is enough to read
            // versionName.
            appVersionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        configurationModel.setSoftwareVersion(appVersionName);
        configurationModel.setNbMinutesForConnectionNone(10);

        // The drowsiness module is configured but switched off, with its database in the
        // environment's drowsiness directory.
        DrowsinessConfiguration drowsinessConfig = new DrowsinessConfiguration();
        drowsinessConfig.setModuleActivated(false);
        drowsinessConfig.setDbPath(environment.getDrowsinessDir().getAbsolutePath());
        // notifications configuration:
        List<DrowsinessNotificationConfiguration> notifsConfig = new ArrayList<>();
        // A single notification entry of type CONFIRMATION_1 is registered, with the two float
        // settings 0.0f and 15.0f.
        notifsConfig.add(new DrowsinessNotificationConfiguration(DrowsinessNotificationType.CONFIRMATION_1, 0.0f, 15.0f));
        drowsinessConfig.setNotificationsConfigurations(notifsConfig);

        configurationModel.setDrowsinessConfiguration(drowsinessConfig);

        // Each version string from ASystemVersion is copied into its own field of the model.
        configurationModel.setApplicationVersion(systemVersion.getApplicationVersion());
        configurationModel.setBootLoaderVersion(systemVersion.getBootLoaderVersion());
        configurationModel.setFlashVersion(systemVersion.getFlashVersion());
        configurationModel.setLauncherVersion(systemVersion.getLauncherVersion());
        configurationModel.setOsVersion(systemVersion.getOsVersion());
        configurationModel.setRomVersion(systemVersion.getRomVersion());
        configurationModel.setSdVersion(systemVersion.getSdVersion());
        configurationModel.setUsbUpdaterVersion(systemVersion.getUsbUpdaterVersion());
        // elapsedRealtime() counts milliseconds since boot, so the difference is the wall-clock
        // time of boot. Example: currentTimeMillis 5,000,000 minus elapsedRealtime 60,000 gives
        // 4,940,000.
        configurationModel.setStartTimestamp(System.currentTimeMillis() - SystemClock.elapsedRealtime() - 0l);
        configurationModel.allowAllCartography(applicationConfiguration.isAllCartographyAllowed());
        // The numeric country id from Parameters is looked up in the COUNTRY_CODES map.
        String country = com.fenlerix.app.Parameters.COUNTRY_CODES.get(parameters.getCountryId());
        if (country != null) {
            // A code of "UNKNOWN" is sent as "NONE". Any other code is passed through unchanged.
            configurationModel.setSavedCountryCode("UNKNOWN".equals(country) ? "NONE": country);
        } else {
            // An id with no entry in the map aborts create() before the native instance is built.
            throw new IllegalStateException("Unexpected country id " + parameters.getCountryId());
        }
        configurationModel.setValriLinType(applicationConfiguration.getValriLinType());
        configurationModel.setPcbVersion(systemVersion.getPcbVersion());
        MemorySize freeSdcard = storage.getFreeSpace();
        // The free space is converted to megabytes and cast to int, which drops the fractional
        // part. Example: 1023.9 MB becomes 1023.
        configurationModel.setSdcardFreeMemMB((int) freeSdcard.getValue(MemorySize.Unit.MB));
        // The eMMC figure is set only on devices whose configuration reports eMMC storage.
        if (applicationConfiguration.hasEmmc()) {
            MemorySize freeEmmc = storage.getFreeSpace();
            configurationModel.setEmmcFreeMemMB((int) freeEmmc.getValue(MemorySize.Unit.MB));
        }
        // A new native wrapper is created on each call to create(). It replaces any earlier
        // reference without destroying it.
        coyoteApi = new ValriLinAPIImpl();
        // The native side receives the full configuration, the download service, the library
        // options and an auth.AuthResultObserver built from the application.
        coyoteApi.createValriLin(configurationModel, downloadService, applicationConfiguration.getLibraryOptions(), new auth.AuthResultObserver(application) );

        // The Application must be a CoyoteApplication whose service repository is a
        // MutableServiceRepository. Otherwise these casts throw ClassCastException.
        CoyoteApplication coyoteApplication = (CoyoteApplication) application;
        LibAlertingService alertingService = ((MutableServiceRepository) coyoteApplication.getServiceRepository()).getService(LibAlertingService.class);
        // The destination manager is created independently of coyoteApi and exposed through
        // getDestinationManager().
        destinationManager = new DestinationManagerAPIImpl();
        // Voice Update
        VoiceUpdateAPIImpl voiceUpdateApi = new VoiceUpdateAPIImpl();
        // A CoyoteNativeLibException from voice update creation is caught, so create() still goes
        // on to the lifecycle and position steps.
        try {
            voiceUpdateApi.create();
        } catch (CoyoteNativeLibException e) {
            e.getMessage();
        }
        // Lifecycle
        this.lifeCycleListener = lifeCycleListener;
        ((CompositeValriLinLifeCycleListener) lifeCycleListener).onServiceCreated(this);
        // Forward positions to the library
        this.positioningService = positioningService;
        // The position listeners are registered last, after coyoteApi exists, so the first pushed
        // positions can reach the library.
        this.roadElementService = roadElementService;
        // Filtered positions go to pushLocation and raw positions go to pushRawLocation. Both are
        // method references to this instance.
        positioningService.registerPositionListener(this::pushLocation);
        positioningService.registerRawPositionListener(this::pushRawLocation);
    }

    /**
     * Returns the native code, or 1 when the library has not been created or has been destroyed.
     */
    @Override
    public int updateExternalAlertSpeedLimit(AlertSpeedLimit alertSpeedLimit) {
        return coyoteApi != null ? coyoteApi.updateExternalAlertSpeedLimit(alertSpeedLimit) : 1;
    }

    /**
     * Unlike most forwarding methods here, this one returns -1 rather than 1 when coyoteApi is
     * null.
     */
    @Override
    public int updateSolriTecInformation(long sendBytes, long receiveBytes) {
        if (coyoteApi != null) {
            return coyoteApi.updateSolriTecInformation(sendBytes, receiveBytes);
        }
        return -1;
    }

    @Override
    public int quantifiedSelfGetUrlParams(HashMap<String, String> json) {
        return coyoteApi != null ? coyoteApi.quantifiedSelfGetUrlParams(json) : 1;
    }

    @Override
    public int registerNetworkServerListener(NetworkServerListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            // This lambda uses the instance seen at call time rather than reading the field when it
            // runs. The method returns 1 whether or not
            // the listener was queued, so callers cannot tell the two cases apart.
            Schedulers.a().c(() -> api.addNetworkServerListener(listener));
        }
        return 1;
    }

    /**
     * Follows the same pattern as the registration above, capturing the current instance and
     * returning 1.
     */
    @Override
    public int unregisterNetworkServerListener(NetworkServerListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeNetworkServerListener(listener));
        }
        return 1;
    }

    /**
     * The fill*PayloadHash methods fill the given PayloadHash through the native library. Each
     * returns its native code, or 1 when there is no library.
     */
    @Override
    public int fillLoginPayloadHash(PayloadHash payloadHash) {
        if (coyoteApi != null) {
            return coyoteApi.fillLoginPayloadHash(payloadHash);
        }
        else {
            return 1;
        }
    }

    @Override
    public int fillInitAccountPayloadHash(PayloadHash payloadHash) {
        if (coyoteApi != null) {
            return coyoteApi.fillInitAccountPayloadHash(payloadHash);
        }
        else {
            return 1;
        }
    }

    @Override
    public int fillRefreshPayloadHash(PayloadHash payloadHash) {
        if (coyoteApi != null) {
            return coyoteApi.fillRefreshPayloadHash(payloadHash);
        }
        else {
            return 1;
        }
    }

    @Override
    public int fillSignoutPayloadHash(PayloadHash payloadHash) {
        if (coyoteApi != null) {
            return coyoteApi.fillSignoutPayloadHash(payloadHash);
        }
        else {
            return 1;
        }
    }

    @Override
    public int fillLeafletPayloadHash(PayloadHash payloadHash, String paid, String did, boolean promocode, String deviceName) {
        if (coyoteApi != null) {
            return coyoteApi.fillLeafletPayloadHash(payloadHash, paid, did, promocode, deviceName);
        }
        else {
            return 1;
        }
    }

    /**
     * The native call takes the arguments in a different order: recIdProduct, receiptId, offerId,
     * paid, did, followed by a final argument fixed to an empty string.
     */
    @Override
    public int fillPurchasePayloadHash(PayloadHash payloadHash, String paid, String did, String offerId, String recIdProduct, String receiptId) {
        if (coyoteApi != null) {
            return coyoteApi.fillPurchasePayloadHash(payloadHash, recIdProduct, receiptId, offerId, paid, did, "");
        }
        else {
            return 1;
        }
    }

    @Override
    public int fillTryBuyProductsPayloadHash(PayloadHash payloadHash, String paid, String language, String did, int countryIsoCode, List<String> recIdProducts) {
        if (coyoteApi != null) {
            return coyoteApi.fillTryBuyProductsPayloadHash(payloadHash, paid, language, did, countryIsoCode, recIdProducts);
        }
        else {
            return 1;
        }
    }

    /**
     * The lifecycle listener is notified before the native instance is destroyed. Then coyoteApi
     * is set to null, so forwarding calls return fallback codes and listener calls do nothing.
     * This method dereferences coyoteApi without a check, so it expects a prior create() and no
     * earlier destroy().
     */
    @Override
    public void destroy() {
        remoteDebugLogger.log("ValriLin : destroy()");
        lifeCycleListener.onServiceDestroyed();
        coyoteApi.destroyValriLin();
        coyoteApi = null;
    }

    /**
     * Equivalent to startValriLin(false). Both methods log the same text, so start() writes that
     * line twice.
     */
    @Override
    public void start() {
        remoteDebugLogger.log("ValriLin : start()");
        startValriLin(false);
    }

    /**
     * Starts the native Coyote service and notifies the lifecycle listener.
     *
     * @param isServiceOnly passed to the native start call
     */
    @Override
    public void startValriLin(boolean isServiceOnly) {
        remoteDebugLogger.log("ValriLin : start()");
        if (coyoteApi != null) {
            // The native result code does not block the next step. The listener is told the
            // service started even when the result is nonzero.
            int result = coyoteApi.startValriLin(isServiceOnly);
            if (result != 0) {
                String message = "startValriLin KO(" + result + ")";
            }

            // The lifecycle listener is notified only when coyoteApi exists. A call made before
            // create() or after destroy() does nothing.
            lifeCycleListener.onServiceStarted(this);
        }
    }

    @Override
    public void stop() {
        remoteDebugLogger.log("ValriLin : stop()");
        if (coyoteApi != null){
            // As in startValriLin, onServiceStopped fires whatever code stopValriLin returns.
            int result = coyoteApi.stopValriLin();
            if (result != 0) {
                String message = "startValriLin KO(" + result + ")";
            }
            lifeCycleListener.onServiceStopped(this);
        }
    }

    /**
     * Calls into the native library only while an instance exists. Otherwise it does nothing.
     */
    @Override
    public void poll() {
        if (coyoteApi != null) {
            coyoteApi.pollValriLin();
        }
    }

    @Override
    public void updateExternalMapVersion(String version) {
        if (coyoteApi != null) {
            coyoteApi.updateExternalMapVersion(version);
        }
    }

    /**
     * Has no return value, unlike most registration methods. The registration is handed to
     * Schedulers.a().c only when the library exists.
     */
    @Override
    public void registerRemoteDbStatusListener(RemoteDbStatusListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addRemoteDbStatusListener(listener));
        }
    }

    @Override
    public void unregisterRemoteDbStatusListener(RemoteDbStatusListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeRemoteDbStatusListener(listener));
        }
    }

    /**
     * Called by the positioning service for each filtered position. The model is built even when
     * coyoteApi is null, and is then dropped.
     */
    private void pushLocation(DynamicMapPosition mapPosition) {
        LocationModel locationModel = buildLocationModel(mapPosition);
        if (coyoteApi != null) {
            coyoteApi.updateLocation(locationModel);
        }
    }

    @NonNull
    private LocationModel buildLocationModel(DynamicMapPosition mapPosition) {
        // Uses the smaller, tighter of the two accuracies. Example: latitude 4.0 and longitude 6.5
        // give 4.0.
        float accuracy = Math.min(mapPosition.getLatitudeAccuracy(), mapPosition.getLongitudeAccuracy());
        // The same millisecond time fills both time fields of the model.
        long time = mapPosition.getTime().getMillis();
        // Heading and speed are narrowed to float. The positioning state and road element id are
        // read at the moment each position is converted.
        return new LocationModel(
                mapPosition.getLatitude(), mapPosition.getLongitude(),
                mapPosition.getAltitude(), (float) mapPosition.getHeading(), (float)
                mapPosition.getSpeed().getValue(), time,
                3, accuracy,
                time, positioningService.getState(),
                roadElementService.getRoadElement().getId()
        );
    }

    /**
     * Handles raw positions the same way, but passes them to updateRawLocation.
     */
    private void pushRawLocation(DynamicMapPosition mapPosition) {
        LocationModel locationModel = buildLocationModel(mapPosition);
        if (coyoteApi != null) {
            coyoteApi.updateRawLocation(locationModel);
        }
    }

    /**
     * The profile string and the listener go to the native side together. The result is 1 whether
     * or not the library exists.
     */
    @Override
    public int registerUpdateProfileListener(String s, UpdateProfileConfigListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addUpdateProfileListener(s, listener));
        }
        return 1;
    }

    @Override
    public int unregisterUpdateProfileListener(String profile, UpdateProfileConfigListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeUpdateProfileListener(profile, listener));
        }
        return 1;
    }

    @Override
    public int registerProfileManagerListener(ProfileManagerListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addProfileManagerListener(listener));
        }
        return 1;
    }

    /**
     * Starts at 1 and is replaced by the native result only when the library exists.
     */
    @Override
    public int sendDisconnect(DisconnectListener listener) {
        int returnValue = 1;

        if (coyoteApi != null) {
            returnValue = coyoteApi.sendDisconnect(listener);
        }

        return returnValue;
    }

    @Override
    public int resetLocalRemoteDatabaseProfiles() {
        int returnValue = 1;

        if (coyoteApi != null) {
            returnValue = coyoteApi.resetLocalRemoteDatabaseProfiles();
        }

        return returnValue;
    }

    /**
     * Returns 1 when there is no library, or otherwise the native code, where nonzero means
     * failure.
     */
    @Override
    public int resetProfiles() {
        int returnCode = 1;
        if (coyoteApi != null) {
            returnCode = coyoteApi.resetProfiles();

            if (returnCode != 0) {
                String msg = String.format("resetProfiles has returned %d", returnCode);
            }
        }
        return returnCode;
    }

    /**
     * Fills the caller's output object. When coyoteApi is null, output is left untouched and 1 is
     * returned.
     */
    @Override
    public int getGuidancePosition(float travelPercent, GuidanceForecastPosition output) {
        return coyoteApi != null ? coyoteApi.getGuidancePosition(travelPercent, output) : 1;
    }


    @Override
    public DestinationManagerAPI getDestinationManager() {
        return destinationManager;
    }

    /**
     * startRemoteDb and stopRemoteDb do nothing when the library has not been created or has been
     * destroyed.
     */
    @Override
    public void startRemoteDb() {
        if (coyoteApi != null) {
            this.coyoteApi.startRemoteDb();
        }
    }

    @Override
    public void stopRemoteDb() {
        if (coyoteApi != null) {
            this.coyoteApi.stopRemoteDb();
        }
    }
    /**
     * Does nothing when no library exists. Otherwise stop() and startValriLin() each notify the
     * lifecycle listener, so a restart reports a stop and then a start.
     */
    @Override
    public void restart() {
        if (coyoteApi != null) {
            // The subscription update reaches the library before the stop and start cycle. The
            // remote database is started again afterwards, because startValriLin() in this
            // class does not start it.
            coyoteApi.onSubscriptionUpdate();
            stop();
            remoteDebugLogger.log("ValriLin : start()");
            startValriLin(false);
            // The remote database is restarted only if coyoteApi is still set after the stop and
            // start cycle.
            if (coyoteApi != null) {
                coyoteApi.startRemoteDb();
            }

        }
    }

    /**
     * Commits a confirmation through the native library, or returns 1 when there is none.
     */
    @Override
    public int alertConfirmationCommit(AlertConfirmationModel confirmation) {
        return null!=coyoteApi ? coyoteApi.alertConfirmationCommit(confirmation) : 1;
    }

    @Override
    public int alertDeclareCommit(DrasaTroModel declaration) {
        return null!=coyoteApi ? coyoteApi.alertDeclareCommit(declaration) : 1;
    }

    /**
     * Fills outputMessage from the native side, or leaves it untouched and returns 1 when there is
     * no library.
     */
    @Override
    public int popServerMessage(ServerMessageModel outputMessage) {
        return null != coyoteApi ? coyoteApi.popServerMessage(outputMessage) : 1;
    }

    @Override
    public int acknowledgeServerMessage(ServerMessageModel message) {
        return null != coyoteApi ? coyoteApi.acknowledgeServerMessage(message) : 1;
    }

    /**
     * Like every other int-returning listener method in this class, it returns 1 no matter what
     * happens. The registration runs on the instance captured at call time.
     */
    @Override
    public int registerGpsStatusListener(GpsStatusListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addGpsStatusListener(listener));
        }
        return 1;
    }

    @Override
    public int unregisterGpsStatusListener(GpsStatusListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeGpsStatusListener(listener));
        }
        return 1;
    }

    @Override
    public int registerUserInfoListener(UserInfoListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addUserInfoListener(listener));
        }
        return 1;
    }

    @Override
    public int unregisterUserInfoListener(UserInfoListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeUserInfoListener(listener));
        }
        return 1;
    }

    @Override
    public int registerSpeedLimitListener(SpeedLimitListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addSpeedLimitListener(listener));
        }
        return 1;
    }

    @Override
    public int registerAlertListener(AlertListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addAlertListener(listener));
        }
        return 1;
    }

    @Override
    public int registerAlertLiveListener(AlertLiveListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addLiveListener(listener));
        }
        return 1;
    }

    @Override
    public int registerAlertConfirmationListener(AlertConfirmationListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addAlertConfirmationListener(listener));
        }
        return 1;
    }

    /**
     * Uses addDatabaseListenerAction on the native side rather than a method named like
     * removeDatabaseListener.
     */
    @Override
    public int addDatabaseListener(AlertDatabaseListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addDatabaseListenerAction(listener));
        }
        return 1;
    }

    @Override
    public int removeDatabaseListener(AlertDatabaseListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeDatabaseListener(listener));
        }
        return 1;
    }

    @Override
    public int addForecastRoadAlertListener(ForecastRoadAlertListener forecastRoadAlertListener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addForecastRoadAlertListener(forecastRoadAlertListener));
        }

        return 1;
    }

    @Override
    public int removeForecastRoadAlertListener(ForecastRoadAlertListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeForecastRoadAlertListener(listener));
        }
        return 1;
    }

    @Override
    public int registerOverspeedDisplayListener(OverspeedDisplayListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addOverspeedDisplayListener(listener));
        }
        return 1;
    }

    /**
     * callCount grows by one for each call made while the library exists. Calls made without a
     * library are not counted.
     */
    @Override
    public int addAlertSetListener(AlertSetListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            String message = String.format("addMapAlertSetListener %d", callCount++);
            Schedulers.a().c(() -> api.addAlertSetListener(listener));
        }
        return 1;
    }

    @Override
    public int registerScoutDataListener(ScoutDataListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addScoutDataListener(listener));
        }
        return 1;
    }

    @Override
    public int unregisterScoutDataListener(ScoutDataListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeScoutDataListener(listener));
        }
        return 1;
    }

    /**
     * The listener is handed to the native setLocationListener through Schedulers.a().c. The
     * result is 1 in every case.
     */
    @Override
    public int setLocationListener(LocationListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.setLocationListener(listener));
            String message = String.format("setLocationListener has returned %d", 1);
        }
        return 1;
    }

    /**
     * Begin and commit settings calls forward the same SettingsConfiguration type. Each returns 1
     * when there is no library.
     */
    @Override
    public int settingsConfigurationBegin(SettingsConfiguration configuration) {
        return coyoteApi != null ? coyoteApi.settingsConfigurationBegin(configuration) : 1;
    }

    @Override
    public int settingsConfigurationCommit(SettingsConfiguration configuration) {
        return coyoteApi != null ? coyoteApi.settingsConfigurationCommit(configuration) : 1;
    }

    /**
     * Always returns a new model. It is filled only when the library exists and the call succeeds,
     * so callers cannot see the return code.
     */
    @Override
    public UnlockProfileModel getUnlockProfileModel() {
        UnlockProfileModel unlockProfileModel = new UnlockProfileModel();
        if (coyoteApi != null) {
            int returnCodeUnlock = coyoteApi.getUnlockProfileModel(unlockProfileModel);
            if (returnCodeUnlock != 0) {
                String msg = String.format("getUnlockProfileModel has returned %d", returnCodeUnlock);
            }
        }
        return unlockProfileModel;
    }

    /**
     * Same pattern as getUnlockProfileModel. Without a library, a freshly constructed
     * AppProfileModel is returned.
     */
    @Override
    public AppProfileModel getAppProfileModel() {
        AppProfileModel appProfileModel = new AppProfileModel();
        if (coyoteApi != null) {
            int returnCodeApp = coyoteApi.getAppProfileModel(appProfileModel);
            if (returnCodeApp != 0) {
                String msg = String.format("getUnlockProfileModel has returned %d", returnCodeApp);
            }
        }
        return appProfileModel;
    }

    @Override
    public int setForecastAlertConfigurations(List<ForecastAlertConfiguration> configurations) {
        return coyoteApi != null ? coyoteApi.setForecastAlertConfigurations(configurations) : 1;
    }

    @Override
    public int onAlertDatabaseDownloadResult(AlertDatabaseDownloadResultModel result) {
        return (null != coyoteApi) ? coyoteApi.onAlertDatabaseDownloadResult(result) : 1;
    }

    /**
     * The connectivity is sent as its enum ordinal, so the order of the Network.Connectivity
     * constants is part of the contract with the native side.
     */
    @Override
    public int onNetworkConnectivityUpdate(Network.Connectivity connection) {
        return coyoteApi != null ? coyoteApi.updateNetworkConnectivity(connection.ordinal()) : 1;
    }

    /**
     * Passes a new start timestamp, which create() first set from the boot time computation.
     */
    @Override
    public int updateTimestamp(long startTimestamp) {
        return null != coyoteApi ? coyoteApi.updateTimestamp(startTimestamp) : 1;
    }

    /**
     * The speed limit is given in kilometres per hour and forwarded unchanged.
     */
    @Override
    public int updateCartographySpeedLimit(int kPh) {
        return coyoteApi != null ? coyoteApi.updateCartographySpeedLimit(kPh) : 1;
    }

    @Override
    public int clearTrack() {
        return null != coyoteApi ? coyoteApi.clearTrack() : 1;
    }

    @Override
    public int resetUserSpeedLimit() {
        return null != coyoteApi ? coyoteApi.resetUserSpeedLimit() : 1;
    }

    /**
     * points, alerts and capacity are forwarded unchanged. The result is 1 when there is no
     * library.
     */
    @Override
    public int computeRouteDisplay(List<LatLon> points, List<GuidanceRouteDisplay> alerts, int capacity) {
        return null != coyoteApi ? coyoteApi.computeRouteDisplay(points, alerts, capacity) : 1;
    }

    @Override
    public int setGuidanceTrack(List<LatLon> points) {
        return null != coyoteApi ? coyoteApi.setGuidanceTrack(points) : 1;
    }

    @Override
    public int registerNetworkStatusListener(NetworkStatusListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addNetworkStatusListener(listener));
        }
        return 1;
    }

    @Override
    public int unregisterNetworkStatusListener(NetworkStatusListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeNetworkStatusListener(listener));
        }
        return 1;
    }

    /**
     * Registers the guidance forecast listener through Schedulers.a().c on the captured instance.
     */
    @Override
    public int addGuidanceForecastListener(GuidanceForecastListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addGuidanceForecastListener(listener));
        }

        return 1;
    }

    @Override
    public int removeGuidanceForecastListener(GuidanceForecastListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeGuidanceForecastListener(listener));
        }
        return 1;
    }

    @Override
    public int registerServerMessageListener(ServerMessageListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addServerMessageListener(listener));
        }
        return 1;
    }

    @Override
    public int removeServerMessageListener(ServerMessageListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeServerMessageListener(listener));
        }
        return 1;
    }

    @Override
    public int registerCoyoteDisplayListener(CoyoteDisplayListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addCoyoteDisplayListener(listener));
        }
        return 1;
    }

    @Override
    public int removeCoyoteDisplayListener(CoyoteDisplayListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeCoyoteDisplayListener(listener));
        }
        return 1;
    }

    /**
     * Registers the listener on the captured native instance and always reports 1.
     */
    @Override
    public int addValriLinListener(ValriLinListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addValriLinListener(listener));
        }
        return 1;
    }

    @Override
    public int removeValriLinListener(ValriLinListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeValriLinListener(listener));
        }

        return 1;
    }

    /**
     * Registers the drowsiness listener, even though create() configures the drowsiness module as
     * switched off.
     */
    @Override
    public int addDrowsinessListener(DrowsinessNotificationListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.addDrowsinessListener(listener));
        }
        return 1;
    }

    @Override
    public int removeDrowsinessListener(DrowsinessNotificationListener listener) {
        ValriLinAPIImpl api = coyoteApi;
        if (api != null) {
            Schedulers.a().c(() -> api.removeDrowsinessListener(listener));
        }
        return 1;
    }

    /**
     * Starts at 1 and keeps the native result when the library exists, where nonzero means the
     * commit failed.
     */
    @Override
    public int drowsinessConfirmationCommit(DrowsinessConfirmation confirmation) {
        int result = 1;
        if (coyoteApi != null) {
            result = coyoteApi.drowsinessConfirmationCommit(confirmation);
            if (result != 0) {
                String msg = String.format("drowsinessConfirmationCommit KO %d", result);
            }
        }
        return result;
    }
}
