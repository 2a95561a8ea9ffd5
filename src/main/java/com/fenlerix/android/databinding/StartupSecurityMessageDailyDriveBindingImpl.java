/*
 * Binds the daily-drive startup message to the inherited mViewModel. setVariable stores and
 * observes the model, onChangeViewModel turns property changes into bits of mDirtyFlags, and
 * executeBindings consumes those bits. The bits are 0x1 for a new model, 0x2, 0x4 and 0x8 for
 * single properties, and 0x10 for full invalidation. They combine into one mask per view group:
 * 0x13 for the first icon, 0x15 for both text colors and 0x19 for the second icon.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class StartupSecurityMessageDailyDriveBindingImpl extends StartupSecurityMessageDailyDriveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id alone, so mapBindings fills only the 5 slots of the bound views,
     * with frameLayout in slot 0.
     */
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

    public StartupSecurityMessageDailyDriveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageDailyDriveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Overwrites the all-ones initial flags with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in each of the three masks used by executeBindings, so a single
                // invalidation refreshes every view.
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
            MobileThemeViewModel ViewModel = (MobileThemeViewModel) variable;
            // Observes the model in slot 0, so its property changes return through onFieldChange
            // with localFieldId 0.
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                // 0x1 is in every mask, so swapping the model rebinds both icons and both text
                // colors.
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
    // fieldId 0 means the whole view model changed, the others are single properties
    private boolean onChangeViewModel(int fieldId) {
        // 782 sets 0x2 (first icon), 803 sets 0x4 (text colors) and 784 sets 0x8 (second icon);
        // field id 0 sets 0x1 and so refreshes everything, and any other id returns false without
        // touching the flags.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 782: {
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
            case 784: {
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
        // Taking and clearing the flags in one locked step means a property change during the view
        // updates leaves a new bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mediumTextColor = 0;
        Drawable secondIconUrl = null;
        Drawable firstIconUrl = null;
        MobileThemeViewModel viewModel = mViewModel;

        // Example: after a change to 784 only 0x8 is set. 0x8 & 0x19 is nonzero, so the second
        // icon is read and applied; 0x8 & 0x15 and 0x8 & 0x13 are zero, so the text colors and the
        // first icon are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    // Without a model the color remains 0 and the drawables null, and these
                    // defaults are still applied below.
                    if (viewModel != null) {
                        // read viewModel.contentMediumTextColor
                        mediumTextColor = viewModel.getContentMediumTextColor();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dailyDriveSecondIcon
                        secondIconUrl = viewModel.getDailyDriveSecondIcon();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dailyDriveFirstIcon
                        firstIconUrl = viewModel.getDailyDriveFirstIcon();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.firstIcon, firstIconUrl);
        }
        // Both text views take the same color value in the same step, so they always change
        // together.
        if ((dirtyFlags & 0x15L) != 0) {
            this.firstText.setTextColor(mediumTextColor);
            this.secondText.setTextColor(mediumTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.secondIcon, secondIconUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
