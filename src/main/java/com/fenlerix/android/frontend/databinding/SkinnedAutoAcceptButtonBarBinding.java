/*
 * Forwards fourteen variables onto a single AutoAcceptButtonBar view. These are the left and right
 * texts, text colors, callbacks and auto callbacks, plus separator color, background, right
 * enabled and auto-accept flags, the auto-accept delay, and a theme view model that supplies the
 * progress bar color. Each variable owns one dirty bit, from 0x1 for the theme up to 0x2000 for
 * the delay, and 0x8000 marks a full rebind. Setters store the value and set the bit.
 * executeBindings takes and clears the flags under the lock and calls the bar's setter for each
 * dirty value. Only the theme is observed, through slot 0.
 */
package com.fenlerix.android.frontend.databinding;

import android.content.res.ColorStateList;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.view.AutoAcceptButtonBar;
import com.fenlerix.utils.VoidAction;

public class SkinnedAutoAcceptButtonBarBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final AutoAcceptButtonBar autoAcceptButtonBar;
    // variables
    @Nullable
    private VoidAction rightAutoCallback;
    /**
     * The int and boolean variables start at 0 or false, and those values are what the first pass
     * sends to the bar if they were never set.
     */
    @Nullable
    private int leftTextColor;
    @Nullable
    private VoidAction leftCallback;
    @Nullable
    private int separatorColor;
    @Nullable
    private VoidAction leftAutoCallback;
    @Nullable
    private boolean rightEnabled;
    @Nullable
    private Drawable background;
    @Nullable
    private int autoAcceptDelayMs;
    @Nullable
    private String rightText;
    @Nullable
    private boolean rightAutoAcceptEnabled;
    @Nullable
    private VoidAction rightCallback;
    @Nullable
    private String leftText;
    @Nullable
    private ThemeViewModel themeViewModel;
    @Nullable
    private ColorStateList rightTextColor;

    // Dirty flags
    private  long mDirtyFlags = -1L;

    /**
     * The 1 passed to the superclass is the number of observer slots, which only the theme uses.
     * The single bindings slot holds the bar, whose tag is cleared once it is held in a field.
     */
    public SkinnedAutoAcceptButtonBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.autoAcceptButtonBar = (AutoAcceptButtonBar) bindings[0];
        this.autoAcceptButtonBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is in every mask tested in executeBindings, so this bit makes the pass
                // triggered from the constructor push every variable to the bar.
                mDirtyFlags = 0x8000L;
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

    /**
     * Ids 574, 366, 575 and 83 are stored inline and have no public setter; the rest go through
     * their setters. Ids 574, 372, 703, 578 and 83 take primitives, so a null value fails the
     * unboxing cast with NullPointerException. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (371 == variableId) {
            setLeftText((String) variable);
        }
        else if (574 == variableId) {
            this.rightAutoAcceptEnabled = (boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(574);
            super.requestRebind();
        }
        else if (577 == variableId) {
            setRightCallback((VoidAction) variable);
        }
        else if (366 == variableId) {
            this.leftAutoCallback = (VoidAction) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(366);
            super.requestRebind();
        }
        else if (372 == variableId) {
            setLeftTextColor((int) variable);
        }
        else if (703 == variableId) {
            setSeparatorColor((int) variable);
        }
        else if (368 == variableId) {
            setLeftCallback((VoidAction) variable);
        }
        else if (575 == variableId) {
            this.rightAutoCallback = (VoidAction) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(575);
            super.requestRebind();
        }
        else if (94 == variableId) {
            setBackground((Drawable) variable);
        }
        else if (578 == variableId) {
            setRightEnabled((boolean) variable);
        }
        else if (579 == variableId) {
            setRightText((String) variable);
        }
        else if (810 == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        }
        else if (580 == variableId) {
            setRightTextColor((ColorStateList) variable);
        }
        else if (83 == variableId) {
            this.autoAcceptDelayMs = (int) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(83);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own bit, notifies listeners of this binding with the
     * variable id and requests a rebind. The bar itself is only updated inside executeBindings.
     */
    public final void setLeftText(@Nullable String LeftText) {
        this.leftText = LeftText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(371);
        super.requestRebind();
    }
    public final void setRightCallback(@Nullable VoidAction RightCallback) {
        this.rightCallback = RightCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(577);
        super.requestRebind();
    }
    public final void setLeftTextColor(int LeftTextColor) {
        this.leftTextColor = LeftTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(372);
        super.requestRebind();
    }
    public final void setSeparatorColor(int SeparatorColor) {
        this.separatorColor = SeparatorColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(703);
        super.requestRebind();
    }
    public final void setLeftCallback(@Nullable VoidAction LeftCallback) {
        this.leftCallback = LeftCallback;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(368);
        super.requestRebind();
    }
    public final void setBackground(@Nullable Drawable Background) {
        this.background = Background;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public final void setRightEnabled(boolean RightEnabled) {
        this.rightEnabled = RightEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(578);
        super.requestRebind();
    }
    public final void setRightText(@Nullable String RightText) {
        this.rightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(579);
        super.requestRebind();
    }
    /**
     * This is the only setter that also calls updateRegistration. It moves slot 0 to the new theme
     * so that theme's property changes reach onFieldChange, and null empties the slot.
     */
    public final void setThemeViewModel(@Nullable ThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }
    public final void setRightTextColor(@Nullable ColorStateList RightTextColor) {
        this.rightTextColor = RightTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(580);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered slot, so every other slot returns false and triggers no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Id 0 reuses 0x1 and id 628 sets 0x4000. Both fall inside mask 0xc001, so either one re-reads
     * the progress bar color; any other id is ignored.
     */
    private boolean onChangeThemeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 628) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step lets bits raised during the pass
        // survive for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String leftText = this.leftText;
        boolean rightAutoAcceptEnabled = this.rightAutoAcceptEnabled;
        VoidAction rightCallback = this.rightCallback;
        VoidAction leftAutoCallback = this.leftAutoCallback;
        int leftTextColor = this.leftTextColor;
        int separatorColor = this.separatorColor;
        VoidAction leftCallback = this.leftCallback;
        VoidAction rightAutoCallback = this.rightAutoCallback;
        Drawable background = this.background;
        boolean rightEnabled = this.rightEnabled;
        String rightText = this.rightText;
        // Unlike the other variables, the theme is read only when its mask 0xc001 matches. With no
        // theme, the progress bar color passed on is 0.
        ThemeViewModel themeViewModel = null;
        int themeViewModelProgressBarColor = 0;
        ColorStateList rightTextColor = this.rightTextColor;
        int autoAcceptDelayMs = this.autoAcceptDelayMs;

        if ((dirtyFlags & 0xc001L) != 0) {

            themeViewModel = this.themeViewModel;

            if (themeViewModel != null) {
                themeViewModelProgressBarColor = themeViewModel.getProgressBarColor();
            }
        }
        // Each call below is guarded by its variable's bit OR-ed with 0x8000. For example, after
        // only setRightText the flags are 0x800, which matches 0x8800 alone, so setRightText is
        // the only bar call made.
        if ((dirtyFlags & 0xa000L) != 0) {
            this.autoAcceptButtonBar.setAutoAcceptDelayMs(autoAcceptDelayMs);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            // View.setBackground exists only from API level 16, so on older builds the background
            // variable is never applied.
            if (getBuildSdkInt() >= 16) {
                    this.autoAcceptButtonBar.setBackground(background);
            }
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            this.autoAcceptButtonBar.setLeftAutoCallback(leftAutoCallback);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            this.autoAcceptButtonBar.setLeftCallback(leftCallback);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            this.autoAcceptButtonBar.setLeftText(leftText);
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            this.autoAcceptButtonBar.setLeftTextColor(leftTextColor);
        }
        // The progress bar color is refreshed when the theme is replaced, when its property 628
        // changes, or on a full rebind.
        if ((dirtyFlags & 0xc001L) != 0) {
            this.autoAcceptButtonBar.setProgressBarColor(themeViewModelProgressBarColor);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            this.autoAcceptButtonBar.setRightAutoAcceptEnabled(rightAutoAcceptEnabled);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            this.autoAcceptButtonBar.setRightAutoCallback(rightAutoCallback);
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            this.autoAcceptButtonBar.setRightCallback(rightCallback);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            this.autoAcceptButtonBar.setRightEnabled(rightEnabled);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            this.autoAcceptButtonBar.setRightText(rightText);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            this.autoAcceptButtonBar.setRightTextColor(rightTextColor);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            this.autoAcceptButtonBar.setSeparatorColor(separatorColor);
        }
    }
}
