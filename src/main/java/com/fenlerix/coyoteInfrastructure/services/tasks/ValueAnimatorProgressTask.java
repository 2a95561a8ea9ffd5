/*
 * Reports linear progress from 0 to 1 over the given duration to a listener, then signals
 * completion unless cancelled first. The constructor builds a float animator and starts it by
 * posting to the main looper, so progress and finish callbacks arrive there. The task starts as
 * soon as it is constructed. Cancel sets a shared flag at once and posts the animator's cancel to
 * the same looper.
 */
package com.fenlerix.coyoteInfrastructure.services.tasks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import com.fenlerix.utils.commons.Duration;

/**
 * Implements a {@link ProgressTask} using the Android Animation framework.
 */
class ValueAnimatorProgressTask implements ProgressTask {

    private final ValueAnimator animator;
    private final ProgressTask.Listener listener;
    private final Handler handler;
    private boolean cancelled;

    ValueAnimatorProgressTask(Duration duration, Listener listener) {
        this.listener = listener;
        this.animator = ValueAnimator.ofFloat(0, 1);
        this.animator.setDuration(duration.getMillis());
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(
                animation -> this.listener.onProgress((Float) animation.getAnimatedValue())
        );
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // An Android animator's cancel still ends with onAnimationEnd, so this flag is
                // what keeps a cancelled task from reporting onFinished.
                if (!cancelled) {
                    listener.onFinished();
                }
            }
        });
        this.handler = new Handler(Looper.getMainLooper());
        this.handler.post(this.animator::start);
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        this.handler.post(this.animator::cancel);
    }
}
