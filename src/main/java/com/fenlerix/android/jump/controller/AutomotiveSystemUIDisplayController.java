/*
 * Keeps an activity's system bars in immersive mode while the application's display configuration
 * reports full screen for the current orientation. It does this by registering with the shared
 * SystemUIController. Otherwise it only applies a stable layout. Automotive module connection
 * events re-evaluate this. attach starts both registrations and detach ends them.
 */
package com.fenlerix.android.jump.controller;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.coyote.automotive.AutomotiveModuleConnectionListener;

public class AutomotiveSystemUIDisplayController implements View.OnSystemUiVisibilityChangeListener, AutomotiveModuleConnectionListener {

    private final ICoyoteNewApplication app;
    private final Activity activity;
    /**
     * Chooses which flag set onSystemUiVisibilityChange reapplies and what LAYOUT_FULLSCREEN state
     * it expects to see.
     */
    private final boolean hideSystemUi;

    public AutomotiveSystemUIDisplayController(Application app, Activity activity, boolean hideSystemUi) {
        // The cast fails with ClassCastException if the Application does not implement
        // ICoyoteNewApplication.
        this.app = (ICoyoteNewApplication)app;
        this.activity = activity;
        this.hideSystemUi = hideSystemUi;
    }

    @Override
    public void onAutomotiveModuleConnected() {
        // SystemUIController.addListener immediately replays the current visibility flags, so
        // registering here also applies the immersive flags at once.
        int orientation = activity.getResources().getConfiguration().orientation;
        if (app.getDisplayConfiguration().isFullScreen(orientation)) {
            SystemUIController.getInstance().addListener(activity, this);
        }
    }

    public void attach() {
        int orientation = activity.getResources().getConfiguration().orientation;
        if (app.getDisplayConfiguration().isFullScreen(orientation)) {
            SystemUIController.getInstance().addListener(activity, this);
        } else {
            // When not full screen, only LAYOUT_STABLE is set and no visibility listener is
            // registered.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Module events are listened for in both branches, so a later connection can still switch
        // to full-screen handling.
        app.addAutomotiveModuleConnectionListener(this);
    }

    public void detach() {
        // Both removals are made on every detach, whether or not the listener was registered with
        // SystemUIController.
        SystemUIController.getInstance().removeListener(this);
        app.removeAutomotiveModuleConnectionListener(this);
    }

    @Override
    public void onSystemUiVisibilityChange(int visibilityFlags) {
        // Flags are reapplied when navigation is visible, or when the LAYOUT_FULLSCREEN bit
        // disagrees with hideSystemUi. With hideSystemUi true that bit must be clear; with false
        // it must be set.
        if ((visibilityFlags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0 ||
                ((visibilityFlags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) != hideSystemUi) {
            // Immersive-sticky, fullscreen and hidden navigation are always set. With hideSystemUi
            // false, low-profile, stable and the two layout flags are added. The applied flags
            // satisfy both checks above.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    (hideSystemUi ? 0 : View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Main and second screen changes are ignored by this controller.
     */
    @Override
    public void onMainScreenConnectionChanged(boolean isMainScreenConnected) {
    }

    @Override
    public void onSecondScreenConnectionChanged(boolean isSecondScreenConnected) {
    }

    @Override
    public void onAutomotiveModuleDisconnected() {
        int orientation = activity.getResources().getConfiguration().orientation;
        // Only a non-full-screen configuration resets the flags and unregisters. In full screen
        // the visibility listener stays in place.
        if (!app.getDisplayConfiguration().isFullScreen(orientation)) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            SystemUIController.getInstance().removeListener(this);
        }
    }
}
