/*
 * Publishes the navigation engine's downloaded-byte count to registered listeners once a second,
 * for as long as at least one listener is registered. Adding the first listener starts a Timer,
 * and removing the last one stops it. On each tick a timer task copies the byte count from the
 * shared ConnectionInfo into memorySize and then pushes that value to each listener. The listener
 * list and memorySize are shared between caller threads and the timer thread.
 */
package com.fenlerix.android.icoyote.services.connectivity;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.connectivity.NavigationEngineSolriTecService;
import com.fenlerix.coyote.services.connectivity.NavigationEngineSolriTecService.NavigationEngineSolriTecServiceListener;
import com.here.android.mpa.common.ConnectionInfo;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.Timer;

public class HereSolriTecService implements NavigationEngineSolriTecService {

    /**
     * Copy-on-write, so the timer thread can iterate in notifyListeners while listeners are added
     * or removed on other threads.
     */
    final List<NavigationEngineSolriTecServiceListener> listeners = new CopyOnWriteArrayList<>();
    MemorySize memorySize = MemorySize.ZERO;
    final ConnectionInfo connectionInfo = new ConnectionInfo();
    private Timer timer;

    @Override
    public final void addListener(NavigationEngineSolriTecServiceListener listener) {
        if ((listener != null) && (!listeners.contains(listener))) {
            listeners.add(listener);
            // Only the step from zero to one listener starts the timer; later additions reuse the
            // running one.
            if (listeners.size() == 1) {
                this.startTimer();
            }
        }
    }

    @Override
    public final void removeListener(NavigationEngineSolriTecServiceListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            stopTimer();
        }
    }

    private synchronized void startTimer() {
        this.timer = new Timer("HereSolriTecServiceTimer");
        // The first run happens at once (delay 0), then every 1000 ms.
        this.timer.schedule(new SolriTecTimerTask(this), 0, 1000L);
    }

    private synchronized void stopTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            // Clearing the field lets a later startTimer build a fresh Timer, since a cancelled
            // Timer cannot take new tasks.
            this.timer = null;
        }
    }

    // Called by the timer task to refresh the downloaded data size
    static void updateMemorySize(HereSolriTecService service) {
        service.memorySize = MemorySize.ofBytes(service.connectionInfo.getBytesDownloaded());
    }

    // Called by the timer task to publish the current data size
    static void notifyListeners(HereSolriTecService service) {
        for (NavigationEngineSolriTecServiceListener listener : service.listeners) {
            listener.onSolriTecChanged(service.memorySize);
        }
    }
    
}
