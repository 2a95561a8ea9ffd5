/*
 * Posted when GPS becomes available, it tells every SpeedListener of the listener's monitor the
 * monitor's current gpsActive flag.
 */
package app.core;

public final class GpsStatusRunnable implements Runnable {
    public final SpeedLimitMonitor.GpsListener listener;

    public GpsStatusRunnable(SpeedLimitMonitor.GpsListener gpsListener) {
        this.listener = gpsListener;
    }

    @Override
    public final void run() {
        SpeedLimitMonitor.GpsListener gpsListener = this.listener;
        // gpsActive is read when the task runs, not when it was posted, so listeners see any
        // change made in between.
        SpeedLimitMonitor.notifyGpsStatus(gpsListener.monitor, gpsListener.monitor.gpsActive);
    }
}
