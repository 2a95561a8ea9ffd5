/*
 * Callback receiving a GpsStatusModel whenever the GPS status changes.
 */
package com.fenlerix.library.common.listener.location;

import com.fenlerix.library.common.model.location.GpsStatusModel;

public interface GpsStatusListener {

    void onGpsStatusChanged(GpsStatusModel gpsStatusModel);
}
