/*
 * Keeps a quick-action menu panel in step with two observable models through the androidx data
 * binding library. The panel has a mode toggle with an included sub-layout, audio-alert and
 * voice-guidance switches, volume down and up buttons with a percent readout, and a header and
 * footer. The item view model supplies the state and receives every click, and the theme view
 * model supplies drawables and colors. Setters and observed property changes only set bits in a
 * shared dirty mask under synchronized(this) and request a rebind. executeBindings later snapshots
 * and clears that mask, then rereads and applies only the groups whose bits are set. The included
 * toggle binding also receives this binding's lifecycle owner, its invalidation and a binding pass
 * of its own.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.OnLongClickListener;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.QuickActionsBindingExtentions;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;
import com.fenlerix.androidCommons.utils.TextBuilder;

/**
 * Implements both callback listener interfaces so each wired listener reports back with its
 * scenario id, 1 to 9, which onCallbackClick and onCallbackLongClick route to the item view model.
 */
public class MenuQuickActionsMobileOpenedVolumeWarningBindingImpl extends MenuQuickActionsMobileOpenedVolumeWarningBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root layout, contains one menu_quick_action_mode_toggle include whose
        // binding is stored in slot 16 of the 25-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[] {"menu_quick_action_mode_toggle"}, new int[] {16}, new int[] {R.layout.menu_quick_action_mode_toggle});
        // These views carry an id but no bound expression; they are mapped to slots 17 to 24 so
        // mapBindings can still hand them to the base constructor.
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
     * Created once in the constructor and attached to views only in a pass that has the
     * invalidate-all bit set; the numeric suffix is the scenario id passed back to the listener
     * stubs.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * Long-click listeners for the volume buttons, reporting ids 7 and 9 to onCallbackLongClick.
     */
    @Nullable
    private final View.OnLongClickListener mCallback7;
    @Nullable
    private final View.OnLongClickListener mCallback9;

    /**
     * mapBindings walks the root view hierarchy and fills a 25-element array indexed by the slot
     * numbers above, which the private constructor casts into the typed view fields.
     */
    public MenuQuickActionsMobileOpenedVolumeWarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MenuQuickActionsMobileOpenedVolumeWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 for the item view model, 1 for the theme
        // view model and 2 for the included toggle binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (android.view.View) bindings[6]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[19]
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.fenlerix.android.databinding.MenuQuickActionModeToggleBinding) bindings[16]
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
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.audioAlertsClickArea.setTag(null);
        this.audioAlertsSwitch.setTag(null);
        this.toggleIcon.setTag(null);
        this.toggleClickArea.setTag(null);
        this.headerIcon.setTag(null);
        this.headerTitle.setTag(null);
        this.inAppVolumeValue.setTag(null);
        this.rootLayout.setTag(null);
        this.footerBackground.setTag(null);
        this.footerIcon.setTag(null);
        this.footerText.setTag(null);
        this.voiceGuidanceClickArea.setTag(null);
        this.voiceGuidanceSwitch.setTag(null);
        this.volumeDownButton.setTag(null);
        this.volumeIndicatorBackground.setTag(null);
        this.volumeUpButton.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnLongClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback9 = new OnLongClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        // Runs last so the listeners already exist when the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000000 is the invalidate-all bit, and every group mask in executeBindings
                // includes it, so the next pass rereads all values and also runs the one-time
                // setup guarded by this bit alone. Plain assignment drops any finer bits, which
                // this bit already covers.
                mDirtyFlags = 0x2000000L;
        }
        // The included toggle binding keeps its own dirty state, so it has to be invalidated
        // separately.
        movisionModeToggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toggle binding counts as pending here too, even when this
        // binding's own mask is zero.
        if (movisionModeToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter: 959 selects the item view model and 66 the
        // theme view model, the same ids the setters notify. Any other id changes nothing and
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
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

    public void setViewModel(@Nullable QuickActionMenuItemViewModel ViewModel) {
        // Observes the model as local field 0, so its property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model group mask, so the next pass rereads all
            // view-model values.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable changed, then schedules the rebind.
        notifyPropertyChanged(959);
        super.requestRebind();
    }
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Observes the theme model as local field 1.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every theme-dependent mask, including the switch and toggle
            // groups that combine both models.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle.
        movisionModeToggle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class the change matters and a rebind is scheduled; false ignores it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((QuickActionMenuItemViewModel) object, fieldId);
            case 1 :
                return onChangeThemeModel((MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeMovisionModeToggle((MenuQuickActionModeToggleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id of the item view model to its own dirty bit; fieldId 0, the
     * all-properties notification, maps to the whole-model bit 0x1. For example, id 862 sets
     * 0x100, which in executeBindings matches only the 0x2000101 group, so only
     * isVolumeDownEnabled is reread and applied. Unknown ids return false.
     */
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
        else if (fieldId == 1057) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 732) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 874) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 862) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 762) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the theme model, with one bit per property from 0x400 to 0x1000000. For
     * example, id 793 sets 0x400000, which only the 0x2400002 group matches, so only the footer
     * background is rebuilt and reapplied.
     */
    private boolean onChangeThemeModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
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
        else if (fieldId == 713) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 727) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 991) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 898) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1028) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 623) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1029) {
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
     * Only a whole-binding notification (fieldId 0) from the included toggle binding is handled,
     * setting bit 0x4.
     */
    private boolean onChangeMovisionModeToggle(MenuQuickActionModeToggleBinding MovisionModeToggle, int fieldId) {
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
        // The pass has three phases: read view-model values, read theme values, then write to
        // views. Each step is guarded by a mask of the bits that can change its inputs. When a
        // model is null its values stay at the defaults declared here (false, 0 or null), and
        // those defaults are still written to the views.
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read once into a local, so the whole pass works on one reference even if a
        // setter runs meanwhile.
        QuickActionMenuItemViewModel ViewModel = mViewModel;
        MobileThemeViewModel ThemeViewModel = mThemeViewModel;
        boolean ViewModelVolumeDownEnabled = false;
        boolean ViewModelVolumeUpEnabled = false;
        boolean ViewModelToggleOn = false;
        boolean ViewModelVoiceGuidanceEnabled = false;
        SpannableStringBuilder volumeLevelText = null;
        boolean ViewModelAudioAlertsEnabled = false;
        int toggleVisibility = 0;

        // 0x20333fb is the union of the masks inside this block; a change of only bit 0x400, the
        // theme background color, skips it entirely.
        if ((dirtyFlags & 0x20333fbL) != 0) {
            if ((dirtyFlags & 0x2000101L) != 0) {
                if (ViewModel != null) {
                    ViewModelVolumeDownEnabled = ViewModel.isVolumeDownEnabled();
                }
            }
            if ((dirtyFlags & 0x2000201L) != 0) {
                if (ViewModel != null) {
                    ViewModelVolumeUpEnabled = ViewModel.isVolumeUpEnabled();
                }
            }
            // This group also includes theme bits 0x1000 and 0x2000, so a change to either toggle
            // icon rereads isToggleOn to decide which icon to use.
            if ((dirtyFlags & 0x200300bL) != 0) {
                if (ViewModel != null) {
                    ViewModelToggleOn = ViewModel.isToggleOn();
                }
                // decides which of the two toggle icons is read below
                if (ViewModelToggleOn) {
                    // These branch bits are set only in the local copy, never in mDirtyFlags, so
                    // they are recomputed each time this group runs.
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // Includes theme bit 0x20000 because bindSwitchState later needs the state and the
            // drawable together whenever either one changes.
            if ((dirtyFlags & 0x2020043L) != 0) {
                if (ViewModel != null) {
                    ViewModelVoiceGuidanceEnabled = ViewModel.isVoiceGuidanceEnabled();
                }
            }
            if ((dirtyFlags & 0x2000081L) != 0) {
                // Builds the readout from getVolumeLevel() with a " %" suffix appended, each piece
                // given its own float argument; with no view model, null is passed as the level.
                TextBuilder volumeTextBuilder = TextBuilder.withText(ViewModel != null ? ViewModel.getVolumeLevel() : null, 28.3f).append(" %", 12f);
                if (volumeTextBuilder != null) {
                    volumeLevelText = volumeTextBuilder.build();
                }
            }
            if ((dirtyFlags & 0x2010023L) != 0) {
                if (ViewModel != null) {
                    ViewModelAudioAlertsEnabled = ViewModel.isAudioAlertsEnabled();
                }
            }
            if ((dirtyFlags & 0x2000011L) != 0) {
                boolean ViewModelToggleVisible = false;
                if (ViewModel != null) {
                    ViewModelToggleVisible = ViewModel.isToggleVisible();
                }
                // With no view model the flag stays false, so the toggle ends up INVISIBLE; unlike
                // GONE, this keeps its layout space.
                if (ViewModelToggleVisible) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                toggleVisibility = ((ViewModelToggleVisible) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }

        Drawable volumeUpBackground = null;
        Drawable volumeDownIcon = null;
        Drawable voiceGuidanceSwitchDrawable = null;
        Drawable volumeUpIcon = null;
        Drawable headerIcon = null;
        int headerTextColor = 0;
        Drawable audioAlertsSwitchDrawable = null;
        Drawable switchThumb = null;
        Drawable volumeDownBackground = null;
        int footerTextColor = 0;
        Drawable footerIcon = null;
        Drawable footerBackground = null;
        ShapeDrawable rootBackground = null;

        // 0x3ffcc63 is the union of the theme groups below. Bits 0x1000 and 0x2000 are absent
        // because the toggle icons are fetched in the next phase instead.
        if ((dirtyFlags & 0x3ffcc63L) != 0) {
            if ((dirtyFlags & 0x2080002L) != 0) {
                if (ThemeViewModel != null) {
                    volumeDownIcon = ThemeViewModel.getVolumeDownIcon();
                }
            }
            // Fetched for view-model bits as well, because bindSwitchState takes state and
            // drawable together.
            if ((dirtyFlags & 0x2020043L) != 0) {
                if (ThemeViewModel != null) {
                    voiceGuidanceSwitchDrawable = ThemeViewModel.getVoiceGuidanceSwitchDrawable();
                }
            }
            if ((dirtyFlags & 0x2200002L) != 0) {
                if (ThemeViewModel != null) {
                    volumeUpIcon = ThemeViewModel.getVolumeUpIcon();
                }
            }
            if ((dirtyFlags & 0x2000402L) != 0) {
                // A missing theme gives color 0, which is fully transparent as an Android ARGB
                // int; the rounded shape is still built and applied.
                int backgroundColor = ThemeViewModel != null ? ThemeViewModel.getBackgroundColor() : 0;
                rootBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.rootLayout, 3.3f, backgroundColor);
            }
            if ((dirtyFlags & 0x2040002L) != 0) {
                if (ThemeViewModel != null) {
                    volumeDownBackground = ThemeViewModel.getVolumeDownBackground();
                }
            }
            if ((dirtyFlags & 0x2100002L) != 0) {
                if (ThemeViewModel != null) {
                    volumeUpBackground = ThemeViewModel.getVolumeUpBackground();
                }
            }
            if ((dirtyFlags & 0x3000002L) != 0) {
                if (ThemeViewModel != null) {
                    footerTextColor = ThemeViewModel.getFooterTextColor();
                }
            }
            if ((dirtyFlags & 0x2000802L) != 0) {
                if (ThemeViewModel != null) {
                    headerIcon = ThemeViewModel.getHeaderIcon();
                }
            }
            if ((dirtyFlags & 0x2004002L) != 0) {
                if (ThemeViewModel != null) {
                    headerTextColor = ThemeViewModel.getHeaderTextColor();
                }
            }
            if ((dirtyFlags & 0x2010023L) != 0) {
                if (ThemeViewModel != null) {
                    audioAlertsSwitchDrawable = ThemeViewModel.getAudioAlertsSwitchDrawable();
                }
            }
            if ((dirtyFlags & 0x2008002L) != 0) {
                if (ThemeViewModel != null) {
                    switchThumb = ThemeViewModel.getSwitchThumb();
                }
            }
            if ((dirtyFlags & 0x2800002L) != 0) {
                if (ThemeViewModel != null) {
                    footerIcon = ThemeViewModel.getFooterIcon();
                }
            }
            if ((dirtyFlags & 0x2400002L) != 0) {
                int footerBackgroundColor = ThemeViewModel != null ? ThemeViewModel.getFooterBackgroundColor() : 0;
                footerBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.footerBackground, 3.3f, RoundedRectDrawableUtils.Corner.BOTTOM, footerBackgroundColor);
            }
        }

        Drawable toggleOffIcon = null;
        Drawable toggleOnIcon = null;
        // At most one branch bit is set per pass, so only the icon that will be shown is fetched.
        // For example, isToggleOn() true sets 0x20000000, so getToggleOnIcon() is read and becomes
        // toggleIconDrawable.
        if ((dirtyFlags & 0x30000000L) != 0) {
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (ThemeViewModel != null) {
                    toggleOffIcon = ThemeViewModel.getToggleOffIcon();
                }
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (ThemeViewModel != null) {
                    toggleOnIcon = ThemeViewModel.getToggleOnIcon();
                }
            }
        }
        Drawable toggleIconDrawable = null;
        if ((dirtyFlags & 0x200300bL) != 0) {
            toggleIconDrawable = ViewModelToggleOn ? toggleOnIcon : toggleOffIcon;
        }

        // Guarded only by the invalidate-all bit, so listeners, the included toggle's percent and
        // the indicator background are set on the first pass and after invalidateAll, and never on
        // ordinary property changes.
        if ((dirtyFlags & 0x2000000L) != 0) {
            this.audioAlertsClickArea.setOnClickListener(mCallback3);
            this.audioAlertsSwitch.setOnClickListener(mCallback2);
            this.toggleClickArea.setOnClickListener(mCallback1);
            this.movisionModeToggle.setPercent(30f);
            this.voiceGuidanceClickArea.setOnClickListener(mCallback5);
            this.voiceGuidanceSwitch.setOnClickListener(mCallback4);
            this.volumeDownButton.setOnClickListener(mCallback6);
            this.volumeDownButton.setOnLongClickListener(mCallback7);
            View indicatorView = this.volumeIndicatorBackground;
            // The indicator background depends on neither model, which is why it is built only in
            // this one-time block.
            Drawable indicatorBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(indicatorView, 45.0f, RoundedRectDrawableUtils.Corner.ALL, ViewDataBinding.a(indicatorView, android.R.color.white));
            int sdkInt = Build.VERSION.SDK_INT;
            indicatorView.setBackground(indicatorBackground);
            this.volumeUpButton.setOnClickListener(mCallback8);
            this.volumeUpButton.setOnLongClickListener(mCallback9);
        }
        // Switch.setThumbDrawable exists from API 16; on older platforms the thumb is left as it
        // is.
        if ((dirtyFlags & 0x2008002L) != 0 && getBuildSdkInt() >= 16) {
            this.audioAlertsSwitch.setThumbDrawable(switchThumb);
            this.voiceGuidanceSwitch.setThumbDrawable(switchThumb);
        }
        if ((dirtyFlags & 0x2010023L) != 0) {
            QuickActionsBindingExtentions.bindSwitchState(this.audioAlertsSwitch, ViewModelAudioAlertsEnabled, audioAlertsSwitchDrawable);
        }
        if ((dirtyFlags & 0x200300bL) != 0) {
            this.toggleIcon.setImageDrawable(toggleIconDrawable);
        }
        if ((dirtyFlags & 0x2000011L) != 0) {
            // The icon and its click area share one visibility, and an INVISIBLE view receives no
            // touches, so a hidden toggle cannot be tapped.
            this.toggleIcon.setVisibility(toggleVisibility);
            this.toggleClickArea.setVisibility(toggleVisibility);
        }
        if ((dirtyFlags & 0x2000802L) != 0) {
            this.headerIcon.setImageDrawable(headerIcon);
        }
        if ((dirtyFlags & 0x2004002L) != 0) {
            this.headerTitle.setTextColor(headerTextColor);
        }
        // The included binding receives both models through its own setters, which mark it dirty;
        // executeBindingsOn at the end applies them.
        if ((dirtyFlags & 0x2000001L) != 0) {
            this.movisionModeToggle.setQuickActionMenuItem(ViewModel);
        }
        if ((dirtyFlags & 0x2000002L) != 0) {
            this.movisionModeToggle.setTheme(ThemeViewModel);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {
            TextViewBindingAdapter.setText(this.inAppVolumeValue, volumeLevelText);
        }
        if ((dirtyFlags & 0x2000402L) != 0) {
            View rootView = this.rootLayout;
            int sdkInt = Build.VERSION.SDK_INT;
            rootView.setBackground(rootBackground);
        }
        if ((dirtyFlags & 0x2400002L) != 0) {
            View footerView = this.footerBackground;
            int sdkInt = Build.VERSION.SDK_INT;
            footerView.setBackground(footerBackground);
        }
        if ((dirtyFlags & 0x2800002L) != 0) {
            this.footerIcon.setImageDrawable(footerIcon);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            this.footerText.setTextColor(footerTextColor);
        }
        if ((dirtyFlags & 0x2020043L) != 0) {
            QuickActionsBindingExtentions.bindSwitchState(this.voiceGuidanceSwitch, ViewModelVoiceGuidanceEnabled, voiceGuidanceSwitchDrawable);
        }
        // Uses the flag read in the first phase; with no view model both volume buttons end up
        // disabled.
        if ((dirtyFlags & 0x2000101L) != 0) {
            this.volumeDownButton.setEnabled(ViewModelVolumeDownEnabled);
        }
        // A null drawable from a missing theme clears the button's background.
        if ((dirtyFlags & 0x2040002L) != 0) {
            View volumeDownView = this.volumeDownButton;
            int sdkInt = Build.VERSION.SDK_INT;
            volumeDownView.setBackground(volumeDownBackground);
        }
        if ((dirtyFlags & 0x2080002L) != 0) {
            this.volumeDownButton.setImageDrawable(volumeDownIcon);
        }
        if ((dirtyFlags & 0x2000201L) != 0) {
            this.volumeUpButton.setEnabled(ViewModelVolumeUpEnabled);
        }
        if ((dirtyFlags & 0x2100002L) != 0) {
            View volumeUpView = this.volumeUpButton;
            int sdkInt = Build.VERSION.SDK_INT;
            volumeUpView.setBackground(volumeUpBackground);
        }
        if ((dirtyFlags & 0x2200002L) != 0) {
            this.volumeUpButton.setImageDrawable(volumeUpIcon);
        }
        // Runs the included toggle binding's pass after its setters above, so it binds the values
        // set during this pass.
        executeBindingsOn(movisionModeToggle);
    }

    // Listener Stub Implementations
    @Override
    public final boolean onCallbackLongClick(int scenarioId, View view) {
        // Returns the view model's answer for long clicks on the volume buttons. With no view
        // model, or for any other id, false is returned, so the long click counts as not consumed.
        switch (scenarioId) {
            case 7: {
                QuickActionMenuItemViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    return ViewModel.onVolumeDownLongClicked();
                }
                return false;
            }
            case 9: {
                QuickActionMenuItemViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    return ViewModel.onVolumeUpLongClicked();
                }
                return false;
            }
        }
        return false;
    }
    @Override
    public final void onCallbackClick(int scenarioId, View view) {
        // Each id calls one view-model action, and a switch shares its action with its surrounding
        // click area: 2 and 3 for audio alerts, 4 and 5 for voice guidance. Clicks that arrive
        // while no view model is set are ignored.
        switch (scenarioId) {
            case 6: {
                // mViewModel is read at click time, so a later setViewModel redirects clicks
                // without reattaching the listeners.
                QuickActionMenuItemViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onVolumeDownClicked();
                }
                break;
            }
            case 2: {
                QuickActionMenuItemViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onAudioAlertsClicked();
                }
                break;
            }
            case 3: {
                QuickActionMenuItemViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onAudioAlertsClicked();
                }
                break;
            }
            case 1: {
                QuickActionMenuItemViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onToggleClicked();
                }
                break;
            }
            case 8: {
                QuickActionMenuItemViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onVolumeUpClicked();
                }
                break;
            }
            case 4: {
                QuickActionMenuItemViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onVoiceGuidanceClicked();
                }
                break;
            }
            case 5: {
                QuickActionMenuItemViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onVoiceGuidanceClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
