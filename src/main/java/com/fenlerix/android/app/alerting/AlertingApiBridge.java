/*
 * An instance is built with the API compatibility layer, the alerting service, the mappers and a
 * route matcher, but registers nothing until onServiceBound receives the ValriLin service. That
 * call gives the alerting service a CompatibilityAdapter and adds the three listener adapters to
 * ValriLin. Outgoing events go from ValriLin through a listener adapter and a mapper to
 * ApiCompatibility. Incoming calls from the alerting service go through CompatibilityAdapter,
 * which reaches its helpers through weak references and returns int status codes.
 */
package com.fenlerix.android.app.alerting;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.confirmation.ConfirmationMapper;
import com.fenlerix.android.service.alerting.AlertingService;
import com.fenlerix.carto.Localisation;
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode;
import com.fenlerix.libraries.alerting.ApiCompatibility;
import com.fenlerix.libraries.alerting.CompatibilityInterface;
import com.fenlerix.libraries.alerting.model.CompatibleAlertEvent;
import com.fenlerix.libraries.alerting.model.CompatibleConfirmationEvent;
import com.fenlerix.libraries.alerting.model.CompatibleUserEvent;
import com.fenlerix.libraries.alerting.model.FetchAlertEventsOnRouteCallback;
import com.fenlerix.libraries.alerting.model.GeoCoordinateModel;
import com.fenlerix.libraries.geocontent.model.LocationModel;
import com.fenlerix.library.common.listener.AlertConfirmationListener;
import com.fenlerix.library.common.listener.alert.AlertListener;
import com.fenlerix.library.common.listener.mappoi.AlertSetListener;
import com.fenlerix.library.common.model.alert.AlertModel;
import com.fenlerix.library.common.model.feedback.AlertConfirmationModel;
import com.fenlerix.library.common.model.feedback.DrasaTroModel;
import com.fenlerix.library.common.model.guidance.GuidanceRouteDisplay;
import com.fenlerix.library.common.model.mappoi.MapPoiModel;
import com.rennorex.location.LatLon;

import alerting.confirmation.AlertConfirmationHandler;
import asset.copy.ScoutSourceProvider;
import callbacks.Matcher2;
import com.fenlerix.controller.Controller;
import log.LogDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Forwards alert, alert-set and confirmation events from ValriLin to ApiCompatibility. It
 * also hands the alerting service an adapter for calls going the other way.
 */
public final class AlertingApiBridge implements Controller, ScoutSourceProvider.ServiceBindingListener {
    /**
     * Matches a coordinate list to guidance routes; each CompatibilityAdapter gets a reference to
     * it.
     */
    private final Matcher2<LatLon, GuidanceRouteDisplay> routeProvider;
    private AlertingService alertingService;
    private AlertListenerAdapter alertListener;
    private AlertSetListenerAdapter alertSetListener;
    /**
     * Holds the AlertConfirmationAdapter wrapping the ApiCompatibility given to the constructor,
     * not the ApiCompatibility itself; it is the confirmation listener added to ValriLin.
     */
    private final AlertConfirmationAdapter compatibility;
    private AlertEventMapper mapper;
    private ConfirmationMapper confirmationService;
    private AlertConfirmationHandler feedbackSink;

    /**
     * The ApiCompatibility argument is used only inside the three adapters built here, and none of
     * them is registered before onServiceBound.
     */
    public AlertingApiBridge(ApiCompatibility compatibility,
                             AlertingService lowLevelController,
                             AlertEventMapper mapper,
                             ConfirmationMapper confirmationService,
                             AlertConfirmationHandler feedbackSink,
                             Matcher2<LatLon, GuidanceRouteDisplay> routeProvider) {
        this.alertingService = lowLevelController;
        this.mapper = mapper;
        this.confirmationService = confirmationService;
        this.feedbackSink = feedbackSink;
        this.alertListener = new AlertListenerAdapter(compatibility, mapper);
        this.alertSetListener = new AlertSetListenerAdapter(compatibility, mapper);
        this.compatibility = new AlertConfirmationAdapter(compatibility, confirmationService);
        this.routeProvider = routeProvider;

    }

    @Override
    public void onServiceBound(Object service) {
        // The bound service must be a ValriLin, or the cast throws ClassCastException.
        ValriLin valriLin = (ValriLin)service;
        // A new adapter is built on every bind, holding only weak references to the current
        // collaborators.
        CompatibilityAdapter adapter = new CompatibilityAdapter(this.feedbackSink,
                this.confirmationService,
                valriLin,
                this.mapper,
                this.routeProvider);
        alertingService.setCompatibility(adapter);
        valriLin.addAlertDisplayListener(alertListener);
        valriLin.addAlertSetListener(alertSetListener);
        valriLin.addAlertConfirmationListener(compatibility);
    }

