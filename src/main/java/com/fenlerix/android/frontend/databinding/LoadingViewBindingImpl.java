/*
 * Drives three rounded image views from three int variables. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * instance lock and reapplies only the views those bits affect. The tertiary value becomes a solid
 * color on all three images. The primary and secondary values feed scale pulses whose first
 * argument is staggered per image as 0, primary and twice primary.
 */
package com.fenlerix.android.frontend.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.fenlerix.android.icoyote.view.loading.LoadingDataBindingExtensions;

import com.fenlerix.android.view.RoundedImageView;

public class LoadingViewBindingImpl extends LoadingViewBinding {

    /**
     * Bits are 0x1 primary, 0x2 tertiary, 0x4 secondary and 0x8 full refresh. The initial -1 marks
     * every bit pending until the constructor's invalidateAll narrows it to 0x8, a bit that every
     * update mask includes.
     */
    private long dirtyFlags = -1;
    public LoadingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LoadingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (RoundedImageView) bindings[2]
                , (RoundedImageView) bindings[3]
        );
        this.firstImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        // Tagging the root with this binding lets the data-binding library find the binding again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8 /*1000*/;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable) {
        boolean result = true;
        if (67 == variableId) {
            setPrimaryValue((Integer) variable);
        }
        else if (451 == variableId) {
            setTertiaryValue((Integer) variable);
        }
        else if (68 == variableId) {
            setSecondaryValue((Integer) variable);
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public void setPrimaryValue(int primaryValue) {
        this.mPrimaryValue = primaryValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }
    @Override
    public void setSecondaryValue(int secondaryValue) {
        this.mSecondaryValue = secondaryValue;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }
    @Override
    public void setTertiaryValue(int tertiaryValue) {
        this.mTertiaryValue = tertiaryValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(451);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int primaryValue = this.mPrimaryValue;
        int primaryValueMul = 0;
        int tertiaryValue = this.mTertiaryValue;
        int secondaryValue = this.mSecondaryValue;

        // Mask 0xd is primary, secondary or full refresh, and the doubled value is only used by
        // the third image's pulse. Example: primary 150 gives pulses started with 0, 150 and 300.
        if ((dirtyFlags & 0xdL) != 0) {



                primaryValueMul = primaryValue * 2;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.firstImage.setImageDrawable(new ColorDrawable(tertiaryValue));
            this.secondImage.setImageDrawable(new ColorDrawable(tertiaryValue));
            this.thirdImage.setImageDrawable(new ColorDrawable(tertiaryValue));
        }
        // The first image always pulses from 0, so only a secondary change or a full refresh
        // restarts it, while a primary change alone leaves it as it is.
        if ((dirtyFlags & 0xcL) != 0) {

            LoadingDataBindingExtensions.startScalePulse(this.firstImage, 0, secondaryValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            LoadingDataBindingExtensions.startScalePulse(this.secondImage, primaryValue, secondaryValue);
            LoadingDataBindingExtensions.startScalePulse(this.thirdImage, primaryValueMul, secondaryValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
