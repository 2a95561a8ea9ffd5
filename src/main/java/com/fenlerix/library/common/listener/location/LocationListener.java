package com.fenlerix.library.common.listener.location;

import com.fenlerix.library.common.model.location.LocationModel;

/**
 * Locations as the engine has processed them, and the changes of GPS fix and tunnel mode.
 */
public interface LocationListener {

    void onLocationChanged(LocationModel locationModel);

    void onGPSFix();

    void onGPSLost();

    void onTunnelActivation(boolean active);
}
