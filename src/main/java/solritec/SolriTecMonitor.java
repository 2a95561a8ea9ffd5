/*
 * Tracks the total bytes downloaded as reported by ConnectionInfo. The constructor starts a timer
 * that refreshes consumed and notifies the listener every second. stop clears the listener and
 * shuts down the timer, and it can be called more than once because it checks the timer for null.
 */
package solritec;

import com.fenlerix.coyote.commons.MemorySize;
import com.here.android.mpa.common.ConnectionInfo;

import java.util.Timer;

public final class SolriTecMonitor {
    Listener consumptionListener;
    MemorySize consumed;
    private final ConnectionInfo connectionInfo;
    private Timer timer;

    public SolriTecMonitor(Listener listener) {
        this.consumptionListener = listener;
        this.consumed = MemorySize.ZERO;
        this.connectionInfo = new ConnectionInfo();
        synchronized (this) {
            // Polls the downloaded byte count once per second
            this.timer = new Timer("HereSolriTecServiceTimer");
            // A delay of 0 runs the first poll at once on the timer thread.
            this.timer.schedule(new ConsumptionTask(this), 0, 1000);
        }
    }

    public final synchronized void stop() {
        this.consumptionListener = null;
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }
    }

    static void updateConsumed(SolriTecMonitor monitor) {
        // Wraps the cumulative downloaded byte count in a MemorySize.
        monitor.consumed = MemorySize.ofBytes(monitor.connectionInfo.getBytesDownloaded());
    }

    public interface Listener {
    }
}
