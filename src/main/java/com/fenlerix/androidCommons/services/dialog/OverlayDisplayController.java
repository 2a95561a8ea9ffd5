package com.fenlerix.androidCommons.services.dialog;

/**
 * Allow to control when the overlay is displayed
 */
public interface OverlayDisplayController {
    /**
     * Dismisses the overlay
     */
    void dismiss();
}
