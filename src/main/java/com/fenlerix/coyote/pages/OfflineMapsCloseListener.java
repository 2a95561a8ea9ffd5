package com.fenlerix.coyote.pages;

/**
 * Tells the controller how the offline maps download page ended.
 */
public interface OfflineMapsCloseListener {
    /**
     * signals the normal closing of the offline maps download page
     */
    void onPageClosed();

    /**
     * signals the canceling of the offline maps download page
     */
    void onPageCancelled();
}
