package com.fenlerix.androidCommons.viewModel.alerting.familyAdapter;

import com.fenlerix.coyote.commons.Duration;

/**
 * AlertDisplayStrategy's responsibility is to implement a display strategy on top of an AlertContainerViewModel
 * Each one of them should schedule tasks for displaying and/or removing alerts on the AlertContainerViewModel as they see fit
 */

public interface AlertDisplayStrategy {
    /**
     * start and stop bracket the period in which an implementation reacts to its container.
     */
    void start();
    void stop();
    void setDuration(Duration duration);
}
