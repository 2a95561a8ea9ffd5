/*
 * Binds the landscape freemium startup message to a theme view model, with three icons and two
 * separately colored texts. setVariable stores and observes the model, onChangeViewModel turns
 * each reported property into a bit of mDirtyFlags, and executeBindings reads and clears the bits
 * to refresh only the views they gate. The bits are 0x1 for a new model, 0x2, 0x4 and 0x8 for the
 * first, second and third icons, 0x10 for the title color, 0x20 for the medium color and 0x40 for
 * full invalidation.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class StartupSecurityMessageFreemiumBindingLandImpl extends StartupSecurityMessageFreemiumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views exist, so mapBindings fills 6 slots, one for each bound view.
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
    private final android.widget.ImageView thirdIcon;
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final android.widget.TextView secondText;

    public StartupSecurityMessageFreemiumBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageFreemiumBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[2];
        this.secondIcon.setTag(null);
        this.thirdIcon = (android.widget.ImageView) bindings[3];
        this.thirdIcon.setTag(null);
        this.firstText = (android.widget.TextView) bindings[4];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[5];
        this.secondText.setTag(null);
        setRootTag(root);
        // The all-ones initializer value is replaced here by 0x40, and the first bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of all five masks (0x43, 0x45, 0x49, 0x51, 0x61), so every view is
                // refreshed.
                mDirtyFlags = 0x40L;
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
            // Registers the model as observed slot 0; property changes from it reach onFieldChange
            // with localFieldId 0.
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                // 0x1 is in every mask, so setting a new model, or null, refreshes all three icons
                // and both texts.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(66);
            super.requestRebind();
        }
        else {
            // Variable ids other than 66 are not part of this layout and are reported as false.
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
        // 787, 789 and 790 set 0x2, 0x4 and 0x8 for the first, second and third icons; 804 sets
        // 0x10 (first text color) and 803 sets 0x20 (second text color). Field id 0 sets 0x1, and
        // unknown ids return false without changing anything.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 787: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 789: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 790: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 804: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 803: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy-and-clear happens in one locked step, so a bit set by a change that arrives
        // while the views are updated is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable secondIconUrl = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel viewModel = this.mViewModel;
        android.graphics.drawable.Drawable thirdIconUrl = null;
        android.graphics.drawable.Drawable firstIconUrl = null;
        int contentTitleTextColor = 0;
        int contentMediumTextColor = 0;

        // Example: a change to 790 sets only 0x8. 0x8 & 0x49 is nonzero, so the third icon is read
        // and applied; 0x8 & 0x43, 0x45, 0x51 and 0x61 are all zero, so the other icons and both
        // text colors are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    // Without a model the colors stay 0 and the drawables null, and these defaults
                    // are still written to the views.
                    if (viewModel != null) {
                        // read viewModel.contentMediumTextColor
                        contentMediumTextColor = viewModel.getContentMediumTextColor();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.freemiumLandThirdIcon
                        thirdIconUrl = viewModel.getFreemiumLandThirdIcon();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.freemiumLandFirstIcon
                        firstIconUrl = viewModel.getFreemiumLandFirstIcon();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentTitleTextColor
                        contentTitleTextColor = viewModel.getContentTitleTextColor();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.freemiumLandSecondIcon
                        secondIconUrl = viewModel.getFreemiumLandSecondIcon();
                    }
            }
        }
        // Each write uses the same mask as the read that produced its value, so a view is set only
        // when its value was freshly read in this pass.
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, firstIconUrl);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, secondIconUrl);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thirdIcon, thirdIconUrl);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.firstText.setTextColor(contentTitleTextColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.secondText.setTextColor(contentMediumTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
