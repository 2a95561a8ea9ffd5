/*
 * Translates the HERE SDK's engine init error enum into the app's own MapEngineError. A static map
 * is filled once when the class loads, pairing each listed HERE constant with the app constant of
 * the same name. convert is a plain lookup in that map, so the table decides which errors are
 * known.
 */
package com.fenlerix.coyote.maps.here.services.engine;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.here.android.mpa.common.OnEngineInitListener;

import java.util.HashMap;
import java.util.Map;

public class HereMapEngineErrorConverter {

    /**
     * Written only by the static block, then read-only through convert.
     */
    private static Map<OnEngineInitListener.Error, MapEngineError> errorMapping;

    static {
        errorMapping = new HashMap<>();
        errorMapping.put(OnEngineInitListener.Error.NONE, MapEngineError.NONE);
        errorMapping.put(OnEngineInitListener.Error.USAGE_EXPIRED, MapEngineError.USAGE_EXPIRED);
        errorMapping.put(OnEngineInitListener.Error.MODEL_NOT_SUPPORTED, MapEngineError.MODEL_NOT_SUPPORTED);
        errorMapping.put(OnEngineInitListener.Error.DEVICE_NOT_SUPPORTED, MapEngineError.DEVICE_NOT_SUPPORTED);
        errorMapping.put(OnEngineInitListener.Error.UNKNOWN, MapEngineError.UNKNOWN);
        errorMapping.put(OnEngineInitListener.Error.MISSING_APP_CREDENTIAL, MapEngineError.MISSING_APP_CREDENTIAL);
        errorMapping.put(OnEngineInitListener.Error.BUSY, MapEngineError.BUSY);
        errorMapping.put(OnEngineInitListener.Error.FILE_RW_ERROR, MapEngineError.FILE_RW_ERROR);
        errorMapping.put(OnEngineInitListener.Error.MISSING_PERMISSION, MapEngineError.MISSING_PERMISSION);
        errorMapping.put(OnEngineInitListener.Error.MISSING_SERVICE, MapEngineError.MISSING_SERVICE);
        errorMapping.put(OnEngineInitListener.Error.WRONG_SERVICE_INTENT_NAME, MapEngineError.WRONG_SERVICE_INTENT_NAME);
        errorMapping.put(OnEngineInitListener.Error.MISSING_LIBRARIES, MapEngineError.MISSING_LIBRARIES);
        errorMapping.put(OnEngineInitListener.Error.OPERATION_NOT_ALLOWED, MapEngineError.OPERATION_NOT_ALLOWED);
    }

    public static MapEngineError convert(OnEngineInitListener.Error error) {
        // A HERE constant not put in the map above yields null, and so does a null argument, since
        // HashMap.get accepts a null key.
        return errorMapping.get(error);
    }
}
