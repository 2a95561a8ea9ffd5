package com.fenlerix.android.lottie.view;

import android.content.Context;
import android.util.AttributeSet;

import asset.copy.Command;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlerix.android.animator.model.AndroidAnimationResource;
import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.animator.model.AnimationInterval;
import com.fenlerix.android.animator.model.AnimationRepeatStrategy;
import com.fenlerix.android.animator.model.AnimationResource;
import com.fenlerix.android.animator.model.SubAnimationDescriptor;
import com.fenlerix.android.animator.service.Animator;
import com.fenlerix.android.animator.service.DefaultAnimator;
import com.fenlerix.android.animator.service.StateDisplayer;
import com.fenlerix.android.lottie.service.LottieProgressionProvider;

/**
 * A lottie animation view playing a sequence of described animations.
 *
 * The states come from {@link #setAnimations}: showing a state ({@link #setCurrentAnimation})
 * plays the end part of the state shown before, then the new state's main part once, then its
 * start part in a loop. The view's own animator events drive the sequence (through a
 * {@link LottieProgressionProvider}); a {@link DefaultAnimator} queues the parts and a
 * {@link StateDisplayer} turns states into parts. The end action runs when the sequence is over
 * (the last queued part has ended).
 */
public class LottieSequenceAnimationView extends LottieAnimationView {

    private DefaultAnimator animatorController;
    private StateDisplayer sequenceController;
    /**
     * May stay null. In that case an animation end only advances the sequence.
     */
    private Command endAnimationAction;

    public LottieSequenceAnimationView(Context context) {
        super(context);
        setUp();
    }

    public LottieSequenceAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public LottieSequenceAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        LottieProgressionProvider progressionProvider = new LottieProgressionProvider();
        animatorController = new DefaultAnimator(progressionProvider);
        sequenceController = new StateDisplayer(animatorController);
        // One listener gets both playback commands and lifecycle events. The view applies what the
        // animator asks for, and the animator learns when each part repeats and ends.
        SequenceListener sequenceListener = new SequenceListener();
        //set listener to animator controller
        animatorController.addAnimationChangeListener(sequenceListener);
        animatorController.addAnimatorListener(sequenceListener);

        //register top level listeners to the view
        addAnimatorListener(progressionProvider);
    }

    /**
     * The following setters only forward to the sequence controller. This view keeps no copy of
     * the animations or names.
     */
    public void setAnimations(AnimationDescriptorList animations) {
        sequenceController.setDescriptors(animations == null ? null : animations.getDescriptors());
    }

    /**
     * True starts a newly shown state at once; false queues it behind what is playing.
     */
    public void setForcePlay(boolean forcePlay) {
        sequenceController.setAnimated(forcePlay);
    }

    /**
     * The name must be one of the animations set before (any name while there are none).
     */
    public void setStartAnimation(String startAnimationName) {
        sequenceController.setStartState(startAnimationName);
    }

    /**
     * An unknown name (or null) plays only the end part of the state shown so far.
     */
    public void setCurrentAnimation(String currentAnimationName) {
        sequenceController.showState(currentAnimationName);
    }

    /**
     * Adds a listener rather than replacing one. Repeated calls stack up, and the internal
     * sequence listener stays registered.
     */
    public void setAnimatorListener(Animator.AnimatorListener animationLifecycleListener) {
        this.animatorController.addAnimatorListener(animationLifecycleListener);
    }

    public void setEndAnimationAction(Command endAnimationAction) {
        this.endAnimationAction = endAnimationAction;
    }

    private final class SequenceListener implements Animator.AnimationChangeListener, Animator.AnimatorListener {

        @Override
        public final void onIntervalChanged(AnimationInterval progressRange) {
            // view timing configuration with asked start and end progress
            LottieSequenceAnimationView.this.setMinAndMaxProgress(progressRange.getStart(), progressRange.getEnd());
        }

        @Override
        public final void onRepeatStrategyChanged(AnimationRepeatStrategy repeatSettings) {
            // view repeat configuration: -1 (LottieDrawable.INFINITE) loops, 0 plays once
            LottieSequenceAnimationView.this.setRepeatCount(repeatSettings.getRepeatCount());
        }

        @Override
        public final void onResourceChanged(AnimationResource animationAsset) {
            // The animation is loaded by raw resource id.
            if (animationAsset instanceof AndroidAnimationResource) {
                LottieSequenceAnimationView.this.setAnimation(((AndroidAnimationResource) animationAsset).getResourceId());
            }
        }

        /**
         * Called once the changes of the next part are applied: play it from its start.
         */
        @Override
        public final void onSubAnimationStarted(SubAnimationDescriptor next) {
            LottieSequenceAnimationView.this.playAnimation();
        }

        @Override
        public final void onAnimationStart() {
            // nothing to do: the parts start themselves
        }

        /**
         * Called when the last queued part is over.
         */
        @Override
        public final void onAnimationEnd() {
            // call action for end animation
            if (endAnimationAction != null) {
                endAnimationAction.execute();
            }
        }
    }
}
