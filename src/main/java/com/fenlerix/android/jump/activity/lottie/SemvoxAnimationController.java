/*
 * Turns state requests into queued sub-animations on a DefaultAnimator and reports each new state
 * to registered listeners. A transition stops the animator, then enqueues the current state's exit
 * clip, the target's enter clip and its idle clip. SemvoxAnimationFactory builds each clip from
 * the segments that SemvoxState maps. currentState is null before start and after leave, and
 * transitionTo calls start first in that case.
 */
package com.fenlerix.android.jump.activity.lottie;

import java.util.ArrayList;
import java.util.ListIterator;

import log.LogDelegate;

import com.fenlerix.android.animator.model.SubAnimationDescriptor;
import com.fenlerix.android.animator.service.Animator;
import com.fenlerix.android.animator.service.DefaultAnimator;

public final class SemvoxAnimationController {
    interface StateListener {
        void onStateChanged(final SemvoxState state);
    }

    /**
     * Removes itself from the animator on the first animation end, so it reacts only once.
     */
    private final class AnimationEndListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationEnd() {
            ((DefaultAnimator) SemvoxAnimationController.this.animator).removeAnimatorListener(this);
        }

        @Override
        public void onAnimationStart() {
        }

        @Override
        public void onSubAnimationStarted(SubAnimationDescriptor next) {
            // nothing
        }
    }

    private Animator animator;
    private SemvoxAnimationFactory animationFactory;
    /**
     * Raw list; each element is cast to StateListener when listeners are notified.
     */
    private ArrayList listeners = new ArrayList();
    /**
     * Null before start and after leave; transitionTo treats null as not started.
     */
    private SemvoxState currentState;

    public SemvoxAnimationController(Animator animator) {
        this.animationFactory = new SemvoxAnimationFactory();
        this.animator = animator;
        AnimationEndListener end = new AnimationEndListener();

        ((DefaultAnimator) animator).addAnimatorListener(end);
    }


    private void notifyStateChanged(SemvoxState state) {
        this.currentState = state;
        // currentState keeps the null, but listeners get INVALID instead, so they never receive
        // null.
        if ( null == state ) {
            state = SemvoxState.INVALID;
        }

        ListIterator it = listeners.listIterator();
        while(it.hasNext() ) {
            ((StateListener)it.next()).onStateChanged(state);
        }
    }


    public void start() {
        Animator anim = this.animator;
        SemvoxAnimationFactory factory = this.animationFactory;
        SemvoxState greeting = SemvoxState.GREETING;
        // GREETING has only an enter segment, so no exit or idle clip is built for it.
        SubAnimationDescriptor enterAnimation = factory.createStateAnimation(greeting.getStateEnter());
        ((DefaultAnimator) anim).enqueue(enterAnimation);
        notifyStateChanged(greeting);
        // currentState is already GREETING here, so this transitionTo does not call start again.
        transitionTo(SemvoxState.WAITING);
    }

    public void leave()
    {
        // reset the state once leaving has been enqueued
        transitionTo(SemvoxState.LEAVING);
        // Listeners then see INVALID, and the next transitionTo starts over from GREETING.
        notifyStateChanged(null);
    }

    public void transitionTo(SemvoxState state) {
        if ( null == this.currentState ) {
            // implicitly start if nothing set up
            start();
        }

        DefaultAnimator queue = (DefaultAnimator) this.animator;
        queue.stop();
        // Example: going from WAITING to LISTENING enqueues WAITING_EXIT, then LISTENING_ENTER,
        // then the looping LISTENING clip; GREETING has no exit, so leaving it enqueues nothing
        // here.
        SubAnimationDescriptor exitAnimation =  this.animationFactory.createStateAnimation(this.currentState.getStateExit());
        if ( null != exitAnimation ) {
            LogDelegate.INSTANCE.warn("enqueue exit state " + this.currentState.name() + " : " + exitAnimation.toString());
            queue.enqueue(exitAnimation);
        }

        LogDelegate logDelegate = LogDelegate.INSTANCE;
        logDelegate.warn("enqueue entering state " + state);
        SubAnimationDescriptor enterAnimation = this.animationFactory.createStateAnimation(state.getStateEnter());
        queue.enqueue(enterAnimation);

        SubAnimationDescriptor idleAnimation = this.animationFactory.createStateAnimation(state.getStateIdle());
        if ( null != idleAnimation ) {
            logDelegate.warn("enqueue idle state " + state.name() + " : " + idleAnimation.toString());
            queue.enqueue(idleAnimation);
        }
        notifyStateChanged(state);
    }

    public void addStateListener(final StateListener listener) {
        listeners.add(listener);

    }
}