    /**
     * Because its references are weak, the adapter does not keep its collaborators alive; once one
     * has been collected, the calls that need it return 1 and do nothing else.
     */
    private static final class CompatibilityAdapter implements CompatibilityInterface {

        private final WeakReference<AlertEventMapper> mapperRef;
        private final WeakReference<AlertConfirmationHandler> feedbackSinkRef;
        private final WeakReference<ConfirmationMapper> confirmationServiceRef;
        private final WeakReference<ValriLin> valriLinRef;
        private WeakReference<Matcher2<LatLon, GuidanceRouteDisplay>> routeProviderRef;

        CompatibilityAdapter(AlertConfirmationHandler feedbackSink,
                             ConfirmationMapper confirmationService,
                             ValriLin valriLin,
                             AlertEventMapper mapper,
                             Matcher2<LatLon, GuidanceRouteDisplay> routeProvider) {
            this.feedbackSinkRef = new WeakReference<>(feedbackSink);
            this.confirmationServiceRef = new WeakReference<>(confirmationService);
            this.valriLinRef = new WeakReference<>(valriLin);
            this.mapperRef = new WeakReference<>(mapper);
            this.routeProviderRef = new WeakReference<>(routeProvider);

        }

        /**
         * @return 0 if success, 1 if error
         */
        @Override
        public int alertConfirmationCommit(CompatibleConfirmationEvent confirmationEvent) {
            // Both the mapper and the handler must still be reachable, or the confirmation is
            // dropped and 1 is returned.
            ConfirmationMapper confirmation = this.confirmationServiceRef.get();
            AlertConfirmationHandler handler = this.feedbackSinkRef.get();
            if (confirmation == null || handler == null) {
                return 1;
            }
            AlertConfirmationModel model = confirmation.toAlertConfirmationModel(confirmationEvent);
            handler.showAlertConfirmation(model);
            return 0;
        }

        @Override
        public int fetchAlertEventsOnRoute(List<GeoCoordinateModel> itinerary, FetchAlertEventsOnRouteCallback rawCallback) {
            AlertEventMapper mapper = mapperRef.get();
            Matcher2<LatLon, GuidanceRouteDisplay> routeProvider = routeProviderRef.get();
            if (mapper == null || routeProvider == null) {
                // Weak reference lose reference
                return 1;
            }

            // Output list that match fills with the routes it finds.
            ArrayList<GuidanceRouteDisplay> matchedRoutes = new ArrayList<>();

            // Each GeoCoordinateModel in the itinerary is turned into a LatLon by a
            // GeoCoordinateToLatLonMapper, keeping the itinerary order.
            List<LatLon> latLons = StreamSupport.stream(itinerary).map(new GeoCoordinateToLatLonMapper(mapperRef.get())).collect(Collectors.toList());
            // Passes the GUIDANCE ordinal as the display type, and its int result is returned as
            // this method's status rather than a fixed 0 or 1.
            int routeProviderResult = routeProviderRef.get().match(latLons, matchedRoutes, DisplayTypeMode.GUIDANCE.ordinal());
            List route = StreamSupport.stream(matchedRoutes).map(mapper::convertGuidanceRoute).collect(Collectors.toList());

            // The callback gets the converted routes before the method returns, whatever the
            // matcher returned.
            rawCallback.result(route);

            return routeProviderResult;
        }

        /**
         * @return 0 if success, 1 if error
         */
        @Override
        public int userEventDeclareCommit(CompatibleUserEvent alertEvent) {
            ValriLin valriLin = valriLinRef.get();
            if (valriLin == null) {
                return 1;
            }

            LocationModel compatibilityLocationModel = alertEvent.getLocation();
            // Copies latitude, longitude, course, speed, time and accuracy from the compatible
            // model; the other constructor arguments get the fixed values 0, 0.0, 0L or null.
            com.fenlerix.library.common.model.location.LocationModel locationModel = new com.fenlerix.library.common.model.location.LocationModel(
                    compatibilityLocationModel.getLatitude(),
                    compatibilityLocationModel.getLongitude(),
                    0.0,
                    compatibilityLocationModel.getCourse(),
                    compatibilityLocationModel.getSpeed(),
                    compatibilityLocationModel.getTime(),
                    0,
                    compatibilityLocationModel.getAccuracy(),
                    0L,
                    0,
                    null);

            // The timestamp is cast to int, and the declaration method is translated by looking it
            // up in DeclarationTypeMapper's map and taking its value; the localisation is a newly
            // constructed Localisation.
            DrasaTroModel declarationModel = new DrasaTroModel(alertEvent.getType(),
                    alertEvent.isOppositeWay(),
                    locationModel,
                    new Localisation(),
                    (int) alertEvent.getTimestamp(),
                    DeclarationTypeMapper.INSTANCE.getDeclarationMapper().get(alertEvent.getDeclarationMethod()).getValue());

            valriLin.alertDeclareCommit(declarationModel);

            return 0;
        }
    }


