/*
 * Combines three sources into one NetworkStatus ladder plus signal, operator, generation,
 * connectivity and traffic values: ValriLin network status reports, ConnectivityService callbacks
 * and TelephonyManager phone-state events. Each value goes to a single listener only when it
 * changes. start() subscribes to all three sources and seeds the generation, operator and
 * connectivity caches. stop() unsubscribes, and needs start() to have run, since telephonyManager
 * is assigned there. The status moves among ERROR, MODEM_ON, GSM_REGISTERED, GPRS_REGISTERED,
 * TCP_CONNECTED and COYOTE_CONNECTED, depending on SIM and service state, mobile data state and
 * the tcpConnected and serverResponded flags.
 */
package com.fenlerix.android.monitoring;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.services.permission.PermissionService;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;
import com.fenlerix.library.common.listener.NetworkStatusListener;
import com.fenlerix.library.common.model.NetworkStatusModel;
import com.fenlerix.monitoring.Network;

public class NetworkInfoProvider implements NetworkStatusListener {

    public interface INetworkInfoListener {
        void onNetworkStatusUpdated(Network.NetworkStatus status);
        void onSignalStrengthChanged(int signalStrength);
        void onOperatorChanged(String operatorNumeric);
        void onDataConnectionChanged(int gprs, String name);
        void onSessionCountChanged(int count);
        void onRxBytesChanged(int count);
        void onTxBytesChanged(int count);
        void onConnectivityChanged(Network.Connectivity connectivity);
    }

    private final Context context;
    private final INetworkInfoListener listener;
    private final ValriLin valriLin;
    private final ConnectivityService connectivityService;
    private final PermissionService permissionService;

    private TelephonyManager telephonyManager;

    private Network.NetworkStatus networkStatus;
    /**
     * Set from ValriLin reports and cleared by updateNetworkStatus when mobile data is down.
     * Together with serverResponded it chooses the top rungs of the status ladder.
     */
    private boolean tcpConnected;
    private boolean serverResponded;
    private int signalStrength;
    private String operatorNumeric;
    private int rxBytes, txBytes;
    private int sessionCount;
    private int networkGeneration;
    /**
     * Is -1 until start() reads it; toConnectivity maps -1 to NONE.
     */
    private int connectivityType;

    /**
     * Created once and reused, so stop() unregisters the same object that start() registered.
     */
    private final ConnectivityListener connectivityListener = new ConnectivityListener();

    private class ConnectivityListener implements ConnectivityService.ConnectivityServiceListener {
        @Override
        public void onConnectivityChanged(boolean connected) {
            // The boolean is ignored: the current type is read again from the service, and
            // handleConnectivity reports it only if it differs from the cache.
            int networkType = connectivityService.getNetworkType();
            handleConnectivity(NetworkInfoProvider.this, networkType);
        }

        @Override
        public void onNetworkTypeChanged(int networkType) {
            handleConnectivity(NetworkInfoProvider.this, networkType);
        }
    }

    private class TelephonyStateListener extends PhoneStateListener {
        @Override
        public void onDataConnectionStateChanged(int state, int networkType) {

            super.onDataConnectionStateChanged(state, networkType);

            // DATA_UNKNOWN events are dropped. Any other state besides DATA_CONNECTED is reported
            // as NETWORK_TYPE_UNKNOWN, which the listener sees as "--".
            if (state != TelephonyManager.DATA_UNKNOWN) {
                if (state != TelephonyManager.DATA_CONNECTED)
                    networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;

                handleDataConnectionState(NetworkInfoProvider.this, networkType);
            }
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);

            handleSignalStrength(NetworkInfoProvider.this, signalStrength);
        }

        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            super.onServiceStateChanged(serviceState);

