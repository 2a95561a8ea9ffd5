/*
 * Declares the engine's contract: creation, start, stop and destruction of its session, reports of
 * time, traffic, connectivity and speed limits, profile and settings transactions, web-service
 * payload hashes, and listener registration for each kind of event it emits. Most operations
 * return an int status code. A nested Provider hands out the current instance, and LifeCycleState
 * names its stages. The default methods at the end map the RemoteDbStatusSource contract onto the
 * engine's own remote database start, stop and listener methods, so a holder of that narrower
 * interface drives the replication without seeing the rest.
 */
package com.fenlerix.android.app;

import android.app.Application;

import app.core.StoragePaths;
import app.map.offline2.MapStorageSizes;
import app.parameters.AppParameters;
import app.position.speed.PositionService;
import app.position.speed.PositionStateSource;
import app.route.RouteController;
import app.service.ServiceListener;

import com.fenlerix.android.configuration.ApplicationConfiguration;
import com.fenlerix.android.configuration.CouchbaseConfiguration;
import com.fenlerix.library.download.DownloadService;
import com.lordevia.application.ASystemVersion;

import kotlinx.coroutines.CoroutineScope;

import com.fenlerix.library.DestinationManagerAPI;
import com.fenlerix.library.common.listener.AlertConfirmationListener;
import com.fenlerix.library.common.listener.DisconnectListener;
import com.fenlerix.library.common.listener.NetworkServerListener;
import com.fenlerix.library.common.listener.NetworkStatusListener;
import com.fenlerix.library.common.listener.ValriLinListener;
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
import com.fenlerix.library.common.model.download.result.AlertDatabaseDownloadResultModel;
import com.fenlerix.library.common.model.feedback.AlertConfirmationModel;
import com.fenlerix.library.common.model.feedback.DrasaTroModel;
import com.fenlerix.library.common.model.guidance.GuidanceForecastPosition;
import com.fenlerix.library.common.model.guidance.GuidanceRouteDisplay;
import com.fenlerix.library.common.model.profile.AppProfileModel;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;
import com.fenlerix.library.common.model.servermessage.ServerMessageModel;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import com.fenlerix.library.forecast.ForecastAlertConfiguration;
import com.fenlerix.library.speedlimit.AlertSpeedLimit;
import com.fenlerix.module.drowsiness.model.DrowsinessConfirmation;
import com.fenlerix.monitoring.Network;
import com.rennorex.location.LatLon;

import app.core.RemoteDbStatusSource;

import drowsiness.DrowsinessNotificationListener;

import java.util.HashMap;
import java.util.List;

/**
 * The driving-assistance engine: session with the realtime server, alert database, profiles and
 * settings. The int results are the engine's status codes, 0 meaning success. It is also the
 * remote database's update control (its replication is the engine's remote database).
 */
public interface ValriLin extends RemoteDbStatusSource {

    /**
     * Hands out the engine, or null while there is none.
     */
    interface Provider {
        /**
         * Null while no engine exists, so each caller must check before use, as
         * CoyoteApplication.startValriLin does.
         */
        ValriLin getService();
    }

    /**
     * Where the engine stands between its creation and its destruction.
     */
    enum LifeCycleState {
        /**
         * Declared in the order the states follow one another; the enum itself enforces no
         * transition.
         */
        UNINITIALIZED,
        CREATED,
        STARTED,
        STOPPED,
        DESTROYED
    }

    // Session

    /**
     * Creates the engine with its downloads, storage, parameters, configurations, telephony ids,
     * replication settings, lifecycle listener, positioning and map storage; it is not started.
     */
    void create(DownloadService downloadApi, StoragePaths storagePaths, AppParameters appParameters,
                ApplicationConfiguration applicationConfiguration, RouteController routeController,
                CouchbaseConfiguration couchbaseConfig, ASystemVersion aSystemVersion, ServiceListener lifecycle,
                CoroutineScope scope, PositionService locationService, PositionStateSource phoneStateSource,
                Application application, MapStorageSizes mapStorageSizes);

