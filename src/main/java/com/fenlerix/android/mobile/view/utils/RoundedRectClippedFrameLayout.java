/*
 * A FrameLayout whose children are drawn clipped to a rounded rectangle filling its bounds. The
 * radii come from RoundedRectDrawableUtils.getCornerRadii, using the chosen corners and a dp
 * radius. The path is rebuilt after each layout and whenever the corners or the radius change.
 */
package com.fenlerix.android.mobile.view.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;

public class RoundedRectClippedFrameLayout extends FrameLayout {
    private float radiusDp;
    private RoundedRectDrawableUtils.Corner corners;
    private Path clipPath = new Path();
    private RectF bounds = new RectF();

    public RoundedRectClippedFrameLayout(Context context) {
        super(context);
    }

    private void updateClipPath() {
        // Nothing is rebuilt while no corners are set, so the path keeps its last content.
        if (this.corners != null) {
            this.bounds.set(0.0f, 0.0f, getWidth(), getHeight());
            this.clipPath.reset();
            this.clipPath.addRoundRect(this.bounds, RoundedRectDrawableUtils.getCornerRadii(getResources(), this.corners, this.radiusDp), Path.Direction.CW);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    protected final void dispatchDraw(Canvas canvas) {
        // dispatchDraw draws only the children, so the layout's own background is not clipped.
        canvas.clipPath(this.clipPath);
        super.dispatchDraw(canvas);
    }

    @Override // android.widget.FrameLayout, android.view.ViewGroup
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Width and height are settled only after layout, so the bounds are refreshed here.
        updateClipPath();
    }

    public void setCorners(RoundedRectDrawableUtils.Corner corner) {
        this.corners = corner;
        updateClipPath();
        // invalidate forces a redraw so the new path is applied.
        invalidate();
    }

    public void setRadiusDp(float radiusDp) {
        this.radiusDp = radiusDp;
        updateClipPath();
        invalidate();
    }

    public RoundedRectClippedFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RoundedRectClippedFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
