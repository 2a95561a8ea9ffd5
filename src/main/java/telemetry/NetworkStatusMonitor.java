/*
 * Builds one connection status and a set of radio readings from three inputs and reports each
 * value to a single listener only when it changes. ValriLin network-status callbacks supply the
 * TCP and server-response flags, byte counters and session count. The NetworkStateMonitor
 * subscription supplies the connectivity code, and a PhoneStateListener on TelephonyManager
 * supplies service state, operator, signal strength and data-connection type. Each handler
 * compares the new value with a cached copy before notifying, and replayTo() hands the cached
 * values to a new listener. start() must run before any telephony callback or stop(), since it
 * assigns telephonyManager.
 */
package telemetry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.services.permission.PermissionService;
import com.fenlerix.library.common.listener.NetworkStatusListener;
import com.fenlerix.library.common.model.NetworkStatusModel;
import com.fenlerix.monitoring.Network;

import app.network3.NetworkStateMonitor;

public final class NetworkStatusMonitor implements NetworkStatusListener {
    private int connectivityType;
    private final Context context;
    private final ValriLin valriLin;
    private final NetworkStateMonitor connectionProvider;
    private final TelephonyStateListener phoneStateListener;
    private String operator;
    private final NetworkMonitorListener listener;
    private int networkType;
    private final PermissionService permissionService;

    private boolean serverResponded;
    private int signalStrength;
    private Network.NetworkStatus status;
    private final SubscriptionListener subscriptionListener;
    private boolean tcpConnected;
    private TelephonyManager telephonyManager;
    private int rxBytes;
    private int txBytes;
    private int sessionCount;

    /**
     * Status starts at MODEM_OFF and signal strength at 99, so a replay before any callback
     * reports those values; the initial connectivity of -1 maps to NONE.
     */
    NetworkStatusMonitor(Context context, ValriLin valriLin, NetworkStateMonitor connectionProvider, NetworkMonitorListener listener, PermissionService permissionService) {
        this.status = Network.NetworkStatus.MODEM_OFF;
        this.tcpConnected = false;
        this.serverResponded = false;
        this.signalStrength = 99;
        this.operator = "";
        this.rxBytes = 0;
        this.txBytes = 0;
        this.sessionCount = 0;
        this.networkType = 0;
        this.connectivityType = -1;
        this.subscriptionListener = new SubscriptionListener();
        this.phoneStateListener = new TelephonyStateListener();
        // Keeps the application context of the passed context, which the permission checks below
        // use.
        this.context = context.getApplicationContext();
        this.valriLin = valriLin;
        this.listener = listener;
        this.connectionProvider = connectionProvider;
        this.permissionService = permissionService;
    }

    static void handleServiceState(NetworkStatusMonitor networkStatusMonitor, ServiceState serviceState) {
        int state = serviceState.getState();
        int simState = networkStatusMonitor.telephonyManager.getSimState();
        // Status is chosen in order: a SIM state other than 5 gives ERROR, a service state other
        // than 0 gives MODEM_ON, and otherwise the data and TCP checks in refreshStatus() decide.
        if (simState != 5) {
            networkStatusMonitor.updateStatus(Network.NetworkStatus.ERROR);
        } else if (simState == 5 && state != 0) {
            networkStatusMonitor.updateStatus(Network.NetworkStatus.MODEM_ON);
        } else {
            networkStatusMonitor.refreshStatus();
        }
    }

