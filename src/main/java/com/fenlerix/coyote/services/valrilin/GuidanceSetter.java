package com.fenlerix.coyote.services.valrilin;

import java.util.List;

/**
 * Interface to set guidance in route manager, indicating which alert in list of alerts must be guided.
 */
public interface GuidanceSetter<T> {

    /**
     * Select an alert to guidance among a list of alert.
     *
     * @param alerts the alerts to choose from
     * @return The index of the selected alert to guidance.
     */
    int pickGuidanceIndex(List<T> alerts);
}