    /**
     * CoyoteApplication.startValriLin calls this only when the provider returns an engine.
     */
    void start();

    void stop();

    void poll();

    void destroy();

    /**
     * Takes a flag, unlike start().
     */
    void startValriLin(boolean noPcbVersion);

    int sendDisconnect(DisconnectListener listener);

    /**
     * The timestamp is a long; the unit is not fixed by this interface.
     */
    int updateTimestamp(long timestamp);

    /**
     * Both counters are longs, received bytes first, then sent bytes.
     */
    int updateSolriTecInformation(long receivedBytes, long sentBytes);

    int updateNetworkConnectivity(Network.Connectivity connectivity);

    void updateExternalMapVersion(String mapVersion);

    /**
     * Takes a map the caller creates; the int result is a status code.
     */
    int quantifiedSelfGetUrlParams(HashMap<String, String> resultMap);

    // Profiles and settings

    UnlockProfileModel getUnlockProfileModel();

    AppProfileModel getAppProfileModel();

    void onSubscriptionUpdate();

    /**
     * Unlike resetLocalRemoteDatabaseProfiles, the name carries no limit to the local remote
     * database copy.
     */
    int resetProfiles();

    int resetLocalRemoteDatabaseProfiles();

    /**
     * startUpdate() forwards here.
     */
    void startRemoteDb();

    /**
     * Both stopUpdate() and cancelUpdate() forward here.
     */
    void stopRemoteDb();

    /**
     * Begin and commit take the same SettingsConfiguration type; this interface enforces no order
     * between the two calls.
     */
    int settingsConfigurationBegin(SettingsConfiguration configuration);

    int settingsConfigurationCommit(SettingsConfiguration configuration);

    DestinationManagerAPI getDestinationManager();

    // Alerts, speed limits, guidance

    int alertConfirmationCommit(AlertConfirmationModel confirmation);

    int alertDeclareCommit(DrasaTroModel declaration);

    int onAlertDatabaseDownloadResult(AlertDatabaseDownloadResultModel result);

    int updateCartographySpeedLimit(int speedLimit);

    int updateExternalAlertSpeedLimit(AlertSpeedLimit alertSpeedLimit);

    int resetUserSpeedLimit();

    int setForecastAlertConfigurations(List<ForecastAlertConfiguration> alertConfigurations);

    int drowsinessConfirmationCommit(DrowsinessConfirmation confirmation);

    int clearTrack();

    int setGuidanceTrack(List<LatLon> track);

    /**
     * The points and the output list are passed separately, together with an int capacity.
     */
    int computeRouteDisplay(List<LatLon> points, List<GuidanceRouteDisplay> routeDisplays, int capacity);

    /**
     * Fills the given output object; the travel position is a float.
     */
    int getGuidancePosition(float travelPercent, GuidanceForecastPosition output);

    int popServerMessage(ServerMessageModel serverMessage);

    int acknowledgeServerMessage(ServerMessageModel serverMessage);

    // Payload hashes of the web services

    int fillInitAccountPayloadHash(PayloadHash payloadHash);

    /**
     * Each fill method takes the PayloadHash to fill plus the request's own fields, and returns a
     * status code.
     */
    int fillLoginPayloadHash(PayloadHash payloadHash);

    int fillRefreshPayloadHash(PayloadHash payloadHash);

    int fillSignoutPayloadHash(PayloadHash payloadHash);

    /**
     * The country code is an int, and the product ids come as a list.
     */
    int fillTryBuyProductsPayloadHash(PayloadHash payloadHash, String paid, String language, String did, int countryIsoCode, List<String> recIdProducts);

    int fillPurchasePayloadHash(PayloadHash payloadHash, String paid, String did, String offerId, String recIdProduct, String receiptId);

    int fillLeafletPayloadHash(PayloadHash payloadHash, String paid, String did, boolean promocode, String deviceName);

    // Listeners

    void addValriLinListener(ValriLinListener listener);

