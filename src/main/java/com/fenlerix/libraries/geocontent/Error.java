package com.fenlerix.libraries.geocontent;

/**
 * Error code returned by Geocontent API interface :.
 */
public enum Error {
    /**
     * Declaration order does not follow the values, and -3 is declared last. Convert through
     * getValue and forValue, never ordinal().
     */
    GEOCONTENT_API_UNKNOWN(-2), ///< The error code used unknown.
    GEOCONTENT_API_NOT_IMPLEMENTED(-1), ///< The error code used for methods not yet implemented.
    GEOCONTENT_API_OK(0),
    GEOCONTENT_API_ERROR(1),  ///< Describe as much as possible the error in log file.
    GEOCONTENT_API_NOT_ENABLED(2), ///< Geocontent API is disabled see configuration.
    GEOCONTENT_API_NO_LISTENER(3), ///< A listener is need for this operation.
    GEOCONTENT_API_LISTENER_ALREADY_REGISTERED(4), ///< This listener is already registered.
    GEOCONTENT_API_LISTENER_NOT_REGISTERED(5), ///< This listener could not be removed because is not registered.
    GEOCONTENT_API_SERVICE_ALREADY_STARTED(6), ///< This means that previous service has not finished.
    GEOCONTENT_API_NOT_STARTED(7), ///< This means that you forgot to use start function.
    GEOCONTENT_API_LOCATION_REQUIRED(8), ///< To get this information you are required to update the location.
    GEOCONTENT_COVERAGE_CHANGED(9), ///< Signal to user that the coverage has changed due to new authentication.
    GEOCONTENT_COVERAGE_NOT_CHANGED(10), ///< Signal to  user that the coverage has not changed due to the authentication.
    GEOCONTENT_API_LAYER_CURRENTLY_IN_USE(11), ///< This CellLayer is currently in use.
    GEOCONTENT_API_CELL_LAYER_ALREADY_STOPPED(12), ///< The CellLayer is already stopped.
    GEOCONTENT_API_ANDROID_CONTEXT_NOT_SET(-3); ///< The android context is not set.


    private int value;

    private Error(int value) { this.value = value; }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan over all constants. An int with no match, such as 13 or -4, yields
     * GEOCONTENT_API_UNKNOWN rather than null, so it cannot be told apart from a real -2.
     */
    public static Error forValue(int value) {
        for(Error err: Error.values()) {
            if(err.value == value) {
                return err;
            }
        }
        return Error.GEOCONTENT_API_UNKNOWN;
    }
}
