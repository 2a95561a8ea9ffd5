/*
 * Measures an image view so that, when adjust-view-bounds is on and exactly one dimension is
 * WRAP_CONTENT, the wrapped side is derived from the drawable's intrinsic aspect ratio and the
 * other side's spec size. onMeasure reads the flag recorded by setAdjustViewBounds and subtracts
 * margins from the spec sizes. It falls back to the superclass measurement when there is no
 * drawable, when the flag is off, or when neither side wraps. When both sides wrap, the drawable
 * is scaled uniformly to fit the spec box. The walk up the parent chain decides whether the
 * computed size is capped to the spec size.
 */
package com.fenlerix.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

public class AdjustableImageView extends AppCompatImageView {

    /**
     * Updated only through setAdjustViewBounds, which also forwards the value to the superclass.
     */
    boolean adjustBounds;

    public AdjustableImageView(Context context) {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Recorded before forwarding, so onMeasure reads the same value the superclass measures
        // with.
        adjustBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }

    // True when one of the ancestors delays the pressed state of its children
    private boolean hasDelayingParent() {
        ViewParent parent = getParent();
        // Stops at null or at the first parent that is not a ViewGroup.
        while (parent != null && parent instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup) parent;
            if (parentViewGroup.shouldDelayChildPressedState()) {
                return true;
            }
            parent = parentViewGroup.getParent();
        }
        return false;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();

        // Without a drawable there is no intrinsic size to derive a ratio from, so the default
        // measurement is used.
        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {

            // Do I have to adjust bounds ?
            if(!adjustBounds) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            // Original image width and height
            final int w = drawable.getIntrinsicWidth();
            final int h = drawable.getIntrinsicHeight();

            // Height and width given by the measure specs
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

            // Computed opposite view size (scale factor)
            int opposite;

            // View layout params
            final ViewGroup.LayoutParams lp = getLayoutParams();

            // A missing LayoutParams leaves both values at 0, which is not WRAP_CONTENT, so
            // measurement falls through to the final branch and uses the superclass.
            int layoutHeight = 0;
            int layoutWidth = 0;
            if (lp != null) {
                layoutHeight = lp.height;
                layoutWidth = lp.width;
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                int hMargin = mlp.leftMargin + mlp.rightMargin;
                int vMargin = mlp.topMargin + mlp.bottomMargin;
                // Margins are taken off the available size, so the derived dimension fits inside
                // the parent's space minus the margins.
                widthSpecSize -= hMargin;
                heightSpecSize -= vMargin;
            }

            // Example: for a 200x100 drawable with a height spec of 300 and a wrapped width,
            // opposite = 200*300/100 = 600.
            if (layoutHeight != ViewGroup.LayoutParams.WRAP_CONTENT && layoutWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // heightSpecSize is specified and widthSpecSize isn't. Compensate.
                opposite = (w * heightSpecSize) / h;
                // Under a delaying ancestor the derived width is used as is; otherwise it is
                // capped to the width spec size.
                if(hasDelayingParent()) {
                    setMeasuredDimension(opposite, heightSpecSize);
                } else {
                    setMeasuredDimension(Math.min(opposite, widthSpecSize), Math.min(heightSpecSize, heightSpecSize));
                }
            } else if (layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT && layoutWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
                // widthSpecSize is specified and heightSpecSize isn't. Compensate.
                opposite = (h * widthSpecSize) / w;
                if(hasDelayingParent()) {
                    setMeasuredDimension(widthSpecSize, opposite);
                } else {
                    setMeasuredDimension(Math.min(widthSpecSize, widthSpecSize), Math.min(opposite, heightSpecSize));
                }
            } else if (layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT && layoutWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // We have to start somewhere. Scale to fit but preserve proportions.
                float scale = Math.min((float) widthSpecSize / (float) w, (float) heightSpecSize / (float) h);
                // Example: a 200x100 drawable in a 300x300 spec gives scale = min(1.5, 3.0) = 1.5
                // and a size of 300x150. Drawables smaller than the spec are scaled up.
                setMeasuredDimension((int) (w * scale), (int) (h * scale));
            } else {
                // Both are specified. Proceed as normal.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

}
