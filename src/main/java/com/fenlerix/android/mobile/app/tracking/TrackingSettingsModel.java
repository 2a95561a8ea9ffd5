/*
 * Immutable pair of a tracking setting type and its string value, produced by the converters in
 * SettingsTrackerController and read back through its two getters.
 */
package com.fenlerix.android.mobile.app.tracking;

import com.fenlerix.android.tracking.TrackingSettingsEnum;

public final class TrackingSettingsModel {

    private final TrackingSettingsEnum settingType;
    private final String value;

    public TrackingSettingsModel(TrackingSettingsEnum settingType, String value) {
        this.settingType = settingType;
        this.value = value;
    }

    public TrackingSettingsEnum getSettingType() {
        return settingType;
    }

    public String getValue() {
        return value;
    }
}
