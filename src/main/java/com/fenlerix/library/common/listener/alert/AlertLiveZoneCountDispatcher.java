/*
 * Registers and unregisters listeners for live zone count changes.
 */
package com.fenlerix.library.common.listener.alert;

public interface AlertLiveZoneCountDispatcher {
    void addAlertLiveZoneCountListener(LiveZonesCountListener listener);
    void removeAlertLiveZoneCountListener(LiveZonesCountListener listener);
}
