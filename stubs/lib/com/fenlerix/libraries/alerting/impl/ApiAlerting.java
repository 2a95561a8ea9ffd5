/*
 * Stand-in for the JNI class com.fenlerix.libraries.alerting.impl.ApiAlerting of the native
 * alerting library, which is not available. It keeps what the app hands it (configuration,
 * listeners, locations, declarations, floating car data, speed limit corrections) and, in
 * compatibility mode (alerting V1), relays between the app and the engine as the library does:
 * the engine's alerts reach the app's listeners, route lookups, confirmations and declarations
 * reach the engine. It computes no alert of its own (the V2 alerts come from the alerting
 * servers).
 */
package com.fenlerix.libraries.alerting.impl;

import android.content.Context;

import com.fenlerix.libraries.alerting.AlertConfirmationEventListener;
import com.fenlerix.libraries.alerting.AlertEventFilter;
import com.fenlerix.libraries.alerting.AlertEventListener;
import com.fenlerix.libraries.alerting.AlertEventPriorityComparatorInterface;
import com.fenlerix.libraries.alerting.AlertEventsFromRouteCallback;
import com.fenlerix.libraries.alerting.AlertRangeProvider;
import com.fenlerix.libraries.alerting.AlertingFeature;
import com.fenlerix.libraries.alerting.AlertingVersion;
import com.fenlerix.libraries.alerting.Api;
import com.fenlerix.libraries.alerting.AroundAlertEventListener;
import com.fenlerix.libraries.alerting.CompatibilityInterface;
import com.fenlerix.libraries.alerting.Error;
import com.fenlerix.libraries.alerting.listener.AuthRequestListener;
import com.fenlerix.libraries.alerting.listener.FetchCellContentRequestListener;
import com.fenlerix.libraries.alerting.model.AlertEventModel;
import com.fenlerix.libraries.alerting.model.AlertFilter;
import com.fenlerix.libraries.alerting.model.AlertingConfigurationModel;
import com.fenlerix.libraries.alerting.model.AlertingUrlOverload;
import com.fenlerix.libraries.alerting.model.CompatibleAlertEvent;
import com.fenlerix.libraries.alerting.model.CompatibleConfirmationEvent;
import com.fenlerix.libraries.alerting.model.CompatibleUserEvent;
import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent;
import com.fenlerix.libraries.alerting.model.ConfirmableAnswerType;
import com.fenlerix.libraries.alerting.model.DeclarableUserEvent;
import com.fenlerix.libraries.alerting.model.FcdModel;
import com.fenlerix.libraries.alerting.model.GeoCoordinateModel;
import com.fenlerix.libraries.alerting.model.SpeedLimitCorrectionModel;
import com.fenlerix.libraries.alerting.model.UserEventParameters;
import com.fenlerix.libraries.authentication.LogSeverity;
import com.fenlerix.libraries.geocontent.model.LocationModel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiAlerting implements Api {

    /** The started instances, which the engine's alerts reach in compatibility mode. */
    private static final List<ApiAlerting> STARTED = new CopyOnWriteArrayList<>();

    private Context context;
    private AlertingConfigurationModel configuration;
    private AuthRequestListener authRequestListener;
    private FetchCellContentRequestListener cellContentRequestListener;
    private AlertingUrlOverload urlOverload;
    private boolean started;
    private LogSeverity maxSeverity = LogSeverity.NONE;
    private final Set<AlertingVersion> enabledVersions = EnumSet.of(AlertingVersion.ALERTING_V1);
    private final Map<AlertingVersion, Set<AlertingFeature>> enabledFeatures = new EnumMap<>(AlertingVersion.class);
    private int simultaneousAlerts = 1;
    private CompatibilityInterface compatibilityInterface;
    private LocationModel location;
    private LocationModel rawLocation;
    private AlertEventListener alertEventListener;
    private AlertEventListener allAlertEventListener;
    private AlertEventPriorityComparatorInterface priorityComparator;
    private AlertConfirmationEventListener confirmationEventListener;
    private final List<AlertFilter> detectionFilters = new ArrayList<>();
    private final List<RangeProvider> rangeProviders = new CopyOnWriteArrayList<>();
    private final Map<String, AlertEventModel> currentAlerts = new LinkedHashMap<>();
    private final List<LocationModel> declarationStarts = new ArrayList<>();
    private final List<UserEventParameters> declarations = new ArrayList<>();
    private final List<FcdModel> fcds = new ArrayList<>();
    private final List<SpeedLimitCorrectionModel> speedLimitCorrections = new ArrayList<>();

    public ApiAlerting() {
    }

    @Override
    public Error start(Context context, AlertingConfigurationModel configuration, AuthRequestListener authRequestListener,
                       FetchCellContentRequestListener cellContentRequestListener, AlertingUrlOverload urlOverload) {
        synchronized (this) {
            if (context == null) {
                return Error.ALERTING_API_ANDROID_CONTEXT_NOT_SET;
            }
            if (started) {
                return Error.ALERTING_API_ALREADY_STARTED;
            }
            this.context = context;
            this.configuration = configuration;
            this.authRequestListener = authRequestListener;
            this.cellContentRequestListener = cellContentRequestListener;
            this.urlOverload = urlOverload;
            started = true;
        }
        STARTED.add(this);
        return Error.ALERTING_API_OK;
    }

    @Override
    public Error start(Context context, AlertingConfigurationModel configuration, AuthRequestListener authRequestListener,
                       AlertingUrlOverload urlOverload) {
        return start(context, configuration, authRequestListener, null, urlOverload);
    }

    @Override
    public Error stop() {
        synchronized (this) {
            if (!started) {
                return Error.ALERTING_API_NOT_STARTED;
            }
            started = false;
            currentAlerts.clear();
        }
        STARTED.remove(this);
        return Error.ALERTING_API_OK;
    }

    @Override
    public synchronized void setMaxSeverity(LogSeverity severity) {
        maxSeverity = severity;
    }

    @Override
    public synchronized Error enableAlerting(AlertingVersion version, boolean enabled) {
        if (version == null) {
            return Error.ALERTING_API_ERROR;
        }
        if (enabled) {
            enabledVersions.add(version);
        } else {
            enabledVersions.remove(version);
        }
        return Error.ALERTING_API_OK;
    }

    @Override
    public synchronized Error enableAlertingFeature(AlertingVersion version, AlertingFeature feature, boolean enabled) {
        if (version == null || feature == null) {
            return Error.ALERTING_API_ERROR;
        }
        Set<AlertingFeature> features = enabledFeatures.get(version);
        if (features == null) {
            features = EnumSet.noneOf(AlertingFeature.class);
            enabledFeatures.put(version, features);
        }
        if (enabled) {
            features.add(feature);
        } else {
            features.remove(feature);
        }
        return Error.ALERTING_API_OK;
    }

    @Override
    public synchronized Error setSimultaneousAlert(int count) {
        if (count < 1) {
            return Error.ALERTING_API_ERROR;
        }
        simultaneousAlerts = count;
        return Error.ALERTING_API_OK;
    }

    @Override
    public synchronized Error setCompatibilityInterface(CompatibilityInterface compatibilityInterface) {
        this.compatibilityInterface = compatibilityInterface;
        return Error.ALERTING_API_OK;
    }

    @Override
    public synchronized Error updateLocation(LocationModel location) {
        this.location = location;
        return started ? Error.ALERTING_API_OK : Error.ALERTING_API_NOT_STARTED;
    }

    @Override
    public synchronized Error updateRawLocation(LocationModel location) {
        this.rawLocation = location;
        return started ? Error.ALERTING_API_OK : Error.ALERTING_API_NOT_STARTED;
    }

    /**
     * The listener is told at once of the alerts running.
     */
    @Override
    public Error setAlertEventListener(AlertEventListener listener) {
        List<AlertEventModel> running;
        synchronized (this) {
            alertEventListener = listener;
            running = new ArrayList<>(currentAlerts.values());
        }
        if (listener != null) {
            listener.onCurrentAlerts(running);
        }
        return Error.ALERTING_API_OK;
    }

    @Override
    public synchronized Error setAllAlertEventListener(AlertEventListener listener) {
        allAlertEventListener = listener;
        return Error.ALERTING_API_OK;
    }

    @Override
    public synchronized Error setAlertEventsPriorityComparator(AlertEventPriorityComparatorInterface comparator) {
        priorityComparator = comparator;
        return Error.ALERTING_API_OK;
    }

    @Override
    public synchronized Error setAlertConfirmationEventListener(AlertConfirmationEventListener listener) {
        confirmationEventListener = listener;
        return Error.ALERTING_API_OK;
    }

    @Override
    public synchronized Error setDetectionAlertEventFilter(List<AlertFilter> filters) {
        detectionFilters.clear();
        if (filters != null) {
            detectionFilters.addAll(filters);
        }
        return Error.ALERTING_API_OK;
    }

    @Override
    public AlertRangeProvider createRangeProvider(AlertEventFilter filter) {
        RangeProvider provider = new RangeProvider(filter);
        rangeProviders.add(provider);
        return provider;
    }

    /**
     * In compatibility mode the engine is asked for the alerts on the route; otherwise none is
     * known here.
     */
    @Override
    public Error getAlertEventsFromRoute(List<GeoCoordinateModel> track, AlertEventFilter filter,
                                         final AlertEventsFromRouteCallback callback) {
        if (callback == null) {
            return Error.ALERTING_API_NO_LISTENER;
        }
        CompatibilityInterface compatibility;
        synchronized (this) {
            compatibility = enabledVersions.contains(AlertingVersion.ALERTING_V1) ? compatibilityInterface : null;
        }
        if (compatibility == null) {
            callback.result(new ArrayList<AlertEventModel>());
            return Error.ALERTING_API_OK;
        }
        int result = compatibility.fetchAlertEventsOnRoute(track, events -> {
            List<AlertEventModel> models = new ArrayList<>();
            if (events != null) {
                for (CompatibleAlertEvent event : events) {
                    if (filter == null || accepts(filter, event.getType())) {
                        models.add(toAlertEventModel(event));
                    }
                }
            }
            callback.result(models);
        });
        return result == 0 ? Error.ALERTING_API_OK : Error.ALERTING_API_ERROR;
    }

    private static boolean accepts(AlertEventFilter filter, int type) {
        List<Integer> types = filter.enabledPoiTypeList();
        return types == null || types.isEmpty() || types.contains(type);
    }

    /**
     * The declaration is begun at the given position (recorded); committed, it is recorded and, in
     * compatibility mode, handed to the engine.
     */
    @Override
    public DeclarableUserEvent declareUserEventBegin(final LocationModel location, final LocationModel mapMatchedLocation) {
        synchronized (this) {
            declarationStarts.add(location);
        }
        return new DeclarableUserEvent() {
            private boolean done;

            @Override
            public void commit(UserEventParameters parameters) {
                CompatibilityInterface compatibility;
                synchronized (ApiAlerting.this) {
                    if (done || parameters == null) {
                        return;
                    }
                    done = true;
                    declarations.add(parameters);
                    compatibility = enabledVersions.contains(AlertingVersion.ALERTING_V1) ? compatibilityInterface : null;
                }
                if (compatibility != null) {
                    LocationModel where = mapMatchedLocation != null ? mapMatchedLocation : location;
                    compatibility.userEventDeclareCommit(new CompatibleUserEvent(parameters.getType(),
                            parameters.isOppositeWay(), where, System.currentTimeMillis() / 1000L,
                            parameters.getDeclarationMethod()));
                }
            }

            @Override
            public void cancel() {
                synchronized (ApiAlerting.this) {
                    done = true;
                }
            }
        };
    }

    @Override
    public synchronized Error sendFcds(List<FcdModel> fcdList) {
        if (fcdList != null) {
            fcds.addAll(fcdList);
        }
        return started ? Error.ALERTING_API_OK : Error.ALERTING_API_NOT_STARTED;
    }

    @Override
    public synchronized Error sendSpeedLimitCorrections(List<SpeedLimitCorrectionModel> corrections) {
        if (corrections != null) {
            for (SpeedLimitCorrectionModel correction : corrections) {
                if (correction != null) {
                    speedLimitCorrections.add(correction);
                }
            }
        }
        return started ? Error.ALERTING_API_OK : Error.ALERTING_API_NOT_STARTED;
    }

    // Compatibility mode: the engine's alerts and confirmation requests, relayed by ApiCompatibility

    /**
     * An alert the engine started, updated (started == null) or stopped (started == false).
     */
    public static void dispatchCompatibleAlert(CompatibleAlertEvent event, Boolean started) {
        for (ApiAlerting api : STARTED) {
            api.onCompatibleAlert(event, started);
        }
    }

    public static void dispatchCompatibleCurrentAlerts(List<CompatibleAlertEvent> events) {
        for (ApiAlerting api : STARTED) {
            api.onCompatibleCurrentAlerts(events);
        }
    }

    public static void dispatchCompatibleAlertsAround(List<CompatibleAlertEvent> events) {
        for (ApiAlerting api : STARTED) {
            api.onCompatibleAlertsAround(events);
        }
    }

    public static void dispatchCompatibleConfirmation(CompatibleConfirmationEvent event) {
        for (ApiAlerting api : STARTED) {
            api.onCompatibleConfirmation(event);
        }
    }

    private void onCompatibleAlert(CompatibleAlertEvent event, Boolean started) {
        AlertEventModel model = toAlertEventModel(event);
        AlertEventListener listener;
        AlertEventListener allListener;
        synchronized (this) {
            if (!enabledVersions.contains(AlertingVersion.ALERTING_V1)) {
                return;
            }
            if (Boolean.FALSE.equals(started)) {
                currentAlerts.remove(model.getId());
            } else {
                currentAlerts.put(model.getId(), model);
            }
            listener = alertEventListener;
            allListener = allAlertEventListener;
        }
        for (AlertEventListener l : new AlertEventListener[]{listener, allListener}) {
            if (l == null) {
                continue;
            }
            if (started == null) {
                l.onAlertUpdated(model);
            } else if (started) {
                l.onAlertStarted(model);
            } else {
                l.onAlertStopped(model);
            }
        }
    }

    private void onCompatibleCurrentAlerts(List<CompatibleAlertEvent> events) {
        List<AlertEventModel> models = new ArrayList<>();
        AlertEventListener listener;
        AlertEventListener allListener;
        synchronized (this) {
            if (!enabledVersions.contains(AlertingVersion.ALERTING_V1)) {
                return;
            }
            currentAlerts.clear();
            for (CompatibleAlertEvent event : events) {
                AlertEventModel model = toAlertEventModel(event);
                currentAlerts.put(model.getId(), model);
                models.add(model);
            }
            listener = alertEventListener;
            allListener = allAlertEventListener;
        }
        if (listener != null) {
            listener.onCurrentAlerts(new ArrayList<>(models));
        }
        if (allListener != null) {
            allListener.onCurrentAlerts(new ArrayList<>(models));
        }
    }

    private void onCompatibleAlertsAround(List<CompatibleAlertEvent> events) {
        List<AlertEventModel> models = new ArrayList<>();
        for (CompatibleAlertEvent event : events) {
            models.add(toAlertEventModel(event));
        }
        for (RangeProvider provider : rangeProviders) {
            provider.update(models);
        }
    }

    private void onCompatibleConfirmation(final CompatibleConfirmationEvent event) {
        final AlertConfirmationEventListener listener;
        final CompatibilityInterface compatibility;
        synchronized (this) {
            listener = confirmationEventListener;
            compatibility = compatibilityInterface;
        }
        if (listener == null) {
            return;
        }
        listener.onConfirmationRequested(new ConfirmableAlertEvent() {
            /** In compatibility mode an engine type's alert type is 30000 and its subtype, as the V1 profiles' ids are. */
            @Override
            public int getType() {
                return 30000 + event.getPoiType();
            }

            @Override
            public void answer(ConfirmableAnswerType answer) {
                if (compatibility != null && answer != null) {
                    compatibility.alertConfirmationCommit(new CompatibleConfirmationEvent(event.getZoneId(),
                            event.getPoiType(), event.getEntryLocation(), event.getExitLocation(), event.getTimestamp(),
                            answer.getConfirmableAnswer(), answer.getConfirmableType()));
                }
            }
        });
    }

    private static AlertEventModel toAlertEventModel(CompatibleAlertEvent event) {
        AlertEventModel.VigilanceState[] states = AlertEventModel.VigilanceState.values();
        int stateId = event.getVigilanceStateId();
        AlertEventModel.VigilanceState state = stateId >= 0 && stateId < states.length
                ? states[stateId] : AlertEventModel.VigilanceState.VIGILANCE_STATE_NONE;
        return new AlertEventModel(event.getId(), event.getType(), event.getUserRestitutionId(),
                event.getConfirmCount(), event.getLastConfirmationDate(), event.getSpeedLimit(),
                Math.round(event.getAverageSpeedRecommendedKmh()), Math.round(event.getAverageSpeedKmh()),
                Math.round(event.getAverageSpeedLimitEnd()), Math.round(event.getVigilanceSpeedRef()), state,
                event.getLength(), event.getProgress(), event.getDuration(), event.getData());
    }

    /**
     * Tells its listeners which alerts within its filter entered, stayed in or left the range.
     */
    private static final class RangeProvider implements AlertRangeProvider {
        private final AlertEventFilter filter;
        private final List<AroundAlertEventListener> listeners = new CopyOnWriteArrayList<>();
        private Map<String, AlertEventModel> inRange = new LinkedHashMap<>();

        RangeProvider(AlertEventFilter filter) {
            this.filter = filter;
        }

        @Override
        public void addListener(AroundAlertEventListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void removeListener(AroundAlertEventListener listener) {
            listeners.remove(listener);
        }

        synchronized void update(List<AlertEventModel> around) {
            Map<String, AlertEventModel> now = new LinkedHashMap<>();
            for (AlertEventModel model : around) {
                if (filter == null || accepts(filter, model.getType())) {
                    now.put(model.getId(), model);
                }
            }
            List<AlertEventModel> entered = new ArrayList<>();
            List<AlertEventModel> updated = new ArrayList<>();
            List<AlertEventModel> exited = new ArrayList<>();
            for (AlertEventModel model : now.values()) {
                (inRange.containsKey(model.getId()) ? updated : entered).add(model);
            }
            for (AlertEventModel model : inRange.values()) {
                if (!now.containsKey(model.getId())) {
                    exited.add(model);
                }
            }
            inRange = now;
            for (AroundAlertEventListener listener : listeners) {
                if (!exited.isEmpty()) {
                    listener.onExit(exited);
                }
                if (!entered.isEmpty()) {
                    listener.onEnter(entered);
                }
                if (!updated.isEmpty()) {
                    listener.onUpdate(updated);
                }
            }
        }
    }
}
