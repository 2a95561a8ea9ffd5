package com.fenlerix.android.service.alerting;

/**
 * Interface used to mark some alerting services.
 */
public interface AlertingMarker {
}
