/*
 * Caches the latest GPS fix and satellite counts from a GpsStatusListener source and forwards them
 * to one listener. notifyListener replays the cache to another listener. Both paths call in the
 * order visible, used, then fix.
 */
package com.fenlerix.android.monitoring;

import com.fenlerix.library.common.listener.location.GpsStatusListener;
import com.fenlerix.library.common.model.location.GpsStatusModel;

public class GpsStatus implements GpsStatusListener {

    private final IGpsStatusListener listener;

    private int satellitesVisible = 0;
    private int satellitesUsed = 0;
    /**
     * Stays -1 until the first status update, so a replay before any update reports fix -1 with
     * zero satellites.
     */
    private int fix = -1;

    public interface IGpsStatusListener {
        public void onGpsFixChanged(int fix);
        public void onSatellitesVisible(int satelliteNumber);
        public void onSatellitesUsedChanged(int satellitesUsed);
    }

    public GpsStatus(IGpsStatusListener listener) {
        this.listener = listener;
    }

    public void notifyListener(IGpsStatusListener listener) {
        if (listener != null) {
            listener.onSatellitesVisible(satellitesVisible);
            listener.onSatellitesUsedChanged(satellitesUsed);
            listener.onGpsFixChanged(fix);
        }
    }

    @Override
    public void onGpsStatusChanged(GpsStatusModel gpsStatusModel) {
        // The cache is updated only when a listener is set; with a null listener it keeps its
        // initial values.
        if (listener != null) {
            fix = gpsStatusModel.getFix();
            satellitesUsed = gpsStatusModel.getSatUsed();
            satellitesVisible = gpsStatusModel.getSatVisible();
            listener.onSatellitesVisible(satellitesVisible);
            listener.onSatellitesUsedChanged(satellitesUsed);
            listener.onGpsFixChanged(fix);
        }
    }
}
