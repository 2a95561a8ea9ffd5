/*
 * A view that draws a pie-shaped gauge whose filled sweep follows a progress value, animated over
 * one second. applySettings supplies the start and end angles, three thresholds and their colours.
 * onLayout centres a square bound on the view, sized from its larger side. setProgress records the
 * starting value and time, then restarts a timer that runs an ArcProgressUpdateTask at once and
 * then every 50 ms. updateProgress interpolates the current value and picks the fill colour, and
 * onDraw paints the track and then the filled part, scaled by the current progress over 100.
 */
package eu.rennorex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenlerix.android.jump.activity.utils.ExpertScoutColors;
import com.fenlerix.android.jump.view.component.scout.ScoutArcProgressSettings;

import java.util.Timer;

public class ArcProgress extends View {

    private final RectF arcBounds = new RectF();
    private final Paint progressPaint = new Paint();
    private final Paint trackPaint = new Paint();
    /**
     * Guards creating and cancelling the timer, which both setProgress and cancelTimer reach.
     */
    private final Object lock = new Object();

    private int startAngle;
    private int totalSweep;

    private int targetProgress;

    private Timer timer;

    private long animationStartTime;
    private int previousProgress;
    /**
     * The value onDraw uses, read as a percentage where 100 fills the whole sweep.
     */
    private int currentProgress;

    private int colorHigh;
    private int colorMedium;
    private int colorLow;
    private int thresholdHigh;
    private int thresholdMedium;
    private int thresholdLow;

    /**
     * Moves currentProgress linearly from previousProgress to targetProgress over the 1000 ms
     * after animationStartTime, and returns whether it changed on this step. Example: going from
     * 20 to 80, 250 ms in gives 20 + 60*250/1000 = 35. Once 1000 ms have passed the value snaps to
     * the target, and from then on the method reports false.
     */
    final boolean updateProgress() {
        final double currentTime = System.currentTimeMillis();
        final double elapsedTime = currentTime - animationStartTime;
        // the animation towards the target lasts one second
        if (elapsedTime >= 1000.0) {
            currentProgress = targetProgress;
        }
        boolean updatedFlag = false;
        if (currentProgress != targetProgress) {
            currentProgress = (int) (previousProgress + (targetProgress - previousProgress) * elapsedTime / (double) 1000);
            updatedFlag = true;
        }

        // The colour is chosen by strict greater-than checks from the high threshold down. A value
        // at or below the low threshold keeps 0, a fully transparent colour, so the fill is not
        // visible.
        int mainColor = 0;
        if (currentProgress > thresholdHigh) {
            mainColor = colorHigh;
        } else if (currentProgress > thresholdMedium) {
            mainColor = colorMedium;
        } else if (currentProgress > thresholdLow) {
            mainColor = colorLow;
        }
        progressPaint.setColor(mainColor);

        return updatedFlag;
    }

    public void applySettings(ScoutArcProgressSettings settings, ExpertScoutColors colorSettings) {

        startAngle = settings.getStartAngle();
        // Angles are kept as a start plus a sweep, the form drawArc takes.
        totalSweep = settings.getEndAngle() - startAngle;

        thresholdHigh = settings.getHighThreshold();
        thresholdMedium = settings.getMediumThreshold();
        thresholdLow = settings.getLowThreshold();

        colorHigh = colorSettings.getHighColor();
        colorMedium = colorSettings.getMediumColor();
        colorLow = colorSettings.getLowColor();
        trackPaint.setColor(colorSettings.getTrackColor());

        // invalidate drawing
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress is read as a percentage; for example, 35 on a 270 degree sweep fills 94.5
        // degrees.
        float ratio = currentProgress / 100f;

        final int totalSweepNow = totalSweep;
        // With useCenter true, both arcs are drawn as wedges to the centre. The track is drawn
        // first so the progress paints over it.
        canvas.drawArc(arcBounds, startAngle, totalSweepNow, true, trackPaint);
        canvas.drawArc(arcBounds, startAngle, totalSweepNow * ratio, true, progressPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int w = getWidth();
        final int h = getHeight();
        // The square uses the larger side, so on a non-square view it extends past the shorter
        // side and is centred by a negative offset. For example, a 300x200 view gives bounds (0,
        // -50, 300, 250).
        final int maxDim = Math.max(w, h);
        arcBounds.set((w - maxDim) / 2, (h - maxDim) / 2, (w - maxDim) / 2 + maxDim, (h - maxDim) / 2 + maxDim);
    }

    /**
     * Starts a new animation from the value currently shown, so a call made mid-animation
     * continues from the interpolated point rather than jumping.
     */
    public void setProgress(int progress) {
        previousProgress = currentProgress;
        animationStartTime = System.currentTimeMillis();
        targetProgress = progress;
        // The immediate update sets the fill colour before the timer's first tick.
        updateProgress();
        // The earlier timer is stopped before a new one is made, so it does not keep running
        // alongside the new one.
        cancelTimer();
        synchronized (lock) {
            timer = new Timer("CoyTimerUpdateArcProgress");
            // The first run is immediate and later runs follow every 50 ms, about 20 steps across
            // the one-second animation.
            timer.schedule(new ArcProgressUpdateTask(this), 0L, 50L);
        }
    }

    /**
     * Does nothing when there is no timer; purge removes cancelled tasks from the timer's queue
     * before the reference is dropped.
     */
    final void cancelTimer() {
        synchronized (lock) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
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

}
