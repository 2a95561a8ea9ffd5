/*
 * Fans each Animator lifecycle event out to every registered AnimationCallback. Start and end
 * arrive through both the plain and the isReverse overloads, and each pair goes into one dispatch
 * method, so the reverse flag is dropped. Cancel and repeat map straight to onCancel and onRepeat.
 */
package app.animation3;

import android.animation.Animator;

import java.util.concurrent.CopyOnWriteArrayList;

import app.animation.AnimationCallback;
import app.animation2.AnimationUpdateListener;

public final class AnimationCallbackDispatcher extends AnimationUpdateListener {

    /**
     * Copy-on-write list, so each loop walks a snapshot and a callback may add or remove callbacks
     * during dispatch without disturbing the loop in progress.
     */
    private CopyOnWriteArrayList<AnimationCallback> listeners = new CopyOnWriteArrayList<>();

    public final void addCallback(AnimationCallback callback) {
        // A callback that is already present is skipped, so it is notified once per event.
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        dispatchEnd();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        dispatchStart();
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        dispatchEnd();
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        dispatchStart();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        for (AnimationCallback callback : listeners) {
            callback.onCancel();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        for (AnimationCallback callback : listeners) {
            callback.onRepeat();
        }
    }

    public final void removeCallback(AnimationCallback callback) {
        listeners.remove(callback);
    }

    private void dispatchEnd() {
        for (AnimationCallback callback : listeners) {
            callback.onEnd();
        }
    }

    private void dispatchStart() {
        for (AnimationCallback callback : listeners) {
            callback.onStart();
        }
    }
}
