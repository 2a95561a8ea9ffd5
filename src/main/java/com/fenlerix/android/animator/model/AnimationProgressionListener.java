package com.fenlerix.android.animator.model;

/**
 * A listener of an animation's progression
 */
public interface AnimationProgressionListener {

    /**
     * Called when the animation is paused
     */
    void onPause();

    /**
     * Called when the animation repeats
     */
    void onRepeat();

    /**
     * Called when animation's end is reached
     */
    void onComplete();

    /**
     * Called when the animation starts
     */
    void onStart();
}
