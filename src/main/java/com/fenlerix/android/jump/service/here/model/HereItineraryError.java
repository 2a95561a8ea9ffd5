/*
 * Wraps a HERE RoutingError as an ItineraryError whose text comes from the app's resources.
 */
package com.fenlerix.android.jump.service.here.model;

import android.content.Context;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.ErrorHelper;
import com.fenlerix.coyote.services.itinerary.ItineraryError;
import com.here.android.mpa.routing.RoutingError;

public class HereItineraryError implements ItineraryError {

    private RoutingError error;

    public HereItineraryError(RoutingError error) {
        this.error = error;
    }

    @Override
    public final String getMessage() {
        // The application singleton supplies the resources, so no Context is kept and the message
        // is looked up each time getMessage is called.
        Context context = CoyoteApplication.getInstance();
        return ErrorHelper.getRoutingErrorMessage(context.getResources(),error);
    }
}
