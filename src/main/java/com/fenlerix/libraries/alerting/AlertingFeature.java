package com.fenlerix.libraries.alerting;

/**
 * Features that can be turned on or off for an alerting version.
 */
public enum AlertingFeature {
    CONFIRMATION,
    DECLARATION,
    FCD
}
