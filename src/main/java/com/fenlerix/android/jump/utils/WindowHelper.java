package com.fenlerix.android.jump.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class WindowHelper {

    /**
     * update a handle view position carefully
     * @return false if the window manager rejected the update
     */
    static public boolean tryUpdateViewLayout(final WindowManager windowManager,
                                              final View view,
                                              final ViewGroup.LayoutParams layoutParams)
    {
        // retVal
        boolean retVal = true;

        // Android throws IllegalArgumentException here for a view not attached to the window
        // manager; that case becomes false, while other exceptions still propagate.
        try {
            windowManager.updateViewLayout(view, layoutParams);
        }
        catch (IllegalArgumentException e) {
            retVal = false;
            e.toString();
        }

        return retVal;
    }
}
