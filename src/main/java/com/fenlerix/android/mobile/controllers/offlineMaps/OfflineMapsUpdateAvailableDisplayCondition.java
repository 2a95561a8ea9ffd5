/*
 * Policy for showing an update-available dialog, told of version changes and showings and queried
 * before each showing.
 */
package com.fenlerix.android.mobile.controllers.offlineMaps;

public interface OfflineMapsUpdateAvailableDisplayCondition {
    void onVersionChanged(String version);
    void onDisplayed();
    boolean shouldDisplay(String currentVersion, String latestVersion);
}
