package com.fenlerix.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.thresholds.VolumeThresholds;
import eta.ArcProgressColors;

import java.util.Timer;

/**
 * An arc-shaped progress bar with animated value changes.
 */
public class ArcProgress extends View {

    /**
     * Arc begin angle in degrees
     */
    private int startAngle;

    /**
     * Arc sweep angle in degrees
     */
    private int sweepAngle;

    /**
     * Value at the start of the animation
     */
    private int animFromProgress;

    /**
     * Value of the current displayed state
     */
    private int currentProgress;

    /**
     * Value at the end of the animation
     */
    private int targetProgress;

    /**
     * The RectF describing the OVAL shape within which the arc will be drawn
     */
    private final RectF arcBounds = new RectF();

    /**
     * The progress bar color
     */
    private final Paint progressPaint = new Paint();

    /**
     * The progress bar track color
     */
    private final Paint trackPaint = new Paint();

    /**
     * The progress thresholds and the colors used above them
     */
    private int thresholdHigh;
    private int thresholdMid;
    private int thresholdLow;
    private int colorHigh;
    private int colorMid;
    private int colorLow;

    /**
     * Timer to perform the animation.
     */
    private Timer timer;

    /**
     * Animation start time
     */
    private long animStartMillis;

    /**
     * Lock protecting access to the timer
     */
    private final Object timerLock = new Object();

    /**
     * Computing of the current animation state
     *
     * @return true if the animation is not finished, false otherwise
     */
    final boolean advanceAnimation() {
        // Elapsed milliseconds. From one second on, the animation snaps to the target.
        double elapsedTime = System.currentTimeMillis() - animStartMillis;
        if (elapsedTime >= 1000.0) {
            currentProgress = targetProgress;
        }

        boolean stillAnimating = false;
        if (currentProgress != targetProgress) {
            stillAnimating = true;
            // Linear interpolation over one second. From 20 to 80, at 500 ms this gives 50.
            int newProgress = (int) ((targetProgress - animFromProgress) * elapsedTime / 1000.0 + animFromProgress);
            currentProgress = newProgress;
        }

        // The colour comes from the highest threshold strictly exceeded. At or below the low
        // threshold the bar is transparent.
        if (currentProgress > thresholdHigh) {
            progressPaint.setColor(colorHigh);
        }
        else if (currentProgress > thresholdMid) {
            progressPaint.setColor(colorMid);
        }
        else if (currentProgress > thresholdLow) {
            progressPaint.setColor(colorLow);
        }
        else {
            progressPaint.setColor(Color.TRANSPARENT);
        }
        return stillAnimating;
    }

    /**
     * Cancel existing timer, if any.
     */
    final void cancelTimer() {
        // The check, cancel and reset happen under timerLock so they cannot interleave with
        // setProgress.
        synchronized (timerLock) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                this.timer = null;
            }
        }
    }

    public ArcProgress(Context context) {
        super(context);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Apply the arc display style.
     *
     * @param volumeThresholds Angles and progress thresholds of the arc.
     * @param colors Colors used to customize bar appearance.
     */
    public final void applyStyle(VolumeThresholds volumeThresholds, ArcProgressColors colors) {
        // Angles come from the low and high thresholds; the colour thresholds come from the min,
        // mid and max values. For example, low 135 and high 405 give a sweep of 270.
        startAngle  = volumeThresholds.getLowThreshold();
        sweepAngle  = volumeThresholds.getHighThreshold() - startAngle;

        thresholdHigh= volumeThresholds.getMaxValue();
        thresholdMid = volumeThresholds.getMidValue();
        thresholdLow = volumeThresholds.getMinValue();

        colorHigh = colors.getHighColor();
        colorMid  = colors.getMidColor();
        colorLow  = colors.getLowColor();

        trackPaint.setColor(colors.getTrackColor());
        postInvalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Progress is a percentage of the sweep. 50 with a sweep of 270 draws 135 degrees.
        float factor = ((float) currentProgress) / 100f;
        // The track is drawn first so the progress wedge paints over it.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, true, trackPaint);
        canvas.drawArc(arcBounds, startAngle, factor * sweepAngle, true, progressPaint);
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int widthSpecSize = getWidth();
        int heightSpecSize = getHeight();

        // Define component rect
        int captureSize = Math.max(widthSpecSize, heightSpecSize);
        int leftPos = (widthSpecSize - captureSize) / 2;
        int topPos  = (heightSpecSize - captureSize) / 2;
        arcBounds.set(leftPos, topPos, leftPos + captureSize, topPos + captureSize);
    }

    /**
     * Start animation to change progress value.
     *
     * @param newValue The value to be reached at the end of the animation.
     */
    public void setProgress(int newValue) {
        animFromProgress = currentProgress;
        animStartMillis = System.currentTimeMillis();
        targetProgress = newValue;

        // Sets the colour for the starting value right away, before the first timer tick.
        advanceAnimation();

        // The previous timer is cancelled so only one timer drives the animation. The new one
        // ticks every 50 ms starting immediately.
        cancelTimer();
        synchronized (timerLock) {
            timer = new Timer("CoyTimerUpdateArcProgress");
            timer.schedule(new ArcProgressTask(this), 0, 50L);
        }
    }
}
