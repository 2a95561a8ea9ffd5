/*
 * Binds the theme view model's check-tires icons and text color to a frame, two image views and a
 * label in a layout variant that also holds one spacer. The model is observed through slot 0 after
 * setVariable. onFieldChange maps its relevant property ids to dirty bits, and each path that sets
 * bits requests a rebind. executeBindings takes the bits under the lock and writes only matching
 * views using this variant's icon getters. The spacer is found by id and handed to the base class.
 */
package com.fenlerix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class StartupSecurityMessageCheckTiresBindingLandImpl extends StartupSecurityMessageCheckTiresBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps spacerLeft to slot 4, just after the three tagged views, so mapBindings can find it by
     * id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spacerLeft, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout frame;
    @NonNull
    private final android.widget.ImageView firstIcon;
    @NonNull
    private final TextView label;
    @NonNull
    private final android.widget.ImageView secondIcon;
    // dirty bits: 0x1 view model, 0x2 first icon, 0x4 text color, 0x8 second icon, 0x10 full rebind
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, set in setVariable, is the only observed slot; anything else is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeField(fieldId);
    }

    // maps a changed property id of the theme view model to its dirty bit
    private boolean onChangeField(int fieldId) {
        // Id 0 is the library's "all properties changed" id; it sets 0x1, which every write mask
        // includes.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Icon ids 775 and 777 differ from the other check-tires binding's; the text color id 803
        // is shared with it.
        if (fieldId == 775) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 803) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 777) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unbound properties return false and leave the bits alone, so no rebind is scheduled.
        return false;
    }

    public StartupSecurityMessageCheckTiresBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: frame at 0, tagged views at 1 to 3, and spacerLeft at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageCheckTiresBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 holds spacerLeft from sViewsWithIds, which becomes the base class's spacer.
        super(bindingComponent, root
            , (android.widget.Space) bindings[4]
            );
        this.frame = (android.widget.FrameLayout) bindings[0];
        // Only tagged views have their lookup tag cleared; the spacer was found by id.
        this.frame.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[3];
        this.secondIcon.setTag(null);
        setRootTag(root);
        // Placed after the view fields are assigned, so the first bind pass can write to each of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, which by itself matches every write mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 also reads as pending, until the constructor's invalidateAll sets
            // 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Only variable id 810 is handled; for other ids false is returned and state is unchanged.
        if (810 == variableId) {
            MobileThemeViewModel themeViewModel = (MobileThemeViewModel) variable;
            // Points the slot 0 listener at the new model so its changes come back through
            // onFieldChange.
            updateRegistration(0, themeViewModel);
            this.mThemeViewModel = themeViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Raises a change on this binding for its variable; the views update through the
            // rebind requested next.
            notifyPropertyChanged(810);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step keeps bits set by another thread mid-pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTextColor = 0;
        MobileThemeViewModel viewModel = mThemeViewModel;
        android.graphics.drawable.Drawable viewModelCheckTiresLandFirstIcon = null;
        android.graphics.drawable.Drawable viewModelCheckTiresLandSecondIcon;

        // With none of the five bits set, the model is not read and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x15 is 0x10, 0x4 and 0x1. If the model is null the color stays 0 and the label
            // still gets it.
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                viewModelTextColor = viewModel.getTextColor();
            }
            // Example: flags 0x4 give 0x4 & 0x19 = 0, so this is null and the matching secondIcon
            // write below is also skipped.
            viewModelCheckTiresLandSecondIcon = (dirtyFlags & 0x19L) != 0 && viewModel != null ? viewModel.getCheckTiresLandSecondIcon() : null;
            if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                viewModelCheckTiresLandFirstIcon = viewModel.getCheckTiresLandFirstIcon();
            }
        } else {
            viewModelCheckTiresLandSecondIcon = null;
        }

        // The write masks equal the read masks above, so a view is never given a value that wasn't
        // fetched in this pass.
        if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, viewModelCheckTiresLandFirstIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.label.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, viewModelCheckTiresLandSecondIcon);
        }
    }
}
