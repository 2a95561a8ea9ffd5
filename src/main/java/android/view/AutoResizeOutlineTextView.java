/*
 * Draws text with an outline: when the outline width is positive, each draw paints the text twice,
 * first as a stroke in the outline color and then as a normal fill in the view's own colors. The
 * width setters convert a dimension into pixels, and a flag set during the two passes blocks the
 * redraw requests caused by swapping colors.
 */
package android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

@SuppressWarnings({"unused"})
public class AutoResizeOutlineTextView extends AppCompatTextView {
    private float outlineWidth;
    private boolean outlining;
    private int outlineColor;

    public AutoResizeOutlineTextView(Context context) {
        super(context);
    }

    public AutoResizeOutlineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeOutlineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void invalidate() {
        // The color swaps inside onDraw would otherwise request another redraw, which would draw
        // again and loop.
        if (outlining) return;
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zero, which is the default, or a negative width skips the outline and draws once.
        if (outlineWidth > 0) {
            outlining = true;
            final Paint paint = getPaint();
            final ColorStateList colors = getTextColors();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outlineWidth);
            setTextColor(outlineColor);
            super.onDraw(canvas);
            // Restores the saved color list rather than a single color, so state-dependent colors
            // still apply to the fill pass.
            setTextColor(colors);
            paint.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
            outlining = false;
        } else {
            super.onDraw(canvas);
        }
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    public void setOutlineWidth(float width) {
        setOutlineWidth(TypedValue.COMPLEX_UNIT_DIP, width);
    }

    public void setOutlineWidth(int unit, float width) {
        // For example, 2 dp on a screen with density 2.0 gives a stroke width of 4 px.
        outlineWidth = TypedValue.applyDimension(unit, width, getContext().getResources().getDisplayMetrics());
    }
}
