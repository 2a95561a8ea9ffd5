/*
 * Consumer that ignores the value it receives and clears the service's current alert, so listeners
 * get onAreaLeft for that alert.
 */
package com.fenlerix.android.service.alerting;

public final class AlertClearCallback implements java8.util.function.Consumer {
    public final DefaultAlertSourceService alertService;

    public AlertClearCallback(DefaultAlertSourceService alertService) {
        this.alertService = alertService;
    }

    @Override
    public final void accept(Object source) {
        DefaultAlertSourceService.onSourceReset(this.alertService);
    }
}
