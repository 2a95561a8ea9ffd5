/*
 * Declares the binding contract for a loading screen. It holds the Lottie sequence view from the
 * layout and two bindable variables, a loading view model and an animation list. The implementing
 * subclass provides the setters and turns the values into view updates.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.viewmodels.signout.LoadingViewModel;

public abstract class LoadingViewMobileBinding extends ViewDataBinding {

    @NonNull
    public final LottieSequenceAnimationView animationView;
    @Bindable
    protected LoadingViewModel viewModel;
    @Bindable
    protected AnimationDescriptorList animations;
    /**
     * The local field count passes to the base class, and the animation view is stored once and
     * never replaced.
     */
    protected LoadingViewMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieSequenceAnimationView animationView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
    }
    public abstract void setViewModel(@Nullable LoadingViewModel viewModel);
    public abstract void setAnimations(@Nullable AnimationDescriptorList animations);
}
