/*
 * Draws a column of equal tick rectangles down both side edges of the view. The ticks are evenly
 * spaced so the first starts at the top and the last ends at the bottom.
 */
package com.fenlerix.android.icoyote.view.alert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class AlertTicksView extends View {


    private Paint paint = new Paint();
    private int tickCount = 5;
    private float tickHeight;
    private float tickWidth;

    public AlertTicksView(Context context) {
        super(context);
    }

    public AlertTicksView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AlertTicksView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float possibleHeight = canvas.getHeight() - tickHeight;
        // Example: a 100 px tall canvas with tickHeight 10 and 5 ticks gives an increment of 22.5,
        // so ticks start at 0, 22.5, 45, 67.5 and 90. With a tickCount of 1, float division by
        // zero gives infinity instead of an exception.
        float tickIncrement = possibleHeight/(tickCount-1);
        float leftRectLeft = 0;
        float leftRectRight = tickWidth;
        float rightRectLeft = canvas.getWidth()-tickWidth;
        float rightRectRight = canvas.getWidth();
        float rectTop = 0;
        float rectBottom = tickHeight;
        for (int i=0;i<tickCount;i++) {
            canvas.drawRect(leftRectLeft,rectTop,leftRectRight,rectBottom,paint);
            canvas.drawRect(rightRectLeft,rectTop,rightRectRight,rectBottom,paint);
            rectTop += tickIncrement;
            rectBottom += tickIncrement;
        }
    }

    /**
     * The count, height and width setters do not invalidate, so they take effect on the next draw.
     * Only setTicksColor forces a redraw.
     */
    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
    }

    public void setTickHeight(float tickHeight) {
        this.tickHeight = tickHeight;
    }
    public void setTickWidth(float tickWidth) {
        this.tickWidth = tickWidth;
    }
    public void setTicksColor(int color) {
        paint.setColor(color);
        invalidate();
    }
}
