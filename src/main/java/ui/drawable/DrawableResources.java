package ui.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.y_2;

import java.util.WeakHashMap;

/**
 * Suppresses the lint warning for calling restricted AppCompat API from this class.
 */
@SuppressLint("RestrictedAPI")
public final class DrawableResources {
    public static final int NO_FLAGS;
    private static final Object LOCK;

    static {
        NO_FLAGS = 0;
        // Cache objects are created here but never kept
        new ThreadLocal<>();
        new WeakHashMap<>(0);
        LOCK = new Object();
    }

    /**
     * Each lookup goes straight to y_2.d(); this class keeps no cache of its own.
     */
    public static Drawable loadDrawable(Context context, int resourceId) {
        return y_2.d().f(context, resourceId);
    }
}
