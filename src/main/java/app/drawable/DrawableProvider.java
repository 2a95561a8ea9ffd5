package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.databinding.Observable;

/**
 * Source of {@link Drawable} elements looked up by name.
 */
public interface DrawableProvider extends Observable {
    /**
     * @return the drawable for the given declaration icon.
     */
    Drawable getIconDrawable(String declarationIcon);

}
