/*
 * Maps a fixed set of custom in-app events to the string keys that AppsFlyerTracker sends as
 * AppsFlyer event names.
 */
package com.fenlerix.android.mobile.app.tracking;

/**
 * Enum creating custom In-App Event.
 */

public enum AFCustomInAppEventType {

    UPGRADE_TO_PREMIUM("af_upgrade_to_premium"),
    UPGRADE_AFTER_TRIAL("af_upgrade_after_trial"),
    COMPLETE_REGISTRATION_B2B("af_complete_registration_b2b");

    private String mKey;

    AFCustomInAppEventType(String key) {
        mKey = key;
    }

    public String get() {
        return mKey;
    }
}
