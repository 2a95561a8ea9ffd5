/*
 * Single facade that owns one provider per kind of device data (network, CPU and memory, alert
 * database, GPS) and fans each provider's callbacks out to many subscribers. Each add method
 * creates and starts its provider for the first subscriber. Each remove method stops and drops the
 * provider once the last subscriber is gone, so providers run only while someone listens. New
 * network, database and GPS subscribers immediately receive the provider's cached state, while
 * monitoring subscribers wait for the next changed value. Only network subscription is serialized
 * by a lock.
 */
package com.fenlerix.android.monitoring;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.monitoring.GpsStatus.IGpsStatusListener;
import com.fenlerix.android.monitoring.MonitoringInfosProvider.IMonitoringInfosListener;
import com.fenlerix.android.monitoring.NetworkInfoProvider.INetworkInfoListener;
import com.lordevia.service.TelephonyIdProvider;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.coyote.services.permission.PermissionService;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;
import com.fenlerix.library.common.model.alert.AlertDatabaseModel;
import com.fenlerix.monitoring.Network;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.koin.java.KoinJavaComponent;

public class DeviceInfo implements IGpsStatusListener, INetworkInfoListener, IMonitoringInfosListener, DatabaseInfo.IDatabaseInfoListener, ServerInfo.IServerInfoListener {
    private final CoyoteApplication application;
    private final TelephonyIdProvider telephonyIdProvider;

    private NetworkInfoProvider networkInfoProvider;
    private MonitoringInfosProvider monitoringInfosProvider;
    private DatabaseInfo databaseInfo;

    private GpsStatus gpsStatus;

    /**
     * Subscriber queues are created on the first add. ConcurrentLinkedQueue lets the fan-out loops
     * iterate while other threads add or remove subscribers, without a
     * ConcurrentModificationException.
     */
    private ConcurrentLinkedQueue<INetworkInfoListener> networkListeners;
    private ConcurrentLinkedQueue<IGpsStatusListener> gpsListeners;
    private ConcurrentLinkedQueue<IMonitoringInfosListener> monitoringListeners;
    private ConcurrentLinkedQueue<DatabaseInfo.IDatabaseInfoListener> databaseListeners;

    /**
     * Static, so network subscription is serialized across every DeviceInfo instance, not just
     * this one.
     */
    private static final Object lock = new Object();

    /**
     * Providers aren't built here; each is created by the first matching add call.
     */
    public DeviceInfo(CoyoteApplication application, TelephonyIdProvider telephonyIdProvider, GeneralSettingsRepository generalSettingsService) {
        this.application = application;
        this.telephonyIdProvider = telephonyIdProvider;
    }


    // IMonitoringInfosListener (facade)
    @Override
    public void onAvailableMemoryChanged(long availableMemoryInKiloBytes) {
        // The fan-out depends on the queue existing. This callback only comes from the provider
        // created in addMonitoringListener, which creates the queue first.
        for (IMonitoringInfosListener listener : monitoringListeners)
            listener.onAvailableMemoryChanged(availableMemoryInKiloBytes);
    }
    @Override
    public void onCpuUsageChanged(int cpuUsageInPercent) {
        for (IMonitoringInfosListener listener : monitoringListeners)
            listener.onCpuUsageChanged(cpuUsageInPercent);
    }

    // DatabaseInfo.IDatabaseInfoListener (facade)
    @Override
    public void onDatabaseModelChanged(AlertDatabaseModel model) {
        // DatabaseInfo calls this both for broadcasts and for the replay inside register(), so
        // every queued subscriber, including one being added, can receive the model here.
        for (DatabaseInfo.IDatabaseInfoListener listener : databaseListeners)
            listener.onDatabaseModelChanged(model);
    }


    // INetworkInfoListener (facade)
    @Override
    public void onNetworkStatusUpdated(Network.NetworkStatus status) {
        // Network callbacks can come from telephony, connectivity or ValriLin sources inside the
        // provider; each is forwarded unchanged to every subscriber.
        for (INetworkInfoListener listener : networkListeners)
            listener.onNetworkStatusUpdated(status);
    }
    @Override
    public void onDataConnectionChanged(int generation, String generationName) {
        for (INetworkInfoListener listener : networkListeners)
            listener.onDataConnectionChanged(generation, generationName);
    }
    @Override
    public void onSignalStrengthChanged(int signalStrength) {
        for (INetworkInfoListener listener : networkListeners)
            listener.onSignalStrengthChanged(signalStrength);
    }
    @Override
    public void onOperatorChanged(String operatorNumeric) {
        for (INetworkInfoListener listener : networkListeners)
            listener.onOperatorChanged(operatorNumeric);
    }
    @Override
    public void onSessionCountChanged(int sessionCount) {
        for (INetworkInfoListener listener : networkListeners)
            listener.onSessionCountChanged(sessionCount);
    }
    @Override
    public void onRxBytesChanged(int bytes) {
        for (INetworkInfoListener listener : networkListeners)
            listener.onRxBytesChanged(bytes);
    }
    @Override
    public void onTxBytesChanged(int bytes) {
        for (INetworkInfoListener listener : networkListeners)
            listener.onTxBytesChanged(bytes);
    }
    @Override
    public void onConnectivityChanged(Network.Connectivity connectivity) {
        for (INetworkInfoListener listener : networkListeners)
            listener.onConnectivityChanged(connectivity);
    }


    // IGpsStatusListener (facade)
    @Override
    public void onGpsFixChanged(int gpsFix) {
        for (IGpsStatusListener listener : gpsListeners)
            listener.onGpsFixChanged(gpsFix);
    }
    @Override
    public void onSatellitesVisible(int satellitesVisible) {
        for (IGpsStatusListener listener : gpsListeners)
            listener.onSatellitesVisible(satellitesVisible);
    }
    @Override
    public void onSatellitesUsedChanged(int satellitesUsed) {
        for (IGpsStatusListener listener : gpsListeners)
            listener.onSatellitesUsedChanged(satellitesUsed);
    }


