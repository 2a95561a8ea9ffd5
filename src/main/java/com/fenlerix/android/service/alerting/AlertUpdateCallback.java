/*
 * Consumer that hands a chosen area to updateCurrentAlert, which swaps the current alert only when
 * the area differs from it.
 */
package com.fenlerix.android.service.alerting;

import alertmodel.VigilanceArea;

public final class AlertUpdateCallback implements java8.util.function.Consumer {
    public final DefaultAlertSourceService alertService;

    public AlertUpdateCallback(DefaultAlertSourceService alertService) {
        this.alertService = alertService;
    }

    @Override
    public final void accept(Object source) {
        DefaultAlertSourceService.updateCurrentAlert(this.alertService, (VigilanceArea) source);
    }
}
