/*
 * Keeps the controller's freemium flag in step with the expert mode state and reapplies the app
 * profile through DefaultAlertingService.applyAppProfile whenever that state changes.
 */
package com.fenlerix.android.app.alerting;

import com.fenlerix.android.data.common.AppProfileDocument;

import freemium.FreemiumService;

// Reapplies the app profile when the expert mode state changes.
public final class AlertingProfileListener implements FreemiumService.ExpertModeListener {
    final DefaultAlertingService controller;

    @Override
    public void onEnabledChanged(boolean isExpertModeEnabled) {
        // True only when the stored flag differs from the new value: stored false and new true
        // gives !false == true, so it runs; stored true and new true gives false == true, so a
        // repeated notification does nothing.
        if (!this.controller.isFreemiumEnabled() == isExpertModeEnabled) {
            this.controller.setFreemiumEnabled(isExpertModeEnabled);
            AppProfileDocument appProfileDocument = this.controller.getAppProfileDocument();
            // With no profile the flag is still updated, but nothing is reapplied.
            if (appProfileDocument != null) {
                DefaultAlertingService.applyAppProfile(this.controller, appProfileDocument);
            }
        }
    }

    AlertingProfileListener(DefaultAlertingService defaultAlertingService) {
        this.controller = defaultAlertingService;
    }
}
