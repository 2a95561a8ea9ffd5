/*
 * Status codes returned by the authentication calls, each tied to an integer code where 0 means
 * success.
 */
package com.fenlerix.libraries.authentication

enum class Error (val value: Int){
    AUTH_API_UNKNOWN(-2),
    AUTH_API_NOT_IMPLEMENTED(-1),
    AUTH_API_OK(0),
    AUTH_API_ERROR(1),
    AUTH_API_NOT_ENABLED(2),
    AUTH_API_NO_LISTENER(3),
    AUTH_API_LISTENER_ALREADY_REGISTERED(4),
    AUTH_API_LISTENER_NOT_REGISTERED(5),
    AUTH_API_SERVICE_ALREADY_STARTED(6),
    AUTH_API_SERVICE_ALREADY_STOPPED(7),
    AUTH_API_SERVICE_NOT_STARTED(8),
    AUTH_API_ANDROID_CONTEXT_NOT_SET(9);

    companion object {
        /** convert an integer value to its associated enum constant, AUTH_API_UNKNOWN if none matches. */
        @JvmStatic fun forValue(value: Int): Error = Error.values().firstOrNull {it.value == value} ?: AUTH_API_UNKNOWN
    }
}
