/*
 * Translates routing error values from the HERE SDK enum into the app's own routing error enum,
 * pairing constants of the same name. A static table is filled once when the class loads and never
 * written again. The convert method is a plain lookup in that table, so the class holds no other
 * state and needs no instance.
 */
package com.fenlerix.coyote.maps.here.model.itinerary;

import com.here.android.mpa.routing.RoutingError;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class used to convert native Here {@link RoutingError} to {@link com.fenlerix.coyote.maps.services.route.RoutingError}.
 */
public class RoutingErrorConverter {
    /**
     * Keyed by the native enum and written only in the static block below. After class loading,
     * lookups only read it and need no locking. Twenty pairs are stored, each pointing at the
     * target constant with the same name.
     */
    private static Map<RoutingError, com.fenlerix.coyote.maps.services.route.RoutingError> errorMap = new HashMap<>();
    static {
        // A native constant with no put here has no entry, and convert returns null for it rather
        // than UNKNOWN.
        errorMap.put(RoutingError.NONE, com.fenlerix.coyote.maps.services.route.RoutingError.NONE);
        errorMap.put(RoutingError.UNKNOWN, com.fenlerix.coyote.maps.services.route.RoutingError.UNKNOWN);
        errorMap.put(RoutingError.OUT_OF_MEMORY, com.fenlerix.coyote.maps.services.route.RoutingError.OUT_OF_MEMORY);
        errorMap.put(RoutingError.INVALID_PARAMETERS, com.fenlerix.coyote.maps.services.route.RoutingError.INVALID_PARAMETERS);
        errorMap.put(RoutingError.INVALID_OPERATION, com.fenlerix.coyote.maps.services.route.RoutingError.INVALID_OPERATION);
        errorMap.put(RoutingError.GRAPH_DISCONNECTED, com.fenlerix.coyote.maps.services.route.RoutingError.GRAPH_DISCONNECTED);
        errorMap.put(RoutingError.GRAPH_DISCONNECTED_CHECK_OPTIONS, com.fenlerix.coyote.maps.services.route.RoutingError.GRAPH_DISCONNECTED_CHECK_OPTIONS);
        errorMap.put(RoutingError.NO_START_POINT, com.fenlerix.coyote.maps.services.route.RoutingError.NO_START_POINT);
        errorMap.put(RoutingError.NO_END_POINT, com.fenlerix.coyote.maps.services.route.RoutingError.NO_END_POINT);
        errorMap.put(RoutingError.NO_END_POINT_CHECK_OPTIONS, com.fenlerix.coyote.maps.services.route.RoutingError.NO_END_POINT_CHECK_OPTIONS);
        errorMap.put(RoutingError.CANNOT_DO_PEDESTRIAN, com.fenlerix.coyote.maps.services.route.RoutingError.CANNOT_DO_PEDESTRIAN);
        errorMap.put(RoutingError.ROUTING_CANCELLED, com.fenlerix.coyote.maps.services.route.RoutingError.ROUTING_CANCELLED);
        errorMap.put(RoutingError.VIOLATES_OPTIONS, com.fenlerix.coyote.maps.services.route.RoutingError.VIOLATES_OPTIONS);
        errorMap.put(RoutingError.ROUTE_CORRUPTED, com.fenlerix.coyote.maps.services.route.RoutingError.ROUTE_CORRUPTED);
        errorMap.put(RoutingError.INVALID_CREDENTIALS, com.fenlerix.coyote.maps.services.route.RoutingError.INVALID_CREDENTIALS);
        errorMap.put(RoutingError.OPERATION_NOT_ALLOWED, com.fenlerix.coyote.maps.services.route.RoutingError.OPERATION_NOT_ALLOWED);
        errorMap.put(RoutingError.NO_CONNECTIVITY, com.fenlerix.coyote.maps.services.route.RoutingError.NO_CONNECTIVITY);
        errorMap.put(RoutingError.INSUFFICIENT_MAP_DATA, com.fenlerix.coyote.maps.services.route.RoutingError.INSUFFICIENT_MAP_DATA);
        errorMap.put(RoutingError.NETWORK_COMMUNICATION, com.fenlerix.coyote.maps.services.route.RoutingError.NETWORK_COMMUNICATION);
        errorMap.put(RoutingError.UNSUPPORTED_MAP_VERSION, com.fenlerix.coyote.maps.services.route.RoutingError.UNSUPPORTED_MAP_VERSION);
    }

    /**
     * Convert a {@link RoutingError} to an instance of {@link com.fenlerix.coyote.maps.services.route.RoutingError}.
     * @param routingError native routing error to convert.
     * @return the {@link com.fenlerix.coyote.maps.services.route.RoutingError} instance.
     */
    public static com.fenlerix.coyote.maps.services.route.RoutingError convert(RoutingError routingError) {
        // This is a plain HashMap lookup; for example, NO_CONNECTIVITY yields the target
        // NO_CONNECTIVITY. A null argument or an unpaired native constant yields null, so callers
        // must be ready for a null result.
        return errorMap.get(routingError);
    }
}
