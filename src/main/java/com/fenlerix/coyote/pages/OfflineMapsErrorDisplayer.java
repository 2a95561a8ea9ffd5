package com.fenlerix.coyote.pages;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

/**
 * Receives every dispatched error, cancellations included; packageName may be null.
 */
public interface OfflineMapsErrorDisplayer {

    /**
     * opens a popup page displaying the error
     * @param packageName the name of the package in the error
     * @param message the error to display
     */
    void showError(String packageName, String message, OfflineMapsServiceError error);
}
