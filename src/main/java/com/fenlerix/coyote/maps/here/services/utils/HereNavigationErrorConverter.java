/*
 * Translates the HERE navigation manager's error codes into the app's navigation error enum
 * through a static table filled once at class load; each listed HERE constant maps to the app
 * constant with the same name.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.here.android.mpa.guidance.NavigationManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility to convert {@link com.here.android.mpa.guidance.NavigationManager.Error} to {@link com.fenlerix.coyote.maps.services.navigation.NavigationService.NavigationError}
 *
 */
public class HereNavigationErrorConverter {
    /**
     * Includes NONE, so a successful HERE result maps to NavigationError.NONE rather than to null.
     */
    private static Map<NavigationManager.Error, NavigationService.NavigationError> errorMap = new HashMap<>();
    static {
        errorMap.put(NavigationManager.Error.NONE, NavigationService.NavigationError.NONE);
        errorMap.put(NavigationManager.Error.GUIDANCE_NOT_READY, NavigationService.NavigationError.GUIDANCE_NOT_READY);
        errorMap.put(NavigationManager.Error.POSITIONING_FAILED, NavigationService.NavigationError.POSITIONING_FAILED);
        errorMap.put(NavigationManager.Error.NOT_READY, NavigationService.NavigationError.NOT_READY);
        errorMap.put(NavigationManager.Error.OUT_OF_MEMORY, NavigationService.NavigationError.OUT_OF_MEMORY);
        errorMap.put(NavigationManager.Error.INVALID_PARAMETERS, NavigationService.NavigationError.INVALID_PARAMETERS);
        errorMap.put(NavigationManager.Error.INVALID_OPERATION, NavigationService.NavigationError.INVALID_OPERATION);
        errorMap.put(NavigationManager.Error.NOT_FOUND, NavigationService.NavigationError.NOT_FOUND);
        errorMap.put(NavigationManager.Error.ABORTED, NavigationService.NavigationError.ABORTED);
        errorMap.put(NavigationManager.Error.OPERATION_NOT_ALLOWED, NavigationService.NavigationError.OPERATION_NOT_ALLOWED);
        errorMap.put(NavigationManager.Error.INVALID_CREDENTIALS, NavigationService.NavigationError.INVALID_CREDENTIALS);
        errorMap.put(NavigationManager.Error.UNKNOWN, NavigationService.NavigationError.UNKNOWN);
    }

    /**
     * Plain table lookup: a HERE error not listed above, or a null argument, returns null instead
     * of UNKNOWN; only the HERE UNKNOWN constant itself yields UNKNOWN.
     */
    public static NavigationService.NavigationError toNavigationError(NavigationManager.Error error) {
        return errorMap.get(error);
    }
}
