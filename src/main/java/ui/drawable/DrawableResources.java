package ui.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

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
     * Each lookup goes straight to AppCompat's resource manager (what AppCompatResources.getDrawable
     * uses); this class keeps no cache of its own.
     */
    public static Drawable loadDrawable(Context context, int resourceId) {
        return ResourceManagerInternal.get().getDrawable(context, resourceId);
    }
}
