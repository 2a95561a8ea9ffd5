/*
 * Draws a pie-shaped progress wedge that starts at the top (-90 degrees). It can also draw a
 * filled disc over the middle, which turns the wedge into a ring. setProgress converts a
 * percentage to degrees and invalidates. onLayout sizes the arc bounds and the inner disc bounds.
 * The center, square-mode and reverse setters neither invalidate nor request layout, so their
 * changes show on the next draw or layout pass.
 */
package com.fenlerix.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    private RectF arcBounds;
    private RectF centerBounds;
    private Paint progressPaint;
    private Paint centerPaint;

    //Value of the progress angle. Between 0 and 360
    private int progressAngle = 0;

    private boolean enableCenter = true;

    private boolean squareRectProgress = true;

    private boolean reverseProgress = false;

    public CircleProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.WHITE);

        centerPaint = new Paint();
        centerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(Color.BLACK);

        arcBounds = new RectF();
        centerBounds = new RectF();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(reverseProgress) {
            // Reverse mode draws the remainder instead. Example: 25% gives 90 degrees, so the
            // wedge starts at 0 and sweeps 270 degrees.
            canvas.drawArc(arcBounds, -90 + progressAngle, 360 - progressAngle, true, progressPaint);
        } else {
            canvas.drawArc(arcBounds, -90, progressAngle, true, progressPaint);
        }
        if(enableCenter){
            canvas.drawArc(centerBounds, -90, 360, true, centerPaint);
        }
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if(squareRectProgress){
            // Only the height is used for both sides, anchored at the top-left. In a view wider
            // than tall, the circle does not reach the right side.
            int rectSize = bottom - top;
            // Example: a height of 110 gives a gap of 10, so the disc spans 10 to 100 and leaves a
            // 10-pixel ring.
            int gap = rectSize / 11;
            arcBounds.set(0, 0,
                    rectSize, rectSize);
            // centerBounds is set only here, so with square mode off the disc keeps its earlier
            // bounds, or an empty rectangle.
            if(enableCenter){
                centerBounds.set(gap, gap,
                        rectSize - gap, rectSize - gap);
            }
        }
        else {
            arcBounds.set(0, 0,
                    (float) right - left, (float) bottom - top);
        }
    }

    public void setProgress(final int progress) {
        // Multiplies before dividing in integer math: 33 gives 33*360/100 = 118 degrees. Values
        // outside 0..100 are not clamped.
        this.progressAngle = progress * 360 / 100;
        invalidate();
    }

    public void setEnableCenter(boolean enableCenter) {
        this.enableCenter = enableCenter;
    }

    public void setEnableSquareRectProgress(boolean squareRectProgress) {
        this.squareRectProgress = squareRectProgress;
    }

    public void setCenterColor(int centerColor) {
        // Invalidates only when the color actually changes.
        if(centerPaint.getColor() != centerColor) {
            centerPaint.setColor(centerColor);
            invalidate();
        }
    }

    public void setColor(int progressColor) {
        if(progressPaint.getColor() != progressColor) {
            progressPaint.setColor(progressColor);
            invalidate();
        }
    }

    public void setIsReverseProgress(boolean isReverseProgress) {
        reverseProgress = isReverseProgress;
    }
}
