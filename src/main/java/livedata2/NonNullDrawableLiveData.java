package livedata2;

import android.graphics.drawable.Drawable;

/**
 * LiveData component used to hold android {@link Drawable} and propagate events when modified.
 * {@code null} values are ignored.
 */
public final class NonNullDrawableLiveData extends DrawableLiveData {
    /**
     * Updates the drawable in the LiveData if it is non-null.
     *
     * @param drawable new Drawable value.
     */
    public final void updateDrawable(Drawable drawable) {
        // We do not modify if drawable is null
        if (drawable != null) {
            // Only non-null drawables reach postValue, so this method can never clear the held value.
            postValue(drawable);
        }
    }
}
