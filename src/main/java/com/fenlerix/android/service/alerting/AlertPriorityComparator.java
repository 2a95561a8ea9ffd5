/*
 * Comparator over VigilanceArea values that ranks them by the priority the panel service reports
 * for each.
 */
package com.fenlerix.android.service.alerting;

import alertmodel.VigilanceArea;
import java.util.Comparator;
import ordering.Comparators;

/**
 * Orders alerts by descending priority as given by the alert panel service.
 */
public final class AlertPriorityComparator<T> implements Comparator {
    final DefaultAlertPanelService service;

    @Override
    public final int compare(Object o1, Object o2) {
        VigilanceArea b1 = (VigilanceArea) o2;
        // o2's priority is passed before o1's, which reverses the order compareNullable gives, so
        // the higher priority sorts first.
        return Comparators.INSTANCE.compareNullable(this.service.priorityOf(b1), this.service.priorityOf((VigilanceArea) o1));
    }

    public AlertPriorityComparator(DefaultAlertPanelService defaultAlertPanelService) {
        this.service = defaultAlertPanelService;
    }
}