            // Service state first updates the status ladder, then the operator code.
            handleServiceState(NetworkInfoProvider.this, serviceState);
            handleOperatorChange(NetworkInfoProvider.this, serviceState);
        }
    }
    private final TelephonyStateListener phoneStateListener = new TelephonyStateListener();

    /**
     * DeviceInfo builds this provider. The defaults describe a modem that is off: signal 99, empty
     * operator, unknown generation and connectivity -1. Only the application context is kept.
     */
    NetworkInfoProvider(Context context, ValriLin valriLin, ConnectivityService connectivityService, INetworkInfoListener listener, PermissionService permissionService) {
        this.networkStatus = Network.NetworkStatus.MODEM_OFF;
        this.tcpConnected = false;
        this.serverResponded = false;
        this.signalStrength = 99;
        this.operatorNumeric = "";
        this.rxBytes = 0;
        this.txBytes = 0;
        this.sessionCount = 0;
        this.networkGeneration = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        this.connectivityType = -1;
        this.context = context.getApplicationContext();
        this.valriLin = valriLin;
        this.listener = listener;
        this.connectivityService = connectivityService;
        this.permissionService = permissionService;
    }

    private void setNetworkStatus(Network.NetworkStatus status) {
        // Calling equals on status means status must not be null; an unchanged status is not
        // reported again.
        if (!status.equals(this.networkStatus)) {
            this.networkStatus = status;
            this.listener.onNetworkStatusUpdated(this.networkStatus);
        }
    }

    /**
     * Reads the data state and network type live from TelephonyManager, not from the cached
     * fields. Example: DATA_CONNECTED on LTE with tcpConnected true and serverResponded false
     * gives TCP_CONNECTED. Without READ_PHONE_STATE the type reads as unknown, so the status stays
     * GSM_REGISTERED.
     */
    private void updateNetworkStatus() {
        int dataState = telephonyManager.getDataState();
        int networkType = getNetworkType();

        boolean gprsConnected = (dataState == TelephonyManager.DATA_CONNECTED) && (networkType != TelephonyManager.NETWORK_TYPE_UNKNOWN);

        if (!gprsConnected) {
            this.setNetworkStatus(Network.NetworkStatus.GSM_REGISTERED);
            // Losing mobile data also clears tcpConnected, so when data returns the ladder
            // restarts at GPRS_REGISTERED until ValriLin reports TCP again.
            this.tcpConnected = false;
        }

        if (gprsConnected) {
            if (tcpConnected) {
                if (serverResponded) {
                    this.setNetworkStatus(Network.NetworkStatus.COYOTE_CONNECTED);
                } else {
                    this.setNetworkStatus(Network.NetworkStatus.TCP_CONNECTED);
                }
            } else {
                this.setNetworkStatus(Network.NetworkStatus.GPRS_REGISTERED);
            }
        }

    }

    public void start() {
        valriLin.addNetworkStatusListener(this);

        this.connectivityService.addConnectivityListener(this.connectivityListener);

        // Signal Strength
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only data-connection, service-state and signal-strength events are requested; operator
        // changes arrive with service state.
        int events = PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                | PhoneStateListener.LISTEN_SERVICE_STATE
                | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS;
        telephonyManager.listen(phoneStateListener, events);
        // These seeds need telephonyManager, so they must follow its assignment. They are not sent
        // to the listener here; subscribers get them through sendCurrentState.
        networkGeneration = getNetworkType();
        operatorNumeric = telephonyManager.getNetworkOperator();
        connectivityType = this.connectivityService.getNetworkType();
    }

    public void stop() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        valriLin.removeNetworkStatusListener(this);
        this.connectivityService.removeConnectivityListener(this.connectivityListener);
    }

    void sendCurrentState(INetworkInfoListener listener) {
        // Replays operator, status, signal, generation and connectivity in that order; the rx, tx
        // and session counts are not replayed.
        listener.onOperatorChanged(operatorNumeric);
        listener.onNetworkStatusUpdated(networkStatus);
        listener.onSignalStrengthChanged(signalStrength);
        listener.onDataConnectionChanged(networkGeneration, toGenerationName(networkGeneration));
        listener.onConnectivityChanged(toConnectivity(connectivityType));
    }

    @Override
    public void onCurrentNetworkStatus(NetworkStatusModel networkStatusModel) {
        // The first snapshot from ValriLin goes through the same change detection as later
        // updates.
        onNetworkStatusChanged(networkStatusModel);
    }

    @Override
    public void onNetworkStatusChanged(NetworkStatusModel model) {
        // The TCP flag is handled before the server flag, so a report that raises both moves to
        // TCP_CONNECTED and then COYOTE_CONNECTED, and the listener hears both. When TCP drops,
        // only a TCP or COYOTE status falls back to GPRS_REGISTERED; lower rungs are left as they
        // are.
        if (tcpConnected != model.isTcpConnected()) {
            tcpConnected = model.isTcpConnected();

            if (tcpConnected) {
                setNetworkStatus(Network.NetworkStatus.TCP_CONNECTED);
            } else {
                if (networkStatus == Network.NetworkStatus.COYOTE_CONNECTED ||
                        networkStatus == Network.NetworkStatus.TCP_CONNECTED) {
                    setNetworkStatus(Network.NetworkStatus.GPRS_REGISTERED);
                }
            }
        }

        if (serverResponded != model.isServerResponded()) {
            serverResponded = model.isServerResponded();

            // A server response raises the status to COYOTE_CONNECTED from any rung. Losing it
            // demotes only COYOTE_CONNECTED, which becomes TCP_CONNECTED.
            if (serverResponded) {
                setNetworkStatus(Network.NetworkStatus.COYOTE_CONNECTED);
            } else {
                if (networkStatus == Network.NetworkStatus.COYOTE_CONNECTED) {
                    setNetworkStatus(Network.NetworkStatus.TCP_CONNECTED);
                }
            }

        }

        // Each counter is reported on its own and only when it changes; for example, rx going from
        // 100 to 250 with tx unchanged fires only onRxBytesChanged(250).
        if (rxBytes != model.getRxBytes()) {
            rxBytes = model.getRxBytes();
            listener.onRxBytesChanged(rxBytes);
        }
        if (txBytes != model.getTxBytes()) {
            txBytes = model.getTxBytes();
            listener.onTxBytesChanged(txBytes);
        }
        if (sessionCount != model.getSessionCount()) {
            sessionCount = model.getSessionCount();
            listener.onSessionCountChanged(sessionCount);
        }
    }

    private String toGenerationName(int networkType) {
        // Groups radio types into generations: HSPAP gives "3G" and LTE gives "4G", while unknown
        // and unlisted types give "--".
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return  "2G";

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";

            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";

            default:
                return "--";
        }
    }

    @SuppressLint("MissingPermission")
    private int getNetworkType() {
        // Without READ_PHONE_STATE the type is returned as NETWORK_TYPE_UNKNOWN without querying
        // TelephonyManager.
        boolean permitted = permissionService.isPermissionGranted(PermissionService.SupportedPermission.READ_PHONE_STATE);

        return permitted ? telephonyManager.getNetworkType() : TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }

    private Network.Connectivity toConnectivity(int type) {
        // Mobile variants map to WWAN; Bluetooth, Ethernet, VPN, Wi-Fi and WiMAX all map to WIFI;
        // anything else, including the initial -1, maps to NONE.
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                return Network.Connectivity.WWAN;

            case ConnectivityManager.TYPE_BLUETOOTH:
                return Network.Connectivity.WIFI;

            case ConnectivityManager.TYPE_ETHERNET:
            case ConnectivityManager.TYPE_VPN:
                return Network.Connectivity.WIFI;
            case ConnectivityManager.TYPE_WIFI:
                return Network.Connectivity.WIFI;
            case ConnectivityManager.TYPE_WIMAX:
                return Network.Connectivity.WIFI;

            default:
                return Network.Connectivity.NONE;

        }
    }

    /**
     * These static helpers take the provider explicitly and update its fields directly. A SIM that
     * isn't ready gives ERROR whatever the service state, and a ready SIM out of service gives
     * MODEM_ON. Only a ready SIM in service falls through to the data-based ladder.
     */
    static void handleServiceState(NetworkInfoProvider provider, ServiceState serviceState) {
        int serviceStat = serviceState.getState();

        int simState = provider.telephonyManager.getSimState();
        if (simState != TelephonyManager.SIM_STATE_READY) {
            provider.setNetworkStatus(Network.NetworkStatus.ERROR);
        } else if (simState == TelephonyManager.SIM_STATE_READY && serviceStat != ServiceState.STATE_IN_SERVICE) {
            provider.setNetworkStatus(Network.NetworkStatus.MODEM_ON);
        } else {
            provider.updateNetworkStatus();
        }

    }

    static void handleConnectivity(NetworkInfoProvider provider, int type) {
        if (provider.connectivityType != type) {
            provider.connectivityType = type;
            provider.listener.onConnectivityChanged(provider.toConnectivity(type));
        }
    }

    static void handleDataConnectionState(NetworkInfoProvider provider, int networkGeneration) {
        // The ladder is recomputed before the new generation is cached; updateNetworkStatus reads
        // the type from TelephonyManager, not from this field.
        if (networkGeneration != provider.networkGeneration) {
            provider.updateNetworkStatus();

            provider.networkGeneration = networkGeneration;
            provider.listener.onDataConnectionChanged(networkGeneration, provider.toGenerationName(networkGeneration));
        }
    }

    static void handleOperatorChange(NetworkInfoProvider provider, ServiceState serviceState) {
        String numeric = serviceState.getOperatorNumeric();
        if (provider.operatorNumeric == null || !provider.operatorNumeric.equals(numeric)) {
            // A null operator code from the service state is stored as "", so sendCurrentState
            // never passes null for the operator.
            if (numeric == null)
                numeric = "";
            provider.operatorNumeric = numeric;
            provider.listener.onOperatorChanged(provider.operatorNumeric);
        }
    }


    static void handleSignalStrength(NetworkInfoProvider provider, SignalStrength signalStrength) {

        int tempSignalStrength;

        // GSM radios report getGsmSignalStrength and other radios the CDMA dBm value, so the
        // listener receives numbers on different scales depending on the radio.
        if (signalStrength.isGsm()) {
            tempSignalStrength = signalStrength.getGsmSignalStrength();
        } else {
            tempSignalStrength = signalStrength.getCdmaDbm();
        }

        if (provider.signalStrength != tempSignalStrength) {
            provider.signalStrength = tempSignalStrength;
            provider.listener.onSignalStrengthChanged(provider.signalStrength);
        }
    }

}
