/*
 * Attaches overlay views as windows through the window manager of the activity reported by the
 * application lifecycle service. Each add method builds top-gravity, translucent layout params
 * that fill the screen, using a window type from DialogDisplayType. It then wraps the view in an
 * OverlayActivityLifeCycleListener and attaches it. That listener is returned as the controller
 * used to dismiss the overlay. The methods differ only in window flags and cancelability.
 */
package com.fenlerix.androidCommons.services.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.tracking.RemoteDebugLogger;

public class DefaultOverlayService implements OverlayService {

    private final AndroidApplicationLifecycleService lifecycleService;
    private final RemoteDebugLogger remoteDebugLogger;

    public DefaultOverlayService(AndroidApplicationLifecycleService androidApplicationLifecycleService, RemoteDebugLogger debugLogger) {
        this.lifecycleService = androidApplicationLifecycleService;
        this.remoteDebugLogger = debugLogger;
    }

    @Override
    public OverlayDisplayController addOverlay(final OverlayView overlayView,
                                               final boolean cancelable) {
        // Defaults to a non-pinning overlay, whose flags keep it from taking touches or focus.
        return addOverlayWithFlags(overlayView, cancelable, false);
    }

    @Override
    public OverlayDisplayController addFullscreenOverlay(OverlayView overlayView) {
        overlayView.toString();
        // Full-screen overlays are always created cancelable.
        OverlayActivityLifeCycleListener lifeCycleListener = new OverlayActivityLifeCycleListener(overlayView, true, remoteDebugLogger);
        // FLAG_FULLSCREEN hides the status bar while the window shows. Without NOT_TOUCHABLE or
        // NOT_FOCUSABLE, this overlay receives touches and can take focus.
        int flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int windowType = DialogDisplayType.Companion.getWindowType(DialogDisplayType.INDIFFERENT_DISPLAY);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, windowType, flags, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        attachOverlayToActivity(lifeCycleListener, params);
        return lifeCycleListener;
    }

    private void attachOverlayToActivity(OverlayActivityLifeCycleListener lifeCycleListener, WindowManager.LayoutParams params) {
        Activity activity = lifecycleService.getActivity();
        // Nothing is attached when there is no activity, when it is finishing, or when it has no
        // window manager. The caller still receives a controller, but no window was added here.
        if ((activity != null) && !activity.isFinishing()) {
            lifeCycleListener.toString();
            WindowManager windowManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                lifeCycleListener.toString();
                lifeCycleListener.attachToWindow(windowManager, params, activity);
            }
        }
    }

    @Override
    public OverlayDisplayController addOverlayWithFlags(final OverlayView overlayView, final boolean cancelable, final boolean forcesUserToPinScreen) {
        // When pinning, the window stays touchable and focusable, so it captures input. Otherwise
        // NOT_TOUCHABLE and NOT_FOCUSABLE pass touches and keys to the windows beneath, and
        // NOT_TOUCH_MODAL lets outside touches through.
        int flags = forcesUserToPinScreen ? WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN : WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        OverlayActivityLifeCycleListener lifeCycleListener = new OverlayActivityLifeCycleListener(overlayView, cancelable, remoteDebugLogger);
        int windowType = DialogDisplayType.Companion.getWindowType(DialogDisplayType.INDIFFERENT_DISPLAY);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, windowType, flags, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        attachOverlayToActivity(lifeCycleListener, params);
        return lifeCycleListener;
    }
}
