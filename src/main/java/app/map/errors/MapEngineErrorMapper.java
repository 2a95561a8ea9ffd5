/*
 * Translates the map SDK's engine-initialisation error codes into the app's own MapEngineError
 * values through a lookup table built once when the class loads. Each SDK constant maps to the app
 * constant of the same name, so callers never depend on the SDK enum directly.
 */
package app.map.errors;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.here.android.mpa.common.OnEngineInitListener;

import java.util.HashMap;

public class MapEngineErrorMapper {
    /**
     * Holds eleven entries, filled only by the static block; nothing in this class writes to it
     * afterwards.
     */
    private static final HashMap<OnEngineInitListener.Error, MapEngineError> errorMap = new HashMap<>();

    static {
        errorMap.put(OnEngineInitListener.Error.NONE, MapEngineError.NONE);
        errorMap.put(OnEngineInitListener.Error.USAGE_EXPIRED, MapEngineError.USAGE_EXPIRED);
        errorMap.put(OnEngineInitListener.Error.MODEL_NOT_SUPPORTED, MapEngineError.MODEL_NOT_SUPPORTED);
        errorMap.put(OnEngineInitListener.Error.DEVICE_NOT_SUPPORTED, MapEngineError.DEVICE_NOT_SUPPORTED);
        errorMap.put(OnEngineInitListener.Error.UNKNOWN, MapEngineError.UNKNOWN);
        errorMap.put(OnEngineInitListener.Error.MISSING_APP_CREDENTIAL, MapEngineError.MISSING_APP_CREDENTIAL);
        errorMap.put(OnEngineInitListener.Error.BUSY, MapEngineError.BUSY);
        errorMap.put(OnEngineInitListener.Error.FILE_RW_ERROR, MapEngineError.FILE_RW_ERROR);
        errorMap.put(OnEngineInitListener.Error.MISSING_PERMISSION, MapEngineError.MISSING_PERMISSION);
        errorMap.put(OnEngineInitListener.Error.MISSING_LIBRARIES, MapEngineError.MISSING_LIBRARIES);
        errorMap.put(OnEngineInitListener.Error.OPERATION_NOT_ALLOWED, MapEngineError.OPERATION_NOT_ALLOWED);
    }

    /**
     * Returns null for a null argument and for any SDK error that has no entry in the table.
     */
    public static MapEngineError convert(OnEngineInitListener.Error error) {
        return errorMap.get(error);
    }
}
