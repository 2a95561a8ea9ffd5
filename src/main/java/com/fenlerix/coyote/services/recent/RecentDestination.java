/*
 * Read-only view of a recent destination: its Destination, unique id and integer recent order.
 */
package com.fenlerix.coyote.services.recent;

import com.fenlerix.coyote.services.destination.Destination;

public interface RecentDestination {

    Destination getDestination();

    /**
     * @return the destination's unique id
     */
    String getUniqueId();
    int getRecentOrder();


}
