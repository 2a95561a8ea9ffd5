/*
 * Binds a quick-actions menu layout to two observable view models: an item view model for sound,
 * volume and expansion state, and a theme view model for colors and drawables. Setters and
 * property-change callbacks set bits in a shared dirty-flag long and then request a rebind.
 * executeBindings snapshots and clears those bits, reads only the values whose bits are set, and
 * writes them to their views. Clicks and long clicks on the views come back through numbered
 * callbacks and call actions on the item view model. An included mode-toggle binding receives the
 * same view models and lifecycle owner and is executed at the end of each pass. Every read or
 * write of the dirty flags happens under synchronized(this).
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.OnLongClickListener;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;
import com.fenlerix.androidCommons.utils.TextBuilder;

/**
 * Implementing both listener interfaces lets every numbered click and long-click listener made in
 * the constructor report back to this object, which picks the view model action by source id. The
 * dirty-flag field holds one bit per tracked input: 0x1 and 0x8 to 0x100 for the item view model
 * and its properties, 0x2 and 0x200 to 0x200000 for the theme view model and its properties, 0x4
 * for the included binding and 0x400000 for a full rebind. 0x800000 and 0x1000000 are only set on
 * the local copy in executeBindings.
 */
public class MenuQuickActionsOpenedMobileBindingImpl extends MenuQuickActionsOpenedMobileBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-five slots are mapped from the inflated hierarchy, and the single include places
        // the mode-toggle layout at slot 16 inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"menu_quick_actions_mode_toggle_mobile"}, new int[]{16}, new int[]{R.layout.menu_quick_actions_mode_toggle_mobile});
        // These eight views are found by id into slots 17 to 24 and handed to the parent binding,
        // but nothing in this class ever writes a view model value to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startMarginGuideline, 17);
        sViewsWithIds.put(R.id.endMarginGuideline, 18);
        sViewsWithIds.put(R.id.audioAlertsTitle, 19);
        sViewsWithIds.put(R.id.audioAlertsBarrier, 20);
        sViewsWithIds.put(R.id.voiceGuidanceTitle, 21);
        sViewsWithIds.put(R.id.voiceGuidanceBarrier, 22);
        sViewsWithIds.put(R.id.inAppVolumeTitle, 23);
        sViewsWithIds.put(R.id.inAppVolumeBarrier, 24);
    }
    /**
     * Each callback's constructor number is the source id that onCallbackClick or
     * onCallbackLongClick switches on, so ids 7 and 9 must stay long-click listeners and the
     * others click listeners.
     */
    @Nullable
    private final View.OnLongClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnLongClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and fills the 25-slot array that the private
     * constructor then casts into typed view fields.
     */
    public MenuQuickActionsOpenedMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MenuQuickActionsOpenedMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used with updateRegistration and onFieldChange:
        // 0 for the item view model, 1 for the theme view model and 2 for the included binding.
        // Each cast index must match where mapBindings put that view. The null arguments leave
        // fields of the parent binding empty for this layout.
        super(bindingComponent, root, 3
                , (Barrier) bindings[20]
                , (View) bindings[6]
                , (SwitchCompat) bindings[5]
                , (TextView) bindings[19]
                , null
                , null
                , (Guideline) bindings[18]
                , (ImageView) bindings[2]
                , (View) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (MenuQuickActionsModeToggleMobileBinding) bindings[16]
                , (Barrier) bindings[24]
                , (TextView) bindings[23]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[17]
                , (View) bindings[13]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , null
                , null
                , (Barrier) bindings[22]
                , (View) bindings[8]
                , (SwitchCompat) bindings[7]
                , (TextView) bindings[21]
                , (ImageView) bindings[10]
                , (View) bindings[12]
                , (ImageView) bindings[11]
                );
        // Once mapping has read the tags on bound views, they are cleared so the views do not keep
        // them.
        this.expertModeRow.setTag(null);
        this.expertModeSwitch.setTag(null);
        this.expertModeIcon.setTag(null);
        this.expertModeDivider.setTag(null);
        this.expertModeBackground.setTag(null);
        this.expertModeTitle.setTag(null);
        // Registers the mode-toggle binding as a child of this one, so it follows this parent's
        // rebinds.
        setContainedBinding(this.modeToggleBinding);
        this.quickActionTitle.setTag(null);
        this.rootLayout.setTag(null);
        this.quickActionDivider.setTag(null);
        this.quickActionIcon.setTag(null);
        this.quickActionLabel.setTag(null);
        this.quickActionSeparator.setTag(null);
        this.quickActionSwitch.setTag(null);
        this.quickActionBadge.setTag(null);
        this.quickActionFooterDivider.setTag(null);
        this.quickActionArrow.setTag(null);
        // Storing this binding under the dataBinding tag lets the same binding object be found
        // again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback9 = new OnLongClickListener(this, 9);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback7 = new OnLongClickListener(this, 7);
        mCallback4 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 8);
        // The listeners must be created before this call, because the first executeBindings
        // attaches them when it sees the full-invalidation bit.
        invalidateAll();
    }

    /**
     * Pending work in the included binding alone also counts, since this binding's executeBindings
     * is what runs it at the end of each pass.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as every writer keeps this check consistent with setters
        // running on other threads.
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (modeToggleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit 0x400000 is set. Every mask below includes it, so all
            // values are rebound and the one-time listener setup runs. The included binding is
            // invalidated too, so both refresh together. The initial -1 makes hasPendingBindings report pending
            // work until this first call.
            mDirtyFlags = 4194304L;
        }
        modeToggleBinding.invalidateAll();
        // requestRebind schedules a later executeBindings, and because bits only accumulate until
        // then, several changes in a row are applied in one pass.
        requestRebind();
    }

    /**
     * The owner is passed down so the included layout observes with the same lifecycle owner as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        modeToggleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only ids 563 and 938 are accepted. Any other id stores nothing and returns false, so a
     * caller can tell that the variable does not belong to this layout. Passing an object of the
     * wrong type for either id throws ClassCastException at the cast. Example: setVariable(938,
     * theme) calls setThemeViewModel and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (563 == variableId) {
            setMenuItemViewModel((QuickActionMenuItemViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, …) moves the change listener from the old item view model to the new
     * one, so its later property changes arrive in onFieldChange as slot 0. Bit 0x1 is in every
     * item-driven mask in executeBindings, so replacing the object rereads all item values and
     * passes it to the mode toggle again. Passing null unregisters and leaves every item value at
     * its false or null default.
     */
    public void setMenuItemViewModel(@Nullable QuickActionMenuItemViewModel MenuItemViewModel) {
        updateRegistration(0, MenuItemViewModel);
        this.itemViewModel = MenuItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's own variable are told about the replacement; requestRebind
        // then schedules the pass that applies bit 0x1.
        notifyPropertyChanged(563);
        requestRebind();
    }
    /**
     * Works like setMenuItemViewModel but uses slot 1. Bit 0x2 is in every theme-driven mask and
     * in the isExpanded mask, so a new theme view model rereads every color, every drawable and
     * the arrow choice. With null, colors stay 0 and drawables stay null.
     */
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    /**
     * Dispatch is by registration slot, not by the object's type. Returning true makes the base
     * class request a rebind, and false drops the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((QuickActionMenuItemViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeModeToggleBinding((MenuQuickActionsModeToggleMobileBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets one bit, and among the inner masks in executeBindings only the
     * ones that read that property test it. Trace: property 72 sets 0x10, which only the 0x400011
     * mask matches, so the next pass rereads isGuidanceSoundOn and checks expertModeSwitch without
     * touching any other view. Property 238 sets 0x8, part of 0x40180b, which rereads isExpanded
     * and picks the arrow drawable. Id 0 stands for all properties, and any unknown id returns
     * false and causes no rebind.
     */
    private boolean onChangeItemViewModel(QuickActionMenuItemViewModel ItemViewModel, int fieldId) {
        // field id 0 means every property changed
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
     * Theme property ids map to bits 0x200 through 0x200000. Bits 536 (0x800) and 534 (0x1000) are
     * left out of the theme block's 0x7fe602 guard and fall in the 0x40180b mask, so a change to
     * either rereads isExpanded and fetches only the arrow drawable the current state needs.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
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
     * Any change reported by the included binding marks slot bit 0x4. No mask in executeBindings tests 0x4 on
     * its own.
     */
    private boolean onChangeModeToggleBinding(MenuQuickActionsModeToggleMobileBinding ModeToggleBinding, int fieldId) {
        // Other property ids from the included binding return false here and are left to that
        // binding's own pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads into locals only the values whose dirty bits are set,
     * then it writes each local to its views under the same mask, so a view is touched only when a
     * value it shows was marked. A local keeps its false, 0 or null default when its view model is
     * null, and that default is still written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and cleared under the lock, a change reported while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view models are read once into locals, so the whole pass uses the same pair even if
        // a setter replaces a field meanwhile.
        QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
        boolean isAlertsSoundOn = false;
        SpannableStringBuilder charSequence = null;
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        boolean canIncreaseVolume = false;
        Drawable menuArrowDownDrawable20 = null;
        Drawable customQaSwitchThumbDrawable10 = null;
        Drawable menuBackgroundDrawable5 = null;
        ShapeDrawable accountBackgroundDrawable6 = null;
        Drawable menuVolumeLeftDrawable14 = null;
        Drawable menuArrowUpDrawable21 = null;
        Drawable menuQuickSettingsDrawable11 = null;
        boolean isExpanded = false;
        Drawable menuVolumeLessDrawable17 = null;
        Drawable menuVolumeRightDrawable9 = null;
        int textPrimaryActiveColor4 = 0;
        Drawable menuItemExpertModeDrawable1 = null;
        boolean isGuidanceSoundOn = false;
        java.lang.String volumeLevelText = null;
        Drawable systemVolumeProblemDrawable8 = null;
        int backgroundColor7 = 0;
        boolean canDecreaseVolume = false;
        Drawable menuVolumePlusDrawable15 = null;
        int systemVolumeProblemBackgroundColor3 = 0;
        int menuTextColor22 = 0;

        // This guard is the union of the item masks below plus theme bits 0x2, 0x800 and 0x1000,
        // which the arrow choice depends on. When none are set, the item view model is not called
        // at all.
        if ((dirtyFlags & 0x4019fbL) != 0) {


                if (((dirtyFlags & 0x400081L) != 0)) {
                        if (itemViewModel != null) {
                            canDecreaseVolume = itemViewModel.canDecreaseVolume();
                        }
                }
                if (((dirtyFlags & 0x400101L) != 0)) {
                        if (itemViewModel != null) {
                            canIncreaseVolume = itemViewModel.canIncreaseVolume();
                        }
                }
                if (((dirtyFlags & 0x40180bL) != 0)) {
                        if (itemViewModel != null) {
                            isExpanded = itemViewModel.isExpanded();
                        }
                    // Exactly one marker is added. Expanded sets 0x1000000. Collapsed, or a null
                    // item view model that leaves isExpanded false, sets 0x800000. Only the marked
                    // arrow is fetched from the theme below.
                    if((dirtyFlags & 0x40180bL) != 0) {
                        // mark which arrow drawable has to be read from the theme
                        if(isExpanded) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                }
                if (((dirtyFlags & 0x400021L) != 0)) {
                        if (itemViewModel != null) {
                            isAlertsSoundOn = itemViewModel.isAlertsSoundOn();
                        }
                }
                // Example: a volume text of "40" becomes "40" at size 28.3 followed by " %" at
                // size 12.0 for quickActionTitle. The builder runs even when the item view model
                // is null, with a null text.
                if (((dirtyFlags & 0x400041L) != 0)) {
                        if (itemViewModel != null) {
                            volumeLevelText = itemViewModel.getVolumeLevelText();
                        }

                        // volume value in large text followed by a smaller " %"
                        TextBuilder convertvolumeLevelTextToBuilder = TextBuilder.create(volumeLevelText, 28.3f);
                        convertvolumeLevelTextToBuilder.append(" %", 12.0f);
                        charSequence = convertvolumeLevelTextToBuilder.build();
                }
                if (((dirtyFlags & 0x400011L) != 0)) {
                        if (itemViewModel != null) {
                            isGuidanceSoundOn = itemViewModel.isGuidanceSoundOn();
                        }
                }
        }
        // This guard is the union of the theme masks below. It leaves out 0x800 and 0x1000, which
        // only feed the arrow drawables read later.
        if ((dirtyFlags & 0x7fe602L) != 0) {


                if (((dirtyFlags & 0x410002L) != 0)) {
                        if (themeViewModel != null) {
                            menuVolumeLessDrawable17 = themeViewModel.getMenuVolumeLessDrawable();
                        }
                }
                if (((dirtyFlags & 0x440002L) != 0)) {
                        if (themeViewModel != null) {
                            menuVolumePlusDrawable15 = themeViewModel.getMenuVolumePlusDrawable();
                        }
                }
                // Each time this mask is dirty, the account background color becomes a new shape
                // drawable with uniform corner radius 3.3 for rootLayout. With no theme view model
                // the color passed is 0.
                if (((dirtyFlags & 0x400202L) != 0)) {
                        if (themeViewModel != null) {
                            backgroundColor7 = themeViewModel.getMenuAccountBackgroundColor();
                        }

                        accountBackgroundDrawable6 = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(rootLayout, 3.3f, backgroundColor7);
                }
                if (((dirtyFlags & 0x408002L) != 0)) {
                        if (themeViewModel != null) {
                            menuVolumeLeftDrawable14 = themeViewModel.getMenuVolumeLeftDrawable();
                        }
                }
                if (((dirtyFlags & 0x420002L) != 0)) {
                        if (themeViewModel != null) {
                            menuVolumeRightDrawable9 = themeViewModel.getMenuVolumeRightDrawable();
                        }
                }
                // Only theme property 937 (0x200000), a new theme view model or a full rebind
                // rereads this color for quickActionLabel.
                if (((dirtyFlags & 0x600002L) != 0)) {
                        if (themeViewModel != null) {
                            textPrimaryActiveColor4 = themeViewModel.getTextPrimaryActiveColor();
                        }
                }
                if (((dirtyFlags & 0x400402L) != 0)) {
                        if (themeViewModel != null) {
                            menuQuickSettingsDrawable11 = themeViewModel.getMenuQuickSettingsDrawable();
                        }
                }
                if (((dirtyFlags & 0x402002L) != 0)) {
                        if (themeViewModel != null) {
                            menuTextColor22 = themeViewModel.getMenuTextColor();
                        }
                }
                if (((dirtyFlags & 0x404002L) != 0)) {
                        if (themeViewModel != null) {
                            customQaSwitchThumbDrawable10 = themeViewModel.getCustomQaSwitchThumbDrawable();
                        }
                }
                if (((dirtyFlags & 0x500002L) != 0)) {
                        if (themeViewModel != null) {
                            systemVolumeProblemDrawable8 = themeViewModel.getSystemVolumeProblemDrawable();
                        }
                }
                // The problem background color fills a new drawable for quickActionDivider with
                // Corner.BOTTOM rounded at radius 3.3. A null theme leaves the color at 0.
                if (((dirtyFlags & 0x480002L) != 0)) {
                        if (themeViewModel != null) {
                            systemVolumeProblemBackgroundColor3 = themeViewModel.getProblemActiveBackgroundColor();
                        }

                        menuBackgroundDrawable5 = RoundedRectDrawableUtils.createRoundRectDrawableForView(quickActionDivider, 3.3f, RoundedRectDrawableUtils.Corner.BOTTOM, systemVolumeProblemBackgroundColor3);
                }
        }
        // If no marker was added, the item block did not match 0x40180b, both arrows stay null and
        // the icon is not rewritten either.
        if ((dirtyFlags & 0x1800000L) != 0) {
            if ((dirtyFlags & 0x800000L) != 0 && themeViewModel != null) {
                menuArrowUpDrawable21 = themeViewModel.getMenuArrowUpDrawable();
            }
            if ((dirtyFlags & 0x1000000L) != 0 && themeViewModel != null) {
                menuArrowDownDrawable20 = themeViewModel.getMenuArrowDownDrawable();
            }
        }
        // The icon is rewritten only when isExpanded or one of the arrow inputs changed. Example:
        // with the item expanded and theme property 534 firing, 0x1000 is set, isExpanded reads
        // true, 0x1000000 is added, the down-arrow drawable is read and expertModeIcon shows it.
        long expandedDirtyFlags = dirtyFlags & 0x40180bL;
        if (expandedDirtyFlags != 0) {
            menuItemExpertModeDrawable1 = isExpanded ? menuArrowDownDrawable20 : menuArrowUpDrawable21;
        }
        // one-time setup after a full invalidation
        if ((dirtyFlags & 0x400000L) != 0) {
                // The listeners, the toggle radius of 30 and the footer background are set only
                // under the full-invalidation bit, so later property changes never reattach them.
                // The callback each view gets here decides the action run in the callback methods
                // below.
                this.expertModeRow.setOnClickListener(mCallback3);
                this.expertModeSwitch.setOnClickListener(mCallback2);
                this.expertModeDivider.setOnClickListener(mCallback1);
                this.modeToggleBinding.setRadius(30.0f);
                this.quickActionSeparator.setOnClickListener(mCallback5);
                this.quickActionSwitch.setOnClickListener(mCallback4);
                this.quickActionBadge.setOnClickListener(mCallback6);
                this.quickActionBadge.setOnLongClickListener(mCallback7);
            View footerDivider = this.quickActionFooterDivider;
            // The footer background is built against the view itself: radius 45 on all corners,
            // filled with the white color from resources.
            footerDivider.setBackground(RoundedRectDrawableUtils.createRoundRectDrawableForView(footerDivider, 45.0f, RoundedRectDrawableUtils.Corner.ALL, ViewDataBinding.getColorFromResource(footerDivider, android.R.color.white)));
                this.quickActionArrow.setOnClickListener(mCallback8);
                this.quickActionArrow.setOnLongClickListener(mCallback9);
        }
        // Both switches receive the same thumb drawable object from the theme whenever property
        // 932 or the theme itself changes.
        if ((dirtyFlags & 0x404002L) != 0) {

            this.expertModeSwitch.setThumbDrawable(customQaSwitchThumbDrawable10);
            this.quickActionSwitch.setThumbDrawable(customQaSwitchThumbDrawable10);
        }
        // expertModeSwitch follows isGuidanceSoundOn, and quickActionSwitch below follows
        // isAlertsSoundOn. With no item view model, both are set unchecked.
        if ((dirtyFlags & 0x400011L) != 0) {

            this.expertModeSwitch.setChecked(isGuidanceSoundOn);
        }
        if (expandedDirtyFlags != 0) {

            this.expertModeIcon.setImageDrawable(menuItemExpertModeDrawable1);
        }
        if ((dirtyFlags & 0x400402L) != 0) {

            this.expertModeBackground.setImageDrawable(menuQuickSettingsDrawable11);
        }
        if ((dirtyFlags & 0x402002L) != 0) {

            this.expertModeTitle.setTextColor(menuTextColor22);
        }
        // The included layout gets this layout's item and theme view models, each only when its
        // own bit or a full invalidation is set.
        if ((dirtyFlags & 0x400001L) != 0) {

            this.modeToggleBinding.setViewModel(itemViewModel);
        }
        if ((dirtyFlags & 0x400002L) != 0) {

            this.modeToggleBinding.setTheme(themeViewModel);
        }
        if ((dirtyFlags & 0x400041L) != 0) {

            TextViewBindingAdapter.setText(this.quickActionTitle, charSequence);
        }
        if ((dirtyFlags & 0x400202L) != 0) {

            this.rootLayout.setBackground(accountBackgroundDrawable6);
        }
        if ((dirtyFlags & 0x480002L) != 0) {

            this.quickActionDivider.setBackground(menuBackgroundDrawable5);
        }
        if ((dirtyFlags & 0x500002L) != 0) {

            this.quickActionIcon.setImageDrawable(systemVolumeProblemDrawable8);
        }
        if ((dirtyFlags & 0x600002L) != 0) {

            this.quickActionLabel.setTextColor(textPrimaryActiveColor4);
        }
        if ((dirtyFlags & 0x400021L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.quickActionSwitch, isAlertsSoundOn);
        }
        // quickActionBadge and quickActionArrow are enabled from canDecreaseVolume and
        // canIncreaseVolume. With no item view model both are disabled, and a disabled view fires
        // none of its click callbacks.
        if ((dirtyFlags & 0x400081L) != 0) {

            this.quickActionBadge.setEnabled(canDecreaseVolume);
        }
        // The badge background and image come from separate theme properties (0x8000 and 0x10000),
        // so either can change alone. The arrow likewise uses 0x20000 and 0x40000.
        if ((dirtyFlags & 0x408002L) != 0) {

            this.quickActionBadge.setBackground(menuVolumeLeftDrawable14);
        }
        if ((dirtyFlags & 0x410002L) != 0) {

            this.quickActionBadge.setImageDrawable(menuVolumeLessDrawable17);
        }
        if ((dirtyFlags & 0x400101L) != 0) {

            this.quickActionArrow.setEnabled(canIncreaseVolume);
        }
        if ((dirtyFlags & 0x420002L) != 0) {

            this.quickActionArrow.setBackground(menuVolumeRightDrawable9);
        }
        if ((dirtyFlags & 0x440002L) != 0) {

            this.quickActionArrow.setImageDrawable(menuVolumePlusDrawable15);
        }
        // The child runs last, after it has received its view models above, so it binds against
        // the new values in this same pass.
        ViewDataBinding.executeBindingsOn(modeToggleBinding);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Click ids map as follows: 1 calls toggleExpanded (expertModeDivider), 2 and 3 call
            // toggleCoyoteMute (expertModeSwitch, expertModeRow), 4 and 5 call
            // toggleNavigationMute (quickActionSwitch, quickActionSeparator), 6 calls muteAlerts
            // (quickActionBadge) and 8 calls muteGuidance (quickActionArrow). With no item view
            // model a click does nothing.
            case 1: {
                // localize variables for thread safety
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.toggleExpanded();
                }
                break;
            }
            case 2: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                boolean itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.toggleCoyoteMute();
                }
                break;
            }
            case 3: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                boolean itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.toggleCoyoteMute();
                }
                break;
            }
            case 4: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                boolean itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.toggleNavigationMute();
                }
                break;
            }
            case 5: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                boolean itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.toggleNavigationMute();
                }
                break;
            }
            case 6: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                boolean itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.muteAlerts();
                }
                break;
            }
            // A long press on quickActionArrow arrives instead as id 9 in onCallbackLongClick,
            // which calls unmuteGuidance.
            case 8: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                boolean itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.muteGuidance();
                }
                break;
            }
        }
    }
    /**
     * Long-click ids 7 (quickActionBadge) and 9 (quickActionArrow) call unmuteAlerts and
     * unmuteGuidance. The result is whether an item view model was present, so a long press is
     * consumed only when an action ran, and any other id returns false.
     */
    @Override
    public final boolean onCallbackLongClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 9: {
                // localize variables for thread safety
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.unmuteGuidance();
                }
                return itemViewModelJavaLangObjectNull;
            }
            case 7: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                boolean itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.unmuteAlerts();
                }
                return itemViewModelJavaLangObjectNull;
            }
        }
        return false;
    }
}
