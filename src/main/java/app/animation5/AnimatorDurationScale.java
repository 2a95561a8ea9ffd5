/*
 * Reads the system's global animator duration scale setting, returning 1.0 when the setting is
 * absent.
 */
package app.animation5;

import android.content.ContentResolver;
import android.provider.Settings;

public final class AnimatorDurationScale {
    public final float getAnimatorDurationScale(ContentResolver contentResolver) {
        return Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f);
    }
}
