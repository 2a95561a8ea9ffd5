/*
 * Asynchronous query of whether an offline maps update can happen automatically. The answer
 * arrives through onAvailabilityKnown, which may be called before the request returns.
 */
package com.fenlerix.android.mobile.controllers.offlineMaps;

public interface OfflineMapsUpdateAvailableAutomaticUpdateCondition {
    interface OfflineMapsUpdateAvailableAutomaticUpdateConditionListener {
        void onAvailabilityKnown(boolean canPerformAnUpdateAutomaticaly);
    }

    void requestUpdateAvailability(OfflineMapsUpdateAvailableAutomaticUpdateConditionListener listener);
}
