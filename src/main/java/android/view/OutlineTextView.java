/*
 * Draws text with an outline on a plain TextView: when the outline width is positive, the text is
 * painted first as a stroke in the outline color and then as a fill in the view's normal colors.
 * Widths are given in a dimension unit and stored in pixels, and a flag held during the two passes
 * stops the temporary color changes from scheduling further redraws.
 */
package android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressWarnings({"unused"})
public class OutlineTextView extends TextView {
    private float outlineWidth;
    private boolean outlining;
    private int outlineColor;

    public OutlineTextView(Context context) {
        super(context);
    }

    public OutlineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OutlineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void invalidate() {
        // Skipping invalidation here stops the setTextColor calls in onDraw from requesting a new
        // frame, which would redraw without end.
        if (outlining) return;
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A width of zero, the default, or below draws the text once with no outline.
        if (outlineWidth > 0) {
            outlining = true;
            final Paint paint = getPaint();
            final ColorStateList colors = getTextColors();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outlineWidth);
            // The stroke pass uses the outline color; the saved colors are put back before the
            // fill pass.
            setTextColor(outlineColor);
            super.onDraw(canvas);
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
        // For example, 3 dp at density 1.5 gives 4.5 px.
        outlineWidth = TypedValue.applyDimension(unit, width, getContext().getResources().getDisplayMetrics());
    }
}
