/*
 * Applies new layout params to a window's view and reports success as a boolean instead of
 * throwing when WindowManager rejects the view with IllegalArgumentException, as it does for a
 * view not attached to it.
 */
package app.window;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import log.LogDelegate;

/**
 * Wrapper around WindowManager updateViewLayout method.
 */
public final class WindowUpdater {

    public static boolean tryUpdateViewLayout(WindowManager windowManager, View view, ViewGroup.LayoutParams layoutParams ){
        boolean updated;
        try {
            windowManager.updateViewLayout(view, layoutParams);
            updated = true;
        } catch (IllegalArgumentException e) {
            LogDelegate.INSTANCE.debug("Cannot update view layout. Exception : " + e );
            updated = false;
        }
        return updated;
    }

}
