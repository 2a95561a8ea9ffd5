package com.here.android.mpa.common;

/*
 * Stand-in for the map SDK interface com.here.android.mpa.common.OnEngineInitListener (not served
 * by any registry); written from the app's calls. Told how the engine's start went.
 */
public interface OnEngineInitListener {
    enum Error {
        NONE, USAGE_EXPIRED, MODEL_NOT_SUPPORTED, DEVICE_NOT_SUPPORTED, UNKNOWN, MISSING_APP_CREDENTIAL, BUSY,
        FILE_RW_ERROR, MISSING_PERMISSION, MISSING_SERVICE, WRONG_SERVICE_INTENT_NAME, MISSING_LIBRARIES,
        OPERATION_NOT_ALLOWED;

        private String details = "";
        private String stackTrace = "";

        public String getDetails() {
            return details;
        }

        public String getStackTrace() {
            return stackTrace;
        }
    }

    void onEngineInitializationCompleted(Error error);
}
