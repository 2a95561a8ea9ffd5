/*
 * An image view that, once view-bound adjustment is turned on, sizes itself from its drawable's
 * aspect ratio instead of the default measuring. setAdjustViewBounds stores the flag in a field
 * and also passes it to the superclass. onMeasure reads that field and, depending on which layout
 * dimension is wrap_content, derives the other dimension from the drawable's intrinsic size.
 * Whether the result is capped by the measure spec depends on whether an ancestor delays its
 * children's pressed state, which is found by walking up the parent chain.
 */
package eu.rennorex.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

public class AdjustableImageView extends AppCompatImageView {

    /**
     * Mirrors the value last passed to setAdjustViewBounds; onMeasure reads it to choose between
     * aspect-based and default measuring.
     */
    boolean adjustViewBounds;

    public AdjustableImageView(Context context) {
        super(context);
    }

    /**
     * Walks up from the direct parent and returns true at the first ViewGroup ancestor whose
     * shouldDelayChildPressedState is true. It returns false on reaching a null parent or the
     * first parent that is not a ViewGroup.
     */
    private boolean hasPressDelayedParent() {
        ViewParent parent = getParent();
        boolean result = false;
        while (parent != null && parent instanceof ViewGroup) {
            if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                result = true;
                break;
            }
            parent = parent.getParent();
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // Without a drawable there is no intrinsic size to keep, so the default measuring is used.
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (adjustViewBounds) {
            int dIntrinsicWidth = d.getIntrinsicWidth();
            int dIntrinsicHeight = d.getIntrinsicHeight();

            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            int heightParams = 0;
            int widthParams = 0;
            // With null params both values stay 0, which is not WRAP_CONTENT, so the last branch
            // falls back to the default measuring.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();

            if (layoutParams != null) {
                heightParams = layoutParams.height;
                widthParams = layoutParams.width;

                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;

                    int marginWidth = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                    int marginHeight = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;

                    // Margins are taken off the spec sizes so the derived dimension fits inside
                    // them.
                    widthSize -= marginWidth;
                    heightSize -= marginHeight;
                }
            }

            // Fixed or match_parent height with wrap_content width, so the width follows the
            // height. Example: a 200x100 drawable with heightSize 300 gives 200*300/100 = 600.
            if (heightParams != ViewGroup.LayoutParams.WRAP_CONTENT && widthParams == ViewGroup.LayoutParams.WRAP_CONTENT) {
                int calculatedWidth = dIntrinsicWidth * heightSize / dIntrinsicHeight;

                // Under a press-delaying ancestor the computed width is kept uncapped; otherwise
                // it is limited to the spec width, so 600 against a width of 400 gives 400.
                if (hasPressDelayedParent()) {
                    setMeasuredDimension(calculatedWidth, heightSize);
                } else {
                    setMeasuredDimension(Math.min(calculatedWidth, widthSize), Math.min(heightSize, heightSize));
                }

            } else if (heightParams == ViewGroup.LayoutParams.WRAP_CONTENT && widthParams != ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Wrap_content height with a fixed width, so the height follows the width. For
                // example, a 200x100 drawable at widthSize 500 gives 100*500/200 = 250, capped at
                // heightSize unless there is a press-delaying ancestor.
                int calculatedHeight = dIntrinsicHeight * widthSize / dIntrinsicWidth;

                if (hasPressDelayedParent()) {
                    setMeasuredDimension(widthSize, calculatedHeight);
                } else {
                    setMeasuredDimension(Math.min(widthSize, widthSize), Math.min(calculatedHeight, heightSize));
                }

            } else if (heightParams == ViewGroup.LayoutParams.WRAP_CONTENT && widthParams == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // When both dimensions are wrap_content, the drawable is scaled by the smaller
                // ratio so it fits both sizes. For example, 200x100 in 400x150 gives min(2.0, 1.5)
                // = 1.5 and a 300x150 measure.
                float multiplier = Math.min((float) widthSize / (float) dIntrinsicWidth,
                        heightSize / (float) dIntrinsicHeight);

                setMeasuredDimension((int) (dIntrinsicWidth * multiplier), (int) (dIntrinsicHeight * multiplier));

            } else {
                // Neither dimension is wrap_content, so nothing is derived.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // The field must be set for onMeasure to see it; the superclass still receives the value
        // for its own handling.
        this.adjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }


    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
