package com.fenlerix.android.animator.service;

import com.fenlerix.android.animator.model.AnimationInterval;
import com.fenlerix.android.animator.model.AnimationRepeatStrategy;
import com.fenlerix.android.animator.model.AnimationResource;
import com.fenlerix.android.animator.model.SubAnimationDescriptor;

/**
 * Service managing several SubAnimation playing them sequentially.
 * When starting animation it's recommended to use the same {@link AnimationResource}
 * else this action can be costly.
 */
public interface Animator {


    /**
     * Triggered when all sub animations are finished, and when the first animator starts or stops .
     */
    interface AnimatorListener {

        /**
         * Triggered when animation is started
         */
        void onAnimationStart();

        /**
         * Triggered when all animation finished
         */
        void onAnimationEnd();

        /**
         * triggered when a sub animation is started
         */
        void onSubAnimationStarted(SubAnimationDescriptor next);

    }

    /**
     * In DefaultAnimator, onAnimationStart fires only when start or enqueue is called while no
     * task is current.
     */
    void addAnimatorListener(AnimatorListener listener);

    /**
     * Notified of the changes of the played sub animation
     */
    interface AnimationChangeListener{

        /**
         * triggered when interval is changed
         */
        void onIntervalChanged(AnimationInterval newInterval);

        /**
         * Triggered when {@link AnimationRepeatStrategy} is changed.
         */
        void onRepeatStrategyChanged(AnimationRepeatStrategy newStrategy);

        /**
         * Triggered when resource is changed
         */
        void onResourceChanged(AnimationResource newResource);
    }

    /**
     * Change listeners are told only about the parts that differ from the applied sub animation.
     * The exceptions are the first one, and a repeat of an identical non-repeating one, which get
     * all three.
     */
    void addAnimationChangeListener(AnimationChangeListener listener);

    /**
     * No matching removal exists for change listeners, so they stay registered for the animator's
     * lifetime.
     */
    void removeAnimatorListener(AnimatorListener listener);

    /**
     * Remove looping sub animations from the queue and stop the current one
     */
    void stop();

    /**
     * Enqueue sub animation descriptor and play it, this method clear current queue.
     *
     * @param subAnim sub animation descriptor
     */
    void start(SubAnimationDescriptor subAnim);

    /**
     * Enqueue sub animation descriptor, it is played after the sub animations already in queue.
     *
     * @param subAnim sub animation descriptor to play
     */
    void enqueue(SubAnimationDescriptor subAnim);
}
