package com.fenlerix.libraries.alerting;

import com.fenlerix.libraries.alerting.model.AlertEventModel;

/**
 * Orders running alerts when more of them run than can be shown.
 */
public interface AlertEventPriorityComparatorInterface {

    /**
     * @return true when alert1 goes before alert2
     */
    boolean compare(AlertEventModel alert1, AlertEventModel alert2);
}
