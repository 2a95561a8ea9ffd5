/*
 * Receives tracking setting values keyed by setting type, either one change at a time or as a
 * batch.
 */
package com.fenlerix.android.mobile.app.tracking;

import com.fenlerix.android.tracking.TrackingSettingsEnum;

import java.util.Map;

public interface SettingsTracker {

    void updateSetting(TrackingSettingsEnum trackingSettingsEnum, String value);

    void updateSettings(Map<TrackingSettingsEnum, String> settings);
}
