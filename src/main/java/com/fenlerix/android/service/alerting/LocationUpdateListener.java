package com.fenlerix.android.service.alerting;

import com.fenlerix.libraries.geocontent.model.LocationModel;

/**
 * Interface for location update listener
 */
public interface LocationUpdateListener {

    /**
     * Callback for location update.
     * @param location latest location
     */
    void onLocationUpdate(LocationModel location);

    /**
     * Callback for raw location update.
     * @param location latest raw location
     */
    void onRawLocationUpdate(LocationModel location);
}
