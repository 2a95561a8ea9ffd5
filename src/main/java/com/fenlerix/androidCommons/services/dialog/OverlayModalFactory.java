/*
 * Builds full-screen, top-aligned, translucent window parameters and an
 * OverlayActivityLifeCycleListener for a view provider, then shows it on the host activity. If
 * there is no usable activity or window manager, the handle is returned unshown and still
 * NOT_STARTED, so calling dismiss on it only logs.
 */
package com.fenlerix.androidCommons.services.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import app.activity.ActivityHost;

import dialog.DialogProvider;
import dialog.OverlayHandle;
import dialog.ViewProvider;

import log.LogDelegate;

/**
 * Implementation of DialogProvider working for OverlayView or modal.
 *
 */
public final class OverlayModalFactory implements DialogProvider {

    private final ActivityHost activityProvider;

    public OverlayModalFactory(ActivityHost activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public OverlayHandle createDialogWithOptions(ViewProvider viewProvider, boolean persistant, boolean modal) {
        // non-modal overlays additionally get the not-focusable / not-touchable window flags
        int flags = !modal ? 65848 : 65792;

        OverlayActivityLifeCycleListener result = new OverlayActivityLifeCycleListener(viewProvider, persistant);
        // The window type is the priority DialogDisplayType reports for INDIFFERENT_DISPLAY.
        int dialogType = DialogDisplayType.Companion.getPriority(DialogDisplayType.INDIFFERENT_DISPLAY);
        int currentAlpha = PixelFormat.TRANSLUCENT;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, dialogType, flags, currentAlpha);
        params.gravity = Gravity.TOP;
        addOverlayToActivity(result, params);
        return result;
    }

    @Override
    public OverlayHandle createSimpleDialog(ViewProvider viewProvider) {
        // Simple dialogs are non-persistent and non-modal, so they take the non-modal flag set and
        // unregister on the next pause.
        return this.createDialogWithOptions(viewProvider, false, false);
    }

    @Override
    public OverlayHandle createDialog(ViewProvider viewProvider) {
        LogDelegate.INSTANCE.warn("showModal: inlay " + viewProvider);
        // Persistent, so pauses remove the view without unregistering, and resuming the same
        // activity class brings it back.
        OverlayActivityLifeCycleListener handle = new OverlayActivityLifeCycleListener(viewProvider, true);

        int flags = 1280;

        int dialogType = DialogDisplayType.Companion.getPriority(DialogDisplayType.INDIFFERENT_DISPLAY);
        int currentAlpha = PixelFormat.TRANSLUCENT;


        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, dialogType, flags, currentAlpha);
        params.gravity = Gravity.TOP;
        addOverlayToActivity(handle, params);
        return handle;
    }


    private void addOverlayToActivity(OverlayActivityLifeCycleListener result, WindowManager.LayoutParams params) {
        // A missing or finishing activity, or a null window manager, skips show without raising
        // any error.
        Activity activity = activityProvider.getHostActivity();
        if (activity != null && !activity.isFinishing()) {
            LogDelegate.INSTANCE.warn("inlayView: !activity.isFinishing() " + result);
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                LogDelegate.INSTANCE.warn("inlayView: windowManager != null " + result);
                result.show(windowManager, params, activity);
            }
        }
    }
}
