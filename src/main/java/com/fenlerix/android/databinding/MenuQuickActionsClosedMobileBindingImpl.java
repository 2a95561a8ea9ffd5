/*
 * Binds the closed quick-actions menu layout to two observable view models: a
 * QuickActionMenuItemViewModel for state and clicks, and a MobileThemeViewModel for colors and
 * drawables. It also hosts an included mode-toggle binding that receives both models. Setters and
 * property-change callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads only the getters whose bits are
 * set, and pushes the results to the views. Click and long-click listeners carry a numeric source
 * id that routes back into onCallbackClick or onCallbackLongClick, which forward to the current
 * menu item model; the dirty bits shared by all these paths are guarded by synchronizing on the
 * binding.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;
import com.fenlerix.androidCommons.utils.TextBuilder;

/**
 * Implements both callback listener interfaces so the nine listeners built in the constructor can
 * call back into this single instance, which then dispatches on each listener's source id.
 */
public class MenuQuickActionsClosedMobileBindingImpl extends MenuQuickActionsClosedMobileBinding implements com.fenlerix.android.generated.callback.OnLongClickListener.Listener, com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Declares one included layout, the mode toggle, placed under the root view at index 0 and
     * stored in slot 16 of the view array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives untagged views a fixed array slot, so mapBindings can still place these guidelines,
     * barriers and titles where the private constructor expects them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the size of the view array: slot 0 is the root container, slots 1 to 15 come from
        // tagged views, slot 16 is the include and slots 17 to 24 come from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"menu_quick_actions_mode_toggle_mobile"},
            new int[] {16},
            new int[] {com.fenlerix.android.R.layout.menu_quick_actions_mode_toggle_mobile});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.startMarginGuideline, 17);
        sViewsWithIds.put(com.fenlerix.android.R.id.endMarginGuideline, 18);
        sViewsWithIds.put(com.fenlerix.android.R.id.audioAlertsTitle, 19);
        sViewsWithIds.put(com.fenlerix.android.R.id.audioAlertsBarrier, 20);
        sViewsWithIds.put(com.fenlerix.android.R.id.voiceGuidanceTitle, 21);
        sViewsWithIds.put(com.fenlerix.android.R.id.voiceGuidanceBarrier, 22);
        sViewsWithIds.put(com.fenlerix.android.R.id.inAppVolumeTitle, 23);
        sViewsWithIds.put(com.fenlerix.android.R.id.inAppVolumeBarrier, 24);
    }
    /**
     * Bits 0x1 and 0x2 mean a whole view model was set or reported a general change, and 0x4 means
     * the toggle changed. Each bit from 0x8 up to 0x200000 marks one observed property, and
     * 0x400000 forces a full rebind. The field starts as all ones, but the constructor's
     * invalidateAll replaces that with 0x400000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Finds the 25 views of the inflated root using the binding tags plus sViewsWithIds and
     * sIncludes, then hands the filled array to the private constructor.
     */
    public MenuQuickActionsClosedMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers read from bindings must agree with sIncludes and sViewsWithIds. The 3
     * passed to super is the number of observable slots used by updateRegistration and
     * onFieldChange: 0 for the menu item, 1 for the theme and 2 for the mode toggle.
     */
    private MenuQuickActionsClosedMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[19]
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.fenlerix.android.databinding.MenuQuickActionsModeToggleMobileBinding) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , null
            , null
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.modeSwitchTouchArea.setTag(null);
        this.modeSwitch.setTag(null);
        this.closeIcon.setTag(null);
        this.closeTouchArea.setTag(null);
        this.openIcon.setTag(null);
        this.openLabel.setTag(null);
        // Marks the included binding as contained in this one, so a rebind requested by the toggle
        // is routed through this binding.
        setContainedBinding(this.modeToggle);
        this.statusLabel.setTag(null);
        this.container.setTag(null);
        this.separatorView.setTag(null);
        this.actionIcon.setTag(null);
        this.actionLabel.setTag(null);
        this.secondaryModeSwitchTouchArea.setTag(null);
        this.secondaryModeSwitch.setTag(null);
        this.secondaryIcon.setTag(null);
        this.actionBackground.setTag(null);
        this.footerIcon.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback7 = new com.fenlerix.android.generated.callback.OnLongClickListener(this, 7);
        // Each listener is created once with its own source id and passed back to this binding on
        // every event. The handlers read mMenuItemViewModel at event time, so replacing the model
        // later needs no new listeners.
        mCallback3 = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.fenlerix.android.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.fenlerix.android.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.fenlerix.android.generated.callback.OnLongClickListener(this, 9);
        mCallback5 = new com.fenlerix.android.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.fenlerix.android.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first pass, which is also when listeners get
        // attached, since that happens only under bit 0x400000.
        invalidateAll();
    }

    /**
     * Assigns 0x400000 rather than OR-ing it, which drops any finer pending bits. Nothing is lost,
     * because every mask in executeBindings contains this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        // The child is invalidated separately because its own dirty state is not held in this
        // binding's flags.
        modeToggle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, including 0x4 from the toggle, or if
     * the included toggle still has bindings to run; only the read of the flags happens under the
     * lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (modeToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable assignment by id: 563 goes to setMenuItemViewModel and 938 to
     * setThemeViewModel. Any other id is ignored and reported with false, so the caller knows this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (563 == variableId) {
            setMenuItemViewModel((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new model in slot 0, replacing any earlier registration, stores it, and sets
     * bit 0x1 so every menu-item-dependent view is refreshed. Null is accepted; the getters are
     * then skipped and the flags keep their false defaults.
     */
    public void setMenuItemViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel MenuItemViewModel) {
        updateRegistration(0, MenuItemViewModel);
        this.mMenuItemViewModel = MenuItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Several setter calls before the pass runs are merged into one pass, because the bits
        // accumulate until executeBindings clears them.
        notifyPropertyChanged(563);
        super.requestRebind();
    }
    /**
     * Same steps as setMenuItemViewModel for the theme, using slot 1 and bit 0x2. With null,
     * colors fall back to 0 and drawables to null on the next pass.
     */
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the included toggle so its own observations follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        modeToggle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object observed in slot 0, 1 or 2 reports a change. It returns true only when
     * the change was recorded as a dirty bit; other slot numbers are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItemViewModel((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeModeToggle((com.fenlerix.android.databinding.MenuQuickActionsModeToggleMobileBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a change of all properties and maps to bit 0x1, which every menu-item mask
     * contains. Each other listed id sets one bit that gates one getter in executeBindings. For
     * example, 238 sets 0x8, which lies in mask 0x40180b, so isExpanded is re-read and the
     * close-icon arrow is picked again. Unknown ids return false and change nothing.
     */
    private boolean onChangeMenuItemViewModel(com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel MenuItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 238) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors the menu-item handler for the theme: 0 maps to bit 0x2, and each listed id sets one
     * bit between 0x200 and 0x200000 that gates one theme getter and its view. Bits 0x800 and
     * 0x1000 are the exceptions; they fall in mask 0x40180b and so re-pick the close-icon arrow.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 553) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 536) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 534) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 575) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 932) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 569) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 568) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 571) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 570) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 672) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 574) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 937) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any general change reported by the toggle binding sets bit 0x4, which keeps
     * hasPendingBindings reporting pending work until the next pass clears it.
     */
    private boolean onChangeModeToggle(com.fenlerix.android.databinding.MenuQuickActionsModeToggleMobileBinding ModeToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits in one locked step, so a change arriving mid-pass sets
     * fresh bits and triggers another pass instead of being lost. The view models are then copied
     * into locals, values are computed only for the set bits, and the views are updated in a
     * separate apply phase.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickActionMenuItemViewModel menuItemViewModel = mMenuItemViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        // These defaults are used when the menu item model is null; when a bit is clear, the
        // matching view is not touched at all below.
        boolean menuItemViewModelSecondaryIconEnabled = false;
        boolean menuItemViewModelFooterIconEnabled = false;
        boolean menuItemViewModelExpanded = false;
        boolean menuItemViewModelSecondaryModeSwitchChecked = false;
        boolean menuItemViewModelModeSwitchChecked = false;
        SpannableStringBuilder statusLabelText = null;

        // Union of all masks tested in this block. It includes 0x2, 0x800 and 0x1000 because the
        // arrow choice also depends on the theme.
        if ((dirtyFlags & 0x4019fbL) != 0) {
            if ((dirtyFlags & 0x400081L) != 0 && menuItemViewModel != null) {
                menuItemViewModelSecondaryIconEnabled = menuItemViewModel.isSecondaryIconEnabled();
            }
            if ((dirtyFlags & 0x400101L) != 0 && menuItemViewModel != null) {
                menuItemViewModelFooterIconEnabled = menuItemViewModel.isFooterIconEnabled();
            }
            // The expanded state is needed whenever the arrow may change: on a menu-item change
            // (0x1 or 0x8) or on a theme change (0x2, 0x800 or 0x1000).
            if ((dirtyFlags & 0x40180bL) != 0) {
                if (menuItemViewModel != null) {
                    menuItemViewModelExpanded = menuItemViewModel.isExpanded();
                }
                // selects which arrow drawable is read from the theme below
                if (menuItemViewModelExpanded) {
                        // Bits 0x1000000 and 0x800000 exist only in this local copy and are never
                        // stored in mDirtyFlags. For example, expanded true adds 0x1000000, so
                        // only getMenuArrowUp is called in the arrow block.
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x400021L) != 0 && menuItemViewModel != null) {
                menuItemViewModelSecondaryModeSwitchChecked = menuItemViewModel.isSecondaryModeSwitchChecked();
            }
            if ((dirtyFlags & 0x400041L) != 0) {
                // Unlike the other values, the label is rebuilt even with no model, starting from
                // null in that case. The values 28.3f and 12.0f are passed to TextBuilder for the
                // label and the appended " %" suffix.
                TextBuilder statusLabelTextBuilder = TextBuilder.create(menuItemViewModel != null ? menuItemViewModel.getStatusLabel() : null, 28.3f);
                statusLabelTextBuilder.append(" %", 12.0f);
                statusLabelText = statusLabelTextBuilder.build();
            }
            if ((dirtyFlags & 0x400011L) != 0 && menuItemViewModel != null) {
                menuItemViewModelModeSwitchChecked = menuItemViewModel.isModeSwitchChecked();
            }
        }

        // These zero and null defaults are what the views receive when the theme is null but its
        // bit is set.
        Drawable themeViewModelSecondaryIconImage = null;
        Drawable themeViewModelFooterIconImage = null;
        ShapeDrawable containerBackground = null;
        Drawable themeViewModelSecondaryIconBackground = null;
        Drawable themeViewModelFooterIconBackground = null;
        int themeViewModelMenuQuickActionsOpenActionsTextColor = 0;
        Drawable themeViewModelOpenIcon = null;
        int themeViewModelClosedMenuOpenLabelColor = 0;
        Drawable themeViewModelSwitchThumb = null;
        Drawable themeViewModelActionIconImage = null;
        Drawable separatorViewBackground = null;
        // Union of the theme masks, excluding 0x800 and 0x1000, which only affect the arrow chosen
        // in the next block.
        if ((dirtyFlags & 0x7fe602L) != 0) {
            if ((dirtyFlags & 0x410002L) != 0 && themeViewModel != null) {
                themeViewModelSecondaryIconImage = themeViewModel.getSecondaryIconImage();
            }
            if ((dirtyFlags & 0x440002L) != 0 && themeViewModel != null) {
                themeViewModelFooterIconImage = themeViewModel.getFooterIconImage();
            }
            if ((dirtyFlags & 0x400202L) != 0) {
                // Built even with a null theme, using color 0 in that case. The drawable is made
                // for this.container and applied to it in the apply phase.
                int containerBackgroundColor = themeViewModel != null ? themeViewModel.getClosedMenuContainerBackgroundColor() : 0;
                containerBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.container, 3.3f, containerBackgroundColor);
            }
            if ((dirtyFlags & 0x408002L) != 0 && themeViewModel != null) {
                themeViewModelSecondaryIconBackground = themeViewModel.getSecondaryIconBackground();
            }
            if ((dirtyFlags & 0x420002L) != 0 && themeViewModel != null) {
                themeViewModelFooterIconBackground = themeViewModel.getFooterIconBackground();
            }
            if ((dirtyFlags & 0x600002L) != 0 && themeViewModel != null) {
                themeViewModelMenuQuickActionsOpenActionsTextColor = themeViewModel.getMenuQuickActionsOpenActionsTextColor();
            }
            if ((dirtyFlags & 0x400402L) != 0 && themeViewModel != null) {
                themeViewModelOpenIcon = themeViewModel.getOpenIcon();
            }
            if ((dirtyFlags & 0x402002L) != 0 && themeViewModel != null) {
                themeViewModelClosedMenuOpenLabelColor = themeViewModel.getClosedMenuOpenLabelColor();
            }
            if ((dirtyFlags & 0x404002L) != 0 && themeViewModel != null) {
                themeViewModelSwitchThumb = themeViewModel.getSwitchThumb();
            }
            if ((dirtyFlags & 0x500002L) != 0 && themeViewModel != null) {
                themeViewModelActionIconImage = themeViewModel.getActionIconImage();
            }
            if ((dirtyFlags & 0x480002L) != 0) {
                int separatorColor = themeViewModel != null ? themeViewModel.getSeparatorColor() : 0;
                // Separator background with only the bottom corners rounded, made for
                // separatorView from the theme's separator color, or 0 without a theme.
                separatorViewBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.separatorView, 3.3f, RoundedRectDrawableUtils.Corner.BOTTOM, separatorColor);
            }
        }

        Drawable themeViewModelMenuArrowDown = null;
        Drawable themeViewModelMenuArrowUp = null;
        // Entered only when the expanded block added one of the local arrow bits, which requires
        // mask 0x40180b to have been hit; only the arrow for the current state is fetched.
        if ((dirtyFlags & 0x1800000L) != 0) {
            if ((dirtyFlags & 0x800000L) != 0 && themeViewModel != null) {
                themeViewModelMenuArrowDown = themeViewModel.getMenuArrowDown();
            }
            if ((dirtyFlags & 0x1000000L) != 0 && themeViewModel != null) {
                themeViewModelMenuArrowUp = themeViewModel.getMenuArrowUp();
            }
        }
        // Reuses the expanded mask so the close icon is set exactly when the arrow was recomputed;
        // with a null theme the icon is cleared to null.
        long closeIconFlags = dirtyFlags & 0x40180bL;
        Drawable closeIconDrawable = closeIconFlags != 0 ? (menuItemViewModelExpanded ? themeViewModelMenuArrowUp : themeViewModelMenuArrowDown) : null;

        // One-time setup done only on a full invalidate: all listeners, the toggle's corner radius
        // and the white action background. Later passes leave these in place.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.modeSwitchTouchArea.setOnClickListener(mCallback3);
            this.modeSwitch.setOnClickListener(mCallback2);
            this.closeTouchArea.setOnClickListener(mCallback1);
            this.modeToggle.setCornerRadius(30.0f);
            this.secondaryModeSwitchTouchArea.setOnClickListener(mCallback5);
            this.secondaryModeSwitch.setOnClickListener(mCallback4);
            this.secondaryIcon.setOnClickListener(mCallback6);
            this.secondaryIcon.setOnLongClickListener(mCallback7);
            // The white background is built for actionBackground with all corners rounded, using
            // getColorFromResource to resolve the platform white color.
            View background = this.actionBackground;
            background.setBackground(RoundedRectDrawableUtils.createRoundRectDrawableForView(background, 45.0f, RoundedRectDrawableUtils.Corner.ALL,
                    getColorFromResource(background, android.R.color.white)));
            this.footerIcon.setOnClickListener(mCallback8);
            this.footerIcon.setOnLongClickListener(mCallback9);
        }
        // Both switches receive the same thumb drawable object read from the theme.
        if ((dirtyFlags & 0x404002L) != 0) {
            this.modeSwitch.setThumbDrawable(themeViewModelSwitchThumb);
            this.secondaryModeSwitch.setThumbDrawable(themeViewModelSwitchThumb);
        }
        if ((dirtyFlags & 0x400011L) != 0) {
            this.modeSwitch.setChecked(menuItemViewModelModeSwitchChecked);
        }
        if (closeIconFlags != 0) {
            this.closeIcon.setImageDrawable(closeIconDrawable);
        }
        if ((dirtyFlags & 0x400402L) != 0) {
            this.openIcon.setImageDrawable(themeViewModelOpenIcon);
        }
        if ((dirtyFlags & 0x402002L) != 0) {
            this.openLabel.setTextColor(themeViewModelClosedMenuOpenLabelColor);
        }
        // The included toggle receives the same two models. These setters only mark the toggle
        // dirty; its views are updated by executeBindingsOn at the end of this pass.
        if ((dirtyFlags & 0x400001L) != 0) {
            this.modeToggle.setMenuItemViewModel(menuItemViewModel);
        }
        if ((dirtyFlags & 0x400002L) != 0) {
            this.modeToggle.setThemeViewModel(themeViewModel);
        }
        // The adapter skips the update when the new text equals what the view already shows.
        if ((dirtyFlags & 0x400041L) != 0) {
            TextViewBindingAdapter.setText(this.statusLabel, statusLabelText);
        }
        if ((dirtyFlags & 0x400202L) != 0) {
            this.container.setBackground(containerBackground);
        }
        if ((dirtyFlags & 0x480002L) != 0) {
            this.separatorView.setBackground(separatorViewBackground);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            this.actionIcon.setImageDrawable(themeViewModelActionIconImage);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            this.actionLabel.setTextColor(themeViewModelMenuQuickActionsOpenActionsTextColor);
        }
        // The compound-button adapter calls setChecked only when the state differs, so an
        // unchanged value does not fire the switch's check-change listener again.
        if ((dirtyFlags & 0x400021L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondaryModeSwitch, menuItemViewModelSecondaryModeSwitchChecked);
        }
        // A disabled view does not deliver clicks or long clicks, so this also gates mCallback6
        // and mCallback7.
        if ((dirtyFlags & 0x400081L) != 0) {
            this.secondaryIcon.setEnabled(menuItemViewModelSecondaryIconEnabled);
        }
        if ((dirtyFlags & 0x408002L) != 0) {
            this.secondaryIcon.setBackground(themeViewModelSecondaryIconBackground);
        }
        if ((dirtyFlags & 0x410002L) != 0) {
            this.secondaryIcon.setImageDrawable(themeViewModelSecondaryIconImage);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            this.footerIcon.setEnabled(menuItemViewModelFooterIconEnabled);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            this.footerIcon.setBackground(themeViewModelFooterIconBackground);
        }
        if ((dirtyFlags & 0x440002L) != 0) {
            this.footerIcon.setImageDrawable(themeViewModelFooterIconImage);
        }
        // Runs the toggle's pending bindings last, after its model setters above, so it binds the
        // new values in this same pass.
        executeBindingsOn(modeToggle);
    }
    // callback impls
    @Override
    public final boolean onCallbackLongClick(int sourceId , android.view.View callbackArg_0) {
        // Source 7 is the secondary icon and 9 the footer icon. The result is true, consuming the
        // long press, only when a menu item model was present and called. With no model, or any
        // other id, the method returns false, so the long press is reported as unhandled.
        boolean result = false;
        // localize variables for thread safety
        // menuItemViewModel
        com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel menuItemViewModel = mMenuItemViewModel;
        // menuItemViewModel != null
        boolean menuItemViewModelJavaLangObjectNull = false;
        // menuItemViewModel != null
        boolean menuItemViewModelJavaLangObjectNull1 = false;



        switch(sourceId) {
            case 7: {
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {



                    menuItemViewModel.onSecondaryIconLongClicked();
                }
                result = menuItemViewModelJavaLangObjectNull;
                break;
            }
            case 9: {
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull1 = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull1) {



                    menuItemViewModel.onFooterIconLongClicked();
                }
                result = menuItemViewModelJavaLangObjectNull1;
                break;
            }
            default: {
            }
        }
        return result;
    }
    /**
     * Dispatches clicks by source id to the current menu item model and does nothing when it is
     * null. Ids 2 and 3 (mode switch and its touch area) both call onModeSwitchClicked, and ids 4
     * and 5 (secondary switch and its touch area) both call onSecondaryModeSwitchClicked. Id 1 is
     * the close touch area, 6 the secondary icon and 8 the footer icon; any other id is ignored.
     */
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuItemViewModel != null
        boolean menuItemViewModelJavaLangObjectNull = false;
        // menuItemViewModel != null
        boolean menuItemViewModelJavaLangObjectNull1 = false;
        // menuItemViewModel
        com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel menuItemViewModel = mMenuItemViewModel;
        // menuItemViewModel != null
        boolean menuItemViewModelJavaLangObjectNull2 = false;
        // menuItemViewModel != null
        boolean menuItemViewModelJavaLangObjectNull3 = false;
        // menuItemViewModel != null
        boolean menuItemViewModelJavaLangObjectNull4 = false;
        // menuItemViewModel != null
        boolean menuItemViewModelJavaLangObjectNull5 = false;
        // menuItemViewModel != null
        boolean menuItemViewModelJavaLangObjectNull6 = false;



        switch(sourceId) {
            case 3: {
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull6 = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull6) {



                    // The switch's checked state is not written here; the views receive it from
                    // isModeSwitchChecked once the model reports the property change that sets bit
                    // 0x10.
                    menuItemViewModel.onModeSwitchClicked();
                }
                break;
            }
            case 8: {
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull5 = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull5) {



                    menuItemViewModel.onFooterIconClicked();
                }
                break;
            }
            case 4: {
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull3 = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull3) {



                    menuItemViewModel.onSecondaryModeSwitchClicked();
                }
                break;
            }
            case 5: {
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull4 = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull4) {



                    menuItemViewModel.onSecondaryModeSwitchClicked();
                }
                break;
            }
            case 1: {
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull2 = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull2) {



                    menuItemViewModel.onCloseTouchAreaClicked();
                }
                break;
            }
            case 6: {
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull1 = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull1) {



                    menuItemViewModel.onSecondaryIconClicked();
                }
                break;
            }
            case 2: {
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {



                    menuItemViewModel.onModeSwitchClicked();
                }
                break;
            }
        }
    }
}
