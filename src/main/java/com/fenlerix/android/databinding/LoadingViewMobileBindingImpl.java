/*
 * Binds a LoadingViewModel and an animation list to a Lottie sequence view. Setters and view-model
 * property callbacks OR bits into dirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits and updates only the view properties whose inputs changed. The
 * view plays the "loading" animation while the model's state is IN_PROGRESS and no animation
 * otherwise. When the view's end action fires, onExecute asks the model to run its completion.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

public class LoadingViewMobileBindingImpl extends LoadingViewMobileBinding implements com.fenlerix.android.generated.callback.VoidAction.Listener {

    /**
     * Callback with source id 1 that routes the animation view's end action into onExecute; it is
     * installed only on a full rebind.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback456;
    // 0x1: view model, 0x2: animations, 0x4: view model state, 0x8: full rebind
    private long dirtyFlags = -1L;

    /**
     * mapBindings collects 2 views: index 0 is the root ConstraintLayout and index 1 the animation
     * view.
     */
    public LoadingViewMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LoadingViewMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.fenlerix.android.lottie.view.LottieSequenceAnimationView) bindings[1]
            );
        this.animationView.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback456 = new com.fenlerix.android.generated.callback.VoidAction(this, 1);
        // runs databinding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits; 0x8 alone is enough because
                // every mask in executeBindings includes it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 452 and 69 select the view model and animation setters; any other id returns false
        // so the caller knows this binding has no such variable.
        if (452 == variableId) {
            setViewModel((com.fenlerix.android.mobile.viewmodels.signout.LoadingViewModel) variable);
        }
        else if (69 == variableId) {
            setAnimations((com.fenlerix.android.animator.model.AnimationDescriptorList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.signout.LoadingViewModel ViewModel) {
        // Registering as local field 0 sends the model's property changes to onFieldChange, and a
        // new model replaces the previous registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(452);
        requestRebind();
    }
    @Override
    public void setAnimations(@Nullable com.fenlerix.android.animator.model.AnimationDescriptorList Animations) {
            // The animation list is not registered for change events, so only another call to this
            // setter refreshes it.
            this.animations = Animations;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlerix.android.mobile.viewmodels.signout.LoadingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.fenlerix.android.mobile.viewmodels.signout.LoadingViewModel ViewModel, int fieldId) {
        // Field id 0 dirties the whole model like the setter, and 706 sets only 0x4, which still
        // re-reads the state through the 0xd mask. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 706) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means changes that arrive during this
            // pass set fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fenlerix.android.animator.model.AnimationDescriptorList animations = this.animations;
        java.lang.String viewModelStateAnimationJavaLangString = null;
        boolean viewModelStateAnimationJavaLangObjectNull = false;
        com.fenlerix.android.mobile.utils.RequestState viewModelState = null;
        com.fenlerix.android.mobile.viewmodels.signout.LoadingViewModel viewModel = this.viewModel;

        // 0xd covers view model, state and full rebind. Example: setAnimations alone leaves 0x2,
        // so this block and setCurrentAnimation are skipped and only the 0xa branch runs.
        if ((dirtyFlags & 0xdL) != 0) {

                // A null view model leaves the state null, which is not IN_PROGRESS, so the
                // current animation becomes null.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }

                // read viewModel.state == RequestState.IN_PROGRESS
                viewModelStateAnimationJavaLangObjectNull = (viewModelState) == (com.fenlerix.android.mobile.utils.RequestState.IN_PROGRESS);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelStateAnimationJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.state == RequestState.IN_PROGRESS ? "loading" : null
                viewModelStateAnimationJavaLangString = ((viewModelStateAnimationJavaLangObjectNull) ? ("loading") : (null));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.animationView.setAnimations(animations);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.animationView.setCurrentAnimation(viewModelStateAnimationJavaLangString);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The end action and force-play flag are set only after invalidateAll, not on ordinary
            // variable changes.
            this.animationView.setEndAnimationAction(mCallback456::execute);
            this.animationView.setForcePlay(false);
        }
    }

    @Override
    public final void onExecute(int sourceId ) {
        // sourceId is not checked; the only callback here uses id 1. With no view model set, the
        // end action does nothing.
        com.fenlerix.android.mobile.viewmodels.signout.LoadingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.runCompletionIfFinished();
        }
    }
}
