package com.fenlerix.androidCommons.viewModel.alerting.familyAdapter;

import com.fenlerix.coyote.model.alerting.AlertFamily;

/**
 * Adapter to display alerts according to their family.
 */
public interface AlertFamilyAdapter {

    /**
     * @return the family of the alert being displayed
     */
    AlertFamily getFamily();

    /**
     * @return the priority of the alerts.
     */
     int getPriority();

    /**
     * @return true if the alerts' description should be hidden, false otherwise.
     */
     boolean isVisible();

    /**
     * @return true if the alert can be deleted before its lifetime has expired, false otherwise.
     */
     boolean isDismissable();

    /**
     * @return the title of the alert.
     */
    String getTitle();

    /**
     * @return the identifier name of the icon associated with the alert.
     */
    String getIconName();

    /**
     * @return the description of the alert.
     */
    String getDescription();

    /**
     * @return the identifier name of the color associated with the alert.
     */
    String getColorName();

    /**
     * @return true if the alert triggers a vocal information, false otherwise.
     */
     boolean isAudible();

    /**
     * @return the identifier name of the sound associated with the alert.
     */
    String getSoundName();

    /**
     * @return true if the alert should be highlighted visually, false otherwise.
     */
     boolean isHighlighted();

    /**
     * @return true if the alert is repeating, false otherwise.
     */
    boolean isRepeating();

    /**
     * @return true if the alert is temporary, false otherwise.
     */
    boolean isTemporary();

    /**
     * @return true if the alert is active, meaning that future alert may replace this one, false otherwise.
     */
    boolean isActive();

    /**
     * @return true if the alert has a speed limitation, false otherwise.
     */
    boolean isSpeedLimited();

    /**
     * @return true if the alert should be confirmable by the vehicle driver, false otherwise.
     */
    boolean isConfirmable();
}
