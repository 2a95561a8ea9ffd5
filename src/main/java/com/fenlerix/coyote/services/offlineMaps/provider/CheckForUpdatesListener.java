/*
 * Receives the outcome of an update check: whether updates exist, with local and distant content
 * ids, or an error.
 */
package com.fenlerix.coyote.services.offlineMaps.provider;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public interface CheckForUpdatesListener {
    void onUpdatesChecked(boolean updatesAvailable, String localContentId, String distantContentId);
    void onError(OfflineMapsServiceError error);
}
