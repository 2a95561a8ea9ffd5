/*
 * Binds a quick-actions menu layout to a QuickActionMenuItemViewModel and a MobileThemeViewModel,
 * and passes both models on to an included mode-toggle binding. The layout has an in-app volume
 * readout, a warning row, a voice-guidance row and a mode toggle. Setting either model, or a
 * property change reported by a registered model, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, reads only the values whose bits are set, and
 * pushes them onto the matching views. Clicks and long clicks on the rows, icons and switches
 * return through numbered callbacks that call the current view model, and do nothing when it is
 * null.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.OnLongClickListener;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.QuickActionsBindingExtentions;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;
import com.fenlerix.androidCommons.utils.TextBuilder;

/**
 * Acts as the target of every click and long-click wrapper it creates, so each view event arrives
 * back here tagged with the source id that wrapper was built with.
 */
public class MenuQuickActionsMobileOpenedVolumeWarningBindingLandImpl extends MenuQuickActionsMobileOpenedVolumeWarningBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 26 to match the bindings array that mapBindings fills for this layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Root slot 0 includes the menu_quick_action_mode_toggle layout; that layout's binding
        // lands in slot 16, which the constructor casts to MenuQuickActionModeToggleBinding.
        sIncludes.setIncludes(0, new String[]{"menu_quick_action_mode_toggle"},
                new int[]{16},
                new int[]{com.fenlerix.android.R.layout.menu_quick_action_mode_toggle});
        // Views that carry an id but no binding expression are mapped to slots 17 to 25, so
        // mapBindings still finds them and the constructor can hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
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
     * Holds one bit per tracked input: 0x1 and 0x2 for the two models, 0x4 for the included
     * binding, 0x8 to 0x200 for view-model properties, 0x400 to 0x1000000 for theme properties and
     * 0x2000000 for a full invalidation. The all-ones start value is overwritten by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mWarningRowClickListener;
    @Nullable
    private final android.view.View.OnLongClickListener mModeToggleIconLongClickListener;
    @Nullable
    private final android.view.View.OnClickListener mVoiceGuidanceSwitchClickListener;
    @Nullable
    private final android.view.View.OnClickListener mModeToggleRowClickListener;
    @Nullable
    private final android.view.View.OnClickListener mWarningIconRowClickListener;
    @Nullable
    private final android.view.View.OnClickListener mVoiceGuidanceRowClickListener;
    @Nullable
    private final android.view.View.OnLongClickListener mModeToggleRowLongClickListener;
    @Nullable
    private final android.view.View.OnClickListener mModeToggleIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener mWarningSwitchClickListener;

    /**
     * Inflation entry point: mapBindings walks the root and returns the 26 views and included
     * bindings, indexed as sIncludes and sViewsWithIds describe.
     */
    public MenuQuickActionsMobileOpenedVolumeWarningBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MenuQuickActionsMobileOpenedVolumeWarningBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches the three observables handled in onFieldChange (0 view model, 1
        // theme, 2 mode-toggle binding). The remaining arguments are array slots in the order the
        // superclass expects, and three of them are passed as null.
        super(bindingComponent, root, 3
                , null
                , (View) bindings[10]
                , (Switch) bindings[9]
                , (TextView) bindings[22]
                , (View) bindings[25]
                , (Barrier) bindings[24]
                , (Guideline) bindings[18]
                , (ImageView) bindings[2]
                , (View) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (MenuQuickActionModeToggleBinding) bindings[16]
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
                , (Switch) bindings[11]
                , (TextView) bindings[23]
                , (ImageView) bindings[6]
                , (View) bindings[8]
                , (ImageView) bindings[7]
                );
        // Clears the tags that mapBindings used to locate the bound views, before the root itself
        // is tagged with this binding.
        this.warningRow.setTag(null);
        this.warningSwitch.setTag(null);
        this.warningIcon.setTag(null);
        this.warningIconRow.setTag(null);
        this.inAppVolumeIcon.setTag(null);
        this.inAppVolumeText.setTag(null);
        this.volumeValueText.setTag(null);
        this.actionsLayout.setTag(null);
        this.bottomActionsBackground.setTag(null);
        this.bottomActionsIcon.setTag(null);
        this.bottomActionsText.setTag(null);
        this.voiceGuidanceRow.setTag(null);
        this.voiceGuidanceSwitch.setTag(null);
        this.modeToggleIcon.setTag(null);
        this.modeToggleBackground.setTag(null);
        this.modeToggleRow.setTag(null);
        setRootTag(root);
        // listeners
        mWarningRowClickListener = new OnClickListener(this, 7);
        mModeToggleIconLongClickListener = new OnLongClickListener(this, 3);
        mVoiceGuidanceSwitchClickListener = new OnClickListener(this, 8);
        mModeToggleRowClickListener = new OnClickListener(this, 4);
        mWarningIconRowClickListener = new OnClickListener(this, 1);
        mVoiceGuidanceRowClickListener = new OnClickListener(this, 9);
        mModeToggleRowLongClickListener = new OnLongClickListener(this, 5);
        mModeToggleIconClickListener = new OnClickListener(this, 2);
        mWarningSwitchClickListener = new OnClickListener(this, 6);
        // Schedules the first full bind, so every view receives its initial values and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        modeToggle.invalidateAll();
        requestRebind();
    }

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

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        modeToggle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (959 == variableId) {
            setViewModel((QuickActionMenuItemViewModel) variable);
        }
        else if (66 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model at local field 0, so its property changes reach onChangeViewModel. It
     * then sets bit 0x1, which every view-model mask contains, and requests a rebind. With a null
     * model, the next pass reads every flag as false and hides the warning icon and its row.
     */
    public void setViewModel(@Nullable QuickActionMenuItemViewModel ViewModel) {
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(959);
        super.requestRebind();
    }
    /**
     * Follows the same pattern at local field 1 with bit 0x2. With a null theme, colors fall back
     * to 0 and drawables to null, and the rounded backgrounds are still rebuilt using color 0.
     */
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        this.updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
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
                return onChangeViewModel((QuickActionMenuItemViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeModeToggle((MenuQuickActionModeToggleBinding) object, fieldId);
        }
        return false;
    }
    // fieldId values are generated property ids; 0 means every property changed
    private boolean onChangeViewModel(QuickActionMenuItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 687) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 595) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 874) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 862) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 762) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1057) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 732) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each themed value its own bit from 0x400 to 0x1000000. For example, 805 sets 0x400, so
     * executeBindings rebuilds only the actionsLayout background from getActionsBackgroundColor.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 805) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 772) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 792) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 589) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 898) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1028) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 623) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1029) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 713) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 727) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 991) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 793) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 614) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 694) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reacts only to the all-properties id 0 of the included binding, setting bit 0x4.
     */
    private boolean onChangeModeToggle(MenuQuickActionModeToggleBinding ModeToggle, int fieldId) {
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
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read once into a local, so the whole pass works against one pair of
        // objects even if a setter runs meanwhile.
        QuickActionMenuItemViewModel viewModel = mViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        boolean warningActive;
        boolean warningEnabled;
        int warningVisibility;
        boolean modeToggleRowEnabled;
        boolean voiceGuidanceEnabled;
        boolean modeToggleIconEnabled;
        SpannableStringBuilder volumeText;
        // 0x23033fb is the union of every mask that reads the view model. When none of its bits is
        // set, the locals get defaults that are never applied, because each setter further down
        // tests its own subset of this mask.
        if ((dirtyFlags & 0x23033fbL) != 0) {
            // Re-read only for bit 0x40, a model change or a full invalidation. A null model
            // yields false, which disables the icon.
            modeToggleIconEnabled = (dirtyFlags & 0x2000041L) != 0 && viewModel != null ? viewModel.isModeToggleIconEnabled() : false;
            if ((dirtyFlags & 0x2000081L) != 0 && viewModel != null) {
                modeToggleRowEnabled = viewModel.isModeToggleRowEnabled();
            }
            else {
                modeToggleRowEnabled = false;
            }
            // The warning icon depends on view-model property 0x8, theme bits 0x1000 and 0x2000,
            // and either model being replaced. The result sets branch bit 0x20000000 when the
            // warning is active and 0x10000000 otherwise; the later drawable step uses these bits.
            long warningIconDirty = dirtyFlags & 0x200300bL;
            if (warningIconDirty != 0) {
                if (viewModel != null) {
                    warningActive = viewModel.isWarningActive();
                }
                else {
                    warningActive = false;
                }
                if (warningIconDirty != 0) {
                    if (warningActive) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            else {
                warningActive = false;
            }
            // Theme bit 0x200000 also re-reads this view-model value, because the flag and the
            // theme's switch drawable are applied together.
            voiceGuidanceEnabled = (dirtyFlags & 0x2200203L) != 0 && viewModel != null ? viewModel.isVoiceGuidanceEnabled() : false;
            TextBuilder volumeTextBuilder;
            // Builds the readout from getVolumeValue (null when there is no model) followed by the
            // literal " %", each segment with its own float argument. If the builder chain yields
            // null, the text becomes null.
            if ((dirtyFlags & 0x2000021L) != 0
                    && (volumeTextBuilder = TextBuilder.create(viewModel != null ? viewModel.getVolumeValue() : null, 28.3F).append(" %", 12.0F)) != null) {
                volumeText = volumeTextBuilder.build();
            }
            else {
                volumeText = null;
            }
            // Shares mask 0x2100103 with warningSwitchDrawable, so a change to either one re-reads
            // both.
            warningEnabled = (dirtyFlags & 0x2100103L) != 0 && viewModel != null ? viewModel.isWarningEnabled() : false;
            long warningVisibilityDirty = dirtyFlags & 0x2000011L;
            if (warningVisibilityDirty != 0) {
                boolean warningVisible;
                if (viewModel != null) {
                    warningVisible = viewModel.isWarningVisible();
                }
                else {
                    warningVisible = false;
                }
                if (warningVisibilityDirty != 0) {
                    dirtyFlags |= warningVisible ? 0x8000000L : 0x4000000L;
                }
                // INVISIBLE, unlike GONE, keeps the icon and its row in the layout when hidden, so
                // neighbouring constraints do not move. A null model hides both.
                warningVisibility = warningVisible ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                // 0 equals View.VISIBLE, but it is never applied, because the visibility setters
                // test the same mask 0x2000011.
                warningVisibility = 0;
            }
        }
        else {
            volumeText = null;
            voiceGuidanceEnabled = false;
            modeToggleIconEnabled = false;
            warningEnabled = false;
            warningVisibility = 0;
            warningActive = false;
            modeToggleRowEnabled = false;
        }
        Drawable modeToggleRowBackground;
        Drawable modeToggleIconDrawable;
        Drawable modeToggleRowIconDrawable;
        Drawable voiceGuidanceSwitchDrawable;
        Drawable inAppVolumeIconDrawable;
        int inAppVolumeTextColor;
        Drawable warningSwitchDrawable;
        Drawable switchThumbDrawable;
        Drawable modeToggleIconBackground;
        int bottomActionsTextColor;
        Drawable bottomActionsIconDrawable;
        Drawable bottomActionsBackgroundDrawable;
        ShapeDrawable actionsLayoutBackground;
        // 0x3ffcf03 unions the theme-derived masks except the warning-icon bits 0x1000 and 0x2000,
        // which are resolved through the branch bits below. Each value here is re-read only when
        // its own bit, 0x2 or 0x2000000 is set.
        if ((dirtyFlags & 0x3ffcf03L) != 0) {
            if ((dirtyFlags & 0x2010002L) != 0 && themeViewModel != null) {
                modeToggleIconDrawable = themeViewModel.getModeToggleIconDrawable();
            }
            else {
                modeToggleIconDrawable = null;
            }
            if ((dirtyFlags & 0x2040002L) != 0 && themeViewModel != null) {
                modeToggleRowIconDrawable = themeViewModel.getModeToggleRowIconDrawable();
            }
            else {
                modeToggleRowIconDrawable = null;
            }
            // Shares mask 0x2200203 with voiceGuidanceEnabled, so the switch state and its
            // drawable are always re-read together.
            if ((dirtyFlags & 0x2200203L) != 0 && themeViewModel != null) {
                voiceGuidanceSwitchDrawable = themeViewModel.getVoiceGuidanceSwitchDrawable();
            }
            else {
                voiceGuidanceSwitchDrawable = null;
            }
            if ((dirtyFlags & 0x2000402L) != 0) {
                // Unlike the plain getters, this value becomes a new drawable built for
                // actionsLayout by RoundedRectDrawableUtils on every qualifying pass. Without a
                // theme the color is 0.
                int actionsBackgroundColor = themeViewModel != null ? themeViewModel.getActionsBackgroundColor() : 0;
                actionsLayoutBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.actionsLayout, 3.3F, actionsBackgroundColor);
            }
            else {
                actionsLayoutBackground = null;
            }
            if ((dirtyFlags & 0x2008002L) != 0 && themeViewModel != null) {
                modeToggleIconBackground = themeViewModel.getModeToggleIconBackground();
            }
            else {
                modeToggleIconBackground = null;
            }
            if ((dirtyFlags & 0x2020002L) != 0 && themeViewModel != null) {
                modeToggleRowBackground = themeViewModel.getModeToggleRowBackground();
            }
            else {
                modeToggleRowBackground = null;
            }
            if ((dirtyFlags & 0x3000002L) != 0 && themeViewModel != null) {
                bottomActionsTextColor = themeViewModel.getBottomActionsTextColor();
            }
            else {
                bottomActionsTextColor = 0;
            }
            if ((dirtyFlags & 0x2000802L) != 0 && themeViewModel != null) {
                inAppVolumeIconDrawable = themeViewModel.getInAppVolumeIconDrawable();
            }
            else {
                inAppVolumeIconDrawable = null;
            }
            if ((dirtyFlags & 0x2004002L) != 0 && themeViewModel != null) {
                inAppVolumeTextColor = themeViewModel.getInAppVolumeTextColor();
            }
            else {
                inAppVolumeTextColor = 0;
            }
            if ((dirtyFlags & 0x2100103L) != 0 && themeViewModel != null) {
                warningSwitchDrawable = themeViewModel.getWarningSwitchDrawable();
            }
            else {
                warningSwitchDrawable = null;
            }
            if ((dirtyFlags & 0x2080002L) != 0 && themeViewModel != null) {
                switchThumbDrawable = themeViewModel.getSwitchThumbDrawable();
            }
            else {
                switchThumbDrawable = null;
            }
            bottomActionsIconDrawable = (dirtyFlags & 0x2800002L) != 0 && themeViewModel != null ? themeViewModel.getBottomActionsIconDrawable() : null;
            if ((dirtyFlags & 0x2400002L) != 0) {
                // Same approach as the actions background, but with Corner.BOTTOM and the color
                // from getBottomActionsBackgroundColor, under bit 0x400000.
                int bottomActionsBackgroundColor = themeViewModel != null ? themeViewModel.getBottomActionsBackgroundColor() : 0;
                bottomActionsBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.bottomActionsBackground, 3.3F, RoundedRectDrawableUtils.Corner.BOTTOM, bottomActionsBackgroundColor);
            }
            else {
                bottomActionsBackgroundDrawable = null;
            }
        }
        else {
            switchThumbDrawable = null;
            warningSwitchDrawable = null;
            bottomActionsIconDrawable = null;
            inAppVolumeIconDrawable = null;
            actionsLayoutBackground = null;
            bottomActionsBackgroundDrawable = null;
            voiceGuidanceSwitchDrawable = null;
            modeToggleIconBackground = null;
            modeToggleIconDrawable = null;
            modeToggleRowBackground = null;
            modeToggleRowIconDrawable = null;
            bottomActionsTextColor = 0;
            inAppVolumeTextColor = 0;
        }
        Drawable warningIconDrawable;
        Drawable activeWarningIconDrawable;
        // Runs only when the warning-icon step above chose a branch. Only the drawable for the
        // chosen state is fetched; the other stays null.
        if ((dirtyFlags & 0x30000000L) != 0) {
            warningIconDrawable = (dirtyFlags & 0x10000000L) != 0 && themeViewModel != null ? themeViewModel.getWarningIconDrawable() : null;
            activeWarningIconDrawable = (dirtyFlags & 0x20000000L) != 0 && themeViewModel != null ? themeViewModel.getActiveWarningIconDrawable() : null;
        }
        else {
            warningIconDrawable = null;
            activeWarningIconDrawable = null;
        }
        long warningIconDirty = dirtyFlags & 0x200300bL;
        // Example: the model reports active, so 0x20000000 is set and activeWarningIconDrawable is
        // picked. When inactive, 0x10000000 selects getWarningIconDrawable instead. Outside a
        // warning-icon change, this is null and is not applied.
        Drawable warningIconImage = warningIconDirty != 0 ? (warningActive ? activeWarningIconDrawable : warningIconDrawable) : null;
        // Only a full invalidation reaches this block. Listeners, the mode-toggle percent and the
        // white modeToggleBackground are therefore set on the first bind and after each
        // invalidateAll, not on ordinary property changes.
        if ((dirtyFlags & 0x2000000L) != 0) {
            this.warningRow.setOnClickListener(mWarningRowClickListener);
            this.warningSwitch.setOnClickListener(mWarningSwitchClickListener);
            this.warningIconRow.setOnClickListener(mWarningIconRowClickListener);
            this.modeToggle.setPercent(30.0F);
            this.voiceGuidanceRow.setOnClickListener(mVoiceGuidanceRowClickListener);
            this.voiceGuidanceSwitch.setOnClickListener(mVoiceGuidanceSwitchClickListener);
            this.modeToggleIcon.setOnClickListener(mModeToggleIconClickListener);
            this.modeToggleIcon.setOnLongClickListener(mModeToggleIconLongClickListener);
            View modeToggleBackgroundView = this.modeToggleBackground;
            // Uses the platform white color resource, so this background does not follow the theme
            // view model.
            Drawable modeToggleBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(modeToggleBackgroundView, 45.0F, RoundedRectDrawableUtils.Corner.ALL,
                    getColorFromResource(modeToggleBackgroundView, android.R.color.white));
            modeToggleBackgroundView.setBackground(modeToggleBackgroundDrawable);
            this.modeToggleRow.setOnClickListener(mModeToggleRowClickListener);
            this.modeToggleRow.setOnLongClickListener(mModeToggleRowLongClickListener);
        }
        // setThumbDrawable needs API 16, so below that level the thumbs are left unchanged. Both
        // switches share one thumb drawable and bit 0x80000.
        if ((dirtyFlags & 0x2080002L) != 0 && ViewDataBinding.getBuildSdkInt() >= 16) {
            this.warningSwitch.setThumbDrawable(switchThumbDrawable);
            this.voiceGuidanceSwitch.setThumbDrawable(switchThumbDrawable);
        }
        if ((dirtyFlags & 0x2100103L) != 0) {
            // Passes the enabled state and the switch drawable together through the shared
            // extension.
            QuickActionsBindingExtentions.bindSwitch(this.warningSwitch, warningEnabled, warningSwitchDrawable);
        }
        if (warningIconDirty != 0) {
            this.warningIcon.setImageDrawable(warningIconImage);
        }
        // The icon and its clickable row share one visibility, so hiding the icon also hides the
        // row.
        if ((dirtyFlags & 0x2000011L) != 0) {
            this.warningIcon.setVisibility(warningVisibility);
            this.warningIconRow.setVisibility(warningVisibility);
        }
        if ((dirtyFlags & 0x2000802L) != 0) {
            this.inAppVolumeIcon.setImageDrawable(inAppVolumeIconDrawable);
        }
        if ((dirtyFlags & 0x2004002L) != 0) {
            this.inAppVolumeText.setTextColor(inAppVolumeTextColor);
        }
        // Hands the same models to the included binding, which applies them when executeBindingsOn
        // runs at the end.
        if ((dirtyFlags & 0x2000001L) != 0) {
            this.modeToggle.setQuickActionMenuItem(viewModel);
        }
        if ((dirtyFlags & 0x2000002L) != 0) {
            this.modeToggle.setTheme(themeViewModel);
        }
        if ((dirtyFlags & 0x2000021L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text has the same
            // contents.
            TextViewBindingAdapter.setText(this.volumeValueText, volumeText);
        }
        if ((dirtyFlags & 0x2000402L) != 0) {
            this.actionsLayout.setBackground(actionsLayoutBackground);
        }
        if ((dirtyFlags & 0x2400002L) != 0) {
            this.bottomActionsBackground.setBackground(bottomActionsBackgroundDrawable);
        }
        if ((dirtyFlags & 0x2800002L) != 0) {
            this.bottomActionsIcon.setImageDrawable(bottomActionsIconDrawable);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            this.bottomActionsText.setTextColor(bottomActionsTextColor);
        }
        if ((dirtyFlags & 0x2200203L) != 0) {
            QuickActionsBindingExtentions.bindSwitch(this.voiceGuidanceSwitch, voiceGuidanceEnabled, voiceGuidanceSwitchDrawable);
        }
        if ((dirtyFlags & 0x2000041L) != 0) {
            this.modeToggleIcon.setEnabled(modeToggleIconEnabled);
        }
        if ((dirtyFlags & 0x2008002L) != 0) {
            this.modeToggleIcon.setBackground(modeToggleIconBackground);
        }
        if ((dirtyFlags & 0x2010002L) != 0) {
            this.modeToggleIcon.setImageDrawable(modeToggleIconDrawable);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {
            this.modeToggleRow.setEnabled(modeToggleRowEnabled);
        }
        if ((dirtyFlags & 0x2020002L) != 0) {
            this.modeToggleRow.setBackground(modeToggleRowBackground);
        }
        if ((dirtyFlags & 0x2040002L) != 0) {
            this.modeToggleRow.setImageDrawable(modeToggleRowIconDrawable);
        }
        // Runs the included binding last, after setQuickActionMenuItem and setTheme above, so it
        // sees this pass's models.
        executeBindingsOn(modeToggle);
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        QuickActionMenuItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Each case checks the model read at the top, so a click with no model does nothing. A row
        // and its switch share one action: 6 and 7 both call onWarningToggle, and 8 and 9 both
        // call onVoiceGuidanceToggle.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWarningIconRowClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onModeToggleIconClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onModeToggleRowClick();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWarningToggle();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWarningToggle();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVoiceGuidanceToggle();
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVoiceGuidanceToggle();
                }
                break;
            }
        }
    }
    /**
     * Returns the model's answer, so the model decides whether the long press is consumed. With no
     * model, or an id other than 3 or 5, it returns false and the view treats the press as
     * unhandled.
     */
    @Override
    public final boolean onCallbackLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        QuickActionMenuItemViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    return viewModel.onModeToggleIconLongClick();
                }
                return false;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    return viewModel.onModeToggleRowLongClick();
                }
                return false;
            }
        }
        return false;
    }
}
