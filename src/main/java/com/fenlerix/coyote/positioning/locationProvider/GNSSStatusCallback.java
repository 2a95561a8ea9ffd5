/*
 * On each satellite status update, counts the satellites used in the current fix and stores that
 * count. The other callbacks only call the superclass.
 */
package com.fenlerix.coyote.positioning.locationProvider;

import android.annotation.TargetApi;
import android.location.GnssStatus;
import android.os.Build;

/**
 * GnssStatus.Callback exists only from API 24, the level this annotation marks.
 */
@TargetApi(Build.VERSION_CODES.N)
class GNSSStatusCallback extends GnssStatus.Callback {

    private String tag = "GNSSStatusCallback";
    private int satellitesUsed;

    @Override
    public void onFirstFix(int ttffMillis) {
        super.onFirstFix(ttffMillis);
    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        super.onSatelliteStatusChanged(status);
        // Counted into a local first so the field changes once per update; for example, 12
        // satellites visible with 7 used in the fix stores 7.
        int satellitesUsed = 0;
        for (int i = 0; i < status.getSatelliteCount(); i++) {
            if (status.usedInFix(i)) {
                satellitesUsed++;
            }
        }
        this.satellitesUsed = satellitesUsed;
    }

    @Override
    public void onStarted() {
        super.onStarted();
    }

    @Override
    public void onStopped() {
        super.onStopped();
    }
}