    /**
     * Only the start of a confirmation reaches the API, converted by the ConfirmationMapper.
     */
    private static final class AlertConfirmationAdapter implements AlertConfirmationListener {
        private ApiCompatibility compatibility;
        private ConfirmationMapper confirmationService;

        AlertConfirmationAdapter(ApiCompatibility compatibility, ConfirmationMapper confirmationService) {
            this.compatibility = compatibility;
            this.confirmationService = confirmationService;
        }

        @Override
        public void onAlertConfirmationStarted(AlertConfirmationModel alertConfirmationModel) {
            CompatibleConfirmationEvent confirmationEvent = confirmationService.toCompatibleEvent(alertConfirmationModel);
            compatibility.alertConfirmationStarted(confirmationEvent);
        }

        @Override
        public void onAlertConfirmationStopped(AlertConfirmationModel alertConfirmationModel) {
            // Nothing is forwarded when a confirmation stops.
        }
    }

    /**
     * Converts each alert with the mapper, logs its id and POI type, and forwards it; null models
     * are ignored.
     */
    private static final class AlertListenerAdapter implements AlertListener {
        private ApiCompatibility compatibility;
        private AlertEventMapper mapper;

        AlertListenerAdapter(ApiCompatibility compatibility, AlertEventMapper mapper) {
            this.compatibility = compatibility;
            this.mapper = mapper;
        }

        @Override
        public void onAlertStarted(AlertModel alertModel) {
            if (alertModel != null) {
                CompatibleAlertEvent alertEvent = mapper.convertAlert(alertModel);
                LogDelegate.INSTANCE.warn(String.format(Locale.US, "TO API - AlertListener.onAlertStarted: %s(%d)", alertModel.getId(), alertModel.getPoiType()));
                compatibility.alertStarted(alertEvent);
            }
        }

        @Override
        public void onAlertStopped(AlertModel alertModel) {
            if (alertModel != null) {
                CompatibleAlertEvent alertEvent = mapper.convertAlert(alertModel);
                LogDelegate.INSTANCE.warn(String.format(Locale.US, "TO API - AlertListener.onAlertStopped: %s(%d)", alertModel.getId(), alertModel.getPoiType()));
                compatibility.alertStopped(alertEvent);
            }
        }

        @Override
        public void onAlertUpdated(AlertModel alertModel) {
            if (alertModel != null) {
                CompatibleAlertEvent alertEvent = mapper.convertAlert(alertModel);
                // The update log also records the alert's progress.
                LogDelegate.INSTANCE.warn(String.format(Locale.US, "TO API - AlertListener.onAlertDisplayUpdated: %s(%d, %d)", alertModel.getId(), alertModel.getPoiType(), alertModel.getProgress()));
                compatibility.alertUpdated(alertEvent);
            }
        }

        @Override
        public void onCurrentAlerts(List<AlertModel> list) {
            // A null or empty list is not forwarded, so the API never receives an empty
            // current-alerts call.
            if (list != null && !list.isEmpty()) {
                List<CompatibleAlertEvent> alerts = StreamSupport.stream(list).map(mapper::convertAlert).collect(Collectors.toList());
                LogDelegate.INSTANCE.warn("TO API - AlertListener.onCurrentAlerts: " + alerts.size());
                compatibility.currentAlerts(alerts);
            }
        }
    }


    /**
     * Both alert-set callbacks ignore displayType and forward the list through
     * publishAlertsAround.
     */
    private static final class AlertSetListenerAdapter implements AlertSetListener {
        private AlertEventMapper mapper;
        private ApiCompatibility compatibility;

        AlertSetListenerAdapter(ApiCompatibility compatibility, AlertEventMapper mapper) {
            this.compatibility = compatibility;
            this.mapper = mapper;
        }


        public void publishAlertsAround(List<MapPoiModel> list) {
            // Null or empty lists are skipped; otherwise every MapPoiModel is converted by a new
            // AlertingHandlerAdapter built with the mapper and 2.
            if (list != null && !list.isEmpty()) {
                List alerts = StreamSupport.stream(list).map(new AlertingHandlerAdapter(mapper,2)).collect(Collectors.toList());
                compatibility.alertsAroundUpdated(alerts);
            }
        }

        @Override
        public void onAlertsetUpdated(int displayType, List<MapPoiModel> list) {
            publishAlertsAround(list);
        }

        public void onCurrentAlertset(int displayType, List<MapPoiModel> list) {
            publishAlertsAround(list);
        }
    }

}
