/*
 * Binds a menu view model and a theme view model to a battery indicator made of four views: a root
 * container, a progress bar whose value and color follow the battery state, a background image and
 * a charging icon. setVariable or a watched property change ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object lock, reads
 * only the model values the bits call for, and writes only the affected views. Bits 0x1 to 0x40
 * track the two models and their watched properties, and 0x80 means rebind everything. Higher bits
 * exist only inside one pass, to record branch results.
 */
package com.fenlerix.android.frontend.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class BatteryBindingLandImpl extends BatteryBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-to-index map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.fenlerix.android.view.ColorizableProgressBar mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x80 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public BatteryBindingLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for four slots; the private constructor casts indices 0 to 3, so the
        // layout must supply those view types at those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BatteryBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view is captured in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.fenlerix.android.view.ColorizableProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag links the root to this binding. invalidateAll comes last, so the first pass
        // finds every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 is part of every mask built from stored bits
                // (0x9f, 0x93, 0x8d, 0x85, 0xe2, 0xc2, 0xa2), so one pass rewrites all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts two variable ids: 462 takes a MenuViewModel into observation slot 0, and 810
        // takes a ThemeViewModel into slot 1. Any other id changes nothing and returns false. A
        // value of the wrong type throws ClassCastException at the cast, before any state changes.
        boolean variableSet = true;
        if (462 == variableId) {
            com.fenlerix.androidCommons.viewModel.menu.MenuViewModel menuViewModel = (com.fenlerix.androidCommons.viewModel.menu.MenuViewModel) variable;
            // Registering in slot 0 routes later property changes of this model to onFieldChange
            // with localFieldId 0.
            updateRegistration(0, menuViewModel);
            this.menuViewModel = menuViewModel;
            synchronized(this) {
                // Bit 0x1 reruns every menu-dependent read, because it is in masks 0x93, 0x8d and
                // 0x85.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(462);
            super.requestRebind();
        }
        else if (810 == variableId) {
            com.fenlerix.android.jump.activity.utils.ThemeViewModel themeViewModel = (com.fenlerix.android.jump.activity.utils.ThemeViewModel) variable;
            updateRegistration(1, themeViewModel);
            this.themeViewModel = themeViewModel;
            synchronized(this) {
                // Bit 0x2 reruns every theme-dependent read through masks 0x93, 0xc2 and 0xa2.
                mDirtyFlags |= 0x2L;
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
        // The slot number given to updateRegistration selects the handler; any slot other than 0
        // or 1 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuViewModel(fieldId);
            case 1 :
                return onChangeThemeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Maps menu property ids to bits. Id 0 maps to 0x1, covering all menu reads. Id 97 maps to
     * 0x4, the charging read for both progress and icon visibility. Id 98 maps to 0x8, the
     * charging read for progress only. Id 99 maps to 0x10, the battery-error read and the progress
     * color. Returns true only when a bit was set.
     */
    private boolean onChangeMenuViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Theme ids: 0 sets 0x2 for all theme reads. 457 sets 0x20, which only covers the background
     * drawable (mask 0xa2). 456 sets 0x40, which only covers the charging drawable (mask 0xc2).
     * Other ids return false.
     */
    private boolean onChangeThemeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 457) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 456) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both model references are copied to locals, so one pass works from a single pair even if
        // setVariable replaces them meanwhile.
        com.fenlerix.androidCommons.viewModel.menu.MenuViewModel menuViewModel = this.menuViewModel;
        com.fenlerix.android.jump.activity.utils.ThemeViewModel themeViewModel = this.themeViewModel;
        // These defaults are what a null model yields: false, 0 and null.
        boolean menuViewModelCharging = false;
        int chargingIconVisibility = 0;
        android.graphics.drawable.Drawable themeViewModelBatteryBackgroundDrawable = null;
        android.graphics.drawable.Drawable themeViewModelBatteryChargingDrawable = null;
        int themeViewModelBatteryProgressColor = 0;
        int batteryProgress = 0;

        if ((dirtyFlags & 0x9fL) != 0) {


            // Mask 0x93 covers a new menu or theme model, property 99 and a full rebind. A null
            // menu model counts as no error. Exactly one of 0x1000 and 0x2000 is set here.
            if ((dirtyFlags & 0x93L) != 0) {
                    boolean menuViewModelHasBatteryError = false;
                    if (menuViewModel != null) {
                        // read menuViewModel.hasBatteryError
                        menuViewModelHasBatteryError = menuViewModel.hasBatteryError();
                    }
                    if(menuViewModelHasBatteryError) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
            }
            // Mask 0x8d covers a new menu model, properties 97 and 98 and a full rebind. A null
            // model counts as not charging. Bit 0x100 marks not charging, and that is what later
            // triggers the battery-level read.
            if ((dirtyFlags & 0x8dL) != 0) {
                    if (menuViewModel != null) {
                        // read menuViewModel.charging
                        menuViewModelCharging = menuViewModel.isCharging();
                    }
                    if(menuViewModelCharging) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                // Visibility uses the narrower mask 0x85, which leaves out property 98. Charging
                // gives VISIBLE; otherwise GONE removes the icon from layout.
                if((dirtyFlags & 0x85L) != 0) {
                    if(menuViewModelCharging) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                    // read menuViewModel.charging ? View.VISIBLE : View.GONE
                    chargingIconVisibility = (menuViewModelCharging) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
            }
        }
        if ((dirtyFlags & 0xe2L) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {
                    // With a null theme the drawable stays null, and setBackground then removes
                    // the view's background.
                    if (themeViewModel != null) {
                        // read themeViewModel.batteryChargingDrawable
                        themeViewModelBatteryChargingDrawable = themeViewModel.getBatteryChargingDrawable();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    if (themeViewModel != null) {
                        // read themeViewModel.batteryBackgroundDrawable
                        themeViewModelBatteryBackgroundDrawable = themeViewModel.getBatteryBackgroundDrawable();
                    }
            }
        }
        // Either error bit is set exactly when the 0x93 branch ran, so the color is read on every
        // such pass regardless of the error value. A null theme gives color 0.
        if ((dirtyFlags & 0x3000L) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.batteryProgressColor
                    themeViewModelBatteryProgressColor = themeViewModel.getBatteryProgressColor();
                }
        }
        // Only when not charging is the real battery level needed.
        if ((dirtyFlags & 0x100L) != 0) {
                if (menuViewModel != null) {
                    // read menuViewModel.batteryLevel
                    batteryProgress = menuViewModel.getBatteryLevel();
                }
        }

        // Combines the values into charging ? 100 : batteryLevel. For example, not charging with
        // level 42 leaves 42, while charging overrides it with 100 without reading the level. When
        // 0x8d is clear the value is zeroed, and setProgress is skipped as well.
        if ((dirtyFlags & 0x8dL) != 0) {
            // read menuViewModel.charging ? 100 : menuViewModel.batteryLevel
            if(menuViewModelCharging) {
                    batteryProgress = 100;
            }
        }
        else {
            batteryProgress = 0;
        }
        // Outside 0x93 the color is zeroed, and setProgressBarColor is skipped as well.
        if ((dirtyFlags & 0x93L) == 0) {
            themeViewModelBatteryProgressColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x8dL) != 0) {
            this.mboundView1.setProgress(batteryProgress);
        }
        // Only a full rebind sets the bar's background color, and always to 0; property changes
        // never touch it.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView1.setBackgroundProgressBarColor(0);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            this.mboundView1.setProgressBarColor(themeViewModelBatteryProgressColor);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, themeViewModelBatteryBackgroundDrawable);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, themeViewModelBatteryChargingDrawable);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Runs under the same 0x85 mask that computed the visibility, so the default 0 is
            // never what gets written.
            this.mboundView3.setVisibility(chargingIconVisibility);
        }
    }
}
