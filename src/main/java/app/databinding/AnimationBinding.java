/*
 * Drives a sequence animation view from an animation list and a request-state model.
 * setDescriptors and setModel record bits in dirtyFlags and request a rebind. executeBindings then
 * passes the list to the view and picks the "loading" animation while the model's request is in
 * progress. The model is observed through registration slot 0, so its changes set bits through
 * onChangeModel. When the view runs its end action, onExecute asks the current model to retry if
 * its request failed.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.utils.RequestState;

import app.listeners.PositionExecutable;
import app.request.RequestStateViewModel;
import app.binding.BindingTags;

public final class AnimationBinding extends LottieAnimationBinding2 implements PositionExecutable.ExecuteCallback {
    /**
     * Bits are 1 model, 2 descriptors, 4 model field 713, and 8 for a full rebind from
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * Built once in the constructor with position 1 and handed to the view on each full rebind; it
     * calls back into onExecute.
     */
    private final PositionExecutable endAnimationAction;

    public AnimationBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    // Receives the views found once by mapBindings
    private AnimationBinding(DataBindingComponent component, View root, Object[] viewChildren) {
        super(component, root, (LottieSequenceAnimationView) viewChildren[1]);
        this.animationView.setTag(null);
        ((ConstraintLayout) viewChildren[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.endAnimationAction = new PositionExecutable(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int bindingField) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModel((RequestStateViewModel) object, bindingField);
    }

    @Override
    public final void setDescriptors(AnimationDescriptorList animations) {
        this.descriptors = animations;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override
    public final void setModel(RequestStateViewModel model) {
        updateRegistration(0, model);
        this.sequence = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(452);
        requestRebind();
    }

    /**
     * Ignores the position and reads the model at call time; if no model is set, nothing happens.
     */
    @Override
    public final void onExecute(int position) {
        RequestStateViewModel model = this.sequence;
        if (model != null) {
            model.retryIfFailed();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so setters called during the update start
            // a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AnimationDescriptorList animations = this.descriptors;
        RequestStateViewModel model = this.sequence;

        String currentAnimation = null;
        boolean isLoading = false;

        // Mask 13 = 8 | 4 | 1. A null model, or any state other than IN_PROGRESS, leaves
        // currentAnimation null, and null is still passed to the view; IN_PROGRESS selects
        // "loading".
        if ((dirtyFlags & 13L) != 0) {
            RequestState requestState = model != null ? model.getRequestState() : null;
            isLoading = requestState == RequestState.IN_PROGRESS;
            if ((dirtyFlags & 13L) != 0) {
                dirtyFlags |= isLoading ? 32L : 16L;
            }
            if (isLoading) {
                currentAnimation = "loading";
            }
        }

        if ((dirtyFlags & 10L) != 0) {
            this.animationView.setAnimations(animations);
        }
        if ((dirtyFlags & 13L) != 0) {
            this.animationView.setCurrentAnimation(currentAnimation);
        }
        // Runs only on a full rebind, with forced play switched off.
        if ((dirtyFlags & 8L) != 0) {
            this.animationView.setEndAnimationAction(this.endAnimationAction);
            this.animationView.setForcePlay(false);
        }
    }

    @Override
    public final boolean setVariable(int bindingVariable, Object value) {
        // Id 67 goes to setDescriptors and 452 to setModel; any other id returns false.
        if (67 == bindingVariable) {
            setDescriptors((AnimationDescriptorList) value);
            return true;
        } else if (452 != bindingVariable) {
            return false;
        } else {
            setModel((RequestStateViewModel) value);
            return true;
        }
    }

    /**
     * Field 0 means the whole model changed and sets bit 1. Field 713 sets bit 4, which mask 13
     * turns into a new current animation. Other ids return false.
     */
    private boolean onChangeModel(RequestStateViewModel model, int bindingField) {
        if (bindingField == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (bindingField != 713) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
    }
}
