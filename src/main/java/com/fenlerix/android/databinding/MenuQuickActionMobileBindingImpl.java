/*
 * Binds a single ExpandableQuickActionsView, the layout root, to a quick-action item and a theme.
 * Setters and change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * passes the item, the theme and the item's expanded and temporarily-disabled state to the view,
 * each only when its bits are set. Bit 0x1 is the item, 0x2 the theme, 0x4 and 0x8 item properties
 * 687 and 907, and 0x10 a full refresh.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuQuickActionMobileBindingImpl extends MenuQuickActionMobileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.fenlerix.android.mobile.view.menu.ExpandableQuickActionsView mboundView0;

    /**
     * Maps one view, the root, at index 0.
     */
    public MenuQuickActionMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MenuQuickActionMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (com.fenlerix.android.mobile.view.menu.ExpandableQuickActionsView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x10, which every mask in executeBindings contains, so the
     * next pass calls all three view methods.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts ids 959 and 66 and returns false for any other, leaving the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (959 == variableId) {
            setQuickActionItem((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) variable);
        }
        else if (66 == variableId) {
            setTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the item in slot 0 so that its property changes reach onChangeQuickActionItem. A
     * null item unregisters it; the view then receives null and both state flags as false.
     */
    public void setQuickActionItem(@Nullable com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel QuickActionItem) {
        updateRegistration(0, QuickActionItem);
        this.quickActionItem = QuickActionItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        } 
        notifyPropertyChanged(959);
        super.requestRebind();
    }
    /**
     * Registers the theme in slot 1. onChangeTheme handles only field id 0, so only a new or
     * wholly changed theme reaches the view.
     */
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.theme = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        } 
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuickActionItem((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) object, fieldId);
            case 1 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property 687 sets 0x4 and 907 sets 0x8. Both refresh only the updateState call and not
     * setViewModel, whose mask 0x11 contains neither bit.
     */
    private boolean onChangeQuickActionItem(com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel QuickActionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 687) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 907) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: item property 907 changes, giving 0x8. Since 0x8 & 0x1d is nonzero, both flags are
     * read and updateState runs, while 0x11 and 0x12 miss, so setViewModel and setTheme are
     * skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel QuickActionItem = this.quickActionItem;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme = this.theme;
        boolean QuickActionItemIsExpandedIsTemporarilyDisabled = false;
        boolean QuickActionItemIsExpanded = false;

        if ((dirtyFlags & 0x1dL) != 0) {

                // Both getters are called together, so a change to either property refreshes both
                // arguments of updateState.
                if (QuickActionItem != null) {
                    QuickActionItemIsExpanded = QuickActionItem.isExpanded();
                    QuickActionItemIsExpandedIsTemporarilyDisabled = QuickActionItem.isTemporarilyDisabled();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

                this.mboundView0.setViewModel(QuickActionItem);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                this.mboundView0.setTheme(Theme);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

                this.mboundView0.updateState(QuickActionItemIsExpandedIsTemporarilyDisabled, QuickActionItemIsExpanded);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
