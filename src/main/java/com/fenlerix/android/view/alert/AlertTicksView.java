/*
 * Draws tickCount equal rectangles down the left edge and mirrors them on the right edge, spaced
 * so the first starts at the top and the last ends at the bottom. Size and count setters store
 * values for the next draw; only the color setter invalidates.
 */
package com.fenlerix.android.view.alert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Alert view - display ticks on the left and right edges of the view
 * <p>
 */
public class AlertTicksView extends View {

    private float tickWidth;
    private float tickHeight;
    private int tickCount = 5;
    private Paint tickPaint = new Paint();

    public AlertTicksView(Context context) {
        super(context);
    }

    public AlertTicksView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlertTicksView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTickWidth(float tickWidth) {
        this.tickWidth = tickWidth;
    }

    public void setTickHeight(float tickHeight) {
        this.tickHeight = tickHeight;
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
    }

    public void setTicksColor(final int color) {
        tickPaint.setColor(color);
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float marginTop = 0;
        // Example: height 100, tickHeight 4 and 5 ticks give a spacing of 24, so tops are 0, 24,
        // 48, 72 and 96 and the last tick ends at 100.
        float tickDistance = (canvas.getHeight() - tickHeight) / (tickCount - 1);
        float rightTicksMarginStart = canvas.getWidth() - tickWidth;
        float rightTicksMarginEnd = canvas.getWidth();

        for (int i = 0; i < tickCount; i++) {
            canvas.drawRect(0, marginTop, tickWidth, marginTop + tickHeight, tickPaint);
            canvas.drawRect(rightTicksMarginStart, marginTop, rightTicksMarginEnd, marginTop + tickHeight, tickPaint);
            marginTop += tickDistance;
        }
    }
}
