package com.fenlerix.coyote.maps.services.route;

/**
 * Code for Routing errors
 */
public enum RoutingError {
    /** No error. */
    NONE,
    /** Unknown error. */
    UNKNOWN,
    /** Not enough memory for the task. */
    OUT_OF_MEMORY,
    /** Input parameters are invalid. */
    INVALID_PARAMETERS,
    /** The operation is invalid. */
    INVALID_OPERATION,
    /** Start and end point are not connected. */
    GRAPH_DISCONNECTED,
    /** Start and end point are not connected. Check the route options. */
    GRAPH_DISCONNECTED_CHECK_OPTIONS,
    /** Start point  is not reachable. **/
    NO_START_POINT,
    /** End point is not reachable. **/
    NO_END_POINT,
    /** End point is not reachable. Check the route options are correct. **/
    NO_END_POINT_CHECK_OPTIONS,
    /** A pedestrian route cannot be calculated. */
    CANNOT_DO_PEDESTRIAN,
    /** Routing process has been cancelled. */
    ROUTING_CANCELLED,
    /** The route options could not be obeyed. */
    VIOLATES_OPTIONS,
    /** The route is corrupted. */
    ROUTE_CORRUPTED,
    /** These credentials are invalid. */
    INVALID_CREDENTIALS,
    /** The operation is not allowed. */
    OPERATION_NOT_ALLOWED,
    /** There is no network connection. */
    NO_CONNECTIVITY,
    /** The available map data is insufficient. */
    INSUFFICIENT_MAP_DATA,
    /** Network communication failed. */
    NETWORK_COMMUNICATION,
    /** Unsupported map version. */
    UNSUPPORTED_MAP_VERSION
}
