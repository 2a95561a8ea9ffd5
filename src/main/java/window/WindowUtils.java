package window;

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
}
