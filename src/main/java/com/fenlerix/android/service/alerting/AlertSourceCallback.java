/*
 * Callback with two roles for the source service: as a stream subscriber it ignores each emission
 * and recomputes the current alert, and as a key function it returns an area's priority weight.
 */
package com.fenlerix.android.service.alerting;

import alertmodel.VigilanceArea;

public final class AlertSourceCallback implements callbacks.ContentCallback, java8.util.function.Function {
    public final DefaultAlertSourceService alertService;

    public AlertSourceCallback(DefaultAlertSourceService alertService) {
        this.alertService = alertService;
    }

    @Override
    public final void accept(Object source) {
        DefaultAlertSourceService.onSourceChanged(this.alertService);
    }

    @Override
    public final Object apply(Object source) {
        return DefaultAlertSourceService.computePriorityWeight(this.alertService, (VigilanceArea) source);
    }
}
