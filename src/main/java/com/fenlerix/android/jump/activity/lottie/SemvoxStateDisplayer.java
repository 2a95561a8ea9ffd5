/*
 * Drives a state-based animation. Each state change stops the Animator, queues the old state's
 * exit animation, the new state's enter animation and its idle animation, then tells registered
 * listeners the new state. currentState is shared by start, changeState and leave. On a fresh
 * displayer, the first changeState runs start first, which queues the greeting and moves to
 * WAITING before the requested state is applied. leave publishes null, so listeners receive
 * INVALID and the next changeState starts over.
 */
package com.fenlerix.android.jump.activity.lottie;

import com.fenlerix.android.animator.model.SubAnimationDescriptor;
import com.fenlerix.android.animator.service.Animator;
import com.fenlerix.android.animator.service.DefaultAnimator;

import java.util.ArrayList;
import java.util.List;

public class SemvoxStateDisplayer {

    private Animator animator;
    private SemvoxAnimationFactory descriptorProvider = new SemvoxAnimationFactory();
    private SemvoxState currentState;
    private List<StateListener> listeners = new ArrayList<StateListener>();

    interface StateListener {
        void onStateChanged(SemvoxState state);
    }

    private class OneShotAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart() {

        }

        @Override
        public void onAnimationEnd() {
            // Detaches after the first animation end, so this listener reacts to a single run
            // only.
            animator.removeAnimatorListener(this);
        }

        @Override
        public void onSubAnimationStarted(SubAnimationDescriptor subAnimation) {

        }

    }

    public SemvoxStateDisplayer(Animator animator) {
        OneShotAnimatorListener listener = new OneShotAnimatorListener();
        this.animator = animator;
        // Requires a DefaultAnimator; any other Animator makes this cast throw ClassCastException.
        DefaultAnimator defaultAnimator = (DefaultAnimator) animator;
        defaultAnimator.addAnimatorListener(listener);
    }

    private void publishState(SemvoxState state) {
        currentState = state;
        // currentState keeps the raw value, null included, while listeners receive INVALID in
        // place of null.
        state = (state == null) ? SemvoxState.INVALID : state;
        for (StateListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    public void start() {
        animator.enqueue(descriptorProvider.createStateAnimation(SemvoxState.GREETING.getStateEnter()));
        // GREETING must be published before changeState runs, so that currentState is non-null
        // there and its exit animation can be looked up.
        publishState(SemvoxState.GREETING);
        changeState(SemvoxState.WAITING);
    }

    public void leave() {
        changeState(SemvoxState.LEAVING);
        publishState(null);
    }

    public void changeState(SemvoxState newState) {
        if (currentState == null) {
            start();
        }
        animator.stop();
        SubAnimationDescriptor exitState = descriptorProvider.createStateAnimation(currentState.getStateExit());
        if (exitState != null) {
            currentState.name();
            exitState.toString();
            animator.enqueue(exitState);
        }
        new StringBuilder().append("enqueue entering state ").append(newState);
        animator.enqueue(descriptorProvider.createStateAnimation(newState.getStateEnter()));
        SubAnimationDescriptor idleState = descriptorProvider.createStateAnimation(newState.getStateIdle());
        if (idleState != null) {
            newState.name();
            idleState.toString();
            animator.enqueue(idleState);
        }
        publishState(newState);
    }
}
