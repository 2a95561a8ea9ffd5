package com.fenlerix.android.app;

import com.fenlerix.library.common.listener.NetworkServerListener;
import com.fenlerix.library.common.listener.ValriLinListener;
import com.fenlerix.library.common.listener.alert.AlertDatabaseListener;
import com.fenlerix.library.common.listener.remoteDb.ProfileManagerListener;
import com.fenlerix.library.common.listener.remoteDb.RemoteDbStatusListener;
import com.fenlerix.library.common.model.download.result.AlertDatabaseDownloadResultModel;
import com.fenlerix.library.common.model.profile.AppProfileModel;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;
import com.fenlerix.library.common.model.servermessage.ServerMessageModel;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import com.fenlerix.library.forecast.ForecastAlertConfiguration;

import java.util.HashMap;
import java.util.List;

/**
 * The driving-assistance engine: session with the realtime server, alert database, profiles and
 * settings. The int results are the engine's status codes, 0 meaning success.
 */
public interface ValriLin {

    /**
     * Where the engine stands between its creation and its destruction.
     */
    enum LifeCycleState {
        UNINITIALIZED,
        CREATED,
        STARTED,
        STOPPED,
        DESTROYED
    }

    void start();

    void stop();

    void poll();

    void destroy();

    void startValriLin(boolean noPcbVersion);

    UnlockProfileModel getUnlockProfileModel();

    AppProfileModel getAppProfileModel();

    int quantifiedSelfGetUrlParams(HashMap<String, String> resultMap);

    void startRemoteDb();

    void stopRemoteDb();

    int updateCartographySpeedLimit(int speedLimit);

    int updateTimestamp(long timestamp);

    int updateSolriTecInformation(long receivedBytes, long sentBytes);

    int setForecastAlertConfigurations(List<ForecastAlertConfiguration> alertConfigurations);

    int resetUserSpeedLimit();

    int clearTrack();

    int resetProfiles();

    int resetLocalRemoteDatabaseProfiles();

    int fillInitAccountPayloadHash(PayloadHash payloadHash);

    int fillLoginPayloadHash(PayloadHash payloadHash);

    int fillRefreshPayloadHash(PayloadHash payloadHash);

    int fillSignoutPayloadHash(PayloadHash payloadHash);

    int fillTryBuyProductsPayloadHash(PayloadHash payloadHash, String paid, String language, String did, int countryIsoCode, List<String> recIdProducts);

    int fillPurchasePayloadHash(PayloadHash payloadHash, String paid, String did, String offerId, String recIdProduct, String receiptId);

    int fillLeafletPayloadHash(PayloadHash payloadHash, String paid, String did, boolean promocode, String deviceName);

    void addValriLinListener(ValriLinListener listener);

    void removeValriLinListener(ValriLinListener listener);

    void addNetworkServerListener(NetworkServerListener listener);

    void removeNetworkServerListener(NetworkServerListener listener);

    void addRemoteDbStatusListener(RemoteDbStatusListener listener);

    void removeRemoteDbStatusListener(RemoteDbStatusListener listener);

    void addProfileManagerListener(ProfileManagerListener listener);

    void onSubscriptionUpdate();

    void addAlertDatabaseListener(AlertDatabaseListener listener);

    void removeAlertDatabaseListener(AlertDatabaseListener listener);

    int popServerMessage(ServerMessageModel serverMessage);

    int acknowledgeServerMessage(ServerMessageModel serverMessage);

    int onAlertDatabaseDownloadResult(AlertDatabaseDownloadResultModel result);

    void updateExternalMapVersion(String mapVersion);
}
