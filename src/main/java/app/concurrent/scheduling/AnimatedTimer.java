/*
 * Drives a linear 0-to-1 ValueAnimator for the given duration on the main looper. It calls the
 * listener's onTick on every animation frame and onFinished once a run ends without being
 * cancelled. Start and cancel are both posted to the main thread, so the constructor and cancel
 * may be called from any thread.
 */
package app.concurrent.scheduling;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import app.measure.Duration2;

final class AnimatedTimer implements TickAnimation {
    private boolean cancelled;
    private final TickAnimationListener listener;
    private final ValueAnimator animator;
    private final Handler handler;

    AnimatedTimer(Duration2 duration, final TickAnimationListener tickAnimationListener) {
        this.listener = tickAnimationListener;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator = valueAnimator;
        valueAnimator.setDuration(duration.getMillis());
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            listener.onTick();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // ValueAnimator.cancel also delivers onAnimationEnd, and the flag that cancel sets
                // first keeps that end from being reported as onFinished.
                if (!cancelled) {
                    AnimatedTimer.this.listener.onFinished();
                }
            }
        });
        // The animator is started and cancelled on the main looper
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.handler = mainHandler;
        mainHandler.post(valueAnimator::start);
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        this.handler.post(this.animator::cancel);
    }
}
