/*
 * Provides the small scout info panel to NavScoutInfoOverlay, with its own layout and the same
 * zone and road drawables and star model. initView gives the outer view a shadow background and
 * finds the inner vertical layout, which then carries the green or red overspeed background
 * rounded on all four corners. onShow runs the base onShow, then adds text shadows and reapplies
 * colors, icon and inner background for the current overspeedActive.
 */
package com.fenlerix.android.mobile.overlay.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.fenlerix.android.R;

import starpanel.ResourceStarDrawables;
import starpanel.StarDrawables;

public class OverlayScoutInfoSmall extends NavScoutInfoOverlay {

    /**
     * Inner layout that receives the overspeed background color.
     */
    private ViewGroup verticalLayout;

    @Override
    protected final void updateOverspeedDisplay(boolean overspeed) {
        // 5.5 dp converted to pixels, for example 11 px at density 2.
        float cornerGapWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.5f, getResources().getDisplayMetrics());
        final PaintDrawable gd = new PaintDrawable(overspeed
                ?
                ResourcesCompat.getColor(getResources(), R.color.overlay_scout_background_red, getContext().getTheme())
                :
                ResourcesCompat.getColor(getResources(), R.color.overlay_scout_background_green, getContext().getTheme()));
        // All eight radii are equal, so every corner is rounded, unlike the top-only rounding of
        // OverlayScoutInfo.
        gd.setCornerRadii(new float[]{cornerGapWidth, cornerGapWidth, cornerGapWidth, cornerGapWidth, cornerGapWidth, cornerGapWidth, cornerGapWidth, cornerGapWidth});
        // Set on verticalLayout rather than the view, so the shadow background from initView
        // stays. verticalLayout must already be found in initView before this runs.
        verticalLayout.setBackground(gd);
    }

    @Override
    protected final void refreshScoutDisplay() {
        numberText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.overlay_scout_info, getContext().getTheme()));
        distanceText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.overlay_scout_info, getContext().getTheme()));
        distanceUnitText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.overlay_scout_info, getContext().getTheme()));
        // Zone mode shows the zone drawable, otherwise the road drawable.
        iconView.setImageDrawable(isZoneMode ? ResourcesCompat.getDrawable(getResources(), R.drawable.speed_panel_scout_zone, getContext().getTheme()) : ResourcesCompat.getDrawable(getResources(), R.drawable.speed_panel_scout_road, getContext().getTheme()));
    }

    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        // Looked up after super.initView; updateOverspeedDisplay depends on it.
        verticalLayout = findViewById(R.id.overlay_scout_layout_vertical);
        // The outer view gets the dialog_shadow drawable, replacing whatever background it had.
        setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_shadow, getContext().getTheme()));
    }

    @Override
    public final void onShow() {
        super.onShow();
        // A downward shadow offset of 1.67 dp, cut to whole pixels: at density 2 it is 3 px. It is
        // used with a blur radius of 1.
        int shadow = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.67F, getContext().getResources().getDisplayMetrics());
        numberText.setShadowLayer(1, 0, shadow, ResourcesCompat.getColor(getResources(), R.color.overlay_scout_info_shadow, getContext().getTheme()));
        distanceText.setShadowLayer(1, 0, shadow, ResourcesCompat.getColor(getResources(), R.color.overlay_scout_info_shadow, getContext().getTheme()));
        distanceUnitText.setShadowLayer(1, 0, shadow, ResourcesCompat.getColor(getResources(), R.color.overlay_scout_info_shadow, getContext().getTheme()));
        // Re-applied after super.onShow so the text colors, icon and inner background use this
        // class's resources and the current overspeedActive.
        refreshScoutDisplay();
        updateOverspeedDisplay(overspeedActive);
    }


    public OverlayScoutInfoSmall(Context context) {
        super(context);
    }

    public OverlayScoutInfoSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlayScoutInfoSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final Drawable getScoutDrawable() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.speed_panel_scout_zone, getContext().getTheme());
    }

    @Override
    protected final int getLayoutResId() {
        // This layout must contain overlay_scout_layout_vertical, because initView looks it up and
        // updateOverspeedDisplay uses it.
        return R.layout.overlay_scout_info_small;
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
