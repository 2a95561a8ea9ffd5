/*
 * Asks the provider whether a map update is available and, when the provider calls back, logs the
 * outcome and then throws. It passes itself as the callback to provider.checkForUpdates, keeps no
 * state, holds no service reference and ignores listeners added to it.
 */
package com.fenlerix.coyote.services.offlineMaps.operations;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperatorListener;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.provider.CheckForUpdatesListener;
import com.fenlerix.coyote.services.offlineMaps.provider.OfflineMapsProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckForUpdatesAndSizeQueueOperation implements OfflineMapServiceQueueOperation, CheckForUpdatesListener {
    private static Logger logger = LoggerFactory.getLogger(GetAvailablePackagesQueueOperation.class);

    @Override
    public void execute(OfflineMapsProvider provider) {
        logger.debug("Checking update availability");
        // The provider answers through onUpdatesChecked or onError on this same object.
        provider.checkForUpdates(this);
    }

    @Override
    public void addListener(OfflineMapsOperatorListener listener) {
    // Listener useless for this operation
    }

    @Override
    public void onUpdatesChecked(boolean updateAvailable, String currentVersion, String newVersion) {
        logger.debug(updateAvailable ? "Update available" : "No update available");
        // Always fails with a NullPointerException
        throw null;
    }

    @Override
    public void onError(OfflineMapsServiceError error) {
        // Always fails with a NullPointerException
        throw null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CheckForUpdatesAndSizeQueueOperation that = (CheckForUpdatesAndSizeQueueOperation)o;

        // Any two instances of this class are equal whatever their content, which matches the
        // constant hashCode of 0, so a hash-based set or map holds at most one of them.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

}
