/*
 * Binds a quick-actions volume menu layout to a QuickActionMenuItemViewModel and a
 * MobileThemeViewModel. Setters and property-change callbacks set bits in mDirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits and updates only the views whose
 * values they cover. For example, a change to the decrease-button background reruns only the code
 * behind mask 0x404002. Clicks and long clicks come through numbered listener objects into
 * onCallbackClick and onCallbackLongClick, which forward them to the menu item view model. An
 * included mode-toggle binding receives the same view models, the same lifecycle owner,
 * invalidation and execution pass.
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

public class MenuQuickActionsOpenedVolumeWarningMobileBindingLandImpl extends MenuQuickActionsOpenedVolumeWarningMobileBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) contains one include, the mode-toggle layout, which is placed in slot
        // 16; the bindings array has 26 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"menu_quick_actions_mode_toggle_mobile"},
            new int[] {16},
            new int[] {R.layout.menu_quick_actions_mode_toggle_mobile});
        // Views found only by their id go into slots 17 to 25, after the include, and the
        // constructor casts each slot to its view type.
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
    /**
     * Each listener carries a fixed source id, set in the constructor, which comes back as
     * sourceId in onCallbackClick or onCallbackLongClick.
     */
    @Nullable
    private final View.OnClickListener actionMenuButtonClickListener;
    @Nullable
    private final View.OnClickListener modeToggleSwitchClickListener;
    @Nullable
    private final View.OnLongClickListener secondaryActionButtonLongClickListener;
    @Nullable
    private final View.OnClickListener secondaryActionButtonClickListener;
    @Nullable
    private final View.OnLongClickListener primaryActionButtonLongClickListener;
    @Nullable
    private final View.OnClickListener primaryActionButtonClickListener;
    @Nullable
    private final View.OnClickListener audioAlertsSwitchClickListener;
    @Nullable
    private final View.OnClickListener inAppVolumeAreaClickListener;
    @Nullable
    private final View.OnClickListener toggleTouchAreaClickListener;

    /**
     * Maps the inflated root into a 26-slot array using the static include and id tables, then
     * passes that array to the private constructor.
     */
    public MenuQuickActionsOpenedVolumeWarningMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MenuQuickActionsOpenedVolumeWarningMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared, matching localFieldId 0, 1 and 2 in onFieldChange.
        // Three view positions receive null, so those base-class view fields stay null in this
        // binding.
        super(bindingComponent, root, 3
            , null
            , (View) bindings[10]
            , (SwitchCompat) bindings[9]
            , (TextView) bindings[22]
            , (View) bindings[25]
            , (Barrier) bindings[24]
            , (Guideline) bindings[18]
            , (ImageView) bindings[2]
            , (View) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (MenuQuickActionsModeToggleMobileBinding) bindings[16]
            , null
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[17]
            , (View) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[15]
            , (Guideline) bindings[20]
            , (Guideline) bindings[19]
            , null
            , (View) bindings[12]
            , (SwitchCompat) bindings[11]
            , (TextView) bindings[23]
            , (ImageView) bindings[6]
            , (View) bindings[8]
            , (ImageView) bindings[7]
            );
        // Clears the tags that were used to locate these views while mapping, so the tags do not
        // stay on the views.
        this.actionMenuButton.setTag(null);
        this.modeToggleSwitch.setTag(null);
        this.actionIcon.setTag(null);
        this.toggleTouchArea.setTag(null);
        this.modeIcon.setTag(null);
        this.statusText.setTag(null);
        // Registers the included mode-toggle binding as contained in this one, so the two bindings
        // are linked.
        setContainedBinding(this.modeToggleLayout);
        this.volumeText.setTag(null);
        this.volumeContainer.setTag(null);
        this.bottomPanel.setTag(null);
        this.audioAlertsIcon.setTag(null);
        this.voiceGuidanceText.setTag(null);
        this.inAppVolumeArea.setTag(null);
        this.audioAlertsSwitch.setTag(null);
        this.primaryActionButton.setTag(null);
        this.circleBackground.setTag(null);
        this.secondaryActionButton.setTag(null);
        // Stores this binding on the root under the data-binding tag, so it can be fetched back
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        actionMenuButtonClickListener = new OnClickListener(this, 7);
        primaryActionButtonLongClickListener = new OnLongClickListener(this, 3);
        audioAlertsSwitchClickListener = new OnClickListener(this, 8);
        toggleTouchAreaClickListener = new OnClickListener(this, 1);
        inAppVolumeAreaClickListener = new OnClickListener(this, 9);
        secondaryActionButtonLongClickListener = new OnLongClickListener(this, 5);
        secondaryActionButtonClickListener = new OnClickListener(this, 4);
        modeToggleSwitchClickListener = new OnClickListener(this, 6);
        primaryActionButtonClickListener = new OnClickListener(this, 2);
        // Until this call mDirtyFlags holds its all-ones start value; from here on it holds only
        // the full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        modeToggleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (modeToggleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding as well, so both react to the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        modeToggleLayout.setLifecycleOwner(lifecycleOwner);
    }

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
     * Observes the view model as local field 0, stores it, sets bit 0x1 and schedules a rebind.
     * Bit 0x1 is part of every mask that reads menu-item properties, so all of them are refreshed.
     * After null is passed, the next pass uses false and null defaults.
     */
    public void setMenuItemViewModel(@Nullable QuickActionMenuItemViewModel MenuItemViewModel) {
        updateRegistration(0, MenuItemViewModel);
        this.mMenuItemViewModel = MenuItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(563);
        super.requestRebind();
    }
    /**
     * Observes the theme as local field 1 and sets bit 0x2, which every theme-dependent mask
     * contains, so a new theme refreshes all colours and drawables.
     */
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItemViewModel((QuickActionMenuItemViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeModeToggleLayout((MenuQuickActionsModeToggleMobileBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (all properties) sets bit 0x1. Each other recognized id sets one narrower bit
     * tested in executeBindings: 0x8 for the arrow icon, 0x10 for the volume text, 0x20 for
     * decrease-enabled, 0x40 for increase-enabled, 0x80 for the mode switch and 0x100 for the
     * audio alerts switch. Unknown ids return false.
     */
    private boolean onChangeMenuItemViewModel(QuickActionMenuItemViewModel MenuItemViewModel, int fieldId) {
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
     * Field id 0 sets 0x2. Every other recognized id sets one bit between 0x200 and 0x200000, and
     * each bit gates one theme getter in executeBindings. For example, 0x4000 gates the
     * decrease-button background and 0x200000 the voice-guidance text colour. The bits 0x800 and
     * 0x1000 feed the arrow icon.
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
     * Any change to the included binding, signalled as field id 0, sets bit 0x4.
     */
    private boolean onChangeModeToggleLayout(MenuQuickActionsModeToggleMobileBinding ModeToggleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view models once into locals, so the whole pass works on the same objects even
        // if a setter runs in between.
        QuickActionMenuItemViewModel menuItemViewModel = mMenuItemViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        // These defaults stand when a view model is null or its bit is clean. A colour of 0 is
        // fully transparent.
        boolean menuItemViewModelDecreaseVolumeEnabled = false;
        boolean menuItemViewModelIncreaseVolumeEnabled = false;
        boolean menuItemViewModelArrowUp = false;
        boolean menuItemViewModelAudioAlertsChecked = false;
        boolean menuItemViewModelModeToggleChecked = false;
        SpannableStringBuilder menuItemViewModelVolumeSpannableText = null;
        Drawable themeViewModelDecreaseVolumeButtonImage = null;
        Drawable themeViewModelIncreaseVolumeButtonImage = null;
        int themeViewModelQuickActionBackgroundColor = 0;
        ShapeDrawable volumeContainerBackgroundDrawable = null;
        Drawable themeViewModelDecreaseVolumeButtonBackground = null;
        Drawable themeViewModelIncreaseVolumeButtonBackground = null;
        int themeViewModelVoiceGuidanceTextColor = 0;
        Drawable themeViewModelQuickActionMenuModeImage = null;
        int themeViewModelMenuTextColor = 0;
        Drawable themeViewModelToggleSwitchThumbDrawable = null;
        Drawable themeViewModelAudioAlertsIcon = null;
        int themeViewModelQuickActionBottomPanelColor = 0;
        Drawable bottomPanelBackgroundDrawable = null;

        // Mask 0x400021 combines full invalidation, the menu-item object bit 0x1 and the
        // decrease-enabled bit 0x20. A notification that only the theme changed (0x2) skips this
        // read.
        if ((dirtyFlags & 0x400021L) != 0) {
                if (menuItemViewModel != null) {
                    menuItemViewModelDecreaseVolumeEnabled = menuItemViewModel.isDecreaseVolumeEnabled();
                }
        }
        if ((dirtyFlags & 0x400041L) != 0) {
                if (menuItemViewModel != null) {
                    menuItemViewModelIncreaseVolumeEnabled = menuItemViewModel.isIncreaseVolumeEnabled();
                }
        }
        // This block also runs on theme bits 0x2, 0x800 and 0x1000, because the icon depends on
        // both view models. With no menu item, the arrow state reads as false, so the down arrow
        // is chosen.
        if ((dirtyFlags & 0x40180bL) != 0) {
                if (menuItemViewModel != null) {
                    menuItemViewModelArrowUp = menuItemViewModel.isArrowUp();
                }
                // remember which arrow drawable has to be read from the theme
                if (menuItemViewModelArrowUp) {
                    // Bits 0x800000 and 0x1000000 lie above every stored bit and exist only in
                    // this local copy. They make the block further down call only the getter for
                    // the arrow that was picked.
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
        }
        if ((dirtyFlags & 0x400101L) != 0) {
                if (menuItemViewModel != null) {
                    menuItemViewModelAudioAlertsChecked = menuItemViewModel.isAudioAlertsChecked();
                }
        }
        // Rebuilds the text from the volume text followed by " %", with each piece given its own
        // float (28.3 and 12.0) through TextBuilder. A volume text of "40" therefore reads "40 %".
        // With no view model, null is passed as the first piece.
        if ((dirtyFlags & 0x400011L) != 0) {
                TextBuilder volumeTextBuilder = TextBuilder.create(menuItemViewModel != null ? menuItemViewModel.getVolumeText() : null, 28.3f);
                volumeTextBuilder.append(" %", 12.0f);
                menuItemViewModelVolumeSpannableText = volumeTextBuilder.build();
        }
        if ((dirtyFlags & 0x400081L) != 0) {
                if (menuItemViewModel != null) {
                    menuItemViewModelModeToggleChecked = menuItemViewModel.isModeToggleChecked();
                }
        }
        if ((dirtyFlags & 0x408002L) != 0) {
                if (themeViewModel != null) {
                    themeViewModelDecreaseVolumeButtonImage = themeViewModel.getDecreaseVolumeButtonImage();
                }
        }
        if ((dirtyFlags & 0x420002L) != 0) {
                if (themeViewModel != null) {
                    themeViewModelIncreaseVolumeButtonImage = themeViewModel.getIncreaseVolumeButtonImage();
                }
        }
        // The volume container background is rebuilt from 3.3f and the colour whenever the colour
        // may have changed. With no theme the colour stays 0.
        if ((dirtyFlags & 0x400202L) != 0) {
                if (themeViewModel != null) {
                    themeViewModelQuickActionBackgroundColor = themeViewModel.getQuickActionBackgroundColor();
                }

                volumeContainerBackgroundDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(volumeContainer, 3.3f, themeViewModelQuickActionBackgroundColor);
        }
        if ((dirtyFlags & 0x404002L) != 0) {
                if (themeViewModel != null) {
                    themeViewModelDecreaseVolumeButtonBackground = themeViewModel.getDecreaseVolumeButtonBackground();
                }
        }
        if ((dirtyFlags & 0x410002L) != 0) {
                if (themeViewModel != null) {
                    themeViewModelIncreaseVolumeButtonBackground = themeViewModel.getIncreaseVolumeButtonBackground();
                }
        }
        // Mask 0x600002 is reached by the voice-guidance colour bit 0x200000, a new theme or a
        // full invalidation.
        if ((dirtyFlags & 0x600002L) != 0) {
                if (themeViewModel != null) {
                    themeViewModelVoiceGuidanceTextColor = themeViewModel.getVoiceGuidanceTextColor();
                }
        }
        if ((dirtyFlags & 0x400402L) != 0) {
                if (themeViewModel != null) {
                    themeViewModelQuickActionMenuModeImage = themeViewModel.getQuickActionMenuModeImage();
                }
        }
        if ((dirtyFlags & 0x402002L) != 0) {
                if (themeViewModel != null) {
                    themeViewModelMenuTextColor = themeViewModel.getMenuTextColor();
                }
        }
        if ((dirtyFlags & 0x440002L) != 0) {
                if (themeViewModel != null) {
                    themeViewModelToggleSwitchThumbDrawable = themeViewModel.getToggleSwitchThumbDrawable();
                }
        }
        if ((dirtyFlags & 0x500002L) != 0) {
                if (themeViewModel != null) {
                    themeViewModelAudioAlertsIcon = themeViewModel.getAudioAlertsIcon();
                }
        }
        // The bottom panel gets a rounded shape on its bottom corners only, built from the panel
        // colour, which is 0 when there is no theme.
        if ((dirtyFlags & 0x480002L) != 0) {
                if (themeViewModel != null) {
                    themeViewModelQuickActionBottomPanelColor = themeViewModel.getQuickActionBottomPanelColor();
                }

                bottomPanelBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(bottomPanel, 3.3f, RoundedRectDrawableUtils.Corner.BOTTOM, themeViewModelQuickActionBottomPanelColor);
        }
        Drawable themeViewModelQuickActionMenuArrowDown = null;
        Drawable themeViewModelQuickActionMenuArrowUp = null;
        Drawable actionIconDrawable = null;

        // Only the getter for the arrow chosen above is called. The other local stays null, which
        // is harmless because the line below picks just one of them.
        if ((dirtyFlags & 0x1800000L) != 0) {
                if ((dirtyFlags & 0x800000L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelQuickActionMenuArrowDown = themeViewModel.getQuickActionMenuArrowDown();
                    }
                }
                if ((dirtyFlags & 0x1000000L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelQuickActionMenuArrowUp = themeViewModel.getQuickActionMenuArrowUp();
                    }
                }
        }

        if ((dirtyFlags & 0x40180bL) != 0) {
                actionIconDrawable = menuItemViewModelArrowUp ? themeViewModelQuickActionMenuArrowUp : themeViewModelQuickActionMenuArrowDown;
        }
        // Bit 0x400000 is set only by invalidateAll. So the listeners, the included layout's 30f
        // radius and the white round background (45f, all corners) are applied once per full
        // invalidation, not on every property change.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.actionMenuButton.setOnClickListener(actionMenuButtonClickListener);
            this.modeToggleSwitch.setOnClickListener(modeToggleSwitchClickListener);
            this.toggleTouchArea.setOnClickListener(toggleTouchAreaClickListener);
            this.modeToggleLayout.setRadius(30f);
            this.inAppVolumeArea.setOnClickListener(inAppVolumeAreaClickListener);
            this.audioAlertsSwitch.setOnClickListener(audioAlertsSwitchClickListener);
            this.primaryActionButton.setOnClickListener(primaryActionButtonClickListener);
            this.primaryActionButton.setOnLongClickListener(primaryActionButtonLongClickListener);
            this.circleBackground.setBackground(RoundedRectDrawableUtils.createRoundRectDrawableForView(circleBackground, 45f, RoundedRectDrawableUtils.Corner.ALL, getColorFromResource(circleBackground, android.R.color.white)));
            this.secondaryActionButton.setOnClickListener(secondaryActionButtonClickListener);
            this.secondaryActionButton.setOnLongClickListener(secondaryActionButtonLongClickListener);
        }
        // Both switches share the theme's thumb drawable, so one theme bit updates them together.
        if ((dirtyFlags & 0x440002L) != 0) {
            this.modeToggleSwitch.setThumbDrawable(themeViewModelToggleSwitchThumbDrawable);
            this.audioAlertsSwitch.setThumbDrawable(themeViewModelToggleSwitchThumbDrawable);
        }
        if ((dirtyFlags & 0x400081L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.modeToggleSwitch, menuItemViewModelModeToggleChecked);
        }
        if ((dirtyFlags & 0x40180bL) != 0) {
            this.actionIcon.setImageDrawable(actionIconDrawable);
        }
        if ((dirtyFlags & 0x400402L) != 0) {
            this.modeIcon.setImageDrawable(themeViewModelQuickActionMenuModeImage);
        }
        if ((dirtyFlags & 0x402002L) != 0) {
            this.statusText.setTextColor(themeViewModelMenuTextColor);
        }
        // The included layout receives the same view models here. It then applies its own updates
        // in executeBindingsOn at the end of this pass.
        if ((dirtyFlags & 0x400001L) != 0) {
            this.modeToggleLayout.setViewModel(menuItemViewModel);
        }
        if ((dirtyFlags & 0x400002L) != 0) {
            this.modeToggleLayout.setTheme(themeViewModel);
        }
        if ((dirtyFlags & 0x400011L) != 0) {
            TextViewBindingAdapter.setText(this.volumeText, menuItemViewModelVolumeSpannableText);
        }
        if ((dirtyFlags & 0x400202L) != 0) {
            this.volumeContainer.setBackground(volumeContainerBackgroundDrawable);
        }
        if ((dirtyFlags & 0x480002L) != 0) {
            this.bottomPanel.setBackground(bottomPanelBackgroundDrawable);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            this.audioAlertsIcon.setImageDrawable(themeViewModelAudioAlertsIcon);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            this.voiceGuidanceText.setTextColor(themeViewModelVoiceGuidanceTextColor);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.audioAlertsSwitch, menuItemViewModelAudioAlertsChecked);
        }
        // The primary button follows the decrease-volume state and theme drawables, and the
        // secondary button the increase-volume ones. This matches the callbacks: ids 2 and 3 call
        // the decrease handlers, ids 4 and 5 the increase handlers.
        if ((dirtyFlags & 0x400021L) != 0) {
            this.primaryActionButton.setEnabled(menuItemViewModelDecreaseVolumeEnabled);
        }
        if ((dirtyFlags & 0x404002L) != 0) {
            this.primaryActionButton.setBackground(themeViewModelDecreaseVolumeButtonBackground);
        }
        if ((dirtyFlags & 0x408002L) != 0) {
            this.primaryActionButton.setImageDrawable(themeViewModelDecreaseVolumeButtonImage);
        }
        if ((dirtyFlags & 0x400041L) != 0) {
            this.secondaryActionButton.setEnabled(menuItemViewModelIncreaseVolumeEnabled);
        }
        if ((dirtyFlags & 0x410002L) != 0) {
            this.secondaryActionButton.setBackground(themeViewModelIncreaseVolumeButtonBackground);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            this.secondaryActionButton.setImageDrawable(themeViewModelIncreaseVolumeButtonImage);
        }
            // Runs the included binding's pending updates after this layout's own, within the same
            // pass.
            executeBindingsOn(this.modeToggleLayout);
    }
    // callback impls
    @Override
    public final boolean onCallbackLongClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        QuickActionMenuItemViewModel menuItemViewModel = mMenuItemViewModel;
        // menuItemViewModel != null
        boolean menuItemViewModelJavaLangObjectNull = false;

        // Id 3 calls the decrease handler and id 5 the increase handler. The method returns true
        // only when the view model exists, so the long click is consumed only then. With no view
        // model it returns false, and the view may go on to treat the press as a normal click.
        switch(sourceId) {
            case 3: {
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onDecreaseVolumeLongClicked();
                }
                return menuItemViewModelJavaLangObjectNull;
            }
            case 5: {
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onIncreaseVolumeLongClicked();
                }
                return menuItemViewModelJavaLangObjectNull;
            }
        }
        return false;
    }
    /**
     * Reads mMenuItemViewModel once; every case does nothing while it is null.
     */
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // menuItemViewModel != null
        boolean menuItemViewModelJavaLangObjectNull = false;
        QuickActionMenuItemViewModel menuItemViewModel = mMenuItemViewModel;

        // Id 7 has an empty case that falls into 6, so the action menu button and the mode switch
        // both call onModeToggleClicked. In the same way 9 falls into 8, so the in-app volume area
        // and the audio alerts switch both call onAudioAlertsClicked.
        switch(sourceId) {
            case 7: {
            }
            case 6: {
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onModeToggleClicked();
                }
                break;
            }
            case 1: {
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onToggleAreaClicked();
                }
                break;
            }
            case 9: {
            }
            case 8: {
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onAudioAlertsClicked();
                }
                break;
            }
            case 2: {
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onDecreaseVolumeClicked();
                }
                break;
            }
            case 4: {
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onIncreaseVolumeClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
