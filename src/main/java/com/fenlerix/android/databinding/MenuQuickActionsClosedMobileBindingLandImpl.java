/*
 * Binds the landscape closed quick-actions menu to a QuickActionMenuItemViewModel and a
 * MobileThemeViewModel, and passes both to an included mode-toggle binding. Observable property
 * changes from either model arrive in onFieldChange. It sets one bit per property in mDirtyFlags
 * under a lock and asks for a rebind. executeBindings then snapshots and clears the bits, and
 * re-reads and re-applies only the values whose bits are set. Clicks and long clicks go through
 * numbered listener objects into onCallbackClick and onCallbackLongClick, which forward to
 * view-model handlers. invalidateAll sets a single bit that every view update in executeBindings
 * tests, which forces a full refresh.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.OnLongClickListener;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;
import com.fenlerix.androidCommons.utils.TextBuilder;

public class MenuQuickActionsClosedMobileBindingLandImpl extends MenuQuickActionsClosedMobileBinding implements OnLongClickListener.Listener, OnClickListener.Listener {

    /**
     * Slot table for mapBindings with 26 binding slots; the layout at slot 0 includes the
     * mode-toggle layout, and its binding lands in slot 16.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Views found only by id get slots 17 to 25; the constructor below casts slots 0 to 15 as
     * well, so these indices must stay in step with its argument list.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(26);
        sIncludedLayouts.setIncludes(0, new String[]{"menu_quick_actions_mode_toggle_mobile"}, new int[]{16}, new int[]{com.fenlerix.android.R.layout.menu_quick_actions_mode_toggle_mobile});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.startMarginGuideline, 17);
        sViewsWithIds.put(com.fenlerix.android.R.id.endMarginGuideline, 18);
        sViewsWithIds.put(com.fenlerix.android.R.id.vertivalMiddleStartGuideline, 19);
        sViewsWithIds.put(com.fenlerix.android.R.id.vertivalMiddleEndGuideline, 20);
        sViewsWithIds.put(com.fenlerix.android.R.id.inAppVolumeTitle, 21);
        sViewsWithIds.put(com.fenlerix.android.R.id.audioAlertsTitle, 22);
        sViewsWithIds.put(com.fenlerix.android.R.id.voiceGuidanceTitle, 23);
        sViewsWithIds.put(com.fenlerix.android.R.id.bottomOpenedActionsBarrier, 24);
        sViewsWithIds.put(com.fenlerix.android.R.id.bottomMargin, 25);
    }
    /**
     * Each listener carries a source id from 1 to 9 that onCallbackClick or onCallbackLongClick
     * switches on. The listeners are created once in the constructor and attached only in the
     * full-refresh pass of executeBindings.
     */
    @Nullable
    private final View.OnLongClickListener mLongClickCallback3;
    @Nullable
    private final View.OnClickListener mClickCallback7;
    @Nullable
    private final View.OnClickListener mClickCallback4;
    @Nullable
    private final View.OnClickListener mClickCallback8;
    @Nullable
    private final View.OnLongClickListener mLongClickCallback5;
    @Nullable
    private final View.OnClickListener mClickCallback1;
    @Nullable
    private final View.OnClickListener mClickCallback9;
    @Nullable
    private final View.OnClickListener mClickCallback6;
    @Nullable
    private final View.OnClickListener mClickCallback2;

    /**
     * Maps the inflated root into a 26-slot array using the two static tables, then hands the
     * array to the private constructor.
     */
    public MenuQuickActionsClosedMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Passes 3 as the count of observed local fields: slot 0 is the view model, 1 the theme and 2
     * the included mode toggle, matching the cases in onFieldChange. Index 16 is the included
     * binding and 17 to 25 are the id-only views from sViewsWithIds.
     */
    private MenuQuickActionsClosedMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , null
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.fenlerix.android.databinding.MenuQuickActionsModeToggleMobileBinding) bindings[16]
            , null
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , null
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        // Each mapped view's tag is reset to null. The root instead is tagged with this binding
        // under the dataBinding id, so the binding can be found from the view.
        this.overlayView.setTag(null);
        this.modeSwitch.setTag(null);
        this.closeIcon.setTag(null);
        this.closeTouchArea.setTag(null);
        this.openIcon.setTag(null);
        this.openLabel.setTag(null);
        // Links the included toggle binding to this one as its child.
        setContainedBinding(this.modeToggle);
        this.statusLabel.setTag(null);
        this.container.setTag(null);
        this.separatorView.setTag(null);
        this.actionIcon.setTag(null);
        this.actionLabel.setTag(null);
        this.actionBackground.setTag(null);
        this.secondaryModeSwitch.setTag(null);
        this.secondaryIcon.setTag(null);
        this.footerView.setTag(null);
        this.footerIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The numbers given here are the source ids the callback methods switch on; for example,
        // id 3 is the long-press handler later put on secondaryIcon, and id 9 the click handler on
        // actionBackground.
        mLongClickCallback3 = new OnLongClickListener(this, 3);
        mClickCallback7 = new OnClickListener(this, 7);
        mClickCallback4 = new OnClickListener(this, 4);
        mClickCallback8 = new OnClickListener(this, 8);
        mLongClickCallback5 = new OnLongClickListener(this, 5);
        mClickCallback1 = new OnClickListener(this, 1);
        mClickCallback9 = new OnClickListener(this, 9);
        mClickCallback6 = new OnClickListener(this, 6);
        mClickCallback2 = new OnClickListener(this, 2);
        // Runs after the mDirtyFlags field initializer, so the all-ones start value is replaced by
        // the single full-refresh bit before the first pass.
        invalidateAll();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included toggle does. The
     * own flags are read under the lock the setters use; the child check happens outside it.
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
     * Replaces the flags rather than ORing into them. Bit 0x400000 alone is enough because every
     * update branch in executeBindings tests it. The included toggle is invalidated too, so both
     * refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400000L;
        }
        modeToggle.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches on the observed-slot index assigned in the constructor. Returning true tells the
     * base class that the change matters and a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) object, fieldId);
            case 1 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeModeToggle((com.fenlerix.android.databinding.MenuQuickActionsModeToggleMobileBinding) object, fieldId);
        }
        return false;
    }
    // fieldId values are generated BR property ids, 0 being the whole object
    private boolean onChangeViewModel(com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel ViewModel, int fieldId) {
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
        else if (fieldId == 393) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Theme properties map to bits 0x200 through 0x200000. For example, property 937 sets
     * 0x200000, which only mask 0x600002 matches, so only the action label's text color is
     * re-read. Properties 536 and 534 set 0x800 and 0x1000, which belong to mask 0x40180b because
     * the close icon depends on both models.
     */
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 529) {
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
        else if (fieldId == 569) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 568) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 571) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 570) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 932) {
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
     * Only whole-object notifications from the included binding are tracked. Bit 0x4 appears in no
     * mask of executeBindings; it only makes the flags non-zero, so a pass runs and reaches
     * executeBindingsOn for the toggle.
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
     * Forwards the same owner to the included binding so both observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        modeToggle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts variable id 563 for the view model and 938 for the theme; any other id returns false
     * and changes nothing. A value of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (563 == variableId) {
            setViewModel((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) variable);
        }
        else if (938 == variableId) {
            setTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-points observation slot 0 at the new model before storing it, so later property changes
     * of this model reach onChangeViewModel. Bit 0x1 then makes every view-model branch re-read.
     * Null is allowed: the reads are skipped and false or null defaults are applied.
     */
    public void setViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.quickActionMenuItemViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(563);
        requestRebind();
    }
    /**
     * Follows the same pattern as setViewModel, with slot 1 and bit 0x2. With a null theme, the
     * two background colors fall back to 0 and every theme drawable to null.
     */
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme) {
        updateRegistration(1, Theme);
        this.themeViewModel = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    /**
     * Works in stages: read view-model values, read theme values, resolve the close icon, then
     * apply to views, each step guarded by a mask of the bits that affect it. Snapshotting and
     * clearing under the lock means bits set by changes that arrive mid-pass survive for the next
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so the whole pass works on one pair of
        // references.
        QuickActionMenuItemViewModel viewModel = quickActionMenuItemViewModel;
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        boolean viewModelSecondaryIconEnabled = false;
        boolean viewModelFooterIconEnabled = false;
        boolean viewModelExpanded = false;
        boolean viewModelSecondaryModeChecked = false;
        boolean viewModelModeChecked = false;
        SpannableStringBuilder statusText = null;

        // Union of every view-model-driven mask, so this block is skipped when only theme bits
        // changed. It includes theme bits 0x2, 0x800 and 0x1000 because the close-icon choice
        // below needs the expanded state.
        if ((dirtyFlags & 0x4019fbL) != 0) {
            // Each getter runs only when its own property bit, the whole-object bit 0x1 or the
            // full-refresh bit is set; for example, mask 0x400021 re-reads isSecondaryIconEnabled
            // after a change to property 110.
            if ((dirtyFlags & 0x400021L) != 0 && viewModel != null) {
                viewModelSecondaryIconEnabled = viewModel.isSecondaryIconEnabled();
            }
            if ((dirtyFlags & 0x400041L) != 0 && viewModel != null) {
                viewModelFooterIconEnabled = viewModel.isFooterIconEnabled();
            }
            if ((dirtyFlags & 0x40180bL) != 0) {
                if (viewModel != null) {
                    viewModelExpanded = viewModel.isExpanded();
                }
                // selects which close icon drawable gets read from the theme
                if (viewModelExpanded) {
                    // These bits live only in the local copy, above the full-refresh bit. An
                    // expanded state sets 0x1000000, so only getExpandedIconDrawable is called
                    // later and the collapsed drawable stays null.
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x400101L) != 0 && viewModel != null) {
                viewModelSecondaryModeChecked = viewModel.isSecondaryModeChecked();
            }
            if ((dirtyFlags & 0x400011L) != 0) {
                // A null view model still builds text, with null as the status value. 28.3f is
                // passed with the status value and 12f with the appended " %", and the built
                // result goes to statusLabel.
                TextBuilder textBuilder = TextBuilder.create(viewModel != null ? viewModel.getStatusText() : null, 28.3f);
                textBuilder.append(" %", 12f);
                statusText = textBuilder.build();
            }
            if ((dirtyFlags & 0x400081L) != 0 && viewModel != null) {
                viewModelModeChecked = viewModel.isModeChecked();
            }
        }

        // Each setter below uses the same mask as the read that fills its local. A default of null
        // or 0 therefore reaches a view only when that read ran and found no model.
        Drawable secondaryIconDrawable = null;
        Drawable footerIconDrawable = null;
        ShapeDrawable containerBackground = null;
        Drawable secondaryIconBackground = null;
        Drawable footerIconBackground = null;
        int actionLabelTextColor = 0;
        Drawable openIconDrawable = null;
        int openLabelTextColor = 0;
        Drawable switchThumbDrawable = null;
        Drawable actionIconDrawable = null;
        Drawable separatorBackground = null;
        // Union of the theme masks except 0x800 and 0x1000, which are handled with the close icon.
        // Each branch pairs one theme property bit with 0x2 and 0x400000; for example, 0x408002
        // covers the secondary icon drawable.
        if ((dirtyFlags & 0x7fe602L) != 0) {
            if ((dirtyFlags & 0x408002L) != 0 && themeViewModel != null) {
                secondaryIconDrawable = themeViewModel.getSecondaryIconDrawable();
            }
            if ((dirtyFlags & 0x420002L) != 0 && themeViewModel != null) {
                footerIconDrawable = themeViewModel.getFooterIconDrawable();
            }
            if ((dirtyFlags & 0x400202L) != 0) {
                // The container background is rebuilt even without a theme, using color 0, with
                // the uniform rounded-rect helper and the argument 3.3f.
                int containerBackgroundColor = themeViewModel != null ? themeViewModel.getContainerBackgroundColor() : 0;
                containerBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.container, 3.3f, containerBackgroundColor);
            }
            if ((dirtyFlags & 0x404002L) != 0 && themeViewModel != null) {
                secondaryIconBackground = themeViewModel.getSecondaryIconBackground();
            }
            if ((dirtyFlags & 0x410002L) != 0 && themeViewModel != null) {
                footerIconBackground = themeViewModel.getFooterIconBackground();
            }
            if ((dirtyFlags & 0x600002L) != 0 && themeViewModel != null) {
                actionLabelTextColor = themeViewModel.getActionLabelTextColor();
            }
            if ((dirtyFlags & 0x400402L) != 0 && themeViewModel != null) {
                openIconDrawable = themeViewModel.getOpenIconDrawable();
            }
            if ((dirtyFlags & 0x402002L) != 0 && themeViewModel != null) {
                openLabelTextColor = themeViewModel.getOpenLabelTextColor();
            }
            if ((dirtyFlags & 0x440002L) != 0 && themeViewModel != null) {
                switchThumbDrawable = themeViewModel.getSwitchThumbDrawable();
            }
            if ((dirtyFlags & 0x500002L) != 0 && themeViewModel != null) {
                actionIconDrawable = themeViewModel.getActionIconDrawable();
            }
            if ((dirtyFlags & 0x480002L) != 0) {
                int separatorBackgroundColor = themeViewModel != null ? themeViewModel.getSeparatorBackgroundColor() : 0;
                // Unlike the container, the separator shape uses Corner.BOTTOM with the same 3.3f
                // argument.
                separatorBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.separatorView, 3.3f, RoundedRectDrawableUtils.Corner.BOTTOM, separatorBackgroundColor);
            }
        }

        Drawable collapsedIconDrawable = null;
        Drawable expandedIconDrawable = null;
        // Reached through the local bits that the expanded check sets, and that check sets only
        // one of them, so at most one of the two icon getters is called.
        if ((dirtyFlags & 0x1800000L) != 0) {
            if ((dirtyFlags & 0x800000L) != 0 && themeViewModel != null) {
                collapsedIconDrawable = themeViewModel.getCollapsedIconDrawable();
            }
            if ((dirtyFlags & 0x1000000L) != 0 && themeViewModel != null) {
                expandedIconDrawable = themeViewModel.getExpandedIconDrawable();
            }
        }
        Drawable closeIconDrawable = null;
        // Uses the same mask as the expanded read, so the icon is reapplied when the state, either
        // icon property or either whole model changes.
        if ((dirtyFlags & 0x40180bL) != 0) {
            closeIconDrawable = viewModelExpanded ? expandedIconDrawable : collapsedIconDrawable;
        }

        // Setup that runs only on a full refresh: the listeners, the toggle radius of 30.0f, and
        // the footer's white background built with 45.0f and Corner.ALL. None of these depend on
        // model values.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.overlayView.setOnClickListener(mClickCallback7);
            this.modeSwitch.setOnClickListener(mClickCallback6);
            this.closeTouchArea.setOnClickListener(mClickCallback1);
            this.modeToggle.setRadius(30.0f);
            this.actionBackground.setOnClickListener(mClickCallback9);
            this.secondaryModeSwitch.setOnClickListener(mClickCallback8);
            this.secondaryIcon.setOnClickListener(mClickCallback2);
            this.secondaryIcon.setOnLongClickListener(mLongClickCallback3);
            android.view.View viewFooterView = this.footerView;
            this.footerView.setBackground(com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils.createRoundRectDrawableForView(viewFooterView, 45.0f, com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils.Corner.ALL, ViewDataBinding.getColorFromResource(viewFooterView, android.R.color.white)));
            this.footerIcon.setOnClickListener(mClickCallback4);
            this.footerIcon.setOnLongClickListener(mLongClickCallback5);
        }
        // One thumb drawable from the theme is shared by both switches.
        if ((dirtyFlags & 0x440002L) != 0) {
            this.modeSwitch.setThumbDrawable(switchThumbDrawable);
            this.secondaryModeSwitch.setThumbDrawable(switchThumbDrawable);
        }
        // The binding adapter leaves the switch untouched when it already has the requested
        // checked state.
        if ((dirtyFlags & 0x400081L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.modeSwitch, viewModelModeChecked);
        }
        if ((dirtyFlags & 0x40180bL) != 0) {
            this.closeIcon.setImageDrawable(closeIconDrawable);
        }
        if ((dirtyFlags & 0x400402L) != 0) {
            this.openIcon.setImageDrawable(openIconDrawable);
        }
        if ((dirtyFlags & 0x402002L) != 0) {
            this.openLabel.setTextColor(openLabelTextColor);
        }
        // The included toggle gets the same model and theme objects. Its setters mark it dirty,
        // and executeBindingsOn at the end applies them in this same pass.
        if ((dirtyFlags & 0x400001L) != 0) {
            this.modeToggle.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x400002L) != 0) {
            this.modeToggle.setTheme(themeViewModel);
        }
        if ((dirtyFlags & 0x400011L) != 0) {
            TextViewBindingAdapter.setText(this.statusLabel, statusText);
        }
        if ((dirtyFlags & 0x400202L) != 0) {
            this.container.setBackground(containerBackground);
        }
        if ((dirtyFlags & 0x480002L) != 0) {
            this.separatorView.setBackground(separatorBackground);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            this.actionIcon.setImageDrawable(actionIconDrawable);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            this.actionLabel.setTextColor(actionLabelTextColor);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondaryModeSwitch, viewModelSecondaryModeChecked);
        }
        if ((dirtyFlags & 0x400021L) != 0) {
            this.secondaryIcon.setEnabled(viewModelSecondaryIconEnabled);
        }
        if ((dirtyFlags & 0x404002L) != 0) {
            this.secondaryIcon.setBackground(secondaryIconBackground);
        }
        if ((dirtyFlags & 0x408002L) != 0) {
            this.secondaryIcon.setImageDrawable(secondaryIconDrawable);
        }
        if ((dirtyFlags & 0x400041L) != 0) {
            this.footerIcon.setEnabled(viewModelFooterIconEnabled);
        }
        if ((dirtyFlags & 0x410002L) != 0) {
            this.footerIcon.setBackground(footerIconBackground);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            this.footerIcon.setImageDrawable(footerIconDrawable);
        }
        // Runs the child's pending bindings last, after its variables have been set above.
        executeBindingsOn(this.modeToggle);
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor's listeners: 1 closeTouchArea, 2 secondaryIcon, 4
        // footerIcon, 6 modeSwitch, 7 overlayView, 8 secondaryModeSwitch, 9 actionBackground. Each
        // case reads the view model at click time and does nothing when it is null. Ids 6 and 7
        // both call onModeSwitchClick, and 8 and 9 both call onSecondaryModeSwitchClick.
        switch(sourceId) {
            case 1: {
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel viewModel = quickActionMenuItemViewModel;


                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel viewModel = quickActionMenuItemViewModel;


                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.onSecondaryIconClick();
                }
                break;
            }
            case 9: {
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel viewModel = quickActionMenuItemViewModel;


                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.onSecondaryModeSwitchClick();
                }
                break;
            }
            case 6: {
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel viewModel = quickActionMenuItemViewModel;


                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.onModeSwitchClick();
                }
                break;
            }
            case 4: {
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel viewModel = quickActionMenuItemViewModel;


                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.onFooterIconClick();
                }
                break;
            }
            case 7: {
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel viewModel = quickActionMenuItemViewModel;


                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.onModeSwitchClick();
                }
                break;
            }
            case 8: {
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel viewModel = quickActionMenuItemViewModel;


                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.onSecondaryModeSwitchClick();
                }
                break;
            }
        }
    }
    @Override
    public final boolean onCallbackLongClick(int sourceId , android.view.View callbackArg_0) {
        // Long-click ids are 5 for footerIcon and 3 for secondaryIcon. The result tells the view
        // whether the press was consumed, so with no view model, or an unknown id, this returns
        // false and the view's normal long-press handling goes on.
        switch(sourceId) {
            case 5: {
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel viewModel = quickActionMenuItemViewModel;


                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.onFooterIconLongClick();
                }
                return viewModelNotNull;
            }
            case 3: {
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel viewModel = quickActionMenuItemViewModel;


                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.onSecondaryIconLongClick();
                }
                return viewModelNotNull;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
