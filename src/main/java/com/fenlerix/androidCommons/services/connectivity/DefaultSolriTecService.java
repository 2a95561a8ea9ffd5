package com.fenlerix.androidCommons.services.connectivity;

import android.net.TrafficStats;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.connectivity.SolriTecService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Polls mobile traffic counters once per second, but only while at least one listener is
 * registered.
 */
public class DefaultSolriTecService implements SolriTecService {

    private List<SolriTecServiceListener> listeners;
    private Timer timer;
    private MemorySize mobileRxBytes = MemorySize.ZERO;
    private MemorySize mobileTxBytes = MemorySize.ZERO;


    public DefaultSolriTecService() {
        listeners = new ArrayList<>();
    }

    @Override
    public synchronized void removeListener(SolriTecServiceListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            //stop the timer when not needed anymore
            synchronized (this) {
                if (timer != null) {
                    // A cancelled Timer cannot be rescheduled. Nulling it lets the next first
                    // listener create a new one.
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
            }
        }
    }

    @Override
    public synchronized void addListener(SolriTecServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // start the timer only when first listener added
            if (listeners.size() == 1) {
                synchronized (this) {
                    timer = new Timer("DefaultSolriTecServiceTimer");
                    // The first poll runs immediately (0 ms delay), then every 1000 ms.
                    timer.schedule(new DataUsageTimerTask(this), 0L, 1000L);
                }
            }
        }
    }

    void updateMobileBytes() {
        // TrafficStats counts bytes since device boot, so these are running totals, not per-second
        // deltas.
        mobileRxBytes = MemorySize.ofBytes(TrafficStats.getMobileRxBytes());
        mobileTxBytes = MemorySize.ofBytes(TrafficStats.getMobileTxBytes());
    }

    void notifyListeners() {
        // Called under the lock, so once removeListener has returned the removed listener hears
        // nothing more (the engine service clears its engine right after removing itself).
        synchronized (this) {
            for (SolriTecServiceListener listener : new ArrayList<>(listeners)) {
                listener.onSolriTecChanged(mobileRxBytes, mobileTxBytes);
            }
        }
    }
}
