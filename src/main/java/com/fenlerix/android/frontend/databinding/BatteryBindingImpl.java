/*
 * Binds a menu view model's charging, value and availability state, and a theme view model's
 * battery drawables and progress colour, onto a progress bar and two icons. Setters and observed
 * property changes OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits and adds more local bits from boolean results to decide which getters to call.
 * It then updates only the views whose masks match; a charging battery skips the value getter and
 * shows 100.
 */
package com.fenlerix.android.frontend.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class BatteryBindingImpl extends BatteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.fenlerix.android.view.ColorizableProgressBar progressBar;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.ImageView statusIcon;

    /**
     * sViewsWithIds is null, so no view is found by id alone; mapBindings fills four slots, one
     * for each bound view, from the tags the constructor then clears.
     */
    public BatteryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BatteryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (com.fenlerix.android.view.ColorizableProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[3];
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every view mask in executeBindings, so this refreshes all views, and
                // it is the only bit that sets the progress bar's background colour.
                mDirtyFlags = 0x80l;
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
        // 462: menuViewModel, 810: themeViewModel
        if (462 == variableId) {
            com.fenlerix.androidCommons.viewModel.menu.MenuViewModel menuViewModel = (com.fenlerix.androidCommons.viewModel.menu.MenuViewModel) variable;
            // Slot 0 routes menu property changes to onChangeMenuViewModel; bit 0x1 marks the
            // progress, the progress colour and the status visibility as dirty.
            updateRegistration(0, menuViewModel);
            this.mMenuViewModel = menuViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            notifyPropertyChanged(462);
            super.requestRebind();
        }
        else if (810 == variableId) {
            com.fenlerix.android.jump.activity.utils.ThemeViewModel themeViewModel = (com.fenlerix.android.jump.activity.utils.ThemeViewModel) variable;
            // Slot 1 routes theme changes to onChangeThemeViewModel; bit 0x2 marks the progress
            // colour and both icon backgrounds as dirty.
            updateRegistration(1, themeViewModel);
            this.mThemeViewModel = themeViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            notifyPropertyChanged(810);
            super.requestRebind();
        }
        else {
            // Any other id leaves the variables unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuViewModel(fieldId);
            case 1 :
                return onChangeThemeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeMenuViewModel(int fieldId) {
        // Field 0 sets the same bit as replacing the model; 97, 98 and 99 map to the charging,
        // value and available bits of the flag table, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(int fieldId) {
        // 457 marks only the icon background (mask 0xa2) and 456 only the status icon background
        // (mask 0xc2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == 457) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        else if (fieldId == 456) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so changes that arrive during the pass
        // schedule a new one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean menuViewModelCharging = false;
        int menuViewModelProgressBatteryColor = 0;
        com.fenlerix.android.jump.activity.utils.ThemeViewModel themeViewModel = mThemeViewModel;
        int menuViewModelValue = 0;
        boolean menuViewModelAvailable = false;
        int menuViewModelStatusVisibility = 0;
        com.fenlerix.androidCommons.viewModel.menu.MenuViewModel menuViewModel = mMenuViewModel;
        android.graphics.drawable.Drawable themeViewModelIconBatteryBackground = null;
        android.graphics.drawable.Drawable themeViewModelIconBatteryBackgroundInError = null;

        if ((dirtyFlags & 0x9fl) != 0) {
            if((dirtyFlags & 0x93l) != 0) {
                    // Mask 0x93 includes the theme bit because the progress colour comes from the
                    // theme. This block always adds either 0x1000 or 0x2000, so the 0x3000 test
                    // below reads the theme's progress colour on both branches.
                    menuViewModelAvailable = menuViewModel != null ? menuViewModel.isAvailable() : false;
                if(menuViewModelAvailable) {
                        dirtyFlags |= 0x2000l;
                }
                else {
                        dirtyFlags |= 0x1000l;
                }
            }
            if((dirtyFlags & 0x8dl) != 0) {
                    // A null model counts as not charging; bit 0x200 or 0x100 records the result
                    // for the value read below.
                    menuViewModelCharging = menuViewModel != null ? menuViewModel.isCharging() : false;
                if(menuViewModelCharging) {
                        dirtyFlags |= 0x200l;
                }
                else {
                        dirtyFlags |= 0x100l;
                }
                if((dirtyFlags & 0x85l) != 0) {
                    if(menuViewModelCharging) {
                            dirtyFlags |= 0x800l;
                    }
                    else {
                            dirtyFlags |= 0x400l;
                    }
                }
                if((dirtyFlags & 0x85l) != 0) {
                    // The status icon shows only while charging; a null model hides it.
                    menuViewModelStatusVisibility = ((menuViewModelCharging) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        if ((dirtyFlags & 0xe2l) != 0) {
            if((dirtyFlags & 0xc2l) != 0) {
                    // With a null theme both drawables stay null, which clears the views'
                    // backgrounds.
                    themeViewModelIconBatteryBackgroundInError = themeViewModel != null ? themeViewModel.getIconBatteryBackgroundInError() : null;
            }
            if((dirtyFlags & 0xa2l) != 0) {
                    themeViewModelIconBatteryBackground = themeViewModel != null ? themeViewModel.getIconBatteryBackground() : null;
            }
        }
        if ((dirtyFlags & 0x3000l) != 0) {
                menuViewModelProgressBatteryColor = themeViewModel != null ? themeViewModel.getProgressColor() : 0;
        }
        if ((dirtyFlags & 0x100l) != 0) {
                // getValue is read only when charging was false, because 0x100 is set only on that
                // branch. Example: charging false and value 42 give progress 42; charging true
                // skips the read, and the check below sets 100.
                menuViewModelValue = menuViewModel != null ? menuViewModel.getValue() : 0;
        }
        if ((dirtyFlags & 0x8dl) != 0) {
            // a charging battery is shown full
            if (menuViewModelCharging) {
                menuViewModelValue = 100;
            }
        }
        else {
            // Outside a charging or value pass the value is reset, and the progress bar is left
            // alone because its update also needs 0x8d.
            menuViewModelValue = 0;
        }
        if ((dirtyFlags & 0x93l) == 0) {
            menuViewModelProgressBatteryColor = 0;
        }
        if ((dirtyFlags & 0x8dl) != 0) {
            // Example: a null model gives charging false, value 0 and progress 0.
            this.progressBar.setProgress(menuViewModelValue);
        }
        if ((dirtyFlags & 0x80l) != 0) {
            // Runs only on a full invalidate, not on property changes.
            this.progressBar.setBackgroundProgressBarColor(0);
        }
        if ((dirtyFlags & 0x93l) != 0) {
            // Applied whenever availability, the theme or the model changes, with colour 0 if the
            // theme is null.
            this.progressBar.setProgressBarColor(menuViewModelProgressBatteryColor);
        }
        if ((dirtyFlags & 0xa2l) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, themeViewModelIconBatteryBackground);
        }
        if ((dirtyFlags & 0xc2l) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusIcon, themeViewModelIconBatteryBackgroundInError);
        }
        if ((dirtyFlags & 0x85l) != 0) {
            this.statusIcon.setVisibility(menuViewModelStatusVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): menuViewModel
        flag 1 (0x2l): themeViewModel
        flag 2 (0x4l): menuViewModel.charging
        flag 3 (0x8l): menuViewModel.value
        flag 4 (0x10l): menuViewModel.available
        flag 5 (0x20l): themeViewModel.iconBatteryBackground
        flag 6 (0x40l): themeViewModel.iconBatteryBackgroundInError
        flag 7 (0x80l): null
        flag 8 (0x100l): menuViewModel.charging is false (progress)
        flag 9 (0x200l): menuViewModel.charging is true (progress)
        flag 10 (0x400l): menuViewModel.charging is false (status visibility)
        flag 11 (0x800l): menuViewModel.charging is true (status visibility)
        flag 12 (0x1000l): menuViewModel.available is false
        flag 13 (0x2000l): menuViewModel.available is true
    flag mapping end*/
}
