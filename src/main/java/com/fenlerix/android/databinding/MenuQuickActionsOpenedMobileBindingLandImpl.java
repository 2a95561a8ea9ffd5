/*
 * Binds a quick-action menu item view model and a theme view model to a layout of switches, icons,
 * texts and an included mode-toggle binding. The setters and the change callbacks only OR bits
 * into the shared dirtyFlags word, always under synchronized(this), and then ask for a rebind.
 * executeBindings takes and clears that word, re-reads only the values whose bits are set, writes
 * them to the views, and then runs the included binding. Listener objects built once in the
 * constructor carry numeric source ids back into onCallbackClick and onCallbackLongClick. Those
 * two methods forward each click or long click to the item view model when one is set.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;
import com.fenlerix.androidCommons.utils.TextBuilder;

/**
 * Implements both generated listener interfaces so that each listener object can call back into
 * this binding with the source id it was created with.
 */
public class MenuQuickActionsOpenedMobileBindingLandImpl extends MenuQuickActionsOpenedMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener, com.fenlerix.android.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 26 is the size of the bindings array that mapBindings fills. Slot 0 is the root,
        // which includes the mode-toggle layout, and that included binding lands in slot 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"menu_quick_actions_mode_toggle_mobile"},
            new int[] {16},
            new int[] {com.fenlerix.android.R.layout.menu_quick_actions_mode_toggle_mobile});
        // Views that have an id but no binding expression are mapped by id to slots 17 to 25, so
        // mapBindings can place them in the array too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startMarginGuideline, 17);
        sViewsWithIds.put(R.id.endMarginGuideline, 18);
        sViewsWithIds.put(R.id.vertivalMiddleStartGuideline, 19);
        sViewsWithIds.put(R.id.vertivalMiddleEndGuideline, 20);
        sViewsWithIds.put(R.id.inAppVolumeTitle, 21);
        sViewsWithIds.put(R.id.audioAlertsTitle, 22);
        sViewsWithIds.put(R.id.voiceGuidanceTitle, 23);
        sViewsWithIds.put(R.id.bottomOpenedActionsBarrier, 24);
        sViewsWithIds.put(R.id.bottomMargin, 25);
    }
    // dirty flags
    private long dirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener pairs this binding with a fixed source id. Ids 1, 2, 4, 6, 7, 8 and 9 are
     * click sources and 3 and 5 are long-click sources, matching the cases in the two callback
     * methods.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnLongClickListener mLongCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnLongClickListener mLongCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root view and fills a 26-slot array, using sIncludes and
     * sViewsWithIds, before the private constructor casts the entries into the typed fields.
     */
    public MenuQuickActionsOpenedMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MenuQuickActionsOpenedMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: the item view model (slot 0), the theme
        // view model (slot 1) and the included binding (slot 2), which onFieldChange switches on.
        // Three Barrier arguments are passed as null instead of array entries.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) null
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
            , (androidx.constraintlayout.widget.Barrier) null
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) null
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        // Tags on the bound views are reset to null once mapBindings has used them to locate the
        // views.
        this.expertModeDivider.setTag(null);
        this.expertModeSwitch.setTag(null);
        this.expertModeIcon.setTag(null);
        this.expertModeToggleArea.setTag(null);
        this.expertModeBackground.setTag(null);
        this.expertModeTitle.setTag(null);
        // Registers the included binding as a child of this one so that its changes reach this
        // binding through onFieldChange slot 2.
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
        // Tagging the root with this binding lets the data binding library find the binding again
        // from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.mCallback1 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // The listeners must exist before invalidateAll below, because the full bind pass attaches
        // them to the views.
        this.mCallback9 = new com.fenlerix.android.generated.callback.OnClickListener(this, 9);
        this.mLongCallback5 = new com.fenlerix.android.generated.callback.OnLongClickListener(this, 5);
        this.mCallback2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        this.mCallback6 = new com.fenlerix.android.generated.callback.OnClickListener(this, 6);
        this.mCallback7 = new com.fenlerix.android.generated.callback.OnClickListener(this, 7);
        this.mLongCallback3 = new com.fenlerix.android.generated.callback.OnLongClickListener(this, 3);
        this.mCallback8 = new com.fenlerix.android.generated.callback.OnClickListener(this, 8);
        this.mCallback4 = new com.fenlerix.android.generated.callback.OnClickListener(this, 4);
        // Schedules the first full pass, which also attaches the listeners and sets the one-time
        // view properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x400000L;
        }
        this.modeToggleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.modeToggleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.modeToggleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeModeToggleBinding((com.fenlerix.android.databinding.MenuQuickActionsModeToggleMobileBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole object as changed and sets 0x1, a bit present in every item mask,
     * so all item values are re-read. Each other id sets one bit that gates a single read in
     * executeBindings. For example, 110 sets 0x20, which only mask 0x400021 tests, so only
     * canDecreaseVolumeWarningModeUserValue and the badge's enabled state are refreshed. Unknown
     * ids return false.
     */
    private boolean onChangeItemViewModel(com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel ItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 238) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets 0x2, which every theme mask contains. The other ids each set one bit, for
     * example 529 sets 0x200, which only mask 0x400202 tests, so only the root background is
     * rebuilt. Bits 0x800 and 0x1000 are also part of mask 0x40180b, so those two theme changes
     * re-run the expert-mode arrow choice.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 529) {
            synchronized(this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 536) {
            synchronized(this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 534) {
            synchronized(this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 575) {
            synchronized(this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 569) {
            synchronized(this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 568) {
            synchronized(this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 571) {
            synchronized(this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 570) {
            synchronized(this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 932) {
            synchronized(this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 672) {
            synchronized(this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 574) {
            synchronized(this) {
                this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 937) {
            synchronized(this) {
                this.dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of the included binding is handled. It sets 0x4 and returns true,
     * so a rebind is scheduled, and that rebind ends by running the included binding.
     */
    private boolean onChangeModeToggleBinding(com.fenlerix.android.databinding.MenuQuickActionsModeToggleMobileBinding ModeToggleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (563 == variableId) {
            setMenuItemViewModel((QuickActionMenuItemViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * updateRegistration moves the observer in slot 0 from the previous model to the new one, or
     * drops it when null is passed. This happens before the field is written, so changes from the
     * new model arrive as slot 0. Setting 0x1 re-reads every item value on the next pass.
     */
    public void setMenuItemViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel MenuItemViewModel) {
        updateRegistration(0, MenuItemViewModel);
        this.itemViewModel = MenuItemViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(563);
        requestRebind();
    }
    /**
     * Same sequence as the item setter, using observer slot 1 and bit 0x2, so every theme-derived
     * value is re-read on the next pass.
     */
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        // These defaults stand in when a model is null. A view is written only when its own bit is
        // set, so a default for an unread value never reaches a view.
        boolean itemViewModelCanDecrease = false;
        boolean itemViewModelCanIncrease = false;
        boolean itemViewModelExpertModeOpened = false;
        boolean itemViewModelVoiceGuidanceEnabled = false;
        SpannableStringBuilder volumeWarningModeUserValueText = null;
        boolean itemViewModelAudioAlertsEnabled = false;
        Drawable themeViewModelItemOpenedLessIcon = null;
        Drawable themeViewModelItemOpenedPlusIcon = null;
        ShapeDrawable rootLayoutBackground = null;
        Drawable themeViewModelItemOpenedLessBackground = null;
        Drawable themeViewModelItemOpenedPlusBackground = null;
        int themeViewModelNeutralPrimaryHigh = 0;
        Drawable themeViewModelExpertModeOpenedIcon = null;
        int themeViewModelExpertModeOpenedTextColor = 0;
        Drawable themeViewModelSwitchThumb = null;
        Drawable themeViewModelItemOpenedPointIcon = null;
        Drawable quickActionDividerBackground = null;
        Drawable themeViewModelExpertModeOpenedArrowDownIcon = null;
        Drawable themeViewModelExpertModeOpenedArrowUpIcon = null;
        Drawable expertModeIconDrawable = null;

        // 0x4019fb is the union of all item-dependent masks, so the item block is skipped when
        // only theme bits are set.
        if ((dirtyFlags & 0x4019fbL) != 0) {

                // Example: after setMenuItemViewModel the flags are 0x1, and 0x1 & 0x400021 is not
                // zero, so this value is re-read.
                if ((dirtyFlags & 0x400021L) != 0) {
                        // read itemViewModel.canDecreaseVolumeWarningModeUserValue
                        itemViewModelCanDecrease = ((itemViewModel != null) ? itemViewModel.canDecreaseVolumeWarningModeUserValue() : false);
                }
                if ((dirtyFlags & 0x400041L) != 0) {
                        // read itemViewModel.canIncreaseVolumeWarningModeUserValue
                        itemViewModelCanIncrease = ((itemViewModel != null) ? itemViewModel.canIncreaseVolumeWarningModeUserValue() : false);
                }
                // The mask also holds theme bits 0x2, 0x800 and 0x1000, so theme changes re-read
                // this flag too. The result adds one extra local bit, 0x1000000 for open and
                // 0x800000 for closed, which only the arrow block below uses. For example, flags
                // 0x8 with the mode open become 0x1000008, and only the up icon is fetched.
                if ((dirtyFlags & 0x40180bL) != 0) {
                        // read itemViewModel.expertModeOpened
                        itemViewModelExpertModeOpened = ((itemViewModel != null) ? itemViewModel.isExpertModeOpened() : false);
                    if((dirtyFlags & 0x40180bL) != 0) {
                        if(itemViewModelExpertModeOpened) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x400101L) != 0) {
                        // read itemViewModel.voiceGuidanceEnabled
                        itemViewModelVoiceGuidanceEnabled = ((itemViewModel != null) ? itemViewModel.isVoiceGuidanceEnabled() : false);
                }
                // Builds a spannable with the value at size 28.3f followed by " %" at 12.0f. When
                // there is no item model, null is passed as the value.
                if ((dirtyFlags & 0x400011L) != 0) {
                        // value in large text followed by a smaller " %"
                        volumeWarningModeUserValueText = TextBuilder.create(((itemViewModel != null) ? itemViewModel.getVolumeWarningModeUserValue() : null), 28.3f).append(" %", 12.0f).build();
                }
                if ((dirtyFlags & 0x400081L) != 0) {
                        // read itemViewModel.audioAlertsEnabled
                        itemViewModelAudioAlertsEnabled = ((itemViewModel != null) ? itemViewModel.isAudioAlertsEnabled() : false);
                }
        }
        // 0x7fe602 is the union of all theme-dependent masks for this block.
        if ((dirtyFlags & 0x7fe602L) != 0) {

                if ((dirtyFlags & 0x408002L) != 0) {
                        themeViewModelItemOpenedLessIcon = ((themeViewModel != null) ? themeViewModel.getItemOpenedLessIcon() : null);
                }
                if ((dirtyFlags & 0x420002L) != 0) {
                        themeViewModelItemOpenedPlusIcon = ((themeViewModel != null) ? themeViewModel.getItemOpenedPlusIcon() : null);
                }
                // The root background is rebuilt from the menu background color with a 3.3f corner
                // value, and the color falls back to 0 when there is no theme.
                if ((dirtyFlags & 0x400202L) != 0) {
                        int themeViewModelMenuBackgroundColor = ((themeViewModel != null) ? themeViewModel.getMenuBackgroundColor() : 0);
                        rootLayoutBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.rootLayout, 3.3f, themeViewModelMenuBackgroundColor);
                }
                if ((dirtyFlags & 0x404002L) != 0) {
                        themeViewModelItemOpenedLessBackground = ((themeViewModel != null) ? themeViewModel.getItemOpenedLessBackground() : null);
                }
                if ((dirtyFlags & 0x410002L) != 0) {
                        themeViewModelItemOpenedPlusBackground = ((themeViewModel != null) ? themeViewModel.getItemOpenedPlusBackground() : null);
                }
                if ((dirtyFlags & 0x600002L) != 0) {
                        // read themeViewModel.neutralPrimaryHigh
                        themeViewModelNeutralPrimaryHigh = ((themeViewModel != null) ? themeViewModel.getNeutralPrimaryHigh() : 0);
                }
                if ((dirtyFlags & 0x400402L) != 0) {
                        themeViewModelExpertModeOpenedIcon = ((themeViewModel != null) ? themeViewModel.getExpertModeOpenedIcon() : null);
                }
                if ((dirtyFlags & 0x402002L) != 0) {
                        themeViewModelExpertModeOpenedTextColor = ((themeViewModel != null) ? themeViewModel.getExpertModeOpenedTextColor() : 0);
                }
                if ((dirtyFlags & 0x440002L) != 0) {
                        themeViewModelSwitchThumb = ((themeViewModel != null) ? themeViewModel.getSwitchThumbDrawable() : null);
                }
                if ((dirtyFlags & 0x500002L) != 0) {
                        themeViewModelItemOpenedPointIcon = ((themeViewModel != null) ? themeViewModel.getItemOpenedPointIcon() : null);
                }
                if ((dirtyFlags & 0x480002L) != 0) {
                        // read themeViewModel.modeBackgroundColor
                        int themeViewModelModeBackgroundColor = ((themeViewModel != null) ? themeViewModel.getModeBackgroundColor() : 0);
                        // Unlike the root background, only the bottom corners of the divider are
                        // rounded.
                        quickActionDividerBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.quickActionDivider, 3.3f, RoundedRectDrawableUtils.Corner.BOTTOM, themeViewModelModeBackgroundColor);
                }
        }
        // Reached only through the bits added at the expert-mode read, so exactly one of the two
        // arrow icons is fetched in a given pass.
        if ((dirtyFlags & 0x1800000L) != 0) {

                if ((dirtyFlags & 0x800000L) != 0) {
                        themeViewModelExpertModeOpenedArrowDownIcon = ((themeViewModel != null) ? themeViewModel.getExpertModeOpenedArrowDownIcon() : null);
                }
                if ((dirtyFlags & 0x1000000L) != 0) {
                        themeViewModelExpertModeOpenedArrowUpIcon = ((themeViewModel != null) ? themeViewModel.getExpertModeOpenedArrowUpIcon() : null);
                }
        }
        // The ternary picks the same branch whose icon was fetched above, so it never selects the
        // icon that stayed null.
        if ((dirtyFlags & 0x40180bL) != 0) {
                // read itemViewModel.expertModeOpened ? arrow up : arrow down
                expertModeIconDrawable = itemViewModelExpertModeOpened ? themeViewModelExpertModeOpenedArrowUpIcon : themeViewModelExpertModeOpenedArrowDownIcon;
        }
        // Runs only on a full invalidation and not on view model changes, so listeners, the
        // include radius and the footer background are set once per invalidateAll.
        if ((dirtyFlags & 0x400000L) != 0) {
                this.expertModeDivider.setOnClickListener(this.mCallback7);
                this.expertModeSwitch.setOnClickListener(this.mCallback6);
                this.expertModeToggleArea.setOnClickListener(this.mCallback1);
                this.modeToggleBinding.setRadius(30.0f);
                this.quickActionSeparator.setOnClickListener(this.mCallback9);
                this.quickActionSwitch.setOnClickListener(this.mCallback8);
                this.quickActionBadge.setOnClickListener(this.mCallback2);
                this.quickActionBadge.setOnLongClickListener(this.mLongCallback3);
                View footerDivider = this.quickActionFooterDivider;
                // The footer divider gets a white background with every corner rounded at 45.0f,
                // built from the view's own context.
                footerDivider.setBackground(RoundedRectDrawableUtils.createRoundRectDrawableForView(footerDivider, 45.0f, RoundedRectDrawableUtils.Corner.ALL, getColorFromResource(footerDivider, android.R.color.white)));
                this.quickActionArrow.setOnClickListener(this.mCallback4);
                this.quickActionArrow.setOnLongClickListener(this.mLongCallback5);
        }
        if ((dirtyFlags & 0x440002L) != 0) {
            // Both switches share the same thumb drawable instance taken from the theme.
            this.expertModeSwitch.setThumbDrawable(themeViewModelSwitchThumb);
            this.quickActionSwitch.setThumbDrawable(themeViewModelSwitchThumb);
        }
        if ((dirtyFlags & 0x400081L) != 0) {
            // expertModeSwitch shows the audio-alerts flag, and its click source 6 calls
            // toggleAudioAlerts.
            CompoundButtonBindingAdapter.setChecked(this.expertModeSwitch, itemViewModelAudioAlertsEnabled);
        }
        if ((dirtyFlags & 0x40180bL) != 0) {
            this.expertModeIcon.setImageDrawable(expertModeIconDrawable);
        }
        if ((dirtyFlags & 0x400402L) != 0) {
            this.expertModeBackground.setImageDrawable(themeViewModelExpertModeOpenedIcon);
        }
        if ((dirtyFlags & 0x402002L) != 0) {
            this.expertModeTitle.setTextColor(themeViewModelExpertModeOpenedTextColor);
        }
        if ((dirtyFlags & 0x400001L) != 0) {
            // Passing the models to the included binding only marks it dirty. Its views are
            // updated by executeBindingsOn at the end of this pass.
            this.modeToggleBinding.setViewModel(itemViewModel);
        }
        if ((dirtyFlags & 0x400002L) != 0) {
            this.modeToggleBinding.setTheme(themeViewModel);
        }
        if ((dirtyFlags & 0x400011L) != 0) {
            TextViewBindingAdapter.setText(this.quickActionTitle, volumeWarningModeUserValueText);
        }
        if ((dirtyFlags & 0x400202L) != 0) {
            this.rootLayout.setBackground(rootLayoutBackground);
        }
        if ((dirtyFlags & 0x480002L) != 0) {
            this.quickActionDivider.setBackground(quickActionDividerBackground);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            this.quickActionIcon.setImageDrawable(themeViewModelItemOpenedPointIcon);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            this.quickActionLabel.setTextColor(themeViewModelNeutralPrimaryHigh);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            // quickActionSwitch shows the voice-guidance flag, and its click source 8 calls
            // toggleVoiceGuidance.
            CompoundButtonBindingAdapter.setChecked(this.quickActionSwitch, itemViewModelVoiceGuidanceEnabled);
        }
        if ((dirtyFlags & 0x400021L) != 0) {
            // The badge is the decrease control (click 2, long click 3), so it is disabled when no
            // decrease is possible or no item model is set.
            this.quickActionBadge.setEnabled(itemViewModelCanDecrease);
        }
        if ((dirtyFlags & 0x404002L) != 0) {
            this.quickActionBadge.setBackground(themeViewModelItemOpenedLessBackground);
        }
        if ((dirtyFlags & 0x408002L) != 0) {
            this.quickActionBadge.setImageDrawable(themeViewModelItemOpenedLessIcon);
        }
        if ((dirtyFlags & 0x400041L) != 0) {
            // The arrow is the increase control (click 4, long click 5) and is enabled the same
            // way, from canIncreaseVolumeWarningModeUserValue.
            this.quickActionArrow.setEnabled(itemViewModelCanIncrease);
        }
        if ((dirtyFlags & 0x410002L) != 0) {
            this.quickActionArrow.setBackground(themeViewModelItemOpenedPlusBackground);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            this.quickActionArrow.setImageDrawable(themeViewModelItemOpenedPlusIcon);
        }
        // Runs the included binding's pending work after its model and theme were set above,
        // within this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.modeToggleBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId, android.view.View view) {
        // Each case copies the model field into a local once and does nothing when it is null.
        // Sources 6 and 7 both toggle audio alerts, and sources 8 and 9 both toggle voice
        // guidance, so two views drive each flag. Long-click ids 3 and 5 fall through to the
        // default case.
        switch (sourceId) {
            case 1: {
                // itemViewModel
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                if (itemViewModel != null) {
                    itemViewModel.toggleExpertModeOpened();
                }
                break;
            }
            case 2: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                if (itemViewModel != null) {
                    // itemViewModel.decreaseVolumeWarningModeUserValue
                    itemViewModel.decreaseVolumeWarningModeUserValue();
                }
                break;
            }
            case 4: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                if (itemViewModel != null) {
                    // itemViewModel.increaseVolumeWarningModeUserValue
                    itemViewModel.increaseVolumeWarningModeUserValue();
                }
                break;
            }
            case 6: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                if (itemViewModel != null) {
                    itemViewModel.toggleAudioAlerts();
                }
                break;
            }
            case 7: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                if (itemViewModel != null) {
                    itemViewModel.toggleAudioAlerts();
                }
                break;
            }
            case 8: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                if (itemViewModel != null) {
                    itemViewModel.toggleVoiceGuidance();
                }
                break;
            }
            case 9: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                if (itemViewModel != null) {
                    itemViewModel.toggleVoiceGuidance();
                }
                break;
            }
            default:
                break;
        }
    }
    @Override
    public final boolean onCallbackLongClick(int sourceId, android.view.View view) {
        switch (sourceId) {
            case 3: {
                // itemViewModel
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                if (itemViewModel != null) {
                    // itemViewModel.startDecreaseVolumeWarningModeUserValue
                    itemViewModel.startDecreaseVolumeWarningModeUserValue();
                    return true;
                }
                return false;
            }
            case 5: {
                QuickActionMenuItemViewModel itemViewModel = this.itemViewModel;
                if (itemViewModel != null) {
                    // itemViewModel.startIncreaseVolumeWarningModeUserValue
                    itemViewModel.startIncreaseVolumeWarningModeUserValue();
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }
}
