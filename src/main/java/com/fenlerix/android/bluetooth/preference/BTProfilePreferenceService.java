package com.fenlerix.android.bluetooth.preference;

/**
 * Keeps the user's preferred Bluetooth profile (CoyoteBTProfilePreferenceService).
 */
public interface BTProfilePreferenceService {

    /**
     * Implemented by the connection service, which follows the preferred profile (the name's
     * spelling is the one its implementer uses).
     */
    interface BTProfilePrefenceServiceListener {
    }
}
