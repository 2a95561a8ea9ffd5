/*
 * Accepts RerouteErrorListener registrations for reroute errors; no removal method is declared.
 */
package com.fenlerix.coyote.maps.services.reroute;

import com.fenlerix.coyote.maps.services.listeners.RerouteErrorListener;

public interface RerouteDispatcher {

    void addErrorListener(RerouteErrorListener listener);
}
