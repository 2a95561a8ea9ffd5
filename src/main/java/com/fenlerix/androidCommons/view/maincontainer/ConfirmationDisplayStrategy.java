package com.fenlerix.androidCommons.view.maincontainer;

/**
 * A Display Strategy for Alerts.
 * This is used by the MainContainer to show / hide alert confirmation popups.
 */

public interface ConfirmationDisplayStrategy {
    /**
     * Set whether the confirmation popup should be displayed or not.
     *
     * @param displayed Whether the confirmation popup should be displayed or not
     */
    void setDisplayed(boolean displayed);

    /**
     * Get whether the confirmation popup should be displayed or not.
     *
     * @return Whether the confirmation popup should be displayed or not.
     */
    boolean isDisplayed();

    /**
     * Set whether the confirmation popup should have its buttons enabled or not.
     *
     * @param interactive Whether the confirmation popup should have its buttons enabled
     */
    void setInteractive(boolean interactive);
}
