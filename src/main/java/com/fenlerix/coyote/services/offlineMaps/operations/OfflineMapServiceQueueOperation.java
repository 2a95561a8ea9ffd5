/*
 * Contract for a queued offline-map job: execute starts it on a provider, and addListener attaches
 * an extra listener, which an implementation may ignore.
 */
package com.fenlerix.coyote.services.offlineMaps.operations;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperatorListener;
import com.fenlerix.coyote.services.offlineMaps.provider.OfflineMapsProvider;

public interface OfflineMapServiceQueueOperation {
    void execute(OfflineMapsProvider provider);

    void addListener(OfflineMapsOperatorListener listener);

}
