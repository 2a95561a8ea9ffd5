/*
 * Builds the ProgressBar's progress drawable from two layers. The first is a background, either a
 * solid GradientDrawable or a drawable passed by the caller. The second is a ScaleDrawable that
 * clips a solid progress color by the level. Each setter updates its fields, rebuilds one or both
 * layers and reinstalls them as a LayerDrawable tagged with the platform background and progress
 * ids. Rounded corners use half the measured cross-axis size; while that size is still zero,
 * needsRebuild asks onLayout to rebuild. Constructors only build the layers: a setter or the
 * rebuild in onLayout installs them.
 */
package com.fenlerix.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

public class ColorizableProgressBar extends ProgressBar {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    private boolean rounded;
    private int backgroundColor;
    private Drawable backgroundDrawable;
    private int progressColor;
    /**
     * Boxed so that null means the orientation's default gravity, LEFT or TOP.
     */
    private Integer gravity;
    private Orientation orientation;

    /**
     * Index 0 is the background and index 1 the progress; applyLayers depends on this order when
     * it assigns ids.
     */
    private Drawable[] layers;
    /**
     * Set when a corner radius was computed from a size that was still zero.
     */
    private boolean needsRebuild;

    public ColorizableProgressBar(Context context) {
        super(context);

        progressColor = Color.WHITE;
        backgroundColor = Color.BLACK;
        orientation = Orientation.HORIZONTAL;

        rebuildLayers();
    }

    public ColorizableProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressColor = Color.WHITE;
        backgroundColor = Color.BLACK;
        orientation = Orientation.HORIZONTAL;

        rebuildLayers();
    }

    public ColorizableProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        progressColor = Color.WHITE;
        backgroundColor = Color.BLACK;
        orientation = Orientation.HORIZONTAL;

        rebuildLayers();
    }

    private Drawable createSolidDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        if (rounded) {
            if (orientation == Orientation.HORIZONTAL) {
                // Example: a horizontal bar measured 20 pixels high gets a 10-pixel radius, which
                // makes its ends semicircular.
                applyCornerRadius(gradientDrawable, (float) getMeasuredHeight() / 2);
            }
            else { // VERTICAL
                applyCornerRadius(gradientDrawable, (float) getMeasuredWidth() / 2);
            }
        }


        return gradientDrawable;
    }

    private Drawable createProgressDrawable() {
        Drawable bin;
        if (orientation==Orientation.HORIZONTAL) {
            // A width scale of 1 lets the width follow the level ProgressBar sets on the progress
            // layer, while -1 leaves the height unscaled. The bar grows from the gravity side.
            bin = new ScaleDrawable(
                    createSolidDrawable(progressColor),
                    gravity == null ? Gravity.LEFT : gravity,
                    1f, -1
            );
        }
        else { // VERTICAL
            bin = new ScaleDrawable(
                    createSolidDrawable(progressColor),
                    gravity == null ? Gravity.TOP : gravity,
                    -1, 1f
            );
        }

        return bin;
    }

    private void rebuildLayers() {
        layers = new Drawable[2];
        if (backgroundDrawable != null) {
            layers[0] = backgroundDrawable;
            applyRounding(backgroundDrawable);
        }
        else {
            layers[0] = createSolidDrawable(backgroundColor);
        }
        layers[1] = createProgressDrawable();
    }

    /**
     * When rounded is on, a caller-supplied background must be a GradientDrawable, because it is
     * cast to one here.
     */
    private void applyRounding(Drawable backgroundDrawable) {
        if (rounded) {
            if (orientation == Orientation.HORIZONTAL) {
                applyCornerRadius((GradientDrawable) backgroundDrawable, (float) getMeasuredHeight() / 2);
            }
            else { // VERTICAL
                applyCornerRadius((GradientDrawable) backgroundDrawable, (float) getMeasuredWidth() / 2);
            }
        }
    }

    private void applyCornerRadius(GradientDrawable gradientDrawable, float radius) {
        // Before the first measure pass the measured size is 0; the flag makes onLayout rebuild
        // once real sizes exist.
        if (radius == 0) {
            needsRebuild = true;
        }
        gradientDrawable.setCornerRadius(radius);
    }

    private void applyLayers() {
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        setProgressDrawable((Drawable) layerDrawable);
    }

    private void refreshProgressLayer() {
        layers[1] = createProgressDrawable();
        applyLayers();
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (needsRebuild) { // Puis rebuilder maintenant que la taille soit connue pour les calculs
            // Cleared before rebuilding; if the size is still zero, the rebuild sets the flag
            // again.
            needsRebuild = false;
            rebuildLayers();
            applyLayers();
        }
    }

    public void setBackgroundProgressBarColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        // Only the background layer changes. backgroundDrawable is not cleared, so any later full
        // rebuild uses it again in place of this color.
        layers[0] = createSolidDrawable(backgroundColor);
        applyLayers();
    }

    public void setBackgroundProgressBarColor(Drawable background) {
        backgroundDrawable = background;
        applyRounding(backgroundDrawable);
        layers[0] = backgroundDrawable;
        applyLayers();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        // Only the progress layer depends on gravity, so only that layer is rebuilt.
        refreshProgressLayer();
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
        // Rounding affects both layers, so both are rebuilt and reinstalled.
        rebuildLayers();
        applyLayers();
    }

    public void setProgressBarColor(int color) {
        progressColor = color;
        refreshProgressLayer();
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        // Orientation changes the corner radius axis and the ScaleDrawable's axis and default
        // gravity, so both layers are rebuilt.
        rebuildLayers();
        applyLayers();
    }
}
