/*
 * AroundAlertData that holds only a Distance2 alert, fixed at construction, and reports no ids.
 */
package com.fenlerix.android.service.alerting.around;

import app.measure.Distance2;

import java.util.ArrayList;
import java.util.List;

public final class DefaultAroundAlertData implements AroundAlertData {
    private final Distance2 alert;

    public DefaultAroundAlertData(Distance2 alert) {
        this.alert = alert;
    }

    @Override
    public final Distance2 getAlert() {
        return this.alert;
    }

    @Override
    public final List<Integer> getIds() {
        // Builds a new, empty, mutable list on every call, so anything a caller adds never appears
        // in later results.
        return new ArrayList();
    }
}
