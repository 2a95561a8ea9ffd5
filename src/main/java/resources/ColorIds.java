package resources;

import com.fenlerix.android.R;

/**
 * Holds int IDs for color resources, one field per name: the ids that aapt gives the app's colors
 * (R.color), under the names the code reads them by.
 */
public final class ColorIds {
    public static final int splash_progress_color = R.color.splash_progress_color;

    public static final int toastBackgroundColor = R.color.toastBackgroundColor;

    public static final int toastTextColor = R.color.toastTextColor;

    private ColorIds() {
    }
}
