package com.fenlerix.android.lottie.view;

import android.content.Context;
import android.util.AttributeSet;

import app.animation3.AnimationCallbackDispatcher;

import asset.copy.Command;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlerix.android.animator.model.AnimationDescriptorList;

import animation.AnimationAsset;
import animation.ProgressRange;
import animation.RepeatSettings;

import sequence.AnimationEvents;
import sequence.AnimatorController;
import sequence.SequenceController;

/**
 * A lottie animation view playing a sequence of described animations.
 */
public class LottieSequenceAnimationView extends LottieAnimationView {

    private AnimatorController animatorController;
    private SequenceController sequenceController;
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
        AnimationCallbackDispatcher dispatcher = new AnimationCallbackDispatcher();
        animatorController = new AnimatorController(dispatcher);
        sequenceController = new SequenceController(animatorController);
        // One listener gets both playback commands and lifecycle events. The view applies what the
        // controller asks for, and the controller learns when each animation starts and ends.
        SequenceListener sequenceListener = new SequenceListener();
        //set listener to animator controller
        animatorController.registerPlaybackListener(sequenceListener);
        animatorController.registerLifecycleListener(sequenceListener);

        //register top level listeners to the view
        c(dispatcher);
        d(dispatcher);
        m();
    }

    /**
     * The following setters only forward to the sequence controller. This view keeps no copy of
     * the animations or names.
     */
    public void setAnimations(AnimationDescriptorList animations) {
        sequenceController.setAnimations(animations);
    }

    public void setForcePlay(boolean forcePlay) {
        sequenceController.setForcePlay(forcePlay);
    }

    public void setStartAnimation(String startAnimationName) {
        sequenceController.setStartAnimation(startAnimationName);
    }

    public void setCurrentAnimation(String currentAnimationName) {
        sequenceController.setCurrentAnimation(currentAnimationName);
    }

    /**
     * Adds a listener rather than replacing one. Repeated calls stack up, and the internal
     * sequence listener stays registered.
     */
    public void setAnimatorListener(AnimationEvents.AnimationLifecycleListener animationLifecycleListener) {
        this.animatorController.registerLifecycleListener(animationLifecycleListener);
    }

    public void setEndAnimationAction(Command endAnimationAction) {
        this.endAnimationAction = endAnimationAction;
    }

    private final class SequenceListener implements AnimationEvents.PlaybackListener, AnimationEvents.AnimationLifecycleListener {

        @Override
        public final void onPlayRange(ProgressRange progressRange) {
            // view timing configuration with asked start and end progress
            LottieSequenceAnimationView.this.setMinAndMaxProgress(progressRange.getMinProgress(), progressRange.getMaxProgress());
            LottieSequenceAnimationView.this.i();
        }

        @Override
        public final void onRepeatSettings(RepeatSettings repeatSettings) {
            // view repeat configuration
            LottieSequenceAnimationView.this.setRepeatMode(repeatSettings.getRepeatMode());
            LottieSequenceAnimationView.this.setRepeatCount(repeatSettings.getRepeatCount());
        }

        @Override
        public final void onLoadAnimation(AnimationAsset animationAsset) {
            // The animation is loaded by asset name, so the name must match an asset the view can
            // resolve.
            LottieSequenceAnimationView.this.setAnimation(animationAsset.getAssetName());
        }

        @Override
        public final void onAnimationStart() {
                sequenceController.onAnimationStarted();
        }

        @Override
        public final void onAnimationEnd() {
            // notify the sequence that the animation ended
            sequenceController.onAnimationEnded();
            // call action for end animation
            if (endAnimationAction != null) {
                endAnimationAction.execute();
            }

        }

        /**
         * A cancel neither advances the sequence nor runs endAnimationAction.
         */
        @Override
        public final void onAnimationCancel() {
            // ignored
        }
    }
}