    static void handleOperatorChange(NetworkStatusMonitor networkStatusMonitor, ServiceState serviceState) {
        // The operator is read and reported only while fine or coarse location permission is
        // granted; without either, the value cached by start() stays.
        if (ContextCompat.checkSelfPermission(networkStatusMonitor.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(networkStatusMonitor.context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            String operatorNumeric = serviceState.getOperatorNumeric();
            if (networkStatusMonitor.operator == null || !networkStatusMonitor.operator.equals(operatorNumeric)) {
                // A null operator code is stored and reported as an empty string, so listeners
                // never receive null from this path.
                if (operatorNumeric == null) {
                    operatorNumeric = "";
                }
                networkStatusMonitor.operator = operatorNumeric;
                networkStatusMonitor.listener.onOperatorChanged(operatorNumeric);
            }
        }
    }

    static void handleNetworkTypeChange(NetworkStatusMonitor networkStatusMonitor, int networkType) {
        if (networkType != networkStatusMonitor.networkType) {
            // refreshStatus() runs first because a type change can move the status between
            // GSM_REGISTERED and GPRS_REGISTERED. It reads the type from TelephonyManager itself,
            // not from this field.
            networkStatusMonitor.refreshStatus();
            networkStatusMonitor.networkType = networkType;
            networkStatusMonitor.listener.onNetworkGenerationChanged(networkType, networkStatusMonitor.toNetworkGeneration(networkType));
        }
    }

    static void handleSignalStrength(NetworkStatusMonitor networkStatusMonitor, SignalStrength signalStrength) {
        // GSM readings use the GSM signal value and other radios use the CDMA dBm value, both
        // stored in the same field, so consecutive values can change scale when the radio type
        // changes.
        int gsmSignalStrength = signalStrength.isGsm() ? signalStrength.getGsmSignalStrength() : signalStrength.getCdmaDbm();
        if (networkStatusMonitor.signalStrength != gsmSignalStrength) {
            networkStatusMonitor.signalStrength = gsmSignalStrength;
            networkStatusMonitor.listener.onSignalStrengthChanged(gsmSignalStrength);
        }
    }

    static void handleConnectivityChange(NetworkStatusMonitor networkStatusMonitor, int connectivityType) {
        if (networkStatusMonitor.connectivityType != connectivityType) {
            networkStatusMonitor.connectivityType = connectivityType;
            networkStatusMonitor.listener.onConnectivityChanged(networkStatusMonitor.toConnectivity(connectivityType));
        }
    }

    private Network.Connectivity toConnectivity(int connectivityType) {
        // Codes 9, 17, 1, 6 and 7 give WIFI; 0 and 2 to 5 give WWAN; anything else, including the
        // initial -1, gives NONE. For example, 4 maps to WWAN.
        if (connectivityType == 9 || connectivityType == 17) {
            return Network.Connectivity.WIFI;
        }
        switch (connectivityType) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
                return Network.Connectivity.WWAN;

            case 1:
            case 6:
            case 7:
                return Network.Connectivity.WIFI;

            default:
                return Network.Connectivity.NONE;
        }
    }

    private void updateStatus(Network.NetworkStatus networkStatus) {
        // This is the only place the status changes, so each handler sends a status event only
        // when the new status differs from the current one.
        if (!networkStatus.equals(this.status)) {
            this.status = networkStatus;
            this.listener.onConnectionStateChanged(networkStatus);
        }
    }

    private void refreshStatus() {
        int dataState = this.telephonyManager.getDataState();
        // The type is read only when the permission service reports READ_PHONE_STATE as
        // requestable; otherwise it is 0, which makes dataConnected false.
        int networkType = this.permissionService.canRequestPermission(PermissionService.SupportedPermission.READ_PHONE_STATE) ? this.telephonyManager.getNetworkType() : 0;
        boolean dataConnected = (dataState == 2) && (networkType != 0);
        if (!dataConnected) {
            updateStatus(Network.NetworkStatus.GSM_REGISTERED);
            // Clearing the TCP flag when data drops means a later report of TCP connected counts
            // as a change in onNetworkStatusChanged().
            this.tcpConnected = false;
        }
        // With data up, the status follows the cached flags: TCP plus server response gives the
        // highest state, TCP alone gives TCP_CONNECTED, and neither gives GPRS_REGISTERED.
        if (dataConnected) {
            if (this.tcpConnected) {
                if (this.serverResponded) {
                    updateStatus(Network.NetworkStatus.COYOTE_CONNECTED);
                } else {
                    updateStatus(Network.NetworkStatus.TCP_CONNECTED);
                }
            } else {
                updateStatus(Network.NetworkStatus.GPRS_REGISTERED);
            }
        }
    }

    public final void start() {
        this.valriLin.addNetworkStatusListener(this);
        this.connectionProvider.addNetworkChangeListener(this.subscriptionListener);
        this.telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // The mask passed here decides which TelephonyStateListener callbacks are delivered;
        // stop() passes 0 to end them.
        this.telephonyManager.listen(this.phoneStateListener, 321);
        // The initial type, operator and connectivity are cached without notifying; replayTo() is
        // what reports them.
        this.networkType = this.permissionService.canRequestPermission(PermissionService.SupportedPermission.READ_PHONE_STATE) ? this.telephonyManager.getNetworkType() : 0;
        this.operator = this.telephonyManager.getNetworkOperator();
        this.connectivityType = this.connectionProvider.getNetworkType();
    }

    public final void stop() {
        // Unregisters from all three inputs that start() subscribed to.
        this.telephonyManager.listen(this.phoneStateListener, 0);
        this.valriLin.removeNetworkStatusListener(this);
        this.connectionProvider.removeNetworkChangeListener(this.subscriptionListener);
    }

    final void replayTo(NetworkMonitorListener networkMonitorListener) {
        // Replays operator, status, signal, generation and connectivity, in that order; byte
        // counts and session count are not part of the replay.
        networkMonitorListener.onOperatorChanged(this.operator);
        networkMonitorListener.onConnectionStateChanged(this.status);
        networkMonitorListener.onSignalStrengthChanged(this.signalStrength);
        networkMonitorListener.onNetworkGenerationChanged(this.networkType, this.toNetworkGeneration(this.networkType));
        networkMonitorListener.onConnectivityChanged(this.toConnectivity(this.connectivityType));
    }

    @Override
    public final void onNetworkStatusChanged(NetworkStatusModel networkStatusModel) {
        boolean isTcpConnected = networkStatusModel.isTcpConnected();
        // TCP is handled before server response, so one report can produce two status events. From
        // GPRS_REGISTERED, a model with both flags true first yields TCP_CONNECTED and then the
        // highest state.
        if (this.tcpConnected != isTcpConnected) {
            this.tcpConnected = isTcpConnected;
            if (isTcpConnected) {
                updateStatus(Network.NetworkStatus.TCP_CONNECTED);
            } else if (this.status == Network.NetworkStatus.COYOTE_CONNECTED || this.status == Network.NetworkStatus.TCP_CONNECTED) {
                updateStatus(Network.NetworkStatus.GPRS_REGISTERED);
            }
        }
        boolean isServerResponded = networkStatusModel.isServerResponded();
        if (this.serverResponded != isServerResponded) {
            this.serverResponded = isServerResponded;
            if (isServerResponded) {
                updateStatus(Network.NetworkStatus.COYOTE_CONNECTED);
            } else if (this.status == Network.NetworkStatus.COYOTE_CONNECTED) {
                updateStatus(Network.NetworkStatus.TCP_CONNECTED);
            }
        }
        // Counters and session count are forwarded only when they differ from the last report, and
        // they have no effect on status.
        int rxBytes = networkStatusModel.getRxBytes();
        if (this.rxBytes != rxBytes) {
            this.rxBytes = rxBytes;
            this.listener.onRxBytesChanged(rxBytes);
        }
        int txBytes = networkStatusModel.getTxBytes();
        if (this.txBytes != txBytes) {
            this.txBytes = txBytes;
            this.listener.onTxBytesChanged(txBytes);
        }
        int sessionCount = networkStatusModel.getSessionCount();
        if (this.sessionCount != sessionCount) {
            this.sessionCount = sessionCount;
            this.listener.onSessionCountChanged(sessionCount);
        }
    }

    private String toNetworkGeneration(int networkType) {
        // Maps a telephony type code to a generation label; for example, 2 gives "2G", 13 gives
        // "4G", and 0 or any unlisted code gives "--".
        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return "2G";

            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return "3G";

            case 13:
                return "4G";

            default:
                return "--";
        }
    }