    void removeValriLinListener(ValriLinListener listener);

    void addNetworkServerListener(NetworkServerListener listener);

    void removeNetworkServerListener(NetworkServerListener listener);

    void addNetworkStatusListener(NetworkStatusListener listener);

    void removeNetworkStatusListener(NetworkStatusListener listener);

    void addRemoteDbStatusListener(RemoteDbStatusListener listener);

    void removeRemoteDbStatusListener(RemoteDbStatusListener listener);

    /**
     * This interface declares no matching remove method.
     */
    void addProfileManagerListener(ProfileManagerListener listener);

    /**
     * Registration is keyed by profile key, so removal must pass the same key and listener.
     */
    void addUpdateProfileListener(String profileKey, UpdateProfileConfigListener listener);

    void removeUpdateProfileListener(String profileKey, UpdateProfileConfigListener listener);

    void addUserInfoListener(UserInfoListener listener);

    void removeUserInfoListener(UserInfoListener listener);

    void addServerMessageListener(ServerMessageListener listener);

    void removeServerMessageListener(ServerMessageListener listener);

    void addAlertDatabaseListener(AlertDatabaseListener listener);

    void removeAlertDatabaseListener(AlertDatabaseListener listener);

    /**
     * The alert display, live, set and confirmation listeners have no remove method in this
     * interface.
     */
    void addAlertDisplayListener(AlertListener listener);

    void addAlertLiveListener(AlertLiveListener listener);

    void addAlertSetListener(AlertSetListener listener);

    void addAlertConfirmationListener(AlertConfirmationListener listener);

    void addScoutDataListener(ScoutDataListener listener);

    void removeScoutDataListener(ScoutDataListener listener);

    void addGpsStatusListener(GpsStatusListener listener);

    void removeGpsStatusListener(GpsStatusListener listener);

    /**
     * Named set rather than add, and this interface declares no matching removal.
     */
    void setLocationListener(LocationListener listener);

    void addForecastDataListener(ForecastRoadAlertListener listener);

    void removeForecastDataListener(ForecastRoadAlertListener listener);

    void addGuidanceForecastListener(GuidanceForecastListener listener);

    void removeGuidanceForecastListener(GuidanceForecastListener listener);

    void addCoyoteDisplayListener(CoyoteDisplayListener listener);

    void removeCoyoteDisplayListener(CoyoteDisplayListener listener);

    /**
     * The overspeed, speed limit and settings listeners have no remove method here.
     */
    void addOverspeedDisplayListener(OverspeedDisplayListener listener);

    void addSpeedLimitListener(SpeedLimitListener listener);

    void addSettingsListener(SettingsListener listener);

    void addDrowsinessNotificationListener(DrowsinessNotificationListener listener);

    void removeDrowsinessNotificationListener(DrowsinessNotificationListener listener);

    // The remote database's update control: its replication, which the engine starts and stops.
    // The engine reports progress only through RemoteDbStatusListener, so none is polled here.

    @Override
    default void addStatusListener(RemoteDbStatusListener listener) {
        // Lets holders of RemoteDbStatusSource register through the engine's remote database
        // listener list.
        addRemoteDbStatusListener(listener);
    }

    @Override
    default void removeStatusListener(RemoteDbStatusListener listener) {
        removeRemoteDbStatusListener(listener);
    }

    @Override
    default void startUpdate() {
        startRemoteDb();
    }

    @Override
    default void stopUpdate() {
        stopRemoteDb();
    }

    /**
     * Shares its effect with stopUpdate(): both end in stopRemoteDb(), so a caller cannot tell a
     * cancel from a stop through this interface.
     */
    @Override
    default void cancelUpdate() {
        stopRemoteDb();
    }

    /**
     * Always 0, whatever the replication's state.
     */
    @Override
    default int getProgress() {
        return 0;
    }

    /**
     * Always 0, whatever the replication's state; the engine's status codes also use 0 for
     * success.
     */
    @Override
    default int getStatus() {
        return 0;
    }
}
