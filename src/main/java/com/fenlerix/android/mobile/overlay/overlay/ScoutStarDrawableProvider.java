package com.fenlerix.android.mobile.overlay.overlay;

import android.graphics.drawable.Drawable;

/**
 * Supplies the two images a star rating panel needs; callers fetch both once per refresh.
 */
public interface ScoutStarDrawableProvider {
    /**
     * Returns the drawable that represents a filled star
     * @return the drawable that represents a filled star
     */
    Drawable getStarDrawable();

    /**
     * Returns the drawable that represents an empty star
     * @return the drawable that represents an empty star
     */
    Drawable getEmptyStarDrawable();
}
