package com.fenlerix.coyote.pages;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

/**
 * Receives the error alone, without package name or formatted text.
 */
public interface UpdateMapsErrorDisplayer {
    /**
     * handles the error
     * @param error the error to display
     */
    void showError(OfflineMapsServiceError error);
}
