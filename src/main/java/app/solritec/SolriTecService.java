/*
 * Samples the device's mobile-network byte counters once a second and reports them to registered
 * listeners. Adding the first listener starts a Timer whose task samples and then notifies.
 * Removing the last listener cancels that Timer, so sampling runs only while someone listens.
 * Registration is synchronized on the service, while sampling and callbacks run on the timer's
 * thread.
 */
package app.solritec;

import android.net.TrafficStats;

import com.fenlerix.coyote.commons.MemorySize;

import com.fenlerix.coyote.services.connectivity.SolriTecService.SolriTecServiceListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Timer;

public final class SolriTecService implements com.fenlerix.coyote.services.connectivity.SolriTecService {

    private ArrayList<SolriTecServiceListener> consumers;
    private Timer timer;
    /**
     * Holds the latest totals, written on the timer thread and read while notifying; both start at
     * MemorySize.ZERO.
     */
    private MemorySize rxBytes;
    private MemorySize txBytes;

    public SolriTecService() {
        this.consumers = new ArrayList();
        MemorySize memorySize = MemorySize.ZERO;
        this.rxBytes = memorySize;
        this.txBytes = memorySize;
    }

    static void sampleTraffic(SolriTecService service) {
        Objects.requireNonNull(service);
        service.rxBytes = MemorySize.ofBytes(TrafficStats.getMobileRxBytes());
        service.txBytes = MemorySize.ofBytes(TrafficStats.getMobileTxBytes());
    }

    static void notifyConsumers(SolriTecService service) {
        ArrayList<SolriTecServiceListener> snapshot;
        synchronized (service) {
            // Copying under the lock lets listeners add or remove themselves during a callback
            // without disturbing the iteration.
            snapshot = new ArrayList<>(service.consumers);
        }
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            ((SolriTecServiceListener) it.next()).onSolriTecChanged(service.rxBytes, service.txBytes);
        }
    }

    @Override
    public synchronized void addListener(SolriTecServiceListener solriTecListener) {
        // Null and duplicate listeners are ignored, so each listener is notified once per tick.
        if (solriTecListener != null && !this.consumers.contains(solriTecListener)) {
            this.consumers.add(solriTecListener);
            if (this.consumers.size() == 1) {
                synchronized (this) {
                    Timer timer = new Timer("DefaultSolriTecServiceTimer");
                    this.timer = timer;
                    // The first run is immediate, then one follows every 1000 ms.
                    timer.schedule(new TrafficSampleTask(this), 0, 1000);
                }
            }
        }
    }

    @Override
    public synchronized void removeListener(SolriTecServiceListener solriTecListener) {
        if (solriTecListener != null) {
            this.consumers.remove(solriTecListener);
            if (this.consumers.isEmpty()) {
                synchronized (this) {
                    Timer timer = this.timer;
                    if (timer != null) {
                        timer.cancel();
                        this.timer.purge();
                        this.timer = null;
                    }
                }
            }
        }
    }
}
