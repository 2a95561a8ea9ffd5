package com.fenlerix.android.view.main;

import com.fenlerix.utils.VoidAction;

/**
 * Implementations decide when the popups appear and when the deferred action runs.
 */
public interface FreemiumPopupsDisplayer {
    /**
     * Ask displayer to show freemium ad popups
     */
    void displayPopups();

    /**
     * Ask to be run the specified set of operations after the popups are no longer displayed
     */
    void runAfterPopups(VoidAction operationsToRun);
}
