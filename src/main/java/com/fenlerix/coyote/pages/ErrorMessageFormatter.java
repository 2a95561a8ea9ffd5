/*
 * Turns an offline maps service error into the text passed on for display.
 */
package com.fenlerix.coyote.pages;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public interface ErrorMessageFormatter {
    String formatError(OfflineMapsServiceError error);
}
