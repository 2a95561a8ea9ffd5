/*
 * Collects GPS, network, CPU, memory, ROM, battery, alert, scout and speed-limit readings from
 * many listener callbacks into small mutable holder objects, then copies them into named columns
 * each time sampleMetrics runs. Starting the thread leads to onLooperPrepared, which subscribes to
 * service lifecycle events and speed limits. onServiceCreated(ServiceType.ANDROID) then registers
 * this thread's looper and attaches the remaining sources, and onServiceDestroyed(ServiceType)
 * detaches them again. Alerts are kept in a list ordered by priority weight, and its first three
 * entries fill the ALERT_* columns. The log file is named from a user setting and is reopened when
 * that setting changes.
 */
package app.bridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.car.app.j0_2;

import com.cydavo.library.remoteDatabase.couchbase.CallbackAdapter;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.alerting.ActionCallback;
import com.fenlerix.android.app.alerting.SwitchingCallback;
import com.fenlerix.android.service.services.ServiceLifecycleObserver;
import com.fenlerix.android.service.services.ServiceType;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.ui.broadcast.UserInfoBroadcastReceiver;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.model.speed.SpeedLimit;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import com.fenlerix.library.common.listener.NetworkServerListener;
import com.fenlerix.library.common.listener.scouts.ScoutDataListener;
import com.fenlerix.library.common.model.scouts.ScoutRoadModel;
import com.fenlerix.library.common.model.scouts.ScoutZoneModel;
import com.fenlerix.monitoring.Network$Connectivity;
import com.fenlerix.monitoring.Network$NetworkStatus;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import app.position.speed.PositionObserver;
import app.position.speed.PositionService;
import app.misc.PeriodicCsvLogger;
import app.service.ServiceListener;
import app.alerts.profile.AlertProfileRepository;
import log.LogDelegate;
import battery2.BatteryState;
import battery.source.BatteryStateSource;
import alertmodel.VigilanceArea;
import alertmodel.VigilanceAreaCatalog;
import telemetry.CpuMemoryMonitor;
import telemetry.GpsStatusForwarder;
import telemetry.MonitoringHub;
import telemetry.NetworkStatusMonitor;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import alerts.AlertSource;
import tasks.TaskRunner;
import com.fenlerix.controller.Controller;

/**
 * One instance receives every source through these interfaces; most callbacks only overwrite a
 * holder field, which sampleMetrics later copies into metrics.
 */
public final class TelemetryThread extends PeriodicCsvLogger implements PositionObserver, ServiceListener, ServiceLifecycleObserver.ServiceLifecycleListener, NetworkStatusMonitor.NetworkMonitorListener, GpsStatusForwarder.GpsStatusCallback, CpuMemoryMonitor.CpuMemoryListener, UserInfoBroadcastReceiver.UserInfoListener, ScoutDataListener, AlertSource.AlertListener, Controller, BatteryStateSource.BatteryStateListener, NetworkServerListener {
    private final BatteryStats batteryStats;
    /**
     * Passed in by the constructor and used here only to remove the GPS, network and CPU listeners
     * when the ANDROID service is destroyed.
     */
    final MonitoringHub monitoringHub;
    private final GpsStats gpsStats;
    /**
     * Merges the catalog's current areas with its updates; created and disposed in the ServiceType
     * callbacks.
     */
    private Disposable alertSubscription;
    /**
     * Holds the subscription to vigilanceAreaCatalog.observeLeft(), made in
     * onServiceCreated(ServiceType) and disposed in onServiceDestroyed(ServiceType).
     */
    private Disposable gpsSubscription;
    private final NetworkStats networkStats;
    /**
     * Holds the subscription to vigilanceAreaCatalog.observeEntered(), with the same lifetime as
     * the other catalog subscriptions.
     */
    private Disposable networkSubscription;
    /**
     * Gives an alert's priority weight from its sequence number and user restitution id; used by
     * fillAlert and insertAlert.
     */
    private final AlertProfileRepository weightProvider;

    private final MemoryStats memoryStats;
    private final RomStats romStats;

    /**
     * CPU percent and available memory as last reported by the CPU and memory callbacks, logged as
     * CPU and RAM.
     */
    private static final class MemoryStats {
        public long ram = 0;
        public int cpu = 0;
    }
    /**
     * Set by onRomChanged; both start at MemorySize.ZERO, so ROM_BYTES_* read 0 before the first
     * report.
     */
    private static final class RomStats {
        public MemorySize romOut = MemorySize.ZERO;
        public MemorySize romIn = MemorySize.ZERO;
    }

    /**
     * csq starts at 99, matching the NET_CSQ column default; creg and cgreg are only ever set to 0
     * or 1 by onNetworkConnectionStateChanged.
     */
    private static final class NetworkStats {
        public String status = "";
        public String operator = "";
        public String mode = "-";
        public int csq = 99;
        public int creg = 0;
        public int cgreg = 0;
        public int sessions = 0;
        public int bytesIn = 0;
        public int bytesOut = 0;
    }

