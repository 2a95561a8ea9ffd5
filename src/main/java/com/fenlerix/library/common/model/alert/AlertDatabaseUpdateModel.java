/*
 * Holds an immutable, serializable result of one alert database update: how many other and
 * frequent alerts were added, and whether the update was a restoration.
 */
package com.fenlerix.library.common.model.alert;

import java.io.Serializable;

/**
 * Model with results of the AlertDatabase update
 */
public class AlertDatabaseUpdateModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int nbOtherAlertsAdded;
    private final int nbFrequentAlertsAdded;
    private final boolean isRestoration;

    public AlertDatabaseUpdateModel(int nbOtherAlertsAdded, int nbFrequentAlertsAdded, boolean isRestoration) {
        this.nbOtherAlertsAdded = nbOtherAlertsAdded;
        this.nbFrequentAlertsAdded = nbFrequentAlertsAdded;
        this.isRestoration = isRestoration;
    }

    @Override
    public String toString() {
        // %b prints the restoration flag without a label, for example
        // "AlertDatabaseUpdateModel(other added 3, frequent added 0, true)".
        return String.format("AlertDatabaseUpdateModel(other added %d, frequent added %d, %b)", nbOtherAlertsAdded, nbFrequentAlertsAdded, isRestoration);
    }

    public int getNbFrequentAlertsAdded() {
        return nbFrequentAlertsAdded;
    }

    public int getNbOtherAlertsAdded() {
        return nbOtherAlertsAdded;
    }

    public boolean isRestoration() {
        return isRestoration;
    }
}
