/*
 * Treats search queries that begin with "##" as hidden commands and runs them against the hosting
 * activity. Some commands open screens through the application's service repository, and others
 * show sample map errors through the injected MapErrorService. Returning true tells the caller
 * that the query was consumed as a command.
 */
package com.fenlerix.navigation.utils;

import android.app.Activity;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.route.RoutingError;
import com.fenlerix.coyote.maps.services.utils.MapErrorService;
import com.fenlerix.coyote.maps.views.search.SpecialCommandHandler;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

/**
 * Implementation of a simple {@link SpecialCommandHandler}.
 *
 */
public class DefaultSpecialCommandHandler implements SpecialCommandHandler {

    private Activity activity;
    private MapErrorService mapErrorService;

    public DefaultSpecialCommandHandler(Activity activity, MapErrorService mapErrorService) {
        this.activity = activity;
        this.mapErrorService = mapErrorService;
    }

    @Override
    public boolean isSpecialCommand(String query) {
        // A null query, or one without the "##" prefix, returns false and has no side effect.
        if (query != null && query.startsWith("##")) {
            // The two screen commands must match the whole query, ignoring case. The error branch
            // below uses a case-sensitive prefix test, so "##CONFIG" opens the profile but
            // "##ERROR engine" returns false.
            if ("##config".equalsIgnoreCase(query)) {
                ((MutableServiceRepository) ((CoyoteApplication) activity.getApplication()).getServiceRepository()).get(ActivityHelper.class).openProfile();
            } else if ("##lottie".equalsIgnoreCase(query)) {
                ((MutableServiceRepository) ((CoyoteApplication) activity.getApplication()).getServiceRepository()).get(ActivityHelper.class).openLottie();
            } else if (query.startsWith("##error")) {
                // The engine check runs first, so "##error engine nav" shows only the map engine
                // error.
                if (query.contains("engine")) {
                    mapErrorService.showMapEngineError(activity, MapEngineError.UNKNOWN);
                } else if (query.contains("nav")) {
                    mapErrorService.showRoutingError(RoutingError.UNKNOWN, null);
                }
            } else {
                return false;
            }
            // Every recognised command returns true, including a bare "##error" that contains
            // neither keyword and so shows nothing.
            return true;
        }
        return false;
    }

}
