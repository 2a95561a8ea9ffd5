/*
 * Observable view model that exposes, as strings for data binding, the state announced by a
 * SemvoxStateDisplayer and the progress of a ValueAnimator. Each callback stores its value, then
 * notifies bound views so they read the matching getter again.
 */
package com.fenlerix.android.jump.activity.lottie;

import android.animation.ValueAnimator;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class LottiePocViewModel extends BaseObservable implements ValueAnimator.AnimatorUpdateListener, SemvoxStateDisplayer.StateListener {
    private SemvoxState state = SemvoxState.INVALID;
    private float progress = 0f;

    public LottiePocViewModel() {
    }

    @Override
    public void onStateChanged(SemvoxState state) {
        this.state = state;
        notifyPropertyChanged(925);
    }

    @Bindable
    public String getProgressText() {
        return "" + progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Stores the animator's current fraction; getProgressText later renders it with float's
        // string form, so 0.5 becomes "0.5".
        progress = valueAnimator.getAnimatedFraction();
        notifyPropertyChanged(303);
    }

    @Bindable
    public String getStateName() {
        return state.name();
    }
}
