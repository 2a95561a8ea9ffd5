/*
 * Supplies the same two star drawable resources as the Resources-based provider, but resolves them
 * through the theme view model's getDrawable lookup instead of a Resources object.
 */
package com.fenlerix.android.mobile.overlay.overlay;

import android.graphics.drawable.Drawable;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class UIResourcesScoutStarDrawableProvider implements ScoutStarDrawableProvider {
    private final MobileThemeViewModel theme;

    public UIResourcesScoutStarDrawableProvider(MobileThemeViewModel theme) {
        this.theme = theme;
    }

    @Override
    public Drawable getStarDrawable() {
        return theme.getDrawable(R.drawable.speed_panel_star);
    }

    @Override
    public Drawable getEmptyStarDrawable() {
        return theme.getDrawable(R.drawable.speed_panel_star_empty);
    }
}
