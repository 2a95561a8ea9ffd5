/*
 * Fans out telemetry from four sources (network status, GPS status, CPU and memory, and the alert
 * database) to any number of listeners per source. Each source starts lazily when its first
 * listener is added and is stopped or unregistered when the last one is removed. The hub registers
 * itself as the single listener of each source, and its callback methods loop over the matching
 * queue. Adding a network, GPS or database listener replays the current state to that listener
 * alone, while CPU listeners receive only later changes. Only the network add and remove paths run
 * under the shared lock.
 */
package telemetry;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.coyote.services.permission.PermissionService;
import com.fenlerix.library.common.model.alert.AlertDatabaseModel;
import com.fenlerix.monitoring.Network;

import org.koin.java.KoinJavaComponent;

import app.network3.NetworkStateMonitor;
import app.route.RouteController;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Monitoring hub that acts as a facade for client monitoring listeners.
 */
public final class MonitoringHub implements GpsStatusForwarder.GpsStatusCallback, NetworkStatusMonitor.NetworkMonitorListener, CpuMemoryMonitor.CpuMemoryListener, AlertDatabaseLoader.DatabaseListener {
    /**
     * Static, so it is shared by every hub instance; it guards only the network listener queue and
     * the network monitor.
     */
    private static final Object lock = new Object();
    private final CoyoteApplication application;
    private AlertDatabaseLoader alertDatabaseLoader;
    /**
     * Each listener queue is created on first add and never set back to null, so the callbacks
     * below can iterate it. Iterating a ConcurrentLinkedQueue does not throw if a listener is
     * added or removed during a fan-out.
     */
    private ConcurrentLinkedQueue<CpuMemoryMonitor.CpuMemoryListener> cpuListeners;
    private CpuMemoryMonitor cpuMonitor;
    private ConcurrentLinkedQueue<AlertDatabaseLoader.DatabaseListener> databaseListeners;
    private ConcurrentLinkedQueue<GpsStatusForwarder.GpsStatusCallback> gpsListeners;
    private GpsStatusForwarder gpsStatusForwarder;
    private ConcurrentLinkedQueue<NetworkStatusMonitor.NetworkMonitorListener> networkListeners;
    private NetworkStatusMonitor networkMonitor;
    private final RouteController provider;

    public MonitoringHub(CoyoteApplication coyote, RouteController provider) {
        this.application = coyote;
        this.provider = provider;
    }

    public final String getStoredSetting() {
        // Resolves the settings repositories from Koin on each call and returns the current value
        // of the getDordeTor() setting.
        return KoinJavaComponent.get(SettingsRepositories.class).getUserSettingsRepository().getSettings().getDordeTor().get();
    }

    public final void addNetworkListener(NetworkStatusMonitor.NetworkMonitorListener networkMonitorListener) {
        synchronized (lock) {
            if (this.networkListeners == null) {
                this.networkListeners = new ConcurrentLinkedQueue<>();
            }
            // The queue does not reject duplicates: a listener added twice receives every event
            // twice and must be removed twice.
            this.networkListeners.add(networkMonitorListener);
            if (this.networkMonitor == null) {
                NetworkStateMonitor provider = KoinJavaComponent.get(NetworkStateMonitor.class);
                PermissionService permissionService = KoinJavaComponent.get(PermissionService.class);
                CoyoteApplication coyoteApplication = this.application;
                // The hub itself is the monitor's only listener, so monitor events arrive in the
                // on...Changed methods below and are repeated to every queued listener.
                NetworkStatusMonitor networkMonitor = new NetworkStatusMonitor(coyoteApplication, coyoteApplication.getValriLin(), provider, this, permissionService);
                this.networkMonitor = networkMonitor;
                networkMonitor.start();
            }
            // This runs on every add, not only after the monitor is created, so a late listener
            // gets the current operator, connection state, signal strength, network generation and
            // connectivity at once. Byte counters and session count are not replayed and arrive
            // only when they next change.
            this.networkMonitor.replayTo(networkMonitorListener);
        }
    }

    public final void removeNetworkListener(NetworkStatusMonitor.NetworkMonitorListener networkMonitorListener) {
        synchronized (lock) {
            ConcurrentLinkedQueue<NetworkStatusMonitor.NetworkMonitorListener> concurrentLinkedQueue = this.networkListeners;
            if (concurrentLinkedQueue == null) {
                return;
            }
            // remove() drops one occurrence; removing a listener that was never added leaves both
            // the queue and the monitor unchanged.
            concurrentLinkedQueue.remove(networkMonitorListener);
            if (this.networkListeners.size() == 0) {
                NetworkStatusMonitor networkStatusMonitor = this.networkMonitor;
                if (networkStatusMonitor != null) {
                    // The monitor is stopped and discarded once the queue is empty, so the next
                    // add builds a new one with fresh cached values.
                    networkStatusMonitor.stop();
                    this.networkMonitor = null;
                }
            }
        }
    }

