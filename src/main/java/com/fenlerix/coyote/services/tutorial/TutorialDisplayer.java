package com.fenlerix.coyote.services.tutorial;

import com.fenlerix.utils.Func;

public interface TutorialDisplayer {

    /**
     * Add a tutorial to the manager
     * @param checkCondition predicate to test to know if we want to display the tuto
     */
    void displayIf(Func<Boolean> checkCondition);

    boolean isShown();

    /**
     * Checks if the tutorial can be displayed.
     */
    boolean isAvailable();

    /**
     * Dismisses the tutorial if activated.
     */
    void dismiss();
}
