/*
 * Keeps the theme resource manager in step with the day/night chooser service. It subscribes to
 * the chooser when the host service is created and unsubscribes when the host service is
 * destroyed. Each mode change it receives is forwarded to the resource manager as a day-mode flag.
 */
package com.fenlerix.android.controllers.daynightmode;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.core.ValriLinLifecycleListenerController;
import com.fenlerix.coyote.services.dayNight.DayNightModeChooserService;
import com.fenlerix.theme.UIResourceManager;

public class UIDayNightModeController implements ValriLinLifecycleListenerController, DayNightModeChooserService.DayNightModeChangeListener {

    private UIResourceManager resourceManager;
    private DayNightModeChooserService dayNightModeChooser;

    public UIDayNightModeController(UIResourceManager resourceManager, DayNightModeChooserService dayNightModeChooser) {
        this.resourceManager = resourceManager;
        this.dayNightModeChooser = dayNightModeChooser;
    }

    @Override
    public void onServiceCreated(ValriLin service) {
        dayNightModeChooser.addListener(this);
    }

    @Override
    public void onServiceStarted(ValriLin service) {

    }

    @Override
    public void onServiceStopped(ValriLin service) {

    }

    @Override
    public void onServiceDestroyed() {
        dayNightModeChooser.removeListener(this);
    }

    @Override
    public final void onDayNightModeChanged(final boolean isDayMode) {
        // Update the UI resources on the main thread
        new Handler(Looper.getMainLooper()).post(() -> resourceManager.setDayMode(isDayMode));
    }
}