    @Override
    public final void onCurrentNetworkStatus(NetworkStatusModel networkStatusModel) {
        // A current-status snapshot is handled exactly like a change, so it is reported only where
        // it differs from the cached state.
        onNetworkStatusChanged(networkStatusModel);
    }

    public interface NetworkMonitorListener {
        void onConnectionStateChanged(Network.NetworkStatus networkStatus);

        void onConnectivityChanged(Network.Connectivity connectivity);

        void onRxBytesChanged(int rxBytes);

        void onSessionCountChanged(int sessionCount);

        void onNetworkGenerationChanged(int networkType, String generation);

        void onTxBytesChanged(int txBytes);

        void onOperatorChanged(String operator);

        void onSignalStrengthChanged(int signalStrength);
    }

    private final class SubscriptionListener implements NetworkStateMonitor.NetworkChangeListener {
        @Override
        public final void onNetworkTypeChanged(int networkType) {
            NetworkStatusMonitor.handleConnectivityChange(NetworkStatusMonitor.this, networkType);
        }

        @Override
        public final void onConnectionChanged(boolean isConnected) {
            // The boolean is ignored; the type is read again from the provider, so connectivity
            // follows its current code.
            NetworkStatusMonitor.handleConnectivityChange(NetworkStatusMonitor.this, NetworkStatusMonitor.this.connectionProvider.getNetworkType());
        }
    }

    private final class TelephonyStateListener extends PhoneStateListener {
        @Override
        public final void onServiceStateChanged(ServiceState serviceState) {
            super.onServiceStateChanged(serviceState);
            // For each service-state change, status is updated before the operator.
            NetworkStatusMonitor.handleServiceState(NetworkStatusMonitor.this, serviceState);
            NetworkStatusMonitor.handleOperatorChange(NetworkStatusMonitor.this, serviceState);
        }

        @Override
        public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            NetworkStatusMonitor.handleSignalStrength(NetworkStatusMonitor.this, signalStrength);
        }

        @Override
        public final void onDataConnectionStateChanged(int state, int networkType) {
            super.onDataConnectionStateChanged(state, networkType);
            // A state of -1 is skipped. Any state other than 2 is passed on as type 0, so a lost
            // data connection also reports generation "--".
            if (state != -1) {
                NetworkStatusMonitor.handleNetworkTypeChange(NetworkStatusMonitor.this, state != 2 ? 0 : networkType);
            }
        }
    }
}
