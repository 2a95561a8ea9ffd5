/*
 * Listens to the application lifecycle service; whenever the current activity changes to a
 * non-null one, it posts an n_2 task built from this controller and that activity to the
 * activity's UI thread.
 */
package com.fenlerix.android.mobile.controllers;

import android.app.Activity;

import androidx.car.app.n_2;

import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.controller.Controller;

/**
 * Updates the status bar on the UI thread of the current activity.
 */
public class StatusBarController implements Controller, AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener {

    public StatusBarController(AndroidApplicationLifecycleService androidApplicationLifecycleService) {
        // Registers in the constructor with the delivery flag set to true, so it needs no separate
        // start step.
        androidApplicationLifecycleService.addListenerWithDelivery(this, true);
    }

    @Override
    public void onActivityChanged(Activity activity) {
        // A null activity is skipped, since runOnUiThread needs an activity to call it on.
        if (activity != null) {
            activity.runOnUiThread(new n_2(this, activity));
        }
    }
}
