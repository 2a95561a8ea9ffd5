package com.fenlerix.coyote.pages;

/**
 * Fallback used by DefaultOfflineMapsErrorDispatcher when no displayer is registered.
 */
public interface OfflineMapsDownloaderErrorHandler {
    /**
     * opens a popup page displaying the error
     * @param message the error to display
     */
    void showError(String packageName, String message, Class pageClass, PageId pageId);
}
