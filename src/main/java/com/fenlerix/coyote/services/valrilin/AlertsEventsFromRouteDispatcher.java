package com.fenlerix.coyote.services.valrilin;

import java.util.List;

/**
 * Generic interface to dispatch a list of route alerts to be translated into itinerary alerts
 */
public interface AlertsEventsFromRouteDispatcher<A> {

    /**
     * Pass to coyote alert library a list of route alert events; the translated events are given to the callback.
     */
    void dispatchRouteAlertEvents(List<A> routeAlertEvents, AlertsEventsFromRouteCallback callback);

    /**
     * Receives the itinerary events translated from the route alert events; its type parameter is
     * independent of the dispatcher's A.
     */
    interface AlertsEventsFromRouteCallback<T> {
        void onAlertEventsReceived(List<T> itineraryEvents);
    }
}
