/*
 * Accepts DestinationInfoListener registrations; it declares no way to remove a listener.
 */
package com.fenlerix.coyote.maps.services.navigation;

import com.fenlerix.coyote.maps.services.listeners.DestinationInfoListener;

public interface DestinationInfoDispatcher {
    void addListener(DestinationInfoListener listener);
}
