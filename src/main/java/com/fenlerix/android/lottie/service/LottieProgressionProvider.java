/*
 * Relays Android Animator callbacks to a list of AnimationProgressionListener objects: start and
 * end become onStart and onComplete, repeat becomes onRepeat and cancel becomes onPause. The plain
 * and isReverse overloads of start and end feed the same notification, so direction is ignored.
 * Listeners join and leave through addListener and removeListener, and each callback walks the
 * whole list in insertion order.
 */
package com.fenlerix.android.lottie.service;

import android.animation.Animator;

import app.animation2.AnimationUpdateListener;

import com.fenlerix.android.animator.model.AnimationProgressionListener;
import com.fenlerix.android.animator.service.AnimationProgressionProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An animation progression provider supporting {@link Animator} and {@link Animator.AnimatorListener}.
 */
public class LottieProgressionProvider extends AnimationUpdateListener implements AnimationProgressionProvider {
    /**
     * A copy-on-write list lets each notification loop iterate a snapshot, so a listener that adds
     * or removes listeners during a callback causes no ConcurrentModificationException.
     */
    private List<AnimationProgressionListener> listeners = new CopyOnWriteArrayList<>();

    private void notifyAnimationEnd() {
        for (AnimationProgressionListener listener : listeners) {
            listener.onComplete();
        }
    }

    private void notifyAnimationStart() {
        for (AnimationProgressionListener listener : listeners) {
            listener.onStart();
        }
    }

    /**
     * Remove an {@link AnimationProgressionListener} from the animation event receivers list.
     *
     * @param listener the {@link AnimationProgressionListener} to remove.
     */
    @Override
    public void removeListener(AnimationProgressionListener listener) {
        listeners.remove(listener);
    }

    /**
     * Add an {@link AnimationProgressionListener} that will receive animation events.
     *
     * @param listener the {@link AnimationProgressionListener} to add.
     */
    @Override
    public void addListener(AnimationProgressionListener listener) {
        // Duplicates by equals are skipped, so a listener added twice still gets one call per
        // event, and a single removeListener detaches it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * A cancel is reported to listeners as onPause, not as onComplete.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        for (AnimationProgressionListener listener : listeners) {
            listener.onPause();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        notifyAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        for (AnimationProgressionListener listener : listeners) {
            listener.onRepeat();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        notifyAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        notifyAnimationEnd();
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        notifyAnimationStart();
    }
}
