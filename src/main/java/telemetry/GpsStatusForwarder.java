/*
 * Caches the last GPS fix value and satellite counts from each status update and forwards them to
 * one callback, always in the order visible, used, fix. replayTo() sends the cached values in that
 * same order to another callback, so it starts from the current state.
 */
package telemetry;

import com.fenlerix.library.common.listener.location.GpsStatusListener;
import com.fenlerix.library.common.model.location.GpsStatusModel;

public final class GpsStatusForwarder implements GpsStatusListener {
    private final GpsStatusCallback callback;
    /**
     * Until the first update arrives, replayTo() reports a fix of -1 and zero satellites.
     */
    private int fix = -1;
    private int satsUsed = 0;
    private int satsVisible = 0;

    public GpsStatusForwarder(GpsStatusCallback gpsStatusCallback) {
        this.callback = gpsStatusCallback;
    }

    public final void replayTo(GpsStatusCallback gpsStatusCallback) {
        if (gpsStatusCallback != null) {
            gpsStatusCallback.onSatellitesVisibleChanged(this.satsVisible);
            gpsStatusCallback.onSatellitesUsedChanged(this.satsUsed);
            gpsStatusCallback.onFixChanged(this.fix);
        }
    }

    @Override
    public final void onGpsStatusChanged(GpsStatusModel gpsStatusModel) {
        // With a null callback the update is dropped without being cached, so replayTo() keeps
        // reporting the initial values.
        if (this.callback != null) {
            this.fix = gpsStatusModel.getFix();
            this.satsUsed = gpsStatusModel.getSatUsed();
            int satVisible = gpsStatusModel.getSatVisible();
            this.satsVisible = satVisible;
            this.callback.onSatellitesVisibleChanged(satVisible);
            this.callback.onSatellitesUsedChanged(this.satsUsed);
            this.callback.onFixChanged(this.fix);
        }
    }

    public interface GpsStatusCallback {
        void onFixChanged(int i);

        void onSatellitesUsedChanged(int i);

        void onSatellitesVisibleChanged(int i);
    }

}
