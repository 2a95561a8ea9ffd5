/*
 * Binds a quick-actions menu item to two view models: an item model that supplies state and
 * actions, and a theme model that supplies colours and drawables for the volume controls and the
 * system-volume problem views. Setting either model, or a property change one of them reports, ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose masks match. Every mask also holds 0x400000, the bit
 * invalidateAll sets, so a full pass refreshes everything and attaches the click listeners once.
 * Clicks come back through numbered listener objects to onCallbackClick and onCallbackLongClick,
 * which call actions on the current item model.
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
 * Implements both listener interfaces so this one object receives every click and long click from
 * the nine listeners built in the constructor, told apart by their source ids.
 */
public class MenuQuickActionsOpenedVolumeWarningMobileBindingImpl extends MenuQuickActionsOpenedVolumeWarningMobileBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-five slots hold every mapped view; slot 16 is the included mode-toggle layout,
        // attached under the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[]{"menu_quick_actions_mode_toggle_mobile"},
            new int[]{16},
            new int[]{R.layout.menu_quick_actions_mode_toggle_mobile});
        // Views that have ids but no binding expression get fixed slots 17 to 24, so mapBindings
        // can still place them in the array.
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
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Each listener field is created once in the constructor and attached during the first full
     * pass; its number is the source id that the callback methods switch on.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnLongClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnLongClickListener mCallback7;

    public MenuQuickActionsOpenedVolumeWarningMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 25-slot array from the view tree before the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MenuQuickActionsOpenedVolumeWarningMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observed local field ids, 0 to 2, that onFieldChange handles;
        // the null arguments fill constructor slots that get no view.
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
        // mapBindings finds these views by their tags, so each tag is cleared once the binding
        // holds a direct reference.
        this.actionMenuButton.setTag(null);
        this.modeToggleSwitch.setTag(null);
        this.actionIcon.setTag(null);
        this.expandClickArea.setTag(null);
        this.quickSettingsIcon.setTag(null);
        this.headerTitle.setTag(null);
        // The included layout is registered as a child binding instead of having a tag cleared, so
        // its pending work and lifecycle follow this binding.
        setContainedBinding(this.modeToggleLayout);
        this.volumeText.setTag(null);
        this.rootLayout.setTag(null);
        this.systemVolumeProblemBackground.setTag(null);
        this.systemVolumeProblemIcon.setTag(null);
        this.systemVolumeProblemText.setTag(null);
        this.voiceGuidanceToggleArea.setTag(null);
        this.audioAlertsSwitch.setTag(null);
        this.secondaryActionButton.setTag(null);
        this.volumeControlsBackground.setTag(null);
        this.primaryActionButton.setTag(null);
        // Storing this binding on the root under the library's dataBinding id lets the root view
        // be mapped back to this binding later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback9 = new OnLongClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnLongClickListener(this, 7);
        // This replaces the all-ones initial flags with the single full-refresh bit and schedules
        // the first pass, which is where the listeners above get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough: 0x400000 is in every mask
                // executeBindings tests, so any other pending bits would add nothing.
                mDirtyFlags = 0x400000L;
        }
        // The included binding is invalidated as well, because this binding's pass only sets its
        // variables and then runs it.
        modeToggleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts this binding's own flags and the included binding's, so a caller
        // waiting for settled views also waits for the mode toggle.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this binding does not own, so the caller knows the value was
        // ignored; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (563 == variableId) {
            setItemViewModel((QuickActionMenuItemViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable QuickActionMenuItemViewModel ItemViewModel) {
        // Registering under local id 0 moves observation to the new model, so its property changes
        // reach onFieldChange; this happens before the field is stored and the rebind is
        // requested.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x1 is in every item-driven mask, so replacing the model refreshes every
            // item-driven view. For example, 0x1 & 0x400081 is nonzero, so the secondary button's
            // enabled state is read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(563);
        requestRebind();
    }
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Same pattern under local id 1 and bit 0x2. That bit is in every theme mask and also in
        // the expanded mask, because the arrow drawable comes from the theme.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included mode-toggle binding observing under the same
        // lifecycle as this one.
        modeToggleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id picks the observed object: 0 is the item model, 1 the theme model, 2 the
        // included binding. Returning true marks the change as needing a rebind; any other id
        // returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((QuickActionMenuItemViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeModeToggleLayout((MenuQuickActionsModeToggleMobileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModel(QuickActionMenuItemViewModel ItemViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets the same bit as replacing it; each
        // other id sets one bit for one property. By their use in executeBindings: 0x8 rereads
        // isExpanded and the arrow, 0x10 the mode switch's checked state, 0x20 the audio alerts
        // switch, 0x40 the volume text, 0x80 the secondary button's enabled state, 0x100 the
        // primary's.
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
        // An unlisted field id sets no bit and triggers no rebind.
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Each theme field id sets one bit from 0x200 to 0x200000, and each bit drives one update:
        // 0x200 root background, 0x400 quick-settings icon, 0x800 and 0x1000 the arrow, 0x2000
        // header text colour, 0x4000 both switch thumbs, 0x8000 to 0x40000 the volume buttons'
        // backgrounds and icons, 0x80000 to 0x200000 the problem background, icon and text colour.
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
    private boolean onChangeModeToggleLayout(MenuQuickActionsModeToggleMobileBinding ModeToggleLayout, int fieldId) {
        // Only a whole-object change of the included binding is tracked; it sets bit 0x4.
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
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so the whole pass works against one pair of
        // objects even if a field is replaced meanwhile.
        QuickActionMenuItemViewModel itemViewModel = mItemViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        boolean itemViewModelExpanded;
        SpannableStringBuilder itemViewModelVolumeLevelText;
        boolean itemViewModelCoyoteSoundOn;
        boolean canIncreaseVolume;
        boolean canDecreaseVolume;
        boolean itemViewModelGuidanceSoundOn;

        // 0x4019fb joins every mask that reads the item model. It includes theme bits 0x2, 0x800
        // and 0x1000 because the expanded flag also decides which theme arrow to read. Each value
        // is read only when its own mask matches; otherwise it stays false or null and its view is
        // not touched below.
        if ((dirtyFlags & 0x4019fbL) != 0) {
            // With a null model both volume flags are false, so both buttons are disabled when
            // their masks apply.
            canDecreaseVolume = (dirtyFlags & 0x400081L) != 0 && itemViewModel != null ? itemViewModel.canDecreaseVolume() : false;
            canIncreaseVolume = (dirtyFlags & 0x400101L) != 0 && itemViewModel != null ? itemViewModel.canIncreaseVolume() : false;
            // Example: theme field id 536 sets 0x800, and 0x800 & 0x40180b is nonzero. So
            // isExpanded is read again and one of the pass-local bits 0x800000 or 0x1000000 is
            // added, which later makes only the matching arrow getter run.
            if ((dirtyFlags & 0x40180bL) != 0) {
                if (itemViewModel != null) {
                    itemViewModelExpanded = itemViewModel.isExpanded();
                } else {
                    itemViewModelExpanded = false;
                }
                // marks which arrow drawable (up or down) has to be read below
                if (itemViewModelExpanded) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            } else {
                itemViewModelExpanded = false;
            }
            itemViewModelGuidanceSoundOn = (dirtyFlags & 0x400021L) != 0 && itemViewModel != null ? itemViewModel.isGuidanceSoundOn() : false;
            if ((dirtyFlags & 0x400041L) != 0) {
                // The level text is followed by " %" through TextBuilder, with the floats 28.3F
                // and 12.0F given to the two parts; for example, a level text of "70" builds "70
                // %".
                TextBuilder volumeTextBuilder = TextBuilder.create(itemViewModel != null ? itemViewModel.getVolumeLevelText() : null, 28.3F);
                volumeTextBuilder.append(" %", 12.0F);
                itemViewModelVolumeLevelText = volumeTextBuilder.build();
            } else {
                itemViewModelVolumeLevelText = null;
            }
            // Like the other item reads, an unset bit or a null model gives false here.
            itemViewModelCoyoteSoundOn = (dirtyFlags & 0x400011L) != 0 && itemViewModel != null ? itemViewModel.isCoyoteSoundOn() : false;
        } else {
            canDecreaseVolume = false;
            itemViewModelCoyoteSoundOn = false;
            canIncreaseVolume = false;
            itemViewModelGuidanceSoundOn = false;
            itemViewModelExpanded = false;
            itemViewModelVolumeLevelText = null;
        }

        ShapeDrawable rootLayoutBackground;
        Drawable themeViewModelMenuVolumeRightDrawable;
        Drawable themeViewModelMenuVolumePlusDrawable;
        int themeViewModelMenuTextColor;
        Drawable themeViewModelSwitchThumbDrawable;
        Drawable themeViewModelMenuVolumeLeftDrawable;
        Drawable themeViewModelMenuVolumeLessDrawable;
        Drawable themeViewModelMenuQuickSettingsDrawable;
        int themeViewModelSystemVolumeProblemTextColor;
        Drawable themeViewModelSystemVolumeProblemDrawable;
        Drawable systemVolumeProblemBackgroundDrawable;
        // 0x7fe602 joins every theme-driven mask. Each drawable or colour is fetched only for its
        // own bit, and colours fall back to 0 when the theme is null.
        if ((dirtyFlags & 0x7fe602L) != 0) {
            themeViewModelMenuVolumeLessDrawable = (dirtyFlags & 0x410002L) != 0 && themeViewModel != null ? themeViewModel.getMenuVolumeLessDrawable() : null;
            if ((dirtyFlags & 0x440002L) != 0 && themeViewModel != null) {
                themeViewModelMenuVolumePlusDrawable = themeViewModel.getMenuVolumePlusDrawable();
            } else {
                themeViewModelMenuVolumePlusDrawable = null;
            }
            if ((dirtyFlags & 0x400202L) != 0) {
                // With no theme the colour is 0; either way a new shape drawable is built for
                // rootLayout with 3.3F whenever bit 0x200, 0x2 or the full bit is set.
                int themeViewModelMenuAccountBackgroundColor = themeViewModel != null ? themeViewModel.getMenuAccountBackgroundColor() : 0;
                rootLayoutBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(rootLayout, 3.3F, themeViewModelMenuAccountBackgroundColor);
            } else {
                rootLayoutBackground = null;
            }
            themeViewModelMenuVolumeLeftDrawable = (dirtyFlags & 0x408002L) != 0 && themeViewModel != null ? themeViewModel.getMenuVolumeLeftDrawable() : null;
            if ((dirtyFlags & 0x420002L) != 0 && themeViewModel != null) {
                themeViewModelMenuVolumeRightDrawable = themeViewModel.getMenuVolumeRightDrawable();
            } else {
                themeViewModelMenuVolumeRightDrawable = null;
            }
            if ((dirtyFlags & 0x600002L) != 0 && themeViewModel != null) {
                themeViewModelSystemVolumeProblemTextColor = themeViewModel.getSystemVolumeProblemTextColor();
            } else {
                themeViewModelSystemVolumeProblemTextColor = 0;
            }
            themeViewModelMenuQuickSettingsDrawable = (dirtyFlags & 0x400402L) != 0 && themeViewModel != null ? themeViewModel.getMenuQuickSettingsDrawable() : null;
            if ((dirtyFlags & 0x402002L) != 0 && themeViewModel != null) {
                themeViewModelMenuTextColor = themeViewModel.getMenuTextColor();
            } else {
                themeViewModelMenuTextColor = 0;
            }
            if ((dirtyFlags & 0x404002L) != 0 && themeViewModel != null) {
                themeViewModelSwitchThumbDrawable = themeViewModel.getCustomQaSwitchThumbDrawable();
            } else {
                themeViewModelSwitchThumbDrawable = null;
            }
            themeViewModelSystemVolumeProblemDrawable = (dirtyFlags & 0x500002L) != 0 && themeViewModel != null ? themeViewModel.getSystemVolumeProblemDrawable() : null;
            // The problem background is built the same way, but with the BOTTOM corner set and the
            // problem-active colour, which is again 0 without a theme.
            if ((dirtyFlags & 0x480002L) != 0) {
                int themeViewModelProblemActiveBackgroundColor = themeViewModel != null ? themeViewModel.getProblemActiveBackgroundColor() : 0;
                systemVolumeProblemBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(systemVolumeProblemBackground, 3.3F, RoundedRectDrawableUtils.Corner.BOTTOM, themeViewModelProblemActiveBackgroundColor);
            } else {
                systemVolumeProblemBackgroundDrawable = null;
            }
        } else {
            themeViewModelMenuTextColor = 0;
            themeViewModelSystemVolumeProblemTextColor = 0;
            systemVolumeProblemBackgroundDrawable = null;
            rootLayoutBackground = null;
            themeViewModelMenuQuickSettingsDrawable = null;
            themeViewModelSystemVolumeProblemDrawable = null;
            themeViewModelSwitchThumbDrawable = null;
            themeViewModelMenuVolumeRightDrawable = null;
            themeViewModelMenuVolumeLessDrawable = null;
            themeViewModelMenuVolumeLeftDrawable = null;
            themeViewModelMenuVolumePlusDrawable = null;
        }

        Drawable themeViewModelMenuArrowDownDrawable;
        Drawable themeViewModelMenuArrowUpDrawable;
        // These two bits live only inside this pass and are set above from the expanded flag:
        // expanded selects the up arrow, otherwise the down arrow.
        if ((dirtyFlags & 0x1800000L) != 0) {
            themeViewModelMenuArrowDownDrawable = (dirtyFlags & 0x800000L) != 0 && themeViewModel != null ? themeViewModel.getMenuArrowDownDrawable() : null;
            themeViewModelMenuArrowUpDrawable = (dirtyFlags & 0x1000000L) != 0 && themeViewModel != null ? themeViewModel.getMenuArrowUpDrawable() : null;
        } else {
            themeViewModelMenuArrowDownDrawable = null;
            themeViewModelMenuArrowUpDrawable = null;
        }
        long expandedDirtyFlags = dirtyFlags & 0x40180bL;
        // Expanded shows the up arrow and collapsed the down arrow; with a null theme both getters
        // are skipped and the icon is set to null.
        Drawable themeViewModelMenuArrowUpDrawableThemeViewModelMenuArrowDownDrawable = expandedDirtyFlags != 0 ? itemViewModelExpanded ? themeViewModelMenuArrowUpDrawable : themeViewModelMenuArrowDownDrawable : null;

        // Runs only on a full refresh. The listeners read mItemViewModel at click time, so a later
        // model swap needs no re-attach. The volume controls background is built once from the
        // white colour resource, with the ALL corner set and 45.0F; the included binding gets
        // 30.0F through setRadius.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.actionMenuButton.setOnClickListener(mCallback3);
            this.modeToggleSwitch.setOnClickListener(mCallback2);
            this.expandClickArea.setOnClickListener(mCallback1);
            this.modeToggleLayout.setRadius(30.0F);
            this.voiceGuidanceToggleArea.setOnClickListener(mCallback5);
            this.audioAlertsSwitch.setOnClickListener(mCallback4);
            this.secondaryActionButton.setOnClickListener(mCallback6);
            this.secondaryActionButton.setOnLongClickListener(mCallback7);
            View volumeControlsView = this.volumeControlsBackground;
            volumeControlsView.setBackground(RoundedRectDrawableUtils.createRoundRectDrawableForView(volumeControlsView, 45.0F, RoundedRectDrawableUtils.Corner.ALL,
                    ViewDataBinding.getColorFromResource(volumeControlsView, android.R.color.white)));
            this.primaryActionButton.setOnClickListener(mCallback8);
            this.primaryActionButton.setOnLongClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x404002L) != 0) {
            // The same thumb drawable object is given to both switches.
            this.modeToggleSwitch.setThumbDrawable(themeViewModelSwitchThumbDrawable);
            this.audioAlertsSwitch.setThumbDrawable(themeViewModelSwitchThumbDrawable);
        }
        if ((dirtyFlags & 0x400011L) != 0) {
            this.modeToggleSwitch.setChecked(itemViewModelCoyoteSoundOn);
        }
        // actionIcon is updated whenever the expanded mask matched, so item, theme and arrow-field
        // changes all reach it.
        if (expandedDirtyFlags != 0) {
            this.actionIcon.setImageDrawable(themeViewModelMenuArrowUpDrawableThemeViewModelMenuArrowDownDrawable);
        }
        if ((dirtyFlags & 0x400402L) != 0) {
            this.quickSettingsIcon.setImageDrawable(themeViewModelMenuQuickSettingsDrawable);
        }
        if ((dirtyFlags & 0x402002L) != 0) {
            this.headerTitle.setTextColor(themeViewModelMenuTextColor);
        }
        if ((dirtyFlags & 0x400001L) != 0) {
            // The included binding receives both models in this pass and is run at the end by
            // executeBindingsOn.
            this.modeToggleLayout.setViewModel(itemViewModel);
        }
        if ((dirtyFlags & 0x400002L) != 0) {
            this.modeToggleLayout.setTheme(themeViewModel);
        }
        if ((dirtyFlags & 0x400041L) != 0) {
            TextViewBindingAdapter.setText(this.volumeText, itemViewModelVolumeLevelText);
        }
        if ((dirtyFlags & 0x400202L) != 0) {
            this.rootLayout.setBackground(rootLayoutBackground);
        }
        if ((dirtyFlags & 0x480002L) != 0) {
            this.systemVolumeProblemBackground.setBackground(systemVolumeProblemBackgroundDrawable);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            this.systemVolumeProblemIcon.setImageDrawable(themeViewModelSystemVolumeProblemDrawable);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            this.systemVolumeProblemText.setTextColor(themeViewModelSystemVolumeProblemTextColor);
        }
        if ((dirtyFlags & 0x400021L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.audioAlertsSwitch, itemViewModelGuidanceSoundOn);
        }
        // Enabled states use false from a null model, so both volume buttons stay disabled until a
        // model is set.
        if ((dirtyFlags & 0x400081L) != 0) {
            this.secondaryActionButton.setEnabled(canDecreaseVolume);
        }
        if ((dirtyFlags & 0x408002L) != 0) {
            this.secondaryActionButton.setBackground(themeViewModelMenuVolumeLeftDrawable);
        }
        if ((dirtyFlags & 0x410002L) != 0) {
            this.secondaryActionButton.setImageDrawable(themeViewModelMenuVolumeLessDrawable);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            this.primaryActionButton.setEnabled(canIncreaseVolume);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            this.primaryActionButton.setBackground(themeViewModelMenuVolumeRightDrawable);
        }
        if ((dirtyFlags & 0x440002L) != 0) {
            this.primaryActionButton.setImageDrawable(themeViewModelMenuVolumePlusDrawable);
        }
        // Runs the included binding's pending work after its variables were set above, so its
        // views match this pass.
        ViewDataBinding.executeBindingsOn(modeToggleLayout);
    }
    // callback impls
    @Override
    public final boolean onCallbackLongClick(int sourceId , View callbackArg_0) {
        // itemViewModel
        QuickActionMenuItemViewModel itemViewModel = mItemViewModel;
        // itemViewModel != null
        boolean itemViewModelAndroidViewViewOnLongClickListenerNull = false;

        // Source 7 is the secondary button and 9 the primary, as wired in the full-refresh block.
        // The return value is whether a model was present, so a long click with no model is not
        // consumed.
        switch(sourceId) {
            case 7: {
                // itemViewModel != null
                itemViewModelAndroidViewViewOnLongClickListenerNull = (itemViewModel) != (null);
                if (itemViewModelAndroidViewViewOnLongClickListenerNull) {
                    itemViewModel.unmuteAlerts();
                }
                return itemViewModelAndroidViewViewOnLongClickListenerNull;
            }
            case 9: {
                // itemViewModel != null
                itemViewModelAndroidViewViewOnLongClickListenerNull = (itemViewModel) != (null);
                if (itemViewModelAndroidViewViewOnLongClickListenerNull) {
                    itemViewModel.unmuteGuidance();
                }
                return itemViewModelAndroidViewViewOnLongClickListenerNull;
            }
        }
        // Any other source id leaves the long click unconsumed.
        return false;
    }
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // itemViewModel
        QuickActionMenuItemViewModel itemViewModel = mItemViewModel;
        // itemViewModel != null
        boolean itemViewModelAndroidViewViewOnClickListenerNull = false;

        // Source ids follow the listener numbers. 1 is the expand area; 2 (mode switch) and 3
        // (menu button) call the same toggle; 4 (audio alerts switch) and 5 (voice guidance area)
        // both toggle navigation mute; 6 is the secondary button and 8 the primary. With a null
        // model every click does nothing.
        switch(sourceId) {
            case 1: {
                // itemViewModel != null
                itemViewModelAndroidViewViewOnClickListenerNull = (itemViewModel) != (null);
                if (itemViewModelAndroidViewViewOnClickListenerNull) {
                    itemViewModel.toggleExpanded();
                }
                break;
            }
            case 2: {
                // itemViewModel != null
                itemViewModelAndroidViewViewOnClickListenerNull = (itemViewModel) != (null);
                if (itemViewModelAndroidViewViewOnClickListenerNull) {
                    itemViewModel.toggleCoyoteMute();
                }
                break;
            }
            case 3: {
                // itemViewModel != null
                itemViewModelAndroidViewViewOnClickListenerNull = (itemViewModel) != (null);
                if (itemViewModelAndroidViewViewOnClickListenerNull) {
                    itemViewModel.toggleCoyoteMute();
                }
                break;
            }
            case 4: {
                // itemViewModel != null
                itemViewModelAndroidViewViewOnClickListenerNull = (itemViewModel) != (null);
                if (itemViewModelAndroidViewViewOnClickListenerNull) {
                    itemViewModel.toggleNavigationMute();
                }
                break;
            }
            case 5: {
                // itemViewModel != null
                itemViewModelAndroidViewViewOnClickListenerNull = (itemViewModel) != (null);
                if (itemViewModelAndroidViewViewOnClickListenerNull) {
                    itemViewModel.toggleNavigationMute();
                }
                break;
            }
            case 6: {
                // itemViewModel != null
                itemViewModelAndroidViewViewOnClickListenerNull = (itemViewModel) != (null);
                if (itemViewModelAndroidViewViewOnClickListenerNull) {
                    itemViewModel.muteAlerts();
                }
                break;
            }
            case 8: {
                // itemViewModel != null
                itemViewModelAndroidViewViewOnClickListenerNull = (itemViewModel) != (null);
                if (itemViewModelAndroidViewViewOnClickListenerNull) {
                    itemViewModel.muteGuidance();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
