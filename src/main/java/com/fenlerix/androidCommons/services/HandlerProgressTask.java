/*
 * Drives a ProgressTask with a linear ValueAnimator run on the main looper: the listener gets the
 * remaining share, from 1 down to 0, on each update and onFinished at the end, while cancel sets a
 * flag and then stops the animator on that same looper.
 */
package com.fenlerix.androidCommons.services;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.services.tasks.ProgressTask;

/**
 * Counts the remaining share of the duration down from 1 to 0 on the main looper, then tells
 * the listener it finished (unless cancelled).
 */
class HandlerProgressTask implements ProgressTask {

    private final ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cancelled;

    HandlerProgressTask(Duration delay, ProgressTask.Listener listener) {
        animator.setDuration(delay.toMillis());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> listener.onProgress((Float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after a cancel too, so this flag keeps a cancelled
                // task from reporting it finished.
                if (!cancelled) {
                    listener.onFinished();
                }
            }
        });
        // ValueAnimator only runs on a looper thread, so posting the start to the main handler
        // lets this constructor be called from any thread.
        handler.post(animator::start);
    }

    @Override
    public void cancel() {
        cancelled = true;
        handler.post(animator::cancel);
    }
}
