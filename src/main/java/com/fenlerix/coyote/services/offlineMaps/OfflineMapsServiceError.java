/*
 * Error kinds an offline maps operation can report, such as bad parameters, no connectivity, low
 * disk space, cancellation, a busy operation or a fatal failure.
 */
package com.fenlerix.coyote.services.offlineMaps;

public enum OfflineMapsServiceError {
    INVALID_PARAMETERS,
    NO_CONNECTIVITY,
    NO_UPDATE_TO_PERFORM,
    NOT_ENOUGH_DISK_SPACE,
    OPERATION_CANCELLED,
    SERVER_NOT_RESPONDING,
    UNEXPECTED_ERROR,

    FATAL_ERROR,

    OPERATION_BUSY,

    OPERATION_NOT_ALLOWED;
}