    public final void addGpsListener(GpsStatusForwarder.GpsStatusCallback gpsStatusCallback) {
        if (this.gpsListeners == null) {
            this.gpsListeners = new ConcurrentLinkedQueue<>();
        }
        this.gpsListeners.add(gpsStatusCallback);
        if (this.gpsStatusForwarder == null) {
            // A single forwarder is registered as a GPS status listener on getValriLin() and
            // reports to the hub, which repeats each value to every queued callback.
            GpsStatusForwarder gpsStatusForwarder = new GpsStatusForwarder(this);
            this.gpsStatusForwarder = gpsStatusForwarder;
            CoyoteApplication.getInstance().getValriLin().addGpsStatusListener(gpsStatusForwarder);
        }
        // Replays the last cached fix and satellite counts; before the first GPS update these are
        // -1 and 0.
        this.gpsStatusForwarder.replayTo(gpsStatusCallback);
    }

    public final void removeGpsListener(GpsStatusForwarder.GpsStatusCallback gpsStatusCallback) {
        ConcurrentLinkedQueue<GpsStatusForwarder.GpsStatusCallback> concurrentLinkedQueue = this.gpsListeners;
        if (concurrentLinkedQueue == null) {
            return;
        }
        concurrentLinkedQueue.remove(gpsStatusCallback);
        if (this.gpsListeners.size() == 0) {
            GpsStatusForwarder gpsStatusForwarder = this.gpsStatusForwarder;
            if (gpsStatusForwarder != null) {
                // Detaching and dropping the forwarder means the next add starts again from a fix
                // of -1 and zero counts.
                CoyoteApplication.getInstance().getValriLin().removeGpsStatusListener(gpsStatusForwarder);
                this.gpsStatusForwarder = null;
            }
        }
    }

    public final void addCpuListener(CpuMemoryMonitor.CpuMemoryListener cpuMemoryListener) {
        if (this.cpuListeners == null) {
            this.cpuListeners = new ConcurrentLinkedQueue<>();
        }
        this.cpuListeners.add(cpuMemoryListener);
        // No replay happens here. The monitor reports only values that changed, so a second CPU
        // listener hears nothing until free memory or CPU load next moves.
        if (this.cpuMonitor == null) {
            CpuMemoryMonitor cpuMemoryMonitor = new CpuMemoryMonitor(this.application, this);
            this.cpuMonitor = cpuMemoryMonitor;
            // start() schedules the first sample with no delay, so the first listener gets a
            // memory value on the first tick; a CPU value needs two samples.
            cpuMemoryMonitor.start();
        }
    }

    public final void removeCpuListener(CpuMemoryMonitor.CpuMemoryListener cpuMemoryListener) {
        ConcurrentLinkedQueue<CpuMemoryMonitor.CpuMemoryListener> concurrentLinkedQueue = this.cpuListeners;
        if (concurrentLinkedQueue == null) {
            return;
        }
        concurrentLinkedQueue.remove(cpuMemoryListener);
        if (this.cpuListeners.size() == 0) {
            CpuMemoryMonitor cpuMemoryMonitor = this.cpuMonitor;
            if (cpuMemoryMonitor != null) {
                // After the stop, the monitor created on the next add resets its last-reported
                // values, so that listener receives new readings.
                cpuMemoryMonitor.stop();
                this.cpuMonitor = null;
            }
        }
    }

    public final void addDatabaseListener(AlertDatabaseLoader.DatabaseListener databaseListener) {
        if (this.databaseListeners == null) {
            this.databaseListeners = new ConcurrentLinkedQueue<>();
        }
        this.databaseListeners.add(databaseListener);
        if (this.alertDatabaseLoader == null) {
            AlertDatabaseLoader alertDatabaseLoader = new AlertDatabaseLoader(this.application, this);
            this.alertDatabaseLoader = alertDatabaseLoader;
            // register() already delivers a model to the hub, which fans it out to every queued
            // listener, including this one. A listener whose add creates the loader therefore
            // receives the model from both register() and notifyListener().
            alertDatabaseLoader.register();
        }
        // When the loader already exists, this hands the new listener the cached model without
        // calling the others.
        this.alertDatabaseLoader.notifyListener(databaseListener);
    }

    public final void removeDatabaseListener(AlertDatabaseLoader.DatabaseListener databaseListener) {
        ConcurrentLinkedQueue<AlertDatabaseLoader.DatabaseListener> concurrentLinkedQueue = this.databaseListeners;
        if (concurrentLinkedQueue == null) {
            return;
        }
        concurrentLinkedQueue.remove(databaseListener);
        if (this.databaseListeners.size() == 0) {
            AlertDatabaseLoader alertDatabaseLoader = this.alertDatabaseLoader;
            if (alertDatabaseLoader != null) {
                // Unregistering drops the broadcast receiver; the next add creates a loader that
                // reads the sticky intent again.
                alertDatabaseLoader.unregister();
                this.alertDatabaseLoader = null;
            }
        }
    }

