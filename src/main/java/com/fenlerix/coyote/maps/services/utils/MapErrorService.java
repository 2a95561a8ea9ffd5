/*
 * Contract for turning map, routing, search and navigation errors into user-facing text and error
 * dialogs. The two getters only return text, and the other methods show a dialog.
 */
package com.fenlerix.coyote.maps.services.utils;

import android.app.Activity;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.route.RoutingError;
import com.fenlerix.coyote.services.search.SearchErrorCode;

public interface MapErrorService {
    void showNavigationError(NavigationService.NavigationError error);

    void showRouteLoadError(DialogListener dialogListener);
    void showMapEngineError(Activity activity, MapEngineError mapEngineError);
    String getRoutingErrorMessage(RoutingError routingError);
    String getSearchErrorMessage(SearchErrorCode errorCode);

    void showRoutingError(RoutingError error, DialogListener mapRoutingErrorListener);

    /**
     * Receives the retry and close presses from routing and route-load error dialogs.
     */
    interface DialogListener {
        void onRetry();
        void onClose();
    }
}