    private static final class GpsStats {
        public int fix = 0;
        int satellitesUsed = 0;
        int satellitesVisible = 0;
    }

    /**
     * Text fields hold labels from onBatteryStateChanged: charging holds the plugged label and
     * powerStatus the charging label.
     */
    private static final class BatteryStats {
        public int voltage = 0;
        public int chargePercent = 0;
        public int temperature = 0;
        public String charging = "";
        public String powerStatus = "";
    }

    /**
     * Speed-limit subscription made in onLooperPrepared; quit disposes it, so quit expects
     * onLooperPrepared to have run.
     */
    private Disposable stateSubscription;
    /**
     * Label written to MAP_SL_ON_SCREEN; empty until updateSpeedLimitText first runs.
     */
    private String speedLimitText;

    /**
     * Value of the user setting that names the log file; changed through onDordeTorChanged.
     */
    private String dordeTor;
    /**
     * Written to SERVER_METHOD; keeps TCPKA until onNetworkServerChanged receives a non-null first
     * argument.
     */
    private String serverProtocol;

    /**
     * Filled by on_scout_road (mode 2) or on_scout_zone (mode 1) and zeroed by on_scout_reset;
     * each update leaves the fields the other kind sets as they were.
     */
    private static final class ScoutStats {
        public int scoutType = 0;
        public int scoutNumber = 0;
        public int scoutNumberOpposite = 0;
        public int reliabilityLevel = 0;
        public int reliabilityLevelOpposite = 0;
        public int nearestScoutDistance = 0;
        public int zoneRadius = 0;
        public String roadName = "";
    }

    private final ScoutStats scoutStats;

    /**
     * Snapshot of one vigilance area; type 0 marks an empty placeholder, which insertAlert treats
     * as a free slot.
     */
    private static final class AlertEntry {
        float priorityWeight = 0.0f; // only used for inserting alerts by weight priority
        int type = 0;
        String id = "";
        int distance = 0;
        int averageSpeed = 0;
        int speedLimit = 0;
        int averageSpeedLimit = 0;
    }

    /**
     * Filled entries sit in ascending priority weight ahead of the placeholders; sampleMetrics
     * reads only indexes 0 to 2.
     */
    private final ArrayList<AlertEntry> alerts;

    /**
     * Formats the fix time for GPS_TIME as two-digit day, month and year, then hours, minutes and
     * seconds.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat;

    /**
     * Starts as the invalid instance, so sampleMetrics logs zero GPS values until setPosition
     * supplies a valid one.
     */
    private DynamicMapPosition position;

    /**
     * Built with the COYOTE_LOGGER key and this as its listener; registered and unregistered in
     * the ServiceType callbacks.
     */
    private final UserInfoBroadcastReceiver userInfoReceiver;

    private final TaskRunner taskRunner;

    /**
     * 0 until onServiceCreated sees ServiceType.ANDROID, then 1; written to CURRENT_MODE.
     */
    private int currentMode;

    /**
     * Used only in onLooperPrepared, for observeSpeedLimits.
     */
    private final SpeedLimitService positionSource;

    /**
     * Builds every holder with its defaults and reads the file-name setting and the weight
     * provider from Koin, so both must be registered before this constructor runs.
     */
    public TelemetryThread(String name, MonitoringHub dataSource, TaskRunner taskRunner, SpeedLimitService positionSource) {
        super(name);
        this.monitoringHub = dataSource;
        this.taskRunner = taskRunner;
        this.userInfoReceiver = new UserInfoBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.COYOTE_LOGGER, this);
        this.networkStats = new NetworkStats();
        this.gpsStats = new GpsStats();
        this.memoryStats = new MemoryStats();
        this.romStats = new RomStats();
        this.batteryStats = new BatteryStats();
        this.serverProtocol = "TCPKA";
        this.scoutStats = new ScoutStats();
        // May be null. getFileBaseName and onDordeTorChanged both handle a null id.
        this.dordeTor = (String) ((SettingsRepositories) org.koin.java.KoinJavaComponent.get(SettingsRepositories.class))
                .getUserSettingsRepository()
                .getAdvancedSettingsRepository()
                .getDordeTorSetting()
                .get();

