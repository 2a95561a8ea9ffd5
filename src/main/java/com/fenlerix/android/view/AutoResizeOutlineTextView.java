/*
 * Draws the text twice when an outline width is set: first with the paint in stroke mode and the
 * outline color, then in fill mode with the original text colors. Widths are converted to pixels
 * from display metrics, using dp by default. invalidate is ignored while drawingOutline is set,
 * because setTextColor inside onDraw would otherwise request another draw.
 */
package com.fenlerix.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeOutlineTextView extends AppCompatTextView {

    private boolean drawingOutline;
    /**
     * In pixels; zero or less skips the outline pass.
     */
    private float outlineWidth;
    /**
     * Stays 0, fully transparent, until setOutlineColor is called.
     */
    private int outlineColor;

    public AutoResizeOutlineTextView(Context context) {
        super(context);
    }

    public AutoResizeOutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeOutlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOutlineWidth(int unit, float width) {
        outlineWidth = TypedValue.applyDimension(unit, width, getContext().getResources().getDisplayMetrics());
    }

    public void setOutlineWidth(float width) {
        setOutlineWidth(TypedValue.COMPLEX_UNIT_DIP, width);
    }

    public void setOutlineColor(int color) {
        outlineColor = color;
    }

    @Override
    public final void invalidate() {
        if (drawingOutline) {
            return;
        }
        super.invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        if (outlineWidth > 0) {
            drawingOutline = true;

            // Swap the paint to a stroke paint and set it
            final Paint textPaint = getPaint();
            // Captured before setTextColor replaces it with the single outline color, so the fill
            // pass can restore the full state list.
            final ColorStateList textColors = getTextColors();
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(outlineWidth);
            setTextColor(outlineColor);

            // Now draw the stroke form
            super.onDraw(canvas);

            // Swap back the paint to fill mode and restore the text color
            setTextColor(textColors);
            // The stroke width stays set but has no effect in FILL style.
            textPaint.setStyle(Paint.Style.FILL);

            // Finally draw the fill
            super.onDraw(canvas);

            drawingOutline = false;
        } else {
            super.onDraw(canvas);
        }
    }
}
