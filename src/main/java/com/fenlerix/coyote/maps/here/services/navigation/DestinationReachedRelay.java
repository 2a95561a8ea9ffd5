/*
 * Remembers the item last passed to onDestinationSelected and forwards each destination-reached
 * notification to it; a null item stops the forwarding.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import app.navigation.events.DestinationListener;
import navigation.DestinationReachedSource;

public final class DestinationReachedRelay implements DestinationListener, DestinationReachedSource {

    private DestinationItem listener;

    @Override
    public void notifyDestinationReached() {
        // The stored item must be a HereNavigationService, or this cast throws.
        if (this.listener != null) {
            ((HereNavigationService) this.listener).onDestinationReached();
        }
    }

    @Override
    public void onDestinationSelected(DestinationItem destinationInfo) {
        this.listener = destinationInfo;
    }
}
