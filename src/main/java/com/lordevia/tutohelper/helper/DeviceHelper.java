/*
 * Static geometry helpers for screen size, orientation and a view's position. getScreenRect
 * returns a rect at the origin sized to the default display. getViewRect takes the view's position
 * in its window and subtracts the visible display frame's offset. For example, a view at (40, 300)
 * with a frame top of 75 and a size of 100 by 50 gives (40, 225, 140, 275).
 */
package com.lordevia.tutohelper.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class DeviceHelper {

    public static Rect getScreenRect(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);

        return new Rect(0, 0, size.x, size.y);
    }

    public static boolean isLandscape(Resources resources) {
        Configuration configuration = resources.getConfiguration();

        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Rect getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        Rect rectForWindowOffset = new Rect();
        view.getWindowVisibleDisplayFrame(rectForWindowOffset);

        int left = location[0] - rectForWindowOffset.left;
        int top = location[1] - rectForWindowOffset.top;
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();

        Rect targetRect = new Rect(left, top, right, bottom);

        return targetRect;
    }
}
