/*
 * Supplies a confirmation request for a fixed POI whose expiry is five seconds after the moment it
 * is queried.
 */
package com.fenlerix.android.icoyote.services.alerting;

import com.lordevia.application.Poi;
import com.fenlerix.coyote.commons.DateTime;
import com.fenlerix.coyote.model.alerting.AlertConfirmationRequest;
import com.fenlerix.coyote.model.alerting.AlertType;

public class FakeAlertingService$FakeAlertConfirmationRequest implements AlertConfirmationRequest {
    final FakeAlertingService service;
    private Poi poi;

    public FakeAlertingService$FakeAlertConfirmationRequest(FakeAlertingService service, Poi poi) {
        this.service = service;
        this.poi = poi;
    }

    @Override
    public final AlertType getAlertType() {
        return new POIAlertType(poi);
    }

    @Override
    public final DateTime getExpirationDate() {
        // Computed on each call, so the deadline moves forward with every query. A call at time t
        // ms returns t + 5000, matching the service's five-second confirmation duration.
        return DateTime.fromMillis(System.currentTimeMillis() + 5000L);
    }
}
