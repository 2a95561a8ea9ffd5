package com.fenlerix.libraries.alerting;

import com.fenlerix.libraries.alerting.model.CompatibleConfirmationEvent;
import com.fenlerix.libraries.alerting.model.CompatibleUserEvent;
import com.fenlerix.libraries.alerting.model.FetchAlertEventsOnRouteCallback;
import com.fenlerix.libraries.alerting.model.GeoCoordinateModel;

import java.util.List;

/**
 * What the library asks of the engine when it runs in compatibility mode (alerting V1): each
 * method returns 0 on success, 1 on error.
 */
public interface CompatibilityInterface {

    int alertConfirmationCommit(CompatibleConfirmationEvent confirmationEvent);

    int fetchAlertEventsOnRoute(List<GeoCoordinateModel> itinerary, FetchAlertEventsOnRouteCallback callback);

    int userEventDeclareCommit(CompatibleUserEvent userEvent);
}
