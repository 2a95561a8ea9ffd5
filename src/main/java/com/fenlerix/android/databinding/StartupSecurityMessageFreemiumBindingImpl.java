/*
 * Binds the freemium startup message to a theme view model, giving the two icons their own
 * drawables and the two texts separate colors. setVariable stores and observes the model,
 * onChangeViewModel marks changed properties in mDirtyFlags, and executeBindings reads and clears
 * the marks and refreshes only the matching views. Bit 0x1 is a new model, 0x2 the first icon, 0x4
 * the second icon, 0x8 the title color, 0x10 the medium color and 0x20 full invalidation.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class StartupSecurityMessageFreemiumBindingImpl extends StartupSecurityMessageFreemiumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id alone, so the bindings array has exactly the 5 bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ImageView firstIcon;
    @NonNull
    private final android.widget.ImageView secondIcon;
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final android.widget.TextView secondText;

    public StartupSecurityMessageFreemiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageFreemiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[2];
        this.secondIcon.setTag(null);
        this.firstText = (android.widget.TextView) bindings[3];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[4];
        this.secondText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x20 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in all four masks (0x23, 0x25, 0x29, 0x31), so this refreshes every
                // view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the id of the view model variable (the one FreemiumMessageActivity sets)
        if (66 == variableId) {
            com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel = (com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable;
            // Observes the model in slot 0, so its property changes are delivered to onFieldChange
            // with localFieldId 0.
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                // 0x1 is in every mask, so a new model, even a null one, rebinds both icons and
                // both text colors.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(66);
            super.requestRebind();
        }
        else {
            // Any variable id other than 66 does not belong to this layout and yields false.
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
    // fieldId 0 means the whole view model changed, the others are single properties
    private boolean onChangeViewModel(int fieldId) {
        // 786 sets 0x2 (first icon), 788 sets 0x4 (second icon), 804 sets 0x8 (first text color)
        // and 803 sets 0x10 (second text color); field id 0 sets 0x1, and unknown ids return false
        // without changing anything.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 786: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 788: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 804: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 803: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock keeps any bit set by a change
        // during the update for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable secondIconUrl = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel viewModel = this.mViewModel;
        int contentTitleTextColor = 0;
        int contentMediumTextColor = 0;
        android.graphics.drawable.Drawable firstIconUrl = null;

        // Example: a change to 804 leaves only 0x8. 0x8 & 0x29 is nonzero, so the title color is
        // read and applied to firstText; 0x8 & 0x23, 0x8 & 0x25 and 0x8 & 0x31 are all zero, so
        // nothing else is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // With no model every value keeps its default, 0 for colors and null for
                    // drawables, and those defaults are still applied.
                    if (viewModel != null) {
                        // read viewModel.contentMediumTextColor
                        contentMediumTextColor = viewModel.getContentMediumTextColor();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.freemiumSecondIcon
                        secondIconUrl = viewModel.getFreemiumSecondIcon();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentTitleTextColor
                        contentTitleTextColor = viewModel.getContentTitleTextColor();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.freemiumFirstIcon
                        firstIconUrl = viewModel.getFreemiumFirstIcon();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, firstIconUrl);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, secondIconUrl);
        }
        // firstText gets the title color and secondText the medium color, each gated by its own
        // bit, so they update independently.
        if ((dirtyFlags & 0x29L) != 0) {
            this.firstText.setTextColor(contentTitleTextColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.secondText.setTextColor(contentMediumTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
