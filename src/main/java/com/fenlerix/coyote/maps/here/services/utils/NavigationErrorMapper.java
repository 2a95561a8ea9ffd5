/*
 * Converts the mapping library's navigation errors into the app's NavigationError values through a
 * static table filled once when the class loads; lookups run only from library error to app error.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import com.fenlerix.coyote.maps.services.navigation.NavigationService.NavigationError;
import com.here.android.mpa.guidance.NavigationManager;

import java.util.HashMap;

public final class NavigationErrorMapper {

    /**
     * Raw map keyed by library error; each of the twelve entries pairs constants with the same
     * name.
     */
    private static HashMap errorMap;

    static {
        errorMap = new HashMap();
        errorMap.put(NavigationManager.Error.NONE, NavigationError.NONE);
        errorMap.put(NavigationManager.Error.GUIDANCE_NOT_READY, NavigationError.GUIDANCE_NOT_READY);
        errorMap.put(NavigationManager.Error.POSITIONING_FAILED, NavigationError.POSITIONING_FAILED);
        errorMap.put(NavigationManager.Error.NOT_READY, NavigationError.NOT_READY);
        errorMap.put(NavigationManager.Error.OUT_OF_MEMORY, NavigationError.OUT_OF_MEMORY);
        errorMap.put(NavigationManager.Error.INVALID_PARAMETERS, NavigationError.INVALID_PARAMETERS);
        errorMap.put(NavigationManager.Error.INVALID_OPERATION, NavigationError.INVALID_OPERATION);
        errorMap.put(NavigationManager.Error.NOT_FOUND, NavigationError.NOT_FOUND);
        errorMap.put(NavigationManager.Error.ABORTED, NavigationError.ABORTED);
        errorMap.put(NavigationManager.Error.OPERATION_NOT_ALLOWED, NavigationError.OPERATION_NOT_ALLOWED);
        errorMap.put(NavigationManager.Error.INVALID_CREDENTIALS, NavigationError.INVALID_CREDENTIALS);
        errorMap.put(NavigationManager.Error.UNKNOWN, NavigationError.UNKNOWN);
    }

    /**
     * Returns the coyote map equivalent of specified {@link com.here.android.mpa.guidance.NavigationManager.Error}.
     *
     * @param navigationError Here error to convert.
     * @return The equivalent of specified Here error.
     */
    public static NavigationError toNavigationError(NavigationManager.Error navigationError) {
        // Returns null for null or for an error constant not put into the table, so a caller gets
        // null rather than UNKNOWN for an unlisted constant.
        return (NavigationError) errorMap.get(navigationError);
    }
}
