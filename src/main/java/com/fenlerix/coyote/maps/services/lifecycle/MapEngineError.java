package com.fenlerix.coyote.maps.services.lifecycle;

/**
 * Possible map engine initialization errors.
 */
public enum MapEngineError {
    /**
     * No error.
     */
    NONE,
    /**
     * Usage expired.
     */
    USAGE_EXPIRED,
    /**
     * Device model not supported.
     */
    MODEL_NOT_SUPPORTED,
    /**
     * Device not supported.
     */
    DEVICE_NOT_SUPPORTED,
    /**
     * Not successful with unknown error.
     */
    UNKNOWN,
    /**
     * Missing app credentials.
     */
    MISSING_APP_CREDENTIAL,
    /**
     * Engine is busy.
     */
    BUSY,
    /**
     * File read write error.
     */
    FILE_RW_ERROR,
    /**
     * Missing permission.
     */
    MISSING_PERMISSION,
    /**
     * Missing service that is necessary to work.
     */
    MISSING_SERVICE,
    /**
     * Wrong service intent name.
     */
    WRONG_SERVICE_INTENT_NAME,
    /**
     * Missing library.
     */
    MISSING_LIBRARIES,
    /**
     * Operation not allowed
     */
    OPERATION_NOT_ALLOWED
}
