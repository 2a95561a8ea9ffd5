package com.fenlerix.android.icoyote.view.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.View;

/**
 * Static helpers building rounded rectangles whose radius, stroke and size are given in dp and
 * converted to pixels with the display density of the given resources.
 */
public class RoundedRectDrawableUtils {

    /**
     * Allows to build a Drawable with rounded angles and filled with given color.
     *
     * @param resources : resources from which to gather display density metrics to compute lengths in pixels.
     * @param radius  : radius for radius corners, unit is DP
     * @param corner  : mask specifying corner to round
     * @param color   : color use to fill the drawable.
     * @return Drawable : rounded rectangle shape.
     */
    public static Drawable createRoundRectDrawable(Resources resources, float radius,
                                                   Corner corner, int color) {
        // A ShapeDrawable built this way has no stroke and no intrinsic size, so it fills whatever
        // bounds it is given.
        float[] mCornerRadiuses = getCornerRadii(resources, corner, radius);
        RoundRectShape roundRectShape = new RoundRectShape(mCornerRadiuses, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    /**
     * Allows to build a Drawable with rounded angles, filled with given color and stroked.
     *
     * @param resources : resources from which to gather display density configuration
     * @param radius  : radius for radius corners, unit is DP
     * @param corner  : mask specifying corner to round
     * @param color : color use to fill the drawable
     * @param strokeWidth : size in DP of the shape drawn border
     * @param strokeColor : color of the shape drawn border
     * @return a new {@link Drawable}
     */
    public static Drawable createStrokedRoundRectDrawable(Resources resources, float radius,
                                                          Corner corner, int color,
                                                          float strokeWidth, int strokeColor) {
        // A size of -1 dp converts to a negative pixel value, so no fixed size is set on the
        // result.
        return createSizedStrokedRoundRectDrawable(resources, radius, corner, color, strokeWidth,
                strokeColor, -1f, -1f);
    }

    /**
     * Allows to build a Drawable with rounded angles, filled with given color and stroked.
     *
     * @param resources : resources from which to gather display density configuration
     * @param radius  : radius for radius corners, unit is DP
     * @param corner  : mask specifying corner to round
     * @param color : color use to fill the drawable
     * @param strokeWidth : size in DP of the shape drawn border
     * @param strokeColor : color of the shape drawn border
     * @param width : width of drawable in DP. Any negative value will make it intrinsic size.
     * @param height : height of drawable in DP. Any negative value will make it intrinsic size.
     *               If any of the {@code width} or {@code height} is negative, then no size will
     *               be defined (allowing for instance to use drawable as tiled renderer).
     * @return a new {@link Drawable}
     */
    public static Drawable createSizedStrokedRoundRectDrawable(Resources resources, float radius,
                                                               Corner corner, int color,
                                                               float strokeWidth, int strokeColor,
                                                               float width, float height) {
        float[] mCornerRadiuses = getCornerRadii(resources, corner, radius);
        // The int cast truncates: a 1.5 dp stroke at density 1.5 gives 2.25 px, drawn as 2 px.
        int pxBorder = (int) TypedValue.applyDimension(TypedValue.
                COMPLEX_UNIT_DIP, strokeWidth, resources.getDisplayMetrics());
        int pxWidth = (int) TypedValue.applyDimension(TypedValue.
                COMPLEX_UNIT_DIP, width, resources.getDisplayMetrics());
        int pxHeight = (int) TypedValue.applyDimension(TypedValue.
                COMPLEX_UNIT_DIP, height, resources.getDisplayMetrics());

        GradientDrawable rect = new GradientDrawable();
        rect.setColor(color);
        rect.setShape(GradientDrawable.RECTANGLE);
        rect.setCornerRadii(mCornerRadiuses);
        rect.setStroke(pxBorder, strokeColor);
        // Size is set only when both converted values are non-negative. A negative dp that
        // converts to more than -1 px truncates to 0 and is set as a size of zero, e.g. -0.5 dp at
        // density 1.
        if (pxWidth >= 0 && pxHeight >= 0) {
            rect.setSize(pxWidth, pxHeight);
        }
        return rect;
    }

    public static Drawable createRoundRectDrawableForView(View view, float radius,
                                                          Corner corner, int color) {
        return createRoundRectDrawable(view.getResources(), radius, corner, color);
    }

    public static Drawable createStrokedRoundRectDrawableForView(View view, float radius, Corner corner,
                                                                 int color, float strokeWidth,
                                                                 int strokeColor) {
        return createStrokedRoundRectDrawable(view.getResources(), radius, corner, color,
                strokeWidth, strokeColor);
    }

    /**
     * Creates a {@link ShapeDrawable} with the specified {@code radius} rounded corners and filled
     * with the specified input color.
     *
     * @param resources for display density resolution of DP corner radius.
     * @param radius in DP
     * @return the new {@link ShapeDrawable}
     */
    public static ShapeDrawable createUniformRoundRectShapeDrawable(Resources resources,
                                                                    float radius, int color) {
        // Eight equal entries give the same radii as getCornerRadii with Corner.ALL.
        float[] mCornerRadiuses = new float[8];
        float pixDp = TypedValue.applyDimension(TypedValue.
                COMPLEX_UNIT_DIP, radius, resources.getDisplayMetrics());
        for (int i=0; i<8; i++) {
            mCornerRadiuses[i] = pixDp;
        }
        RoundRectShape roundRectShape = new RoundRectShape(mCornerRadiuses, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    /**
     * Creates a {@link ShapeDrawable} with the specified {@code radius} rounded corners and filled
     * with the specified input color gathering display metrics from the view it is intended to be
     * applied to.
     *
     * @param view the intended drawable to view display metrics provider
     * @param radius in DP
     * @return the new {@link ShapeDrawable}
     */
    public static ShapeDrawable createUniformRoundRectShapeDrawableForView(View view, float radius, int color) {
        return createUniformRoundRectShapeDrawable(view.getResources(), radius, color);
    }

    /**
     * Returns the 8-value array expected by RoundRectShape and GradientDrawable.setCornerRadii:
     * one x,y radius pair per corner, in the order top-left, top-right, bottom-right, bottom-left.
     * Corners outside the mask keep radius 0 and stay square.
     */
    public static float[] getCornerRadii(Resources resources, Corner corner, float radius) {
        // Radius in px is dp times density, e.g. 8 dp at density 2.0 gives 16 px.
        float pixDp = TypedValue.applyDimension(TypedValue.
                COMPLEX_UNIT_DIP, radius, resources.getDisplayMetrics());

        float[] mCornerRadiuses = new float[8];
        for (int i = 0; i < 4; i++) {
            // Bit i selects pair i, stored at indexes 2i and 2i+1. TOP (0b0011) fills indexes 0 to
            // 3 and leaves the bottom pairs at 0.
            if ((corner.mFlag & (1 << i)) != 0) {
                mCornerRadiuses[i << 1] = pixDp;
                mCornerRadiuses[(i << 1) + 1] = pixDp;
            }
        }
        return mCornerRadiuses;
    }

    /**
     * Corner bit mask. Bit order matches the pair order of the radii array, and combined values
     * are unions, so ALL equals 15.
     */
    public enum Corner {
        TOP_LEFT(1),
        TOP_RIGHT(1 << 1),
        BOTTOM_RIGHT(1 << 2),
        BOTTOM_LEFT(1 << 3),
        TOP(TOP_LEFT.mFlag | TOP_RIGHT.mFlag),
        BOTTOM(BOTTOM_LEFT.mFlag | BOTTOM_RIGHT.mFlag),
        LEFT(TOP_LEFT.mFlag | BOTTOM_LEFT.mFlag),
        RIGHT(TOP_RIGHT.mFlag | BOTTOM_RIGHT.mFlag),
        ALL(TOP.mFlag | BOTTOM.mFlag);

        private int mFlag;

        Corner(int flag) {
            mFlag = flag;
        }

    }
}
