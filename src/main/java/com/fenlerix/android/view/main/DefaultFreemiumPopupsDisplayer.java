/*
 * Shows the freemium popup through FreemiumDisplayController one second after a request unless it
 * is already displayed, and hands follow-up actions to that controller as its close action.
 */
package com.fenlerix.android.view.main;

import com.fenlerix.android.jump.controller.FreemiumDisplayController;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.utils.VoidAction;
import com.fenlerix.utils.commons.Duration;

public class DefaultFreemiumPopupsDisplayer implements FreemiumPopupsDisplayer {

    private DelayedTaskService delayedTaskService;
    private FreemiumDisplayController freemiumDisplayController;

    public DefaultFreemiumPopupsDisplayer(DelayedTaskService delayedTaskService, FreemiumDisplayController freemiumDisplayController) {
        this.delayedTaskService = delayedTaskService;
        this.freemiumDisplayController = freemiumDisplayController;
    }

    @Override
    public void displayPopups() {
        // The displayed check happens at request time, not when the delayed show runs, so a popup
        // already on screen is not shown a second time.
        if (!freemiumDisplayController.isDisplayed()) {
            delayedTaskService.schedule(freemiumDisplayController::show, Duration.ofSeconds(1));
        }
    }

    @Override
    public void runAfterPopups(VoidAction action) {
        freemiumDisplayController.setCloseAction(action);
    }
}
