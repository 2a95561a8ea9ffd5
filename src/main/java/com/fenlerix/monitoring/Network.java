package com.fenlerix.monitoring;

/**
 * Network states the monitoring reports to the engine. The engine receives the ordinals, so the
 * constants keep their order.
 */
public final class Network {

    /**
     * Kind of data link the device uses.
     */
    public enum Connectivity {
        NONE,
        WIFI,
        WWAN
    }

    /**
     * Progress of the connection, from the modem switched off up to the connection to the service
     * server; ERROR when the radio reports a failure.
     */
    public enum NetworkStatus {
        MODEM_OFF,
        MODEM_ON,
        GSM_REGISTERED,
        GPRS_REGISTERED,
        TCP_CONNECTED,
        COYOTE_CONNECTED,
        ERROR
    }

    private Network() {
    }
}
