/*
 * Keeps the landscape safety-distance layout in step with a theme view model. Its four views take
 * landscape-specific icons plus the primary text color. The model is registered as observable
 * field 0, so its property callbacks arrive in onChangeViewModel. That method records each change
 * as one bit of mDirtyFlags. executeBindings takes and clears the bits under the lock, calls only
 * the getters whose bits are set, and writes each value to its single view.
 */
package com.fenlerix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class StartupSecurityMessageSafetyDistanceBindingLandImpl extends StartupSecurityMessageSafetyDistanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView leftIcon;
    @NonNull
    private final android.widget.TextView distanceText;
    @NonNull
    private final android.widget.ImageView rightIcon;

    public StartupSecurityMessageSafetyDistanceBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 matches the four views cast in the private constructor. With no
        // included layouts and no id-only views, both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageSafetyDistanceBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // initialize components
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // mapBindings located this view by its layout tag. Clearing the tag afterwards leaves the
        // view's tag empty.
        this.rootLayout.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[2];
        this.distanceText.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[3];
        this.rightIcon.setTag(null);
        setRootTag(root);
        // This runs last, after all view fields are assigned, because the pass it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough to force a full pass because every per-view mask below
                // includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is simply any nonzero bit. There are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (810 == variableId) {
            MobileThemeViewModel model = (MobileThemeViewModel) variable;
            // The model is registered before it is stored and the dirty bit is set. A property
            // event therefore can't be missed between swapping the model and scheduling the
            // rebind.
            updateRegistration(0, model);
            this.mViewModel = model;
            synchronized(this) {
                // Setting the model marks 0x1, which every view mask contains, so all three views
                // re-read the new model.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(810);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Field id 0 means every property changed, so the whole model bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 792) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 803) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 794) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied to a local and zeroed under the lock. Bits set by changes that
        // arrive mid-pass survive for the next call.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Initialize Variables
            android.graphics.drawable.Drawable viewModelSafetyDistanceLeftIconLandscape = null;
            MobileThemeViewModel viewModel = this.mViewModel;
        int viewModelTextColorPrimary = 0;
        android.graphics.drawable.Drawable viewModelSafetyDistanceRightIconLandscape = null;

        // 0x1f is the union of all five bits. Each getter below is still gated by its own narrower
        // mask.
        if ((dirtyFlags & 0x1fL) != 0) {
                viewModelTextColorPrimary = (((dirtyFlags & 0x15L) != 0) && (viewModel != null)) ? viewModel.getTextColorPrimary() : 0;
                // Worked case: a 794 change gives dirtyFlags 0x8. 0x8 & 0x13 is 0, so this getter
                // is skipped. 0x8 & 0x19 is nonzero, so only the right icon is read and applied.
                viewModelSafetyDistanceLeftIconLandscape = (((dirtyFlags & 0x13L) != 0) && (viewModel != null)) ? viewModel.getSafetyDistanceLeftIconLandscape() : null;
                viewModelSafetyDistanceRightIconLandscape = (((dirtyFlags & 0x19L) != 0) && (viewModel != null)) ? viewModel.getSafetyDistanceRightIconLandscape() : null;
        }
        // A null model leaves the drawable null, which clears the image view.
        if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, viewModelSafetyDistanceLeftIconLandscape);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.distanceText.setTextColor(viewModelTextColorPrimary);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, viewModelSafetyDistanceRightIconLandscape);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme view model
        flag 1 (0x2L): left icon (landscape)
        flag 2 (0x4L): text color
        flag 3 (0x8L): right icon (landscape)
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
