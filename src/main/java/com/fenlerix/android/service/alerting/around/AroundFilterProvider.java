/*
 * Contract that returns the Tracker used as the filter for a given FilterType.
 */
package com.fenlerix.android.service.alerting.around;

import callbacks.Tracker;

import com.fenlerix.coyote.services.valrilin.FilterType;

public interface AroundFilterProvider {
    Tracker getFilter(final FilterType filterType);
}
