package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.databinding.k_2;

/**
 * Source of {@link Drawable} elements looked up by name.
 */
public interface DrawableProvider extends k_2 {
    /**
     * @return the drawable for the given declaration icon.
     */
    Drawable getIconDrawable(String declarationIcon);

}
