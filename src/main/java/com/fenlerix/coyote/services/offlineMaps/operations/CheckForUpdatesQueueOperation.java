/*
 * Asks the provider whether a map update exists and passes the answer to a main listener and to
 * any listeners added later. execute hands this object to provider.checkForUpdates, and the
 * provider answers through onUpdatesChecked or onError. Each of those paths ends by telling the
 * service that the operation finished. equals and hashCode rest on the main listener alone, so two
 * checks built for the same listener compare equal.
 */
package com.fenlerix.coyote.services.offlineMaps.operations;

import com.fenlerix.coyote.services.offlineMaps.InternalOfflineMapsService;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperatorListener;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.provider.CheckForUpdatesListener;
import com.fenlerix.coyote.services.offlineMaps.provider.OfflineMapsProvider;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckForUpdatesQueueOperation implements OfflineMapServiceQueueOperation, CheckForUpdatesListener {
    private static Logger logger = LoggerFactory.getLogger(CheckForUpdatesQueueOperation.class);
    private OfflineMapsOperatorListener mainListener;

    /**
     * Listeners attached through addListener after construction. They receive the same result as
     * the main listener, in insertion order.
     */
    private List<OfflineMapsOperatorListener> additionalListeners = new ArrayList<>();

    private InternalOfflineMapsService service;

    public CheckForUpdatesQueueOperation(OfflineMapsOperatorListener listener,
                                         InternalOfflineMapsService service) {
        this.mainListener = listener;
        this.service = service;
    }

    @Override
    public void execute(OfflineMapsProvider provider) {
        logger.debug("Checking update availability");
        provider.checkForUpdates(this);
    }

    @Override
    public void addListener(OfflineMapsOperatorListener listener) {
        // Duplicates are not filtered, so a listener added twice is notified twice.
        additionalListeners.add(listener);
    }

    @Override
    public void onUpdatesChecked(boolean updateAvailable, String currentVersion, String newVersion) {
        logger.debug(updateAvailable ? "Update available" : "No update available");
        // The main listener is told first, then the additional ones, then the service. If any
        // listener throws, the loop and the onOperationFinished call below are not reached.
        mainListener.onOperationResult(updateAvailable, currentVersion, newVersion);
        for (OfflineMapsOperatorListener additionalListener : additionalListeners) {
            additionalListener.onOperationResult(updateAvailable, currentVersion, newVersion);
        }
         service.onOperationFinished(this);
    }

    @Override
    public void onError(OfflineMapsServiceError error) {
        // On error no listener is notified; only the service learns that the operation is over.
        service.onOperationFinished(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CheckForUpdatesQueueOperation that = (CheckForUpdatesQueueOperation)o;

        // The additional listeners and the service play no part in equality.
        return mainListener != null ? mainListener.equals(that.mainListener) : that.mainListener == null;
    }

    @Override
    public int hashCode() {
        return mainListener != null ? mainListener.hashCode() : 0;
    }
}
