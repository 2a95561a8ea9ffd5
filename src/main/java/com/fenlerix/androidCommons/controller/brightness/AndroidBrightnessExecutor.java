/*
 * BrightnessExecutor that tracks the current activity by listening to the application lifecycle
 * service.
 */
package com.fenlerix.androidCommons.controller.brightness;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;

public class AndroidBrightnessExecutor implements BrightnessExecutor, AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener {
    private Activity activity;

    @Override
    public void onActivityChanged(@Nullable Activity activity) {
        // The activity is null when none is current.
        this.activity = activity;

    }
}