        this.dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
        this.position = InvalidDynamicMapPosition.INSTANCE;
        this.alerts = new ArrayList<>();
        // Three placeholders let sampleMetrics read alerts.get(0) to get(2) before any alert
        // arrives.
        this.alerts.add(new AlertEntry());
        this.alerts.add(new AlertEntry());
        this.alerts.add(new AlertEntry());
        this.currentMode = 0;
        this.speedLimitText = "";
        this.weightProvider = (AlertProfileRepository) org.koin.java.KoinJavaComponent.get(AlertProfileRepository.class);
        this.positionSource = positionSource;
    }

    /**
     * Copies the area's fields into entry and looks up its weight; the distance cast truncates, so
     * 152.9 m becomes 152.
     */
    private void fillAlert(AlertEntry entry, VigilanceArea alert) {
        entry.type = alert.getSequenceNumber();
        entry.id = alert.getId();
        entry.priorityWeight = weightProvider.getAlertProfile(alert.getSequenceNumber(), alert.getUserRestitutionId()).getPriorityWeight();
        entry.distance = (int) alert.getDistanceToEnd().getMeters();
        entry.averageSpeed = alert.getAverageSpeed().getValue();
        entry.speedLimit = alert.getSpeedLimit().getValue();
        entry.averageSpeedLimit = alert.getAverageSpeedLimit().getValue();
    }

    /**
     * Stores a fixed label for each of the five listed states; any other state logs
     * String.valueOf(speedLimit) instead.
     */
    public void updateSpeedLimitText(SpeedLimit speedLimit) {
        String limitText;
        switch (speedLimit.getState()) {
            case INVALID:
                limitText = "INVALID SPEED LIMIT";
                break;
            case ERROR:
                limitText = "UNKNOWN SPEED LIMIT";
                break;
            case UNLIMITED:
                limitText = "NO SPEED LIMIT";
                break;
            case KNOWN:
                limitText = "KNOWN SPEED LIMIT";
                break;
            case NO_DISPLAY:
                limitText = "NO_DISPLAY SPEED LIMIT";
                break;
            default:
                limitText = String.valueOf(speedLimit);
        }
        this.speedLimitText = limitText;
    }

    /**
     * Writes each map entry into the column of the same name and logs it at warn level; keys must
     * be Strings and values non-null because of the cast and value.toString().
     */
    public static void copyMapToLog(TelemetryThread thread,
                                    Map values) {
        Iterator keys = values.keySet().iterator();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            final Object value = values.get(key);
            thread.metrics.setValue(key, value);
            LogDelegate.INSTANCE.warn("name : " + key + ", value : " + value.toString());
        }
    }

    // Inserts the alert before the first empty slot or the first entry with a higher priority weight
    public static void insertAlert(TelemetryThread thread,
                                   VigilanceArea alert) {
        // Weight is computed once, before the walk, with the same lookup fillAlert uses.
        float weight = thread.weightProvider.getAlertProfile(alert.getSequenceNumber(), alert.getUserRestitutionId()).getPriorityWeight();
        int index = 0;
        Iterator iterator = thread.alerts.iterator();

        while (true) {
            if (iterator.hasNext()) {
                AlertEntry entry = (AlertEntry) iterator.next();
                // Filled entries with a weight less than or equal to the new one are skipped.
                // Example: with [w=1, placeholder, …], weight 2 lands at index 1, weight 0.5 at
                // index 0, and an equal weight 1 after the existing entry.
                if (entry.type != 0 && !(weight < entry.priorityWeight)) {
                    index++;
                    continue;
                }

                AlertEntry newEntry = new AlertEntry();
                thread.fillAlert(newEntry, alert);
                // Adds rather than replaces, so the list grows by one per alert; returning right
                // after the add keeps the iterator from being used on the changed list.
                thread.alerts.add(index, newEntry);
            }

            // Reached after an insert, or when the walk ends with no free slot or heavier entry,
            // in which case nothing is added.
            return;
        }
    }

    /**
     * Removes only the first entry whose id matches, through the iterator so the list can shrink
     * during the walk.
     */
    public static void removeAlert(TelemetryThread thread,
                                   VigilanceArea alert) {
        Iterator iterator = thread.alerts.iterator();

        while (iterator.hasNext()) {
            final AlertEntry entry = (AlertEntry) iterator.next();

            if (entry.id.equals(alert.getId())) {
                iterator.remove();
                return;
            }
        }
    }

    public static void setPosition(TelemetryThread thread, DynamicMapPosition position) {
        thread.position = position;
    }

    /**
     * Refreshes the matching entry in place; it keeps its index even though fillAlert recomputes
     * its weight, so order is decided only at insert time.
     */
    public static void updateAlert(TelemetryThread thread,
                                   VigilanceArea alert) {
        Iterator iterator = thread.alerts.iterator();

        while (iterator.hasNext()) {
            final AlertEntry entry = (AlertEntry) iterator.next();

            if (entry.id.equals(alert.getId())) {
                thread.fillAlert(entry, alert);
                return;
            }
        }
    }

    @Override
    public void onAvailableMemoryChanged(long availableMemoryKb) {
        memoryStats.ram = availableMemoryKb;
    }

    @Override
    public void onConnectivityChanged(Network$Connectivity state) {
    }

    @Override
    public void onCpuUsageChanged(int cpuUsagePercent) {
        memoryStats.cpu = cpuUsagePercent;
    }

    /**
     * The stored fix is logged only while the position is valid; otherwise GPS_FIX is 0.
     */
    @Override
    public void onFixChanged(int fix) {
        gpsStats.fix = fix;
    }

    @Override
    public void onFlagChanged(boolean fix) {
    }

    /**
     * NET_STATUS gets the status text, and creg/cgreg become flags: GSM_REGISTERED gives 1/0, the
     * GPRS, TCP and COYOTE connected states give 1/1, and any other state gives 0/0.
     */
    @Override
    public void onNetworkConnectionStateChanged(Network$NetworkStatus state) {
        networkStats.status = state.getStatus();
        switch (state) {
            case GSM_REGISTERED: {
                networkStats.creg = 1;
                networkStats.cgreg = 0;
                break;
            }
            case GPRS_REGISTERED:
            case TCP_CONNECTED:
            case COYOTE_CONNECTED: {
                networkStats.creg = 1;
                networkStats.cgreg = 1;
                break;
            }
            default: {
                networkStats.creg = 0;
                networkStats.cgreg = 0;
                break;
            }
        }
    }

    @Override
    public void onSignalStrengthChanged(int signalStrength) {
        networkStats.csq = signalStrength;
    }

    @Override
    public void onSatellitesUsedChanged(int count) {
        gpsStats.satellitesUsed = count;
    }

    @Override
    public void onSatellitesVisibleChanged(int count) {
        gpsStats.satellitesVisible = count;
    }

    @Override
    public void onCountChanged(int count) { }

    @Override
    public void onDateChanged(Date date) { }

    @Override
    public void onNetworkGenerationChanged(int networkGeneration, String networkType) {
        networkStats.mode = networkType;
    }

    @Override
    public void onOperatorChanged(String operator) {
        // Null becomes empty so that NET_OPERATOR never receives null.
        if (operator == null) {
            networkStats.operator = "";
        } else {
            networkStats.operator = operator;
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRxBytesChanged(int rxBytes) {
        networkStats.bytesIn = rxBytes;
    }

    @Override
    public void onSessionCountChanged(int sessionCount) {
        networkStats.sessions = sessionCount;
    }

    /**
     * Only the first argument is used; "tcp" logs as TCP, and null keeps the previous value.
     */
    @Override
    public void onNetworkServerChanged(String s, String s1, int i, String s2) {
        if (s != null) {
            serverProtocol = s.toUpperCase();
        }
    }

    @Override
    public void onStringChanged(String st) {
    }

    @Override
    public void onTxBytesChanged(int txBytes) {
        networkStats.bytesOut = txBytes;
    }

    /**
     * Example: a setting of "A12" gives LOG_A12; with no setting the fixed name LOG_COYOTE_ID is
     * used.
     */
    @Override
    protected String getFileBaseName() {
        if(dordeTor == null) {
            return "LOG_COYOTE_ID";
        }
        return "LOG_" + dordeTor;
    }

    /**
     * Registers each column with a format specifier and a default; sampleMetrics sets values by
     * these exact names, so a renamed column must be renamed there too. Several columns, such as
     * the GUIDANCE_* ones, are not set by sampleMetrics, and in this class only copyMapToLog can
     * supply them.
     */
    @Override
    protected void prepareColumns() {
        metrics.register("SYSTEM_TIME", "%d", 0);
        metrics.register("GPS_TIME", "%s", "");
        metrics.register("GPS_FIX", "%d", 0);
        // Five decimals of a degree is about one metre of latitude.
        metrics.register("GPS_LATITUDE", "%.5f", 0.0f);
        metrics.register("GPS_LONGITUDE", "%.5f", 0.0f);
        // Heading and speed arrive as tenths through the scaling in sampleMetrics, so %.0f keeps
        // one decimal place of the original value.
        metrics.register("GPS_HEADING", "%.0f", 0.0f);
        metrics.register("GPS_SPEED", "%.0f", 0.0f);
        metrics.register("GPS_PRECISION", "%.0f", 0.0f);
        metrics.register("GPS_NB_SAT_VISIBLE", "%d", 0);
        metrics.register("GPS_NB_SAT_USED", "%d", 0);
        metrics.register("NET_STATUS", "%s", "-");
        metrics.register("NET_OPERATOR", "%s", "");
        metrics.register("NET_CSQ", "%d", 99);
        metrics.register("NET_CREG", "%d", 0);
        metrics.register("NET_CGREG", "%d", 0);
        metrics.register("NET_MODE", "%s", 0);
        metrics.register("NB_SESSIONS", "%d", 0);
        metrics.register("NET_BYTES_OUT", "%d", 0);
        metrics.register("NET_BYTES_IN", "%d", 0);
        metrics.register("NET_BYTES_OUT_INCL_OVERHEAD", "%d", 0);
        metrics.register("NET_BYTES_IN_INCL_OVERHEAD", "%d", 0);
        metrics.register("SERVER_METHOD", "%s", "");
        metrics.register("ROM_BYTES_OUT", "%d", 0L);
        metrics.register("ROM_BYTES_IN", "%d", 0L);
        metrics.register("DATA_HERE", "%d", 0L);
        metrics.register("CPU", "%d", 0);
        metrics.register("RAM", "%d", 0);
        metrics.register("BATTERY_VOLTAGE", "%d", 0);
        metrics.register("BATTERY_STATUS", "%s", "");
        metrics.register("BATTERY_CHARGE_PERCENT", "%d", 0);
        metrics.register("BATTERY_TEMP", "%d", 0);
        metrics.register("BATTERY_CHARGING", "%s", "");
        metrics.register("BATTERY_INVALID_CHARGER", "%s", "");
        metrics.register("ALERT_ID_1", "%s", "");
        metrics.register("ALERT_STYPE_1", "%d", 0);
        metrics.register("ALERT_DISTANCE_1", "%d", 0);
        metrics.register("ALERT_AVG_SPEED_1", "%d", 0);
        metrics.register("ALERT_SL_1", "%d", 0);
        metrics.register("ALERT_AVG_SL_1", "%d", 0);
        metrics.register("ALERT_ID_2", "%s", "");
        metrics.register("ALERT_STYPE_2", "%d", 0);
        metrics.register("ALERT_DISTANCE_2", "%d", 0);
        metrics.register("ALERT_AVG_SPEED_2", "%d", 0);
        metrics.register("ALERT_SL_2", "%d", 0);
        metrics.register("ALERT_AVG_SL_2", "%d", 0);
        metrics.register("ALERT_ID_3", "%s", "");
        metrics.register("ALERT_STYPE_3", "%d", 0);
        metrics.register("ALERT_DISTANCE_3", "%d", 0);
        metrics.register("ALERT_AVG_SPEED_3", "%d", 0);
        metrics.register("ALERT_SL_3", "%d", 0);
        metrics.register("ALERT_AVG_SL_3", "%d", 0);
        metrics.register("MAP_MATCHED", "%d", 0);
        metrics.register("MAP_SEGMENT_ID", "%d", 0);
        metrics.register("MAP_SL", "%d", 0);
        metrics.register("MAP_SL_ON_SCREEN", "%s", "");
        metrics.register("MAP_ROAD_NAME", "%s", "");
        metrics.register("MAP_TUNNEL", "%d", 0);
        metrics.register("MAP_COUNTRY", "%s", "");
        metrics.register("SCOUT_MODE", "%d", 0);
        metrics.register("SCOUT_ROAD_NAME", "%s", "");
        metrics.register("SCOUT_NUMBER", "%d", 0);
        metrics.register("SCOUT_NUMBER_OPPOSITE_WAY", "%d", 0);
        metrics.register("SCOUT_RELIABILITY_LEVEL", "%d", 0);
        metrics.register("SCOUT_RELIABILITY_LEVEL_OPPOSITE_WAY", "%d", 0);
        metrics.register("SCOUT_NEAREST", "%d", 0);
        metrics.register("SCOUT_RADIUS", "%d", 0);
        metrics.register("GUIDANCE_STATUS", "%d", 0);
        metrics.register("CURRENT_MODE", "%d", 0);
        metrics.register("GUIDANCE_DESTINATION", "%s", "");
        metrics.register("GUIDANCE_NAVIGATION_REMAINING_DISTANCE", "%s", "");
        metrics.register("GUIDANCE_NAVIGATION_ETT", "%s", "");
        metrics.register("GUIDANCE_CORRECTED_ETT", "%s", "");
        metrics.register("GUIDANCE_STATE", "%s", "");
        metrics.register("GUIDANCE_CURRENT_ETA", "%s", "");
        metrics.register("GUIDANCE_CURRENT_ROUTEID", "%s", "");
        metrics.register("GUIDANCE_BEST_ETA", "%s", "");
        metrics.register("GUIDANCE_BEST_ROUTEID", "%s", "");
    }

    @Override
    protected void sampleMetrics() {
        // elapsedRealtime counts milliseconds since boot, so SYSTEM_TIME does not jump when the
        // wall clock changes.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        double latitude = 0;
        double longitude = 0;
        double heading = 0;
        float speed = 0;
        double precision = 0;
        String gpsTime = "";
        int fix = 0;
        // A null or invalid position leaves every GPS value at 0 and GPS_TIME empty, and forces
        // GPS_FIX to 0 whatever onFixChanged last stored.
        if (this.position != null && this.position.isValid()) {
            latitude = this.position.getLatitude();
            longitude = this.position.getLongitude();
            // -1 marks a missing heading, speed or accuracy; after scaling, a missing heading logs
            // as -10.
            heading = !this.position.hasHeading() ? -1 : this.position.getHeading();
            speed = !this.position.hasSpeed() ? -1 : this.position.getSpeed().getValue();
            precision = !this.position.hasAccuracy() ? -1 : this.position.getLatitudeAccuracy();
            gpsTime = this.dateFormat.format(this.position.getTime().toDate());
            fix = gpsStats.fix;
        }

        metrics.setValue("SYSTEM_TIME", elapsedRealtime);
        metrics.setValue("GPS_TIME", gpsTime);
        metrics.setValue("GPS_FIX", fix);
        metrics.setValue("GPS_LATITUDE", latitude);
        metrics.setValue("GPS_LONGITUDE", longitude);
        // Example: heading 87.5 logs as 875 and speed 13.4 as 134.
        metrics.setValue("GPS_HEADING", heading * 10.0);
        metrics.setValue("GPS_SPEED", speed * 10.0);
        // Precision is not scaled and comes from the latitude accuracy only.
        metrics.setValue("GPS_PRECISION", precision);
        metrics.setValue("GPS_NB_SAT_VISIBLE", gpsStats.satellitesVisible);
        metrics.setValue("GPS_NB_SAT_USED", gpsStats.satellitesUsed);
        metrics.setValue("NET_STATUS", networkStats.status);
        metrics.setValue("NET_OPERATOR", networkStats.operator);
        metrics.setValue("NET_CSQ", networkStats.csq);
        metrics.setValue("NET_CREG", networkStats.creg);
        metrics.setValue("NET_CGREG", networkStats.cgreg);
        metrics.setValue("NET_MODE", networkStats.mode);
        metrics.setValue("NB_SESSIONS", networkStats.sessions);
        metrics.setValue("NET_BYTES_OUT", networkStats.bytesOut);
        metrics.setValue("NET_BYTES_IN", networkStats.bytesIn);
        metrics.setValue("ROM_BYTES_OUT", (long)romStats.romOut.toBytes());
        metrics.setValue("ROM_BYTES_IN", (long)romStats.romIn.toBytes());
        metrics.setValue("CPU", memoryStats.cpu);
        metrics.setValue("RAM", memoryStats.ram);
        metrics.setValue("BATTERY_VOLTAGE", batteryStats.voltage);
        metrics.setValue("BATTERY_STATUS", batteryStats.powerStatus);
        metrics.setValue("BATTERY_CHARGE_PERCENT", batteryStats.chargePercent);
        metrics.setValue("BATTERY_TEMP", batteryStats.temperature);
        metrics.setValue("BATTERY_CHARGING", batteryStats.charging);
        // Only the first three list entries are logged; entries further down are kept but not
        // written.
        metrics.setValue("ALERT_ID_1", this.alerts.get(0).id);
        metrics.setValue("ALERT_STYPE_1", this.alerts.get(0).type);
        metrics.setValue("ALERT_DISTANCE_1", this.alerts.get(0).distance);
        metrics.setValue("ALERT_AVG_SPEED_1", this.alerts.get(0).averageSpeed);
        metrics.setValue("ALERT_SL_1", this.alerts.get(0).speedLimit);
        metrics.setValue("ALERT_AVG_SL_1", this.alerts.get(0).averageSpeedLimit);
        metrics.setValue("ALERT_ID_2", this.alerts.get(1).id);
        metrics.setValue("ALERT_STYPE_2", this.alerts.get(1).type);
        metrics.setValue("ALERT_DISTANCE_2", this.alerts.get(1).distance);
        metrics.setValue("ALERT_AVG_SPEED_2", this.alerts.get(1).averageSpeed);
        metrics.setValue("ALERT_SL_2", this.alerts.get(1).speedLimit);
        metrics.setValue("ALERT_AVG_SL_2", this.alerts.get(1).averageSpeedLimit);
        metrics.setValue("ALERT_ID_3", this.alerts.get(2).id);
        metrics.setValue("ALERT_STYPE_3", this.alerts.get(2).type);
        metrics.setValue("ALERT_DISTANCE_3", this.alerts.get(2).distance);
        metrics.setValue("ALERT_AVG_SPEED_3", this.alerts.get(2).averageSpeed);
        metrics.setValue("ALERT_SL_3", this.alerts.get(2).speedLimit);
        metrics.setValue("ALERT_AVG_SL_3", this.alerts.get(2).averageSpeedLimit);
        metrics.setValue("MAP_SL_ON_SCREEN", this.speedLimitText);
        metrics.setValue("SCOUT_MODE", scoutStats.scoutType);
        metrics.setValue("SCOUT_ROAD_NAME", scoutStats.roadName);
        metrics.setValue("SCOUT_NUMBER", scoutStats.scoutNumber);
        metrics.setValue("SCOUT_NUMBER_OPPOSITE_WAY", scoutStats.scoutNumberOpposite);
        metrics.setValue("SCOUT_RELIABILITY_LEVEL", scoutStats.reliabilityLevel);
        metrics.setValue("SCOUT_RELIABILITY_LEVEL_OPPOSITE_WAY", scoutStats.reliabilityLevelOpposite);
        metrics.setValue("SCOUT_NEAREST", scoutStats.nearestScoutDistance);
        metrics.setValue("SCOUT_RADIUS", scoutStats.zoneRadius);
        metrics.setValue("CURRENT_MODE", currentMode);
        metrics.setValue("SERVER_METHOD", serverProtocol);
        // Runs last, after every column of this sample has been set.
        taskRunner.post(new SwitchingCallback(this, 4));
    }

    /**
     * Stores the service for the later ServiceType callbacks and starts the thread, which leads to
     * onLooperPrepared.
     */
    @Override
    public void onServiceCreated(ValriLin service) {
        this.service = service;
        start();
    }

    /**
     * Quits first, then clears the service; onServiceDestroyed(ServiceType) reads this.service, so
     * it must run before this.
     */
    @Override
    public void onServiceDestroyed() {
        this.quit();
        this.service = null;
    }

    @Override
    public void onServiceStarted(ValriLin service) {
    }

    @Override
    public void onServiceStopped(ValriLin service) {
    }

    /**
     * Set in onServiceCreated(ValriLin) and cleared in onServiceDestroyed(); the ServiceType
     * callbacks dereference it.
     */
    private ValriLin service;

    /**
     * Acts only on the ANDROID type; the looper is registered under COYOTE_LOGGER before the raw
     * observer is added, so onPosition finds a handler as soon as positions arrive.
     */
    @Override
    public void onServiceCreated(ServiceType type) {
        if (type == ServiceType.ANDROID) {
            this.currentMode = 1;
            ThreadDispatcherService threadDispatcherService = (ThreadDispatcherService) org.koin.java.KoinJavaComponent.get(ThreadDispatcherService.class);
            threadDispatcherService.register(ThreadDispatcherService.ThreadCallback.COYOTE_LOGGER, getLooper());
            PositionService positionService = (PositionService) org.koin.java.KoinJavaComponent.get(PositionService.class);
            positionService.addRawObserver(this);
            final CustomLocalBroadcastManager broadcastManager = CustomLocalBroadcastManager.getInstance();
            broadcastManager.attachLooper(CustomLocalBroadcastManager.ThreadCallback.COYOTE_LOGGER, getLooper());

            VigilanceAreaCatalog vigilanceAreaCatalog = (VigilanceAreaCatalog) org.koin.java.KoinJavaComponent.get(VigilanceAreaCatalog.class);
            // Replays the catalog's current areas and then its updates through one subscription,
            // so areas present before this call are not missed.
            this.alertSubscription = Observable.fromIterable(vigilanceAreaCatalog.getCurrent()).mergeWith(vigilanceAreaCatalog.observeUpdates())
                    .subscribe(new ActionCallback(this, 5));
            this.gpsSubscription = vigilanceAreaCatalog.observeLeft().subscribe(new androidx.car.app.g_2(this, 3));
            this.networkSubscription = vigilanceAreaCatalog.observeEntered().subscribe(new androidx.car.app.d_2(this, 8));

            // Registered after this thread's looper is attached under the same COYOTE_LOGGER key
            // the receiver was built with.
            broadcastManager.register(userInfoReceiver, UserInfoBroadcastReceiver.getFilter());
            AlertSource alertSource = (AlertSource) org.koin.java.KoinJavaComponent.get(AlertSource.class);
            alertSource.addListener(this);
            ((BatteryStateSource) org.koin.java.KoinJavaComponent.get(BatteryStateSource.class)).addListener(this);
            // Posted to the main looper rather than run here.
            new Handler(Looper.getMainLooper()).post(new ServiceStartTask(this));
            // Needs this.service, stored earlier by onServiceCreated(ValriLin).
            service.addTelemetryListener(this);
            service.addServiceListener(this);
        }
    }

    /**
     * Undoes the ANDROID setup; the dispose calls need the three subscriptions made there, so this
     * must follow a matching onServiceCreated(ServiceType.ANDROID).
     */
    @Override
    public void onServiceDestroyed(ServiceType type) {
        if (type == ServiceType.ANDROID) {
            final CustomLocalBroadcastManager broadcastManager = CustomLocalBroadcastManager.getInstance();
            PositionService positionService = (PositionService) org.koin.java.KoinJavaComponent.get(PositionService.class);

            alertSubscription.dispose();
            networkSubscription.dispose();
            gpsSubscription.dispose();
            positionService.removeRawObserver(this);
            broadcastManager.unregister(userInfoReceiver);
            ((AlertSource) org.koin.java.KoinJavaComponent.get(AlertSource.class)).removeListener(this);
            ((BatteryStateSource) org.koin.java.KoinJavaComponent.get(BatteryStateSource.class)).removeListener(this);
            monitoringHub.removeGpsListener(this);
            monitoringHub.removeNetworkListener(this);
            monitoringHub.removeCpuListener(this);
            this.service.removeTelemetryListener(this);
            service.removeServiceListener(this);
        }
    }

    @Override
    public void onBatteryStateChanged(BatteryState batteryState) {
        // The charging label goes to powerStatus (BATTERY_STATUS) and the plugged label to
        // charging (BATTERY_CHARGING).
        batteryStats.powerStatus = batteryState.isCharging() ? "CHARGING" : "NOT CHARGING";
        batteryStats.charging = batteryState.isPlugged() ? "PLUGGED" : "NOT PLUGGED";
        batteryStats.chargePercent = batteryState.getLevel();
        batteryStats.voltage = batteryState.getVoltage();
        batteryStats.temperature = batteryState.getTemperature();
    }

    /**
     * Runs on the caller's thread and only forwards: the position is posted to the handler the
     * dispatcher returns for COYOTE_LOGGER, the key onServiceCreated registers this thread's
     * looper under.
     */
    @Override
    public void onPosition(DynamicMapPosition position) {
        ThreadDispatcherService service = (ThreadDispatcherService) org.koin.java.KoinJavaComponent.get(ThreadDispatcherService.class);
        Handler coyoteHandler = service.getHandler(ThreadDispatcherService.ThreadCallback.COYOTE_LOGGER);
        // Before that registration there is no handler, and positions are dropped with a debug
        // log.
        if (coyoteHandler == null) {
            LogDelegate.INSTANCE.debug("No handler found for thread COYOTE_LOGGER in thread dispatcher");
            return;
        }
        coyoteHandler.post(new j0_2(this, position, 8));
    }

    @Override
    public void onRomChanged(MemorySize romIn, MemorySize romOut) {
        romStats.romIn = romIn;
        romStats.romOut = romOut;
    }

    /**
     * Runs after start(); from here on, lifecycle events can reach onServiceCreated(ServiceType)
     * and speed limits flow in through stateSubscription.
     */
    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        ((ServiceLifecycleObserver) org.koin.java.KoinJavaComponent.get(ServiceLifecycleObserver.class)).addListener(this);
        stateSubscription = positionSource.observeSpeedLimits().subscribe(new CallbackAdapter(this, 4));
    }

    @Override
    public void on_scout_global_updated(int scouts) { }

    @Override
    public void on_scout_reset() {
        // Returns all eight scout fields to the ScoutStats defaults.
        scoutStats.scoutType = 0;
        scoutStats.roadName = "";
        scoutStats.scoutNumberOpposite = 0;
        scoutStats.scoutNumber = 0;
        scoutStats.reliabilityLevelOpposite = 0;
        scoutStats.reliabilityLevel = 0;
        scoutStats.nearestScoutDistance = 0;
        scoutStats.zoneRadius = 0;
    }

    @Override
    public void on_scout_road(ScoutRoadModel roadModel) {
        if (roadModel != null) {
            scoutStats.scoutType = 2;
            scoutStats.roadName = roadModel.getRoadName();
            scoutStats.scoutNumberOpposite = roadModel.getScoutsCountOnOppositeWay();
            // Counts both directions: 3 same-way scouts plus 2 opposite gives 5.
            scoutStats.scoutNumber = roadModel.getScoutsCountOnSameWay() + scoutStats.scoutNumberOpposite;
            scoutStats.reliabilityLevelOpposite = roadModel.getScoutQualityOnOppositeWay();
            // Integer average of the two qualities: 81 and 60 give 70.
            scoutStats.reliabilityLevel = (roadModel.getScoutQualityOnSameWay() + scoutStats.reliabilityLevelOpposite) / 2;
            scoutStats.nearestScoutDistance = roadModel.getDistanceWithClosestSameWayScout();
        }
    }

    @Override
    public void on_scout_zone(ScoutZoneModel zoneModel) {
        if (zoneModel != null) {
            // A zone update leaves roadName, the opposite-way fields and nearestScoutDistance from
            // any earlier road update.
            scoutStats.scoutType = 1;
            scoutStats.zoneRadius = zoneModel.getZoneRadius();
            scoutStats.scoutNumber = zoneModel.getFrontCount();
            scoutStats.reliabilityLevel = zoneModel.getQuality();
        }
    }

    /**
     * Removes the lifecycle listener and disposes the speed-limit subscription from
     * onLooperPrepared before the base quit.
     */
    @Override
    public boolean quit() {
        ((ServiceLifecycleObserver) org.koin.java.KoinJavaComponent.get(ServiceLifecycleObserver.class)).removeListener(this);
        stateSubscription.dispose();
        return super.quit();
    }

    @Override
    public void onDordeTorChanged(String id) {
        // Reopens the file and rewrites the header only when the id differs. A null current id
        // always reopens, and a new null id switches the name to LOG_COYOTE_ID.
        if(dordeTor == null || !dordeTor.equals(id)) {
            dordeTor = id;
            this.openFile();
            this.writeHeader();
        }
    }
}
