/*
 * Supplies the full-size scout info panel to NavScoutInfoOverlay: its layout, zone and road
 * drawables, star model and colors. The background is a green or red PaintDrawable chosen by the
 * overspeed flag and rounded only on its top corners, and the icon follows isZoneMode. onShow runs
 * the base onShow first, then adds text shadows and reapplies colors, icon and background with
 * this class's resources.
 */
package com.fenlerix.android.mobile.overlay.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.fenlerix.android.R;
import com.fenlerix.android.activity.ICoyoteNewApplication;

import starpanel.ResourceStarDrawables;
import starpanel.StarDrawables;

public class OverlayScoutInfo extends NavScoutInfoOverlay {

    @Override
    protected final void updateOverspeedDisplay(boolean overspeed) {
        // 5.5 dp converted to pixels, for example 11 px at density 2.
        float cornerGapWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.5f, getResources().getDisplayMetrics());
        final PaintDrawable gd = new PaintDrawable(overspeed
                ?
                ResourcesCompat.getColor(getResources(), R.color.overlay_scout_background_red, getContext().getTheme())
                :
                ResourcesCompat.getColor(getResources(), R.color.overlay_scout_background_green, getContext().getTheme()));
        // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the top two
        // corners are rounded and the bottom edge stays square.
        gd.setCornerRadii(new float[]{cornerGapWidth, cornerGapWidth, cornerGapWidth, cornerGapWidth, 0f, 0f, 0f, 0f});
        // Set on the whole view, replacing any background it had.
        setBackground(gd);
    }

    @Override
    protected final void refreshScoutDisplay() {
        numberText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.overlay_scout_info, getContext().getTheme()));
        distanceText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.overlay_scout_info, getContext().getTheme()));
        distanceUnitText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.overlay_scout_info, getContext().getTheme()));
        // Zone mode shows the zone drawable, otherwise the road drawable, the same pair that
        // getScoutDrawable and getPlaceholderDrawable return.
        iconView.setImageDrawable(isZoneMode ? ResourcesCompat.getDrawable(getResources(), R.drawable.speed_panel_scout_zone, getContext().getTheme()) : ResourcesCompat.getDrawable(getResources(), R.drawable.speed_panel_scout_road, getContext().getTheme()));
    }

    @Override
    public final void onShow() {
        super.onShow();
        ICoyoteNewApplication.getInstance();
        // A downward shadow offset of 1.67 dp, cut to whole pixels by the int cast: at density 2,
        // 3.34 becomes 3 px. It is used with a blur radius of 1.
        int shadow = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.67F, getContext().getResources().getDisplayMetrics());
        numberText.setShadowLayer(1, 0, shadow, ResourcesCompat.getColor(getResources(), R.color.overlay_scout_info_shadow, getContext().getTheme()));
        distanceText.setShadowLayer(1, 0, shadow, ResourcesCompat.getColor(getResources(), R.color.overlay_scout_info_shadow, getContext().getTheme()));
        distanceUnitText.setShadowLayer(1, 0, shadow, ResourcesCompat.getColor(getResources(), R.color.overlay_scout_info_shadow, getContext().getTheme()));
        // Re-applied after super.onShow so the text colors, icon and background use this
        // class's resources and the current overspeedActive.
        refreshScoutDisplay();
        updateOverspeedDisplay(overspeedActive);
    }

    public OverlayScoutInfo(Context context) {
        super(context);
    }

    public OverlayScoutInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlayScoutInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final Drawable getScoutDrawable() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.speed_panel_scout_zone, getContext().getTheme());
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.overlay_scout_info;
    }

    @Override
    protected final Drawable getPlaceholderDrawable() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.speed_panel_scout_road, getContext().getTheme());
    }

    @Override
    protected final StarDrawables createStarsModel() {
        return new ResourceStarDrawables(getResources());
    }
}
