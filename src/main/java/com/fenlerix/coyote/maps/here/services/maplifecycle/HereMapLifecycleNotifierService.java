/*
 * Declares the two calls that drive map creation and destruction events.
 */
package com.fenlerix.coyote.maps.here.services.maplifecycle;

import com.fenlerix.coyote.maps.services.Map;

public interface HereMapLifecycleNotifierService {

    void notifyMapDestroyed();

    void notifyMapCreated(Map map);

}
