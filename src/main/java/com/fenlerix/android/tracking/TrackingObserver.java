package com.fenlerix.android.tracking;

/**
 * Marker interface
 */
public interface TrackingObserver {
}
