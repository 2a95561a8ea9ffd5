package window;

import android.app.Activity;
import android.content.Context;

/**
 * Sizes of the screen the app draws on.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /**
     * The width of the screen in pixels, in its current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The horizontal offset, in pixels, of the activity's window from the screen's left edge (0 when
     * the window starts at the edge, more in a split screen).
     */
    public static int getWindowOffset(Activity activity) {
        int[] location = new int[2];
        activity.getWindow().getDecorView().getLocationOnScreen(location);
        return location[0];
    }
}
