/*
 * Supplies the filled and empty star drawables by loading two fixed drawable resources from an
 * Android Resources object, so the star panel can be drawn without a theme view model.
 */
package com.fenlerix.android.mobile.overlay.overlay;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.fenlerix.android.R;

public class AndroidResourcesScoutStarDrawableProvider implements ScoutStarDrawableProvider {
    private final Resources resources;

    public AndroidResourcesScoutStarDrawableProvider(Resources resources) {
        this.resources = resources;
    }

    @Override
    public Drawable getStarDrawable() {
        // Passing a null theme loads the drawable without resolving any theme attributes.
        return resources.getDrawable(R.drawable.speed_panel_star, null);
    }

    @Override
    public Drawable getEmptyStarDrawable() {
        return resources.getDrawable(R.drawable.speed_panel_star_empty, null);
    }
}