    /**
     * The subscriber is queued before DatabaseInfo is created, so the immediate callback from
     * register() reaches it through the fan-out. notifyListener then replays the cached model
     * directly, so the first subscriber receives the model twice.
     */
    public void addDatabaseListener(DatabaseInfo.IDatabaseInfoListener listener) {
        if (databaseListeners == null)
            databaseListeners = new ConcurrentLinkedQueue<>();
        databaseListeners.add(listener);
        if (databaseInfo == null) {
            databaseInfo = new DatabaseInfo(application, this);
            databaseInfo.register();
        }
        databaseInfo.notifyListener(listener);
    }
    /**
     * ConcurrentLinkedQueue.remove drops one occurrence, so a listener added twice needs two
     * removals. Once the queue is empty the receiver is unregistered and dropped, so the next add
     * registers again and rereads the sticky broadcast.
     */
    public void removeDatabaseListener(DatabaseInfo.IDatabaseInfoListener listener) {
        if (databaseListeners == null)
            return;
        databaseListeners.remove(listener);
        if (databaseListeners.size() == 0) {
            if (databaseInfo != null) {
                databaseInfo.unregister();
                databaseInfo = null;
            }
        }
    }


    /**
     * The whole add runs under the shared lock, so two threads can't both see a null provider and
     * start two. Both services come from the application's repository, which must be a
     * MutableServiceRepository for the casts to succeed.
     */
    public void addNetworkListener(INetworkInfoListener listener) {
        synchronized (lock) {
            if (networkListeners == null)
                networkListeners = new ConcurrentLinkedQueue<>();
            networkListeners.add(listener);
            if (networkInfoProvider == null) {
                ConnectivityService connectivityService = ((MutableServiceRepository) application.getServiceRepository()).get(ConnectivityService.class);
                PermissionService permissionService = ((MutableServiceRepository) application.getServiceRepository()).get(PermissionService.class);
                networkInfoProvider = new NetworkInfoProvider(application, application.getValriLin(), connectivityService, this, permissionService);
                networkInfoProvider.start();
            }
            // Sends the provider's cached operator, status, signal, generation and connectivity to
            // just this subscriber. Byte and session counts are not replayed.
            networkInfoProvider.sendCurrentState(listener);
        }
    }
    public void removeNetworkListener(INetworkInfoListener listener) {
        // The same lock keeps a concurrent add from handing a new subscriber to a provider that is
        // being stopped.
        synchronized (lock) {
            if (networkListeners == null)
                return;
            networkListeners.remove(listener);
            if (networkListeners.size() == 0) {
                if (networkInfoProvider != null) {
                    networkInfoProvider.stop();
                    networkInfoProvider = null;
                }
            }
        }
    }


    /**
     * There is no replay here. A new subscriber hears only the next value that differs from the
     * provider's cache, so with a provider already running, steady memory or CPU values may not
     * arrive for a while.
     */
    public void addMonitoringListener(IMonitoringInfosListener listener) {
        if (monitoringListeners == null)
            monitoringListeners = new ConcurrentLinkedQueue<>();
        monitoringListeners.add(listener);
        if (monitoringInfosProvider == null) {
            // The provider holds this facade only through a WeakReference, so its updates stop
            // reaching anyone if the DeviceInfo is collected.
            monitoringInfosProvider = new MonitoringInfosProvider(application, this);
            monitoringInfosProvider.start();
        }
    }
    public void removeMonitoringListener(IMonitoringInfosListener listener) {
        if (monitoringListeners == null)
            return;
        monitoringListeners.remove(listener);
        if (monitoringListeners.size() == 0) {
            if (monitoringInfosProvider != null) {
                monitoringInfosProvider.stop();
                monitoringInfosProvider = null;
            }
        }
    }


    /**
     * The GpsStatus is attached to the ValriLin from CoyoteApplication.getInstance(). Its cached
     * fix and satellite counts are then replayed to the new subscriber; before any GPS update
     * these are zero satellites and fix -1.
     */
    public void addGpsListener(IGpsStatusListener listener) {
        if (gpsListeners == null)
            gpsListeners = new ConcurrentLinkedQueue<>();
        gpsListeners.add(listener);
        if (gpsStatus == null) {
            gpsStatus = new GpsStatus(this);
            CoyoteApplication.getInstance().getValriLin().addGpsStatusListener(gpsStatus);
        }
        gpsStatus.notifyListener(listener);
    }
    /**
     * Detaching on the last removal discards the cached GPS values, so a later add starts again
     * from zero satellites and fix -1.
     */
    public void removeGpsListener(IGpsStatusListener listener) {
        if (gpsListeners == null)
            return;
        gpsListeners.remove(listener);
        if (gpsListeners.size() == 0) {
            if (gpsStatus != null) {
                CoyoteApplication.getInstance().getValriLin().removeGpsStatusListener(gpsStatus);
                gpsStatus = null;
            }
        }
    }

    /**
     * A version code of 0 is shown as a dash placeholder instead of "0"; for example, 1234 returns
     * "1234".
     */
    public String getVersionText() {
        int version = application.getBuildConfigAccessor().getVersionCode();
        if (version == 0)
            return "------";
        return String.valueOf(version);
    }

    /**
     * The settings repositories are resolved through Koin on each call, so Koin must be started
     * before this is used.
     */
    public String getIdentifier() {
        return KoinJavaComponent.get(SettingsRepositories.class).getUserSettingsRepository().getSettings().getDordeTor().get();
    }
}
