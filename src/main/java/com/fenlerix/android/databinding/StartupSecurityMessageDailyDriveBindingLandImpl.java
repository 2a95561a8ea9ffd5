/*
 * Binds the landscape daily-drive startup message to the inherited mViewModel, using the landscape
 * icon getters. Observed property changes become bits in mDirtyFlags through onChangeViewModel,
 * and executeBindings later reads and clears them to refresh only the matching views. Bit 0x1
 * means a new model, 0x2 the first icon, 0x4 the text color, 0x8 the second icon and 0x10 full
 * invalidation. The masks are 0x13 for the first icon, 0x15 for both texts and 0x19 for the second
 * icon.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class StartupSecurityMessageDailyDriveBindingLandImpl extends StartupSecurityMessageDailyDriveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ImageView firstIcon;
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final android.widget.TextView secondText;
    @NonNull
    private final android.widget.ImageView secondIcon;

    public StartupSecurityMessageDailyDriveBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageDailyDriveBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.firstText = (android.widget.TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[3];
        this.secondText.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[4];
        this.secondIcon.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer; this resets it to 0x10 and queues
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this alone makes all view
                // updates run.
                mDirtyFlags = 0x10L;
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
        // 810 is the id of the view model variable
        if (810 == variableId) {
            com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel = (com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable;
            // Registers the model in observed slot 0; its later property changes are routed
            // through onFieldChange with localFieldId 0.
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                // Because 0x1 belongs to every mask, a new model, including null, refreshes all
                // views.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(810);
            super.requestRebind();
        }
        else {
            // Variable ids other than the view model's are not part of this layout, which is
            // reported as false.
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
        // 783 sets 0x2 (first icon), 803 sets 0x4 (text color) and 785 sets 0x8 (second icon);
        // field id 0 sets 0x1, and unknown ids change nothing and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 783: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 803: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 785: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under one lock, so bits set by changes arriving during
        // the update survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable secondIconUrl = null;
        int contentMediumTextColor = 0;
        android.graphics.drawable.Drawable firstIconUrl = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel viewModel = mViewModel;

        // The reads below run in a different order from the writes after this block; each value is
        // read independently, so the order does not affect the result.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change to 785 sets only 0x8. 0x8 & 0x19 is nonzero, so the second icon is
            // read and set; 0x8 & 0x15 and 0x8 & 0x13 are zero, so nothing else is read or
            // written.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dailyDriveLandSecondIcon
                        secondIconUrl = viewModel.getDailyDriveLandSecondIcon();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    // If there is no model, the color stays 0 and the drawables null, and those
                    // values are still pushed to the views.
                    if (viewModel != null) {
                        // read viewModel.contentMediumTextColor
                        contentMediumTextColor = viewModel.getContentMediumTextColor();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dailyDriveLandFirstIcon
                        firstIconUrl = viewModel.getDailyDriveLandFirstIcon();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, firstIconUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.firstText.setTextColor(contentMediumTextColor);
            this.secondText.setTextColor(contentMediumTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, secondIconUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
