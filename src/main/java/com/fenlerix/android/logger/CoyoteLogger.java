/*
 * Gathers GPS, cellular network, battery, CPU and RAM, traffic counters, displayed alerts, scout
 * data and speed-limit state from many listener callbacks into small holder objects, and writes
 * them as one CSV row whenever updateValues runs. defineColumns declares each column with a format
 * and a default, and updateValues copies the holders into the formatter under the same names.
 * Lifecycle callbacks drive setup: onServiceCreated starts the logger, onLooperPrepared subscribes
 * to lifecycle and speed-limit events, onServiceTypeStarted for ANDROID attaches the data sources,
 * and onServiceTypeStopped and quit release them. Position updates are posted onto the logger's
 * own looper, and alert events keep a priority-ordered list whose first three entries fill the
 * alert columns.
 */
package com.fenlerix.android.logger;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.core.ValriLinLifecycleListenerController;
import com.fenlerix.android.monitoring.DeviceInfo;
import com.fenlerix.android.monitoring.GpsStatus;
import com.fenlerix.android.monitoring.MonitoringInfosProvider;
import com.fenlerix.android.monitoring.NetworkInfoProvider;
import com.fenlerix.android.service.services.ServiceLifecycleService;
import com.fenlerix.android.service.services.ServiceType;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.android.ui.broadcast.UserInfoBroadcastReceiver;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.model.battery.BatteryStatusModel;
import com.fenlerix.coyote.model.speed.SpeedLimit;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.PositioningServiceListener;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import com.fenlerix.coyote.services.alerting.AlertDisplay;
import com.fenlerix.coyote.services.alerting.AlertingService;
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository;
import com.fenlerix.coyote.services.battery.BatteryService;
import com.fenlerix.coyote.services.connectivity.SolriTecService;
import com.fenlerix.coyote.services.logger.FileWriterLogger;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.library.common.listener.NetworkServerListener;
import com.fenlerix.library.common.listener.scouts.ScoutDataListener;
import com.fenlerix.library.common.model.scouts.ScoutRoadModel;
import com.fenlerix.library.common.model.scouts.ScoutZoneModel;
import com.fenlerix.monitoring.Network;
import com.rennorex.logging.android.CSVLogger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoyoteLogger
        extends CSVLogger
        implements
        ValriLinLifecycleListenerController,
        NetworkInfoProvider.INetworkInfoListener,
        GpsStatus.IGpsStatusListener,
        MonitoringInfosProvider.IMonitoringInfosListener,
        UserInfoBroadcastReceiver.IUserInfoListener,
        ScoutDataListener,
        SolriTecService.SolriTecServiceListener,
        BatteryService.BatteryServiceListener,
        ServiceLifecycleService.ServiceLifecycleServiceListener,
        PositioningServiceListener,
        NetworkServerListener {

    /**
     * Disposables for the three alert streams, assigned in onServiceTypeStarted and disposed in
     * onServiceTypeStopped.
     */
    private Disposable alertListSubscription;
    private Disposable alertUpdateSubscription;
    private Disposable alertRemovalSubscription;
    /**
     * Assigned in onLooperPrepared and disposed in quit, so quit expects the looper to have been
     * prepared.
     */
    private Disposable speedLimitSubscription;

    private final Logger logger = LoggerFactory.getLogger(this.getClass().getSimpleName());

    private final ServiceRepository serviceRepository;
    final DeviceInfo deviceInfo;
    private final FileWriterLogger fileLogger;
    private final UserInfoBroadcastReceiver userInfoReceiver;
    private final ScoutState scoutState;

    final private BatteryState batteryState  = new BatteryState();
    final private GpsState     gpsState      = new GpsState();
    final private NetworkState networkState  = new NetworkState();
    final private SystemStats  systemStats   = new SystemStats();
    final private RomTraffic romTraffic      = new RomTraffic();
    /**
     * Kept ordered by ascending priority weight by insertAlertEntry; only indexes 0 to 2 are
     * written by updateValues.
     */
    final private List<AlertEntry> alertEntries  = new ArrayList<>();

    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm:ss");

    private ValriLin valriLin;
    /**
     * Starts as the invalid position, so updateValues writes the empty GPS defaults until a real
     * position arrives.
     */
    private DynamicMapPosition position = InvalidDynamicMapPosition.INSTANCE;
    private String speedLimitText;

    /**
     * Account id used in the log file name; changing it through onDordeTorChanged starts a new
     * file.
     */
    private String dordeTor;
    /**
     * Written to CURRENT_MODE: 0 until the ANDROID service type starts, then 1.
     */
    private int currentMode;
    /**
     * Uppercased server name from onNetworkServerChanged; this initial value is logged until the
     * first change.
     */
    private String serverMethod = "TCPKA";

    private final AlertDisplayProfileRepository alertProfileRepository;
    private final SpeedLimitService speedLimitService;

    public CoyoteLogger(final String appName,
                        final ServiceRepository serviceRepository,
                        final DeviceInfo deviceInfo,
                        final FileWriterLogger fileLogger,
                        final SpeedLimitService speedLimitService) {
        super("CoyoteLogger", appName);

        this.serviceRepository = serviceRepository;
        this.deviceInfo = deviceInfo;
        this.fileLogger = fileLogger;
        // The receiver is bound to the logger's broadcast thread callback and is only registered
        // once the ANDROID service type starts.
        this.userInfoReceiver = new UserInfoBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.COYOTE_LOGGER, this);

        this.scoutState = new ScoutState();
        // Read once at construction, and may be null. getBaseName and onDordeTorChanged handle the
        // null case.
        this.dordeTor = serviceRepository.get(SettingsConfiguration.class).getUserSettings().getAccountSettings().getDordeTor().get();

        // Three empty alert entries back the three alert column groups
        alertEntries.add(new AlertEntry());
        alertEntries.add(new AlertEntry());
        alertEntries.add(new AlertEntry());

        currentMode = 0;
        speedLimitText = "";
        alertProfileRepository = serviceRepository.get(AlertDisplayProfileRepository.class);
        this.speedLimitService = speedLimitService;
    }

    @Override
    protected String getBaseName() {
        // For example, a dordeTor of "1234" gives "LOG_1234". A null id falls back to a fixed
        // name.
        return dordeTor == null ? "LOG_COYOTE_ID" : "LOG_"+dordeTor;
    }

    @Override
    protected void defineColumns() {
        // Each column gets a name, a format pattern and a default value. The names here must match
        // the keys passed to setValue in updateValues and recordValues. Columns that updateValues
        // never sets keep their defaults unless the file logger supplies them through
        // recordValues.
        formatter.addColumn("SYSTEM_TIME", "%d", 0);

        // GPS
        formatter.addColumn("GPS_TIME", "%s", "");
        formatter.addColumn("GPS_FIX", "%d", 0);
        formatter.addColumn("GPS_LATITUDE", "%.5f", 0f);
        formatter.addColumn("GPS_LONGITUDE", "%.5f", 0f);
        formatter.addColumn("GPS_HEADING", "%.0f", 0f);
        formatter.addColumn("GPS_SPEED", "%.0f", 0f);
        formatter.addColumn("GPS_PRECISION", "%.0f", 0f);
        formatter.addColumn("GPS_NB_SAT_VISIBLE", "%d", 0);
        formatter.addColumn("GPS_NB_SAT_USED", "%d", 0);

        // NETWORK
        formatter.addColumn("NET_STATUS", "%s", "-");
        formatter.addColumn("NET_OPERATOR", "%s", "");
        formatter.addColumn("NET_CSQ", "%d", 99);
        formatter.addColumn("NET_CREG", "%d", 0);
        formatter.addColumn("NET_CGREG", "%d", 0);
        // The default is the integer 0 even though the format is %s, so the column prints "0"
        // until a data connection type name is set.
        formatter.addColumn("NET_MODE", "%s", 0);
        formatter.addColumn("NB_SESSIONS", "%d", 0);
        formatter.addColumn("NET_BYTES_OUT", "%d", 0);
        formatter.addColumn("NET_BYTES_IN", "%d", 0);
        formatter.addColumn("NET_BYTES_OUT_INCL_OVERHEAD", "%d", 0);
        formatter.addColumn("NET_BYTES_IN_INCL_OVERHEAD", "%d", 0);
        formatter.addColumn("SERVER_METHOD", "%s", "");
        formatter.addColumn("ROM_BYTES_OUT", "%d", 0L);
        formatter.addColumn("ROM_BYTES_IN", "%d", 0L);
        formatter.addColumn("DATA_HERE", "%d", 0L);

        // SYSTEM
        formatter.addColumn("CPU", "%d", 0);
        formatter.addColumn("RAM", "%d", 0);
        formatter.addColumn("BATTERY_VOLTAGE", "%d", 0);
        formatter.addColumn("BATTERY_STATUS", "%s", "");
        formatter.addColumn("BATTERY_CHARGE_PERCENT", "%d", 0);
        formatter.addColumn("BATTERY_TEMP", "%d", 0);
        formatter.addColumn("BATTERY_CHARGING", "%s", "");
        formatter.addColumn("BATTERY_INVALID_CHARGER", "%s", "");

        // Display alerts index 1
        formatter.addColumn("ALERT_ID_1", "%s", "");
        formatter.addColumn("ALERT_STYPE_1", "%d", 0);
        formatter.addColumn("ALERT_DISTANCE_1", "%d", 0);
        formatter.addColumn("ALERT_AVG_SPEED_1", "%d", 0);
        formatter.addColumn("ALERT_SL_1", "%d", 0);
        formatter.addColumn("ALERT_AVG_SL_1", "%d", 0);


        // Display alerts index 2
        formatter.addColumn("ALERT_ID_2", "%s", "");
        formatter.addColumn("ALERT_STYPE_2", "%d", 0);
        formatter.addColumn("ALERT_DISTANCE_2", "%d", 0);
        formatter.addColumn("ALERT_AVG_SPEED_2", "%d", 0);
        formatter.addColumn("ALERT_SL_2", "%d", 0);
        formatter.addColumn("ALERT_AVG_SL_2", "%d", 0);

        // Display alerts index 3
        formatter.addColumn("ALERT_ID_3", "%s", "");
        formatter.addColumn("ALERT_STYPE_3", "%d", 0);
        formatter.addColumn("ALERT_DISTANCE_3", "%d", 0);
        formatter.addColumn("ALERT_AVG_SPEED_3", "%d", 0);
        formatter.addColumn("ALERT_SL_3", "%d", 0);
        formatter.addColumn("ALERT_AVG_SL_3", "%d", 0);

        // Map
        formatter.addColumn("MAP_MATCHED", "%d", 0);
        formatter.addColumn("MAP_SEGMENT_ID", "%d", 0);
        formatter.addColumn("MAP_SL", "%d", 0);
        formatter.addColumn("MAP_SL_ON_SCREEN", "%s", "");
        formatter.addColumn("MAP_ROAD_NAME", "%s", "");
        formatter.addColumn("MAP_TUNNEL", "%d", 0);
        formatter.addColumn("MAP_COUNTRY", "%s", "");

        // Scout
        formatter.addColumn("SCOUT_MODE", "%d", 0);
        formatter.addColumn("SCOUT_ROAD_NAME", "%s", "");
        formatter.addColumn("SCOUT_NUMBER", "%d", 0);
        formatter.addColumn("SCOUT_NUMBER_OPPOSITE_WAY", "%d", 0);
        formatter.addColumn("SCOUT_RELIABILITY_LEVEL", "%d", 0);
        formatter.addColumn("SCOUT_RELIABILITY_LEVEL_OPPOSITE_WAY", "%d", 0);
        formatter.addColumn("SCOUT_NEAREST", "%d", 0);
        formatter.addColumn("SCOUT_RADIUS", "%d", 0);

        // HMI
        formatter.addColumn("GUIDANCE_STATUS", "%d", 0);
        formatter.addColumn("CURRENT_MODE", "%d", 0);
        formatter.addColumn("GUIDANCE_DESTINATION", "%s", "");
        formatter.addColumn("GUIDANCE_NAVIGATION_REMAINING_DISTANCE", "%s", "");
        formatter.addColumn("GUIDANCE_NAVIGATION_ETT", "%s", "");
        formatter.addColumn("GUIDANCE_CORRECTED_ETT", "%s", "");
        formatter.addColumn("GUIDANCE_STATE", "%s", "");
        formatter.addColumn("GUIDANCE_CURRENT_ETA", "%s", "");
        formatter.addColumn("GUIDANCE_CURRENT_ROUTEID", "%s", "");
        formatter.addColumn("GUIDANCE_BEST_ETA", "%s", "");
        formatter.addColumn("GUIDANCE_BEST_ROUTEID", "%s", "");
    }

    @Override
    protected void updateValues() {
        // Builds one row: GPS fields start at neutral values and are replaced only when the
        // current position is valid. The other groups come straight from the holder objects filled
        // by the listener callbacks.
        long systemTime = SystemClock.elapsedRealtime();
        double gpsLatitude = 0.0;
        double gpsLongitude = 0.0;
        double gpsHeading = 0.0;
        double gpsPrecision = 0.0;
        float gpsSpeed = 0;
        String gpsTime = "";
        int gpsFix = 0;
        // A null or invalid position leaves latitude, longitude, heading, speed, precision and fix
        // at 0 and the time empty, so rows before a first fix are all zero.
        boolean hasPosition = position != null && position.isValid();
        if (hasPosition) {
            gpsLatitude = position.getLatitude();
            gpsLongitude = position.getLongitude();

            if (position.hasHeading()) {
                gpsHeading = position.getHeading();
            } else{
                // -1 marks a missing heading; after the scaling below it is logged as -10.
                gpsHeading = -1.0;
            }

            if (position.hasSpeed()) {
                gpsSpeed = position.getSpeed().getValue();
            } else{
                gpsSpeed = -1;
            }

            if (position.hasAccuracy()) {
                // Only the latitude accuracy is used as the precision value.
                gpsPrecision = position.getLatitudeAccuracy();
            } else{
                gpsPrecision = -1.0;
            }

            gpsTime = dateFormat.format(position.getTime().toDate());
            // The GPS fix is reported only together with a valid position; otherwise 0 is logged
            // whatever gpsState holds.
            gpsFix = gpsState.fix;
        }

        formatter.setValue("SYSTEM_TIME", systemTime);
        // GPS
        formatter.setValue("GPS_TIME", gpsTime);
        formatter.setValue("GPS_FIX", gpsFix);
        formatter.setValue("GPS_LATITUDE", gpsLatitude);
        formatter.setValue("GPS_LONGITUDE", gpsLongitude);
        // Heading and speed are scaled by ten before the %.0f format, which keeps one decimal as
        // an integer: a heading of 12.3 is logged as 123.
        formatter.setValue("GPS_HEADING", gpsHeading*10);
        formatter.setValue("GPS_SPEED", gpsSpeed*10.0);
        formatter.setValue("GPS_PRECISION", gpsPrecision);
        formatter.setValue("GPS_NB_SAT_VISIBLE", gpsState.satellitesVisible);
        formatter.setValue("GPS_NB_SAT_USED", gpsState.satellitesUsed);
        // NETWORK
        formatter.setValue("NET_STATUS", networkState.status);
        formatter.setValue("NET_OPERATOR", networkState.operator);
        formatter.setValue("NET_CSQ", networkState.signalQuality);
        formatter.setValue("NET_CREG", networkState.registration);
        formatter.setValue("NET_CGREG", networkState.gprsRegistration);
        formatter.setValue("NET_MODE", networkState.mode);
        formatter.setValue("NB_SESSIONS", networkState.sessions);
        formatter.setValue("NET_BYTES_OUT", networkState.bytesOut);
        formatter.setValue("NET_BYTES_IN", networkState.bytesIn);
        // MemorySize values are reduced to their byte count and cast to long to match the %d
        // columns declared with 0L defaults.
        formatter.setValue("ROM_BYTES_OUT", (long) romTraffic.bytesOut.getBytes());
        formatter.setValue("ROM_BYTES_IN", (long) romTraffic.bytesIn.getBytes());

        // SYSTEM
        formatter.setValue("CPU", systemStats.cpu);
        formatter.setValue("RAM", systemStats.ram);
        // BATTERY
        formatter.setValue("BATTERY_VOLTAGE", batteryState.voltage);
        formatter.setValue("BATTERY_STATUS", batteryState.chargeStatus);
        formatter.setValue("BATTERY_CHARGE_PERCENT", batteryState.chargePercent);
        formatter.setValue("BATTERY_TEMP", batteryState.temperature);
        formatter.setValue("BATTERY_CHARGING", batteryState.charging);
        // TABLE OF ALERT
        formatter.setValue("ALERT_ID_1", alertEntries.get(0).alertId);
        formatter.setValue("ALERT_STYPE_1", alertEntries.get(0).type);
        formatter.setValue("ALERT_DISTANCE_1", alertEntries.get(0).distanceToEnd);
        formatter.setValue("ALERT_AVG_SPEED_1", alertEntries.get(0).averageSpeed);
        formatter.setValue("ALERT_SL_1", alertEntries.get(0).speedLimit);
        formatter.setValue("ALERT_AVG_SL_1", alertEntries.get(0).averageSpeedLimit);

        formatter.setValue("ALERT_ID_2", alertEntries.get(1).alertId);
        formatter.setValue("ALERT_STYPE_2", alertEntries.get(1).type);
        formatter.setValue("ALERT_DISTANCE_2", alertEntries.get(1).distanceToEnd);
        formatter.setValue("ALERT_AVG_SPEED_2", alertEntries.get(1).averageSpeed);
        formatter.setValue("ALERT_SL_2", alertEntries.get(1).speedLimit);
        formatter.setValue("ALERT_AVG_SL_2", alertEntries.get(1).averageSpeedLimit);

        formatter.setValue("ALERT_ID_3", alertEntries.get(2).alertId);
        formatter.setValue("ALERT_STYPE_3", alertEntries.get(2).type);
        formatter.setValue("ALERT_DISTANCE_3", alertEntries.get(2).distanceToEnd);
        formatter.setValue("ALERT_AVG_SPEED_3", alertEntries.get(2).averageSpeed);
        formatter.setValue("ALERT_SL_3", alertEntries.get(2).speedLimit);
        formatter.setValue("ALERT_AVG_SL_3", alertEntries.get(2).averageSpeedLimit);

        // MAPS
        formatter.setValue("MAP_SL_ON_SCREEN", speedLimitText);

        // OPERATION SCOUT
        formatter.setValue("SCOUT_MODE", scoutState.mode);
        formatter.setValue("SCOUT_ROAD_NAME", scoutState.roadName);
        formatter.setValue("SCOUT_NUMBER", scoutState.number);
        formatter.setValue("SCOUT_NUMBER_OPPOSITE_WAY", scoutState.numberOppositeWay);
        formatter.setValue("SCOUT_RELIABILITY_LEVEL", scoutState.reliabilityLevel);
        formatter.setValue("SCOUT_RELIABILITY_LEVEL_OPPOSITE_WAY", scoutState.reliabilityLevelOppositeWay);
        formatter.setValue("SCOUT_NEAREST", scoutState.nearest);
        formatter.setValue("SCOUT_RADIUS", scoutState.radius);

        // MODE
        formatter.setValue("CURRENT_MODE", currentMode);

        // SERVER COYOTE
        formatter.setValue("SERVER_METHOD", serverMethod);

        // The file logger hands a map of extra values to this callback, and recordValues copies
        // each of them into the formatter under its own column name.
        fileLogger.write(values -> recordValues(this, values));
    }

    @Override
    public void onServiceDestroyed() {
        // Stops the logger and drops the service reference, which onServiceTypeStarted and
        // onServiceTypeStopped later dereference.
        quit();
        valriLin = null;
    }

    @Override
    public void onServiceCreated(ValriLin service){
        // The reference is stored before start so it is available when the ANDROID service type is
        // reported later.
        this.valriLin = service;
        this.start();
    }

    @Override
    public void onServiceStarted(ValriLin service){

    }

    @Override
    public void onServiceTypeStopped(ServiceType serviceType) {
        // Only the ANDROID service type is handled; it undoes each registration made by
        // onServiceTypeStarted.
        if (serviceType == ServiceType.ANDROID) {
            CustomLocalBroadcastManager customLocalBroadcastManager = CustomLocalBroadcastManager.getInstance();
            PositioningService positioningService = serviceRepository.get(PositioningService.class);
            // These subscriptions are assigned in onServiceTypeStarted, and valriLin is set
            // in onServiceCreated. This method expects both of those to have run first.
            alertListSubscription.dispose();
            alertRemovalSubscription.dispose();
            alertUpdateSubscription.dispose();
            positioningService.detachListener(this);
            customLocalBroadcastManager.unregisterReceiver(userInfoReceiver);
            serviceRepository.get(SolriTecService.class).removeListener(this);
            serviceRepository.get(BatteryService.class).removeListener(this);
            deviceInfo.removeGpsListener(this);
            deviceInfo.removeNetworkListener(this);
            deviceInfo.removeMonitoringListener(this);
            valriLin.removeScoutDataListener(this);
            valriLin.removeNetworkServerListener(this);
        }
    }

    @Override
    public void onServiceTypeStarted(ServiceType serviceType){
        // Sets the mode, then registers the logger's looper with the thread dispatcher and the
        // broadcast manager. That registration is what lets onPositionChanged find a handler and
        // the user-info receiver get callbacks on this thread. The alert streams, listeners and
        // the main-thread start task follow, and the method expects valriLin to have been set by
        // onServiceCreated.
        if (serviceType == ServiceType.ANDROID) {
            currentMode = 1;
            Looper loggerLooper = getLooper();
            ThreadDispatcherService threadDispatcherService = serviceRepository.get(ThreadDispatcherService.class);
            threadDispatcherService.registerLooper(ThreadDispatcherService.ThreadCallback.COYOTE_LOGGER, loggerLooper);
            PositioningService positioningService = serviceRepository.get(PositioningService.class);
            positioningService.addListener(this);
            CustomLocalBroadcastManager customLocalBroadcastManager = CustomLocalBroadcastManager.getInstance();
            customLocalBroadcastManager.registerLooper(CustomLocalBroadcastManager.ThreadCallback.COYOTE_LOGGER, loggerLooper);
            AlertingService alertingService = serviceRepository.get(AlertingService.class);
            // Existing alerts are emitted first through fromIterable, followed by the merged
            // stream. Each stream's items go to the static helper named in its lambda, running
            // against this logger's alert list.
            alertListSubscription = Observable.fromIterable(alertingService.getAlerts()).mergeWith(alertingService.observeRemovedAlerts()).subscribe(alertDisplay -> insertAlertEntry(this, alertDisplay));
            alertUpdateSubscription = alertingService.observeUpdatedAlerts().subscribe(alertDisplay -> updateAlertEntry(this, alertDisplay));
            alertRemovalSubscription = alertingService.observeAddedAlerts().subscribe(alertDisplay -> removeAlertEntry(this, alertDisplay));
            customLocalBroadcastManager.registerReceiver(userInfoReceiver, UserInfoBroadcastReceiver.getIntentFilter());
            serviceRepository.get(SolriTecService.class).addListener(this);
            serviceRepository.get(BatteryService.class).addListener(this);
            new Handler(Looper.getMainLooper()).post(new LoggerStartTask(this));
            valriLin.addScoutDataListener(this);
            valriLin.addNetworkServerListener(this);
        }
    }

    @Override
    public void onServiceStopped(ValriLin service){

    }

    @Override
    protected void onLooperPrepared() {
        // Runs once the logger's looper exists, so lifecycle and speed-limit events can be
        // received from then on. The superclass step runs first.
        super.onLooperPrepared();
        serviceRepository.get(ServiceLifecycleService.class).addListener(this);
        speedLimitSubscription = this.speedLimitService.observeSpeedLimit().subscribe(this::setSpeedLimitText);
    }

    @Override
    public boolean quit() {
        // Undoes onLooperPrepared before delegating to the superclass: the lifecycle listener is
        // removed and the speed-limit stream disposed.
        ServiceLifecycleService valriLinLifecycleListenerController = serviceRepository.get(ServiceLifecycleService.class);
        valriLinLifecycleListenerController.removeListener(this);
        speedLimitSubscription.dispose();
        return super.quit();
    }

    @Override
    public void onNameChanged(String name, boolean online) {}

    @Override
    public void onEnabledChanged(boolean enabled) {}

    @Override
    public void onDordeTorChanged(String idCoyote) {
        // A new id reopens the log file under the name built by getBaseName and writes the header
        // again. With "A" stored, "A" does nothing, while "B" switches the file to LOG_B. A stored
        // null always takes this branch. A non-null id replaced by null falls back to
        // LOG_COYOTE_ID.
        if (dordeTor == null || !dordeTor.equals(idCoyote)) {
            // when dordeTor is null or idCoyote not equal, store idCoyote so now we open a new logfile
            this.dordeTor = idCoyote;
            openFile();
            writeHeader();
        }
    }

    /**
     * Only the type of the speed limit is logged, as a fixed label in MAP_SL_ON_SCREEN, not its
     * numeric value. Any type without its own case falls back to the object's string form.
     */
    public void setSpeedLimitText(SpeedLimit speedLimit) {
        switch (speedLimit.getType()) {
            case INVALID:
                speedLimitText = "INVALID SPEED LIMIT";
                break;
            case ERROR:
                speedLimitText = "UNKNOWN SPEED LIMIT";
                break;
            case UNLIMITED:
                speedLimitText = "NO SPEED LIMIT";
                break;
            case KNOWN:
                speedLimitText =  "KNOWN SPEED LIMIT";
                break;
            case NO_DISPLAY:
                speedLimitText =  "NO_DISPLAY SPEED LIMIT";
                break;
            default:
                speedLimitText =  String.valueOf(speedLimit);
                break;
        }
    }

    @Override
    public void onNetworkServerChanged(String name, String hostname, int port, String methodName) {
        // A null name keeps the previous method. Otherwise it is uppercased, so "tcpka" is logged
        // as "TCPKA".
        if (name != null) {
            serverMethod = name.toUpperCase();
        }
    }

    @Override
    public void onGpsFixChanged(int gpsFix) {
        gpsState.fix = gpsFix;
    }

    @Override
    public void onSatellitesVisible(int nbSatellitesVisible) {
        gpsState.satellitesVisible = nbSatellitesVisible;
    }

    @Override
    public void onSatellitesUsedChanged(int nbSatellitesUsed) {
        gpsState.satellitesUsed = nbSatellitesUsed;
    }

    @Override
    public void onConnectivityChanged(Network.Connectivity connectivity) {}


    /**
     * Callers may be on any thread, so the assignment is posted to the handler registered for the
     * logger thread. That keeps position writes on the same thread as updateValues.
     */
    @Override
    public void onPositionChanged(DynamicMapPosition dynamicMapPosition) {
        Handler handler = serviceRepository.get(ThreadDispatcherService.class).getHandler(ThreadDispatcherService.ThreadCallback.COYOTE_LOGGER);
        // The handler exists only after onServiceTypeStarted registered the logger looper. Until
        // then each update is logged as an error and dropped.
        if (handler != null) {
            handler.post(() -> position = dynamicMapPosition);
        }
        else {
            logger.error("No handler found for thread COYOTE_LOGGER in thread dispatcher");
        }
    }

    @Override
    public void onNetworkStatusUpdated(Network.NetworkStatus networkStatus) {
        // Besides the status text, two flags are derived for the CREG and CGREG columns. GSM
        // registration gives 1/0, GPRS, TCP or Coyote connection gives 1/1, and any other status
        // resets both to 0.
        networkState.status = networkStatus.getStatus();
        switch (networkStatus) {
            case GSM_REGISTERED:
                networkState.registration = 1;
                networkState.gprsRegistration = 0;
                break;
            case GPRS_REGISTERED:
            case TCP_CONNECTED:
            case COYOTE_CONNECTED:
                networkState.registration = 1;
                networkState.gprsRegistration = 1;
                break;
            default:
                networkState.registration = 0;
                networkState.gprsRegistration = 0;

        }
    }

    @Override
    public void onSignalStrengthChanged(int dbm) {
        // The dBm value goes into the NET_CSQ column, whose default and initial value is 99.
        networkState.signalQuality = dbm;
    }

    @Override
    public void onOperatorChanged(String operator) {
        // A null operator is stored as an empty string, which matches the column default.
        if (operator == null) {
            networkState.operator = "";
        } else {
            networkState.operator = operator;
        }
    }

    @Override
    public void onDataConnectionChanged(int type, String typeName) {
        networkState.mode = typeName;
    }

    @Override
    public void onRxBytesChanged(int bytesCount) {
        networkState.bytesIn = bytesCount;
    }

    @Override
    public void onTxBytesChanged(int bytesCount) {
        networkState.bytesOut = bytesCount;
    }

    @Override
    public void onSessionCountChanged(int sessionCount) {
        networkState.sessions = sessionCount;
    }

    @Override
    public void onCpuUsageChanged(int cpuUsagePercentage) {
        systemStats.cpu = cpuUsagePercentage;
    }

    @Override
    public void onAvailableMemoryChanged(long sizeInKB) {
        // Available memory in KB is what the RAM column shows.
        systemStats.ram = sizeInKB;
    }

    @Override
    public void onDateChanged(Date date) {

    }

    @Override
    public void onFlagChanged(boolean notNetworked) {

    }

    @Override
    public void onCountChanged(int hitCount) {

    }

    @Override
    public void on_scout_reset() {
        // Restores every scout field to the same defaults ScoutState starts with, so a reset row
        // matches a row logged before any scout data.
        scoutState.mode = 0;
        scoutState.roadName = "";
        scoutState.numberOppositeWay = 0;
        scoutState.number = 0;
        scoutState.reliabilityLevelOppositeWay = 0;
        scoutState.reliabilityLevel = 0;
        scoutState.nearest = 0;
        scoutState.radius = 0;
    }


    @Override
    public void on_scout_zone(ScoutZoneModel scoutZoneModel) {
        // Mode 1 marks zone data. A null model leaves the previous scout state untouched, and
        // road-specific fields keep their last values.
        if (scoutZoneModel != null) {
            scoutState.mode = 1;
            scoutState.radius = scoutZoneModel.getZoneRadius();
            scoutState.number = scoutZoneModel.getFrontCount();
            scoutState.reliabilityLevel = scoutZoneModel.getQuality();
        }
    }

    @Override
    public void on_scout_global_updated(int size) {

    }

    @Override
    public void on_scout_road(ScoutRoadModel scoutRoadModel) {
        // Mode 2 marks road data. The number is the same-way quality plus the opposite-way count,
        // and the reliability is an integer average. For example, same-way quality 3, opposite
        // count 2 and opposite quality 4 give number 5 and reliability (3 + 4) / 2 = 3.
        if (scoutRoadModel != null) {
            scoutState.mode = 2;
            scoutState.roadName = scoutRoadModel.getRoadName();
            scoutState.numberOppositeWay = scoutRoadModel.getScoutsCountOnOppositeWay();
            scoutState.number = scoutRoadModel.getScoutQualityOnSameWay() + scoutState.numberOppositeWay;
            scoutState.reliabilityLevelOppositeWay = scoutRoadModel.getScoutQualityOnOppositeWay();
            scoutState.reliabilityLevel = (scoutRoadModel.getScoutQualityOnSameWay() + scoutState.reliabilityLevelOppositeWay) / 2;
            scoutState.nearest = scoutRoadModel.getDistanceWithClosestSameWayScout();
        }
    }

    @Override
    public void onSolriTecChanged(MemorySize metricSize, MemorySize monetisedSize) {
        // The metric size feeds ROM_BYTES_IN and the monetised size feeds ROM_BYTES_OUT through
        // updateValues.
        romTraffic.bytesIn = metricSize;
        romTraffic.bytesOut = monetisedSize;
    }

    @Override
    public void onBatteryStatusChanged(BatteryStatusModel batteryStatusModel) {
        // Charging and plug state become fixed text labels for the BATTERY_STATUS and
        // BATTERY_CHARGING columns.
        batteryState.chargeStatus = batteryStatusModel.isCharging() ? "CHARGING" : "NOT CHARGING";
        batteryState.charging = batteryStatusModel.isPlugged()?"PLUGGED" : "NOT PLUGGED";
        batteryState.chargePercent = batteryStatusModel.getLevel();
        batteryState.voltage = batteryStatusModel.getTemperature();
        batteryState.temperature = batteryStatusModel.getVoltage();
    }

    /**
     * Static so it can serve as the file-logger callback. Each map key must be a declared column
     * name, and every pair is also written to the debug log.
     */
    public static void recordValues(CoyoteLogger logger, Map<String, Object> values) {
        for (String name: values.keySet()) {
            Object value = values.get(name);
            logger.formatter.setValue(name, value);
            logger.logger.debug("name : "+ name +", value : " + value.toString());
        }
    }

    /**
     * Removes only the first entry whose id matches. The list then shrinks, and the entries behind
     * it move up one alert column group.
     */
    public static void removeAlertEntry(CoyoteLogger logger,  AlertDisplay alertDisplay) {
        for(Iterator<AlertEntry> it = logger.alertEntries.iterator(); it.hasNext(); ) {
            AlertEntry entry = it.next();
            if (entry.alertId.equals(alertDisplay.getId())) {
                it.remove();
                return;
            }
        }
    }

    /**
     * Walks the list for the first empty slot (type 0) or the first entry with a strictly higher
     * priority weight, and inserts a filled new entry before it. With weights [2, 5, empty] a new
     * weight of 3 lands at index 1. Equal weights go after existing ones. The list grows by one on
     * insert, and if no slot qualifies the alert is not added.
     */
    public static void insertAlertEntry(CoyoteLogger logger, AlertDisplay alertDisplay) {
        final int restitutionType = alertDisplay.getType().getSubType();
        final float priorityWeight = logger.alertProfileRepository.getDisplayProfile(restitutionType, alertDisplay.getUserRestitutionId()).getPriorityWeight();
        int pos = 0;
        for (AlertEntry entry : logger.alertEntries) {
            if (entry.type == 0 || priorityWeight < entry.priorityWeight) {
                AlertEntry entryCopy = new AlertEntry();
                logger.fillAlertEntry(entryCopy, alertDisplay);
                logger.alertEntries.add(pos, entryCopy);
                return;
            }
            pos++;
        }
    }

    public static void setPosition(CoyoteLogger logger, DynamicMapPosition dynamicMapPosition) {
        logger.position = dynamicMapPosition;
    }

    /**
     * Refreshes the first entry with a matching id in place, so its position in the priority order
     * stays the same. An unknown id is ignored.
     */
    public static void updateAlertEntry(CoyoteLogger logger, AlertDisplay alertDisplay) {
        for (AlertEntry entry : logger.alertEntries) {
            if (entry.alertId.equals(alertDisplay.getId())) {
                logger.fillAlertEntry(entry, alertDisplay);
                return;
            }
        }
    }

    /**
     * Copies the alert's fields into an entry. The priority weight is looked up from the display
     * profile for the alert's subtype and user restitution id, the same lookup insertAlertEntry
     * uses for ordering.
     */
    private void fillAlertEntry(AlertEntry alertEntry, AlertDisplay alertDisplay) {

        alertEntry.type = alertDisplay.getType().getSubType();
        alertEntry.alertId = alertDisplay.getId();
        final int restitutionType = alertDisplay.getType().getSubType();
        final float priorityWeight = alertProfileRepository.getDisplayProfile(restitutionType, alertDisplay.getUserRestitutionId()).getPriorityWeight();
        alertEntry.priorityWeight = priorityWeight;
        // The distance value is truncated to an int by the cast, so 152.9 is stored as 152.
        alertEntry.distanceToEnd = (int)alertDisplay.getDistanceToEnd().getValue();
        alertEntry.averageSpeed = alertDisplay.getAverageSpeed().getValue();
        alertEntry.speedLimit = alertDisplay.getSpeedLimit().getValue();
        alertEntry.averageSpeedLimit = alertDisplay.getAverageSpeedLimit().getValue();

    }

    /**
     * Scout data for the SCOUT_* columns. The mode is 0 when nothing is known, 1 for zone data and
     * 2 for road data, as set by the scout callbacks.
     */
    private static class ScoutState {
        public int mode = 0;
        public int number = 0;
        public int numberOppositeWay = 0;
        public int reliabilityLevel = 0;
        public int reliabilityLevelOppositeWay = 0;
        public int nearest = 0;
        public int radius = 0;
        public String roadName = "";
    }

    /**
     * Battery values for the BATTERY_* columns, overwritten as a whole by onBatteryStatusChanged.
     */
    private static class BatteryState {
        public int voltage = 0;
        public int chargePercent = 0;
        public int temperature = 0;
        public String charging = "";
        public String chargeStatus = "";
    }

    /**
     * GPS counters updated by the GPS status callbacks. The fix is only logged alongside a valid
     * position.
     */
    private static class GpsState {
        public int fix = 0;
        int satellitesUsed = 0;
        int satellitesVisible = 0;
    }

    /**
     * Network values for the NET_* columns. Signal quality starts at 99, matching the NET_CSQ
     * default.
     */
    private static class NetworkState {
        public String status ="";
        public String operator ="";
        public String mode ="-";
        public int signalQuality = 99;
        public int registration = 0;
        public int gprsRegistration = 0;
        public int sessions = 0;
        public int bytesIn = 0;
        public int bytesOut = 0;
    }

    private static class SystemStats {
        public long ram = 0;
        public int cpu = 0;
    }

    /**
     * Starts at MemorySize.ZERO so updateValues can read byte counts before the first traffic
     * callback.
     */
    private static class RomTraffic {
        public MemorySize bytesOut = MemorySize.ZERO;
        public MemorySize bytesIn  = MemorySize.ZERO;
    }

    /**
     * One row of the alert table. Type 0 marks an empty slot for insertAlertEntry, and the empty
     * id keeps the id comparisons in the remove and update helpers valid for such slots.
     */
    private static class AlertEntry {
        float priorityWeight = 0;
        int type = 0;
        String alertId = "";
        int distanceToEnd = 0;
        int averageSpeed = 0;
        int speedLimit = 0;
        int averageSpeedLimit = 0;
    }
}
