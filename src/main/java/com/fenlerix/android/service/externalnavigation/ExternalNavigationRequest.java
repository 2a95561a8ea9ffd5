/*
 * Read-only view of a navigation request: its request type, its target as a location and an
 * address, its favorite type and its identifier.
 */
package com.fenlerix.android.service.externalnavigation;

import com.fenlerix.library.common.model.destination.DestinationModel;
import com.rennorex.location.LatLon;

public interface ExternalNavigationRequest {

    DestinationModel.FavoriteType getFavoriteType();
    RequestType getRequestType();
    LatLon getLocation();
    String getAddress();
    String getId();
}
