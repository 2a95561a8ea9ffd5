/*
 * Exposes the animation's current fraction and the controller's current state as bound text. It
 * stores each animation update and state change and notifies the binding that the matching
 * property changed.
 */
package com.fenlerix.android.jump.activity.lottie;

import android.animation.ValueAnimator;

import androidx.databinding.BaseObservable;

public final class SemvoxViewModel extends BaseObservable implements ValueAnimator.AnimatorUpdateListener, SemvoxAnimationController.StateListener {
    /**
     * Starts as INVALID, so getStateName has a value before the first state change.
     */
    private SemvoxState state = SemvoxState.INVALID;
    private float animationFraction = 0.0f;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        animationFraction = animator.getAnimatedFraction();
        notifyPropertyChanged(299);
    }

    @Override
    public final void onStateChanged(SemvoxState state) {
        this.state = state;
        notifyPropertyChanged(944);
    }


    public final String getFractionText() {
        // Concatenation gives the float's default text, for example 0.25f becomes "0.25".
        return "" + this.animationFraction;
    }

    public final String getStateName() {
        return this.state.name();
    }
}
