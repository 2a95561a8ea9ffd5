package com.fenlerix.libraries.alerting;

/**
 * The generations of alerting the library runs: V1 relays the engine's alerts (compatibility
 * mode), V2 computes its own.
 */
public enum AlertingVersion {
    ALERTING_V1,
    ALERTING_V2
}