    @Override
    public final void onDatabaseLoaded(AlertDatabaseModel alertDatabaseModel) {
        Iterator<AlertDatabaseLoader.DatabaseListener> iterator = this.databaseListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDatabaseLoaded(alertDatabaseModel);
        }
    }

    @Override
    public final void onCpuUsageChanged(int cpuUsage) {
        // Called from the CPU monitor's Timer thread, so each CPU listener is invoked on that
        // background thread.
        Iterator<CpuMemoryMonitor.CpuMemoryListener> iterator = this.cpuListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onCpuUsageChanged(cpuUsage);
        }
    }

    @Override
    public final void onAvailableMemoryChanged(long j) {
        Iterator<CpuMemoryMonitor.CpuMemoryListener> iterator = this.cpuListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onAvailableMemoryChanged(j);
        }
    }

    // GpsStatusForwarder.GpsStatusCallback
    @Override
    public final void onSatellitesUsedChanged(int satsUsed) {
        Iterator<GpsStatusForwarder.GpsStatusCallback> it = this.gpsListeners.iterator();

        while (it.hasNext()) {
            it.next().onSatellitesUsedChanged(satsUsed);
        }

    }

    @Override
    public final void onSatellitesVisibleChanged(int visible) {
        // Each GPS update reaches the hub as three calls in the order visible, used, fix, and each
        // call is repeated to every callback before the next one.
        Iterator<GpsStatusForwarder.GpsStatusCallback> it = this.gpsListeners.iterator();
        while (it.hasNext()) {
            it.next().onSatellitesVisibleChanged(visible);
        }
    }

    @Override
    public final void onFixChanged(int fix) {
        Iterator<GpsStatusForwarder.GpsStatusCallback> it = this.gpsListeners.iterator();
        while (it.hasNext()) {
            it.next().onFixChanged(fix);
        }
    }

    @Override
    public final void onRxBytesChanged(int rxBytes) {
        // Network values arrive here only as changes, because the monitor compares each value with
        // its cached copy before calling the hub.
        Iterator<NetworkStatusMonitor.NetworkMonitorListener> it = this.networkListeners.iterator();
        while (it.hasNext()) {
            it.next().onRxBytesChanged(rxBytes);
        }
    }

    @Override
    public final void onTxBytesChanged(int txBytes) {
        Iterator<NetworkStatusMonitor.NetworkMonitorListener> it = this.networkListeners.iterator();
        while (it.hasNext()) {
            it.next().onTxBytesChanged(txBytes);
        }
    }

    @Override
    public final void onSessionCountChanged(int sessionCount) {
        Iterator<NetworkStatusMonitor.NetworkMonitorListener> it = this.networkListeners.iterator();
        while (it.hasNext()) {
            it.next().onSessionCountChanged(sessionCount);
        }
    }

    @Override
    public final void onSignalStrengthChanged(int signalStrength) {
        Iterator<NetworkStatusMonitor.NetworkMonitorListener> it = this.networkListeners.iterator();
        while (it.hasNext()) {
            it.next().onSignalStrengthChanged(signalStrength);
        }
    }

    @Override
    public final void onOperatorChanged(String networkType) {
        Iterator<NetworkStatusMonitor.NetworkMonitorListener> it = this.networkListeners.iterator();
        while (it.hasNext()) {
            it.next().onOperatorChanged(networkType);
        }
    }

    @Override
    public final void onNetworkGenerationChanged(int networkType, String generation) {
        Iterator<NetworkStatusMonitor.NetworkMonitorListener> it = this.networkListeners.iterator();
        while (it.hasNext()) {
            // Carries both the raw type code and its generation label; for example, 13 comes with
            // "4G" and 0 with "--".
            it.next().onNetworkGenerationChanged(networkType, generation);
        }
    }

    @Override
    public final void onConnectivityChanged(Network.Connectivity connectivity) {
        Iterator<NetworkStatusMonitor.NetworkMonitorListener> it = this.networkListeners.iterator();
        while (it.hasNext()) {
            // The monitor has already mapped the raw provider code to WIFI, WWAN or NONE.
            it.next().onConnectivityChanged(connectivity);
        }
    }

    @Override
    public final void onConnectionStateChanged(Network.NetworkStatus networkStatus) {
        Iterator<NetworkStatusMonitor.NetworkMonitorListener> it = this.networkListeners.iterator();
        while (it.hasNext()) {
            it.next().onConnectionStateChanged(networkStatus);
        }
    }
}
