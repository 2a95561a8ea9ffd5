/*
 * Brings the app to the foreground when an alert arrives while the app is in the background.
 * Background and foreground events from BackgroundNotifierService toggle the active flag and open
 * or dispose a subscription to AlertingService alert displays. Start and stop events from
 * AndroidServiceDispatcherService supply or clear the Service used as launch context. An alert
 * launches the main activity only when the controller is active and holds a Service context, and
 * when the display profile, the application status and a user setting all allow it.
 */
package com.fenlerix.android.mobile.controllers;

import android.app.Service;
import android.content.Intent;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.service.android.AndroidServiceDispatcherService;
import com.fenlerix.android.service.background.BackgroundNotifierService;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.services.alerting.AlertDisplay;
import com.fenlerix.coyote.services.alerting.AlertingService;
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BackgroundAlertController implements Controller, BackgroundNotifierService.BackgroundNotifierServiceListener,
        AndroidServiceDispatcherService.AndroidServiceDispatcherListener {
    private final CoyoteApplication application;
    /**
     * Set in onServiceStarted and cleared in onServiceStopped; null means there is no Service to
     * start the activity from.
     */
    private Service context;
    private final SettingsService settingsService;

    private Disposable alertSubscription;

    private boolean active;

    private Logger logger = LoggerFactory.getLogger(BackgroundAlertController.class.getSimpleName());

    BackgroundAlertController(BackgroundNotifierService backgroundNotifierService,
                              CoyoteApplication application,
                              SettingsService settingsService,
                              AndroidServiceDispatcherService androidServiceDispatcherService) {
        this.application = application;
        this.settingsService = settingsService;
        // Registers with both services at construction so that background and service events reach
        // this controller.
        backgroundNotifierService.addListener(this);
        androidServiceDispatcherService.addListener(this);

    }

    @Override
    public void onServiceStopped() {
        this.context = null;
    }

    /**
     * Dispatching intent to display the app in foreground with the alert screen(s)
     */
    private void displayAlertInBackground(AlertDisplay alertDisplay) {

        // filtering display with alert profile filter settings
        // should display panel only for alert to display
        AlertDisplayProfileRepository alertRepository =
                application.getServiceRepository().getService(AlertDisplayProfileRepository.class);

        // The conditions run left to right and stop at the first false one, so the profile lookup
        // is skipped when inactive. The background_alert setting defaults to false, so nothing
        // launches until it has been set true.
        if (active && alertRepository.getDisplayProfile(alertDisplay.getType().getId(),
                alertDisplay.getUserRestitutionId()).shouldDisplayPanel() &&
                application.getApplicationStatus().isAlertDisplayAllowed() &&
                settingsService.getBoolean("background_alert", false)) {

            if (context != null) {
                logger.debug("Set the app on foreground to display the alert");
                Intent startIntent = new Intent(context, application.getMainActivityClass());
                // Starting an activity from a Service rather than from an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startIntent.putExtra("should_close_all_views", true);
                context.startActivity(startIntent);
            }
        }
    }

    @Override
    public void onServiceStarted(Service context) {
        this.context = context;
    }

    @Override
    public void onApplicationBackground() {
        active = true;
        alertSubscription = application.getServiceRepository().getService(AlertingService.class)
                .getAlertDisplays().subscribe(this::displayAlertInBackground);
    }

    @Override
    public void onApplicationForeground() {
        active = false;
        // The subscription is null when the app comes to the foreground before any background
        // event has created one.
        if(alertSubscription!=null) {
            alertSubscription.dispose();
        }
    }
}
