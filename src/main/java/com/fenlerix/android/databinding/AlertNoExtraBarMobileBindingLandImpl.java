/*
 * Keeps an alert layout's views in step with three observable models: a theme model for colours
 * and icons, an alert model for texts, progress and visibility, and a mute model for the mute
 * state. Setters and change callbacks only set bits in mDirtyFlags under a lock and ask for a
 * rebind. executeBindings later takes and clears those bits, computes only the values whose bits
 * are set, and pushes them into the views. An included info-panel binding gets its values in the
 * same pass and is executed last. A click on the click target toggles the mute model.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.FitBottomImageView;
import android.view.OutlineTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.icoyote.view.alert.AlertTicksView;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.alert.MobileAlertDisplayHelperKt;
import com.fenlerix.android.mobile.view.alert.MobileAlertViewBindingExtensions;
import com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.AlertIconState;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay;

/**
 * Implementing the click listener interface lets the callback created with id 1 in the constructor
 * route clicks back into onCallbackClick.
 */
public class AlertNoExtraBarMobileBindingLandImpl extends AlertNoExtraBarMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the count later given to mapBindings. The include entry says the
        // container at slot 8 holds an alert_panel_info_mobile layout, whose binding is stored in
        // slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(8, 
            new String[] {"alert_panel_info_mobile"},
            new int[] {10},
            new int[] {com.fenlerix.android.R.layout.alert_panel_info_mobile});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id instead of by binding marker: the guideline goes to slot 11, which the
        // constructor passes to the superclass first.
        sViewsWithIds.put(R.id.alert_info_guideline_no_extra_bar, 11);
    }
    // views
    @NonNull
    private final com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout clippedFrame;
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    private final FitBottomImageView iconView;
    @NonNull
    private final android.widget.ImageView alertImageView;
    /**
     * Gets the click listener in the one-time setup block of executeBindings, so its clicks reach
     * onCallbackClick.
     */
    @NonNull
    private final android.view.View clickTarget;
    // variables
    @Nullable
    private final android.view.View.OnClickListener callback;

    /**
     * mapBindings walks the root's view tree and fills a 12-slot array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array by slot index.
     */
    public AlertNoExtraBarMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AlertNoExtraBarMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots, ids 0 to 4, which onFieldChange
        // dispatches; each cast below takes one view out of the mapped array by its slot.
        super(bindingComponent, root, 5
            , (Guideline) bindings[11]
            , (AutoResizeOutlineTextView) bindings[5]
            , (com.fenlerix.android.databinding.AlertPanelInfoMobileBinding) bindings[10]
            , (OutlineTextView) bindings[9]
            , (com.fenlerix.android.view.ColorizableProgressBar) bindings[2]
            , null
            , (com.fenlerix.android.icoyote.view.alert.AlertTicksView) bindings[3]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it.
        this.speedTextView.setTag(null);
        // Links the included info-panel binding to this one as its container.
        setContainedBinding(this.panelInfo);
        this.speedValueView.setTag(null);
        this.progressBar.setTag(null);
        this.ticksView.setTag(null);
        this.rootLayout.setTag(null);
        this.clippedFrame = (com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout) bindings[0];
        this.clippedFrame.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        this.iconView = (FitBottomImageView) bindings[4];
        this.iconView.setTag(null);
        this.alertImageView = (android.widget.ImageView) bindings[6];
        this.alertImageView.setTag(null);
        this.clickTarget = (android.view.View) bindings[7];
        this.clickTarget.setTag(null);
        // Tagging the root with this binding lets it be retrieved from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.callback = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs no view shows model data.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use; a pending change in the included
        // binding also counts, so either makes this return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (panelInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2000000 is in each mask that gates a view update in
                // executeBindings, so this one bit recomputes and reapplies everything and also
                // runs the one-time setup block.
                mDirtyFlags = 0x2000000L;
        }
        // The included binding is invalidated too, so it is fully rebound in the same pass.
        panelInfo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 4 is the icon LiveData, 3 the mute model, 2 the
        // alert model, 1 the theme model and 0 the info panel. A true result means a dirty bit was
        // set; unknown slots return false.
        switch (localFieldId) {
            case 4 :
                return onChangeIconState((androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState>) object, fieldId);
            case 3 :
                return onChangeMuteViewModel((com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel) object, fieldId);
            case 2 :
                return onChangeAlertViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 0 :
                return onChangePanelInfo((com.fenlerix.android.databinding.AlertPanelInfoMobileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanelInfo(com.fenlerix.android.databinding.AlertPanelInfoMobileBinding PanelInfo, int fieldId) {
        // Field id 0 stands for the whole object changing and maps to this slot's base bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Field 0 sets the theme's base bit 0x2; each other property id sets its own bit so only
        // dependent views rebind. Example: id 46 sets 0x40, which among the view-update masks
        // appears only in 0x2000042, so only the label background colour is reread and reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModel, int fieldId) {
        // Same scheme as the theme: 0x4 for the whole alert model and one bit between 0x2000 and
        // 0x800000 per property. Example: id 889 sets 0x200000, which among the view-update masks
        // lies only in 0x2200004, so only the mute image's visibility is recomputed and set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 703) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 702) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 680) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 889) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 397) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMuteViewModel(com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel MuteViewModel, int fieldId) {
        // 0x8 marks the whole mute model; id 63 sets 0x1000000, which is part of mask 0x300180a
        // and so recomputes the muted state and the mute icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconState(androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState> IconState, int fieldId) {
        // Fires when the LiveData registered during executeBindings emits; bit 0x10 makes the icon
        // drawable reread through mask 0x2000014.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers follow the same lifecycle as this
        // one.
        panelInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (61 == variableId) {
            setAlertViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) variable);
        }
        else if (49 == variableId) {
            setMuteViewModel((com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel) variable);
        }
        else if (36 == variableId) {
            setDisplayHelper((com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMuteViewModel(@Nullable com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel MuteViewModel) {
        // updateRegistration stops observing the previous model in slot 3 and observes the new
        // one, so later property changes arrive through onChangeMuteViewModel. Bit 0x8 then forces
        // every mute-dependent value to be recomputed on the next pass.
        updateRegistration(3, MuteViewModel);
        this.muteViewModel = MuteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setAlertViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModel) {
        // Same pattern in slot 2: base bit 0x4 is in each alert-dependent mask, so a new alert
        // model refreshes all alert-driven views.
        updateRegistration(2, AlertViewModel);
        this.alertViewModel = AlertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Same pattern in slot 1; the theme bit 0x2 also reaches the mute icon and the info-panel
        // icon, which depend on the theme.
        updateRegistration(1, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setDisplayHelper(@Nullable com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper DisplayHelper) {
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean muteViewModelJavaLangObjectNull = false;
        com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel muteViewModel = this.muteViewModel;
        muteViewModelJavaLangObjectNull = (muteViewModel) != (null);
        if (muteViewModelJavaLangObjectNull) {
            muteViewModel.toggleMute();
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change made while views are being updated
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works with one set of models even if
        // a setter runs meanwhile.
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        AlertViewModel alertViewModel = this.alertViewModel;
        AlertMuteViewModel muteViewModel = this.muteViewModel;
        int informationVisibility = View.VISIBLE;
        int ticksColor;
        int labelTextColor;
        int outlineColor;
        int textColor;
        int labelBackgroundColor;

        // Each theme colour is read only when its own bit or the theme bit is dirty and a theme
        // exists, else 0. Each colour is later applied under the same or a narrower mask, so a 0
        // from a clean section is not pushed to a view.
        if ((dirtyFlags & 0x28707c6L) != 0) {
            ticksColor = (dirtyFlags & 0x2000202L) != 0 && themeViewModel != null ? themeViewModel.getAccentHue() : 0;
            labelTextColor = (dirtyFlags & 0x2000082L) != 0 && themeViewModel != null ? themeViewModel.getDateTextColor() : 0;
            // The outline colour's mask also holds alert bits (0x4 and 0x10000 to 0x40000) because
            // the same colour is passed into the progress bar binding together with the alert's
            // progress values.
            outlineColor = (dirtyFlags & 0x2070106L) != 0 && themeViewModel != null ? themeViewModel.getAccentColor() : 0;
            textColor = (dirtyFlags & 0x2000402L) != 0 && themeViewModel != null ? themeViewModel.getColorBrandPrimary() : 0;
            labelBackgroundColor = (dirtyFlags & 0x2000042L) != 0 && themeViewModel != null ? themeViewModel.getBottomBarBackground() : 0;
        } else {
            ticksColor = 0;
            outlineColor = 0;
            textColor = 0;
            labelTextColor = 0;
            labelBackgroundColor = 0;
        }

        boolean ticksVisible;
        boolean speedValueVisible;
        boolean labelVisible;
        boolean informationDisplayable;
        int muteVisibility;
        int valueTextVisibility;
        int progressFirstValue;
        int progressSecondValue;
        String valueText;
        String detailsTextPrimary;
        String detailsTextSecondary;
        String informationValue;
        String informationText;
        Drawable iconDrawable;
        Drawable informationIcon;
        InformationToDisplay information;
        AlertProgressBarBehaviour progressBarBehaviour;

        // Alert-derived values follow the same scheme; sections whose bits are clear fall back to
        // null, false, 0 or VISIBLE, and those defaults go unused because the matching update
        // masks are clear too.
        if ((dirtyFlags & 0x2ffe116L) != 0) {
            valueText = (dirtyFlags & 0x2100004L) != 0 && alertViewModel != null ? alertViewModel.getValueText() : null;
            if ((dirtyFlags & 0x2200004L) != 0) {
                boolean muteShown = alertViewModel != null && alertViewModel.isMuteVisible();
                // Bits above 0x2000000 exist only in the local copy and record which branch a
                // condition took; later masks such as 0x2a8000000 and 0xc000000000 read them to
                // decide whether dependent values need computing.
                dirtyFlags |= muteShown ? 0x800000000L : 0x400000000L;
                muteVisibility = muteShown ? View.VISIBLE : View.GONE;
            } else {
                muteVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x2082004L) != 0) {
                ticksVisible = alertViewModel != null && alertViewModel.areThereWarnings();
                dirtyFlags |= ticksVisible ? 0x200000000L : 0x100000000L;
            } else {
                ticksVisible = false;
            }
            if ((dirtyFlags & 0x200c004L) != 0 && alertViewModel != null) {
                detailsTextPrimary = alertViewModel.getDetailsTextPrimary();
                detailsTextSecondary = alertViewModel.getDetailsTextSecondary();
            } else {
                detailsTextPrimary = null;
                detailsTextSecondary = null;
            }
            if ((dirtyFlags & 0x2070106L) != 0 && alertViewModel != null) {
                progressBarBehaviour = alertViewModel.getProgressBarBehaviour();
                progressFirstValue = alertViewModel.getProgressFirstValue();
                progressSecondValue = alertViewModel.getProgressSecondValue();
            } else {
                progressFirstValue = 0;
                progressSecondValue = 0;
                progressBarBehaviour = null;
            }
            if ((dirtyFlags & 0x2000004L) != 0) {
                boolean valueTextShown = alertViewModel != null && alertViewModel.isValueTextVisible();
                dirtyFlags |= valueTextShown ? 0x200000000000L : 0x100000000000L;
                valueTextVisibility = valueTextShown ? View.VISIBLE : View.GONE;
            } else {
                valueTextVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x2402004L) != 0) {
                speedValueVisible = alertViewModel != null && alertViewModel.isSpeedValueVisible();
                dirtyFlags |= speedValueVisible ? 0x80000000L : 0x40000000L;
            } else {
                speedValueVisible = false;
            }
            if ((dirtyFlags & 0x2000014L) != 0) {
                // Registering the LiveData in slot 4 on each pass replaces any previously observed
                // LiveData, so a new alert model's icon state is the one watched.
                LiveData<AlertIconState> iconState = alertViewModel != null ? alertViewModel.getIconState() : null;
                updateLiveDataRegistration(4, iconState);
                // Uses the LiveData's current value; with no value yet the icon view is cleared to
                // null.
                AlertIconState iconStateValue = iconState != null ? iconState.getValue() : null;
                iconDrawable = iconStateValue != null ? iconStateValue.getDrawable() : null;
            } else {
                iconDrawable = null;
            }
            if ((dirtyFlags & 0x2002004L) != 0) {
                labelVisible = alertViewModel != null && alertViewModel.hasText();
                dirtyFlags |= labelVisible ? 0x8000000L : 0x4000000L;
            } else {
                labelVisible = false;
            }
            if ((dirtyFlags & 0x2802006L) != 0) {
                // The information object is fetched when either the alert bits or the theme bit is
                // dirty, because the icon built below also depends on the theme.
                information = alertViewModel != null ? alertViewModel.getInformationToDisplay() : null;
                if ((dirtyFlags & 0x2802004L) != 0) {
                    informationDisplayable = information != null && information.isDisplayable();
                    dirtyFlags |= informationDisplayable ? 0x20000000L : 0x10000000L;
                } else {
                    informationDisplayable = false;
                }
                if ((dirtyFlags & 0x2800004L) != 0 && information != null) {
                    informationValue = information.getValue();
                    informationText = information.getText(true);
                } else {
                    informationValue = null;
                    informationText = null;
                }
                if ((dirtyFlags & 0x2800006L) != 0) {
                    // The icon combines the theme with the information's own icon, so mask
                    // 0x2800006 includes the theme bit 0x2 as well as the alert bits.
                    informationIcon = MobileAlertDisplayHelperKt.getInformationIconDrawable(themeViewModel, information != null ? information.getIcon() : null);
                } else {
                    informationIcon = null;
                }
            } else {
                informationDisplayable = false;
                informationIcon = null;
                information = null;
                informationValue = null;
                informationText = null;
            }
        } else {
            labelVisible = false;
            ticksVisible = false;
            progressSecondValue = 0;
            speedValueVisible = false;
            informationDisplayable = false;
            muteVisibility = View.VISIBLE;
            progressFirstValue = 0;
            valueTextVisibility = View.VISIBLE;
            iconDrawable = null;
            informationIcon = null;
            valueText = null;
            information = null;
            detailsTextPrimary = null;
            detailsTextSecondary = null;
            progressBarBehaviour = null;
            informationValue = null;
            informationText = null;
        }

        boolean muted;
        if ((dirtyFlags & 0x300180aL) != 0) {
            // The mute state is recomputed when the theme, the mute model or bits 0x800, 0x1000 or
            // 0x1000000 are dirty, since the icon chosen from it comes from the theme.
            muted = muteViewModel != null && muteViewModel.isMuted();
            dirtyFlags |= muted ? 0x8000000000L : 0x4000000000L;
        } else {
            muted = false;
        }
        Drawable unmutedIcon;
        Drawable mutedIcon;
        // Only the icon for the current state is fetched: muted sets 0x8000000000 so getMutedIcon
        // is called, unmuted sets 0x4000000000 so getUnmutedIcon is.
        if ((dirtyFlags & 0xc000000000L) != 0) {
            unmutedIcon = (dirtyFlags & 0x4000000000L) != 0 && themeViewModel != null ? themeViewModel.getUnmutedIcon() : null;
            mutedIcon = (dirtyFlags & 0x8000000000L) != 0 && themeViewModel != null ? themeViewModel.getMutedIcon() : null;
        } else {
            unmutedIcon = null;
            mutedIcon = null;
        }

        // the label, the ticks, the speed value and the information panel are hidden while the alert is minimized
        boolean expanded;
        // expanded is evaluated only if the label, speed value, ticks or information was found
        // visible (bits 0x8000000, 0x80000000, 0x200000000, 0x20000000); otherwise it stays false,
        // and those views are hidden anyway. Example: hasText true and isMinimized false give
        // labelShown true and the label VISIBLE.
        if ((dirtyFlags & 0x2a8000000L) != 0) {
            expanded = !(alertViewModel != null && alertViewModel.isMinimized());
            // For displayable information, a minimized alert sets 0x1000000000000, which sends the
            // next step to check whether the information is always displayed.
            if ((dirtyFlags & 0x20000000L) != 0) {
                dirtyFlags |= expanded ? 0x2000000000000L : 0x1000000000000L;
            }
        } else {
            expanded = false;
        }
        int labelVisibility;
        if ((dirtyFlags & 0x2002004L) != 0) {
            boolean labelShown = labelVisible && expanded;
            dirtyFlags |= labelShown ? 0x80000000000L : 0x40000000000L;
            labelVisibility = labelShown ? View.VISIBLE : View.GONE;
        } else {
            labelVisibility = View.VISIBLE;
        }
        int speedValueVisibility;
        if ((dirtyFlags & 0x2402004L) != 0) {
            boolean speedValueShown = speedValueVisible && expanded;
            dirtyFlags |= speedValueShown ? 0x2000000000L : 0x1000000000L;
            speedValueVisibility = speedValueShown ? View.VISIBLE : View.GONE;
        } else {
            speedValueVisibility = View.VISIBLE;
        }
        int ticksVisibility;
        if ((dirtyFlags & 0x2082004L) != 0) {
            boolean ticksShown = ticksVisible && expanded;
            dirtyFlags |= ticksShown ? 0x800000000000L : 0x400000000000L;
            ticksVisibility = ticksShown ? View.VISIBLE : View.GONE;
        } else {
            ticksVisibility = View.VISIBLE;
        }
        Drawable muteIcon = (dirtyFlags & 0x300180aL) != 0 ? (muted ? mutedIcon : unmutedIcon) : null;

        // information is shown when displayable and either expanded or always displayed
        boolean informationShown;
        // Reached only when the information is displayable and the alert minimized. Example:
        // isAlwaysDisplayed true keeps informationShown true and the panel VISIBLE;
        // isAlwaysDisplayed false makes it GONE.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            if (alertViewModel != null) {
                information = alertViewModel.getInformationToDisplay();
            }
            informationShown = information != null && information.isAlwaysDisplayed();
        } else {
            informationShown = false;
        }
        // Displayable information is always shown when expanded; without the displayable bit it is
        // hidden whatever else holds.
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (expanded) {
                informationShown = true;
            }
        } else {
            informationShown = false;
        }
        // informationVisibility starts as VISIBLE and is switched to GONE only here.
        if ((dirtyFlags & 0x2802004L) != 0) {
            if (!informationDisplayable) {
                informationShown = false;
            }
            dirtyFlags |= informationShown ? 0x20000000000L : 0x10000000000L;
            if (!informationShown) {
                informationVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x2100004L) != 0) {
            TextViewBindingAdapter.setText(this.speedTextView, valueText);
        }
        if ((dirtyFlags & 0x2000402L) != 0) {
            this.speedTextView.setTextColor(textColor);
            this.speedValueView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x2000004L) != 0) {
            this.speedTextView.setVisibility(valueTextVisibility);
        }
        if ((dirtyFlags & 0x2000102L) != 0) {
            this.speedTextView.setOutlineColor(outlineColor);
            this.speedValueView.setOutlineColor(outlineColor);
        }
        // This block runs only when 0x2000000 is set, which within this class happens through
        // invalidateAll, so the fixed outline widths, panel title, vertical orientation, five
        // ticks, tick sizes, rounded top corners and click listener are applied once per full
        // invalidation.
        if ((dirtyFlags & 0x2000000L) != 0) {
                    this.speedTextView.setOutlineWidth(4);
                this.panelInfo.setTitle(getRoot().getResources().getString(R.string.alertview_poi_title_recommended_zone_radar));
                this.panelInfo.setEnabled(true);
                    this.speedValueView.setOutlineWidth(4);
                this.progressBar.setOrientation(com.fenlerix.android.view.ColorizableProgressBar.Orientation.VERTICAL);
                this.ticksView.setTickCount(5);
                this.ticksView.setTickHeight(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_height));
                this.ticksView.setTickWidth(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_width));
                this.clippedFrame.setCorners(com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils.Corner.TOP);
                this.clippedFrame.setRadiusDp(4.8f);
                com.fenlerix.android.bindingextensions.DataBindingExtensions.setOnClickListener(this.clickTarget, callback);
        }
        if ((dirtyFlags & 0x2802004L) != 0) {
            // The included panel's root view is shown or hidden as a whole from the information
            // logic above.
            this.panelInfo.getRoot().setVisibility(informationVisibility);
        }
        if ((dirtyFlags & 0x2800006L) != 0) {
            this.panelInfo.setIconDrawable(informationIcon);
        }
        if ((dirtyFlags & 0x2000002L) != 0) {
                this.panelInfo.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x2800004L) != 0) {
            this.panelInfo.setValueText(informationValue);
            this.panelInfo.setTertiaryText(informationText);
        }
        if ((dirtyFlags & 0x2402004L) != 0) {
            this.speedValueView.setVisibility(speedValueVisibility);
        }
        if ((dirtyFlags & 0x2070106L) != 0) {
                // Binds both progress values and the behaviour, using the theme's outline colour,
                // whenever either the theme colour or the alert's progress bits change.
                com.fenlerix.android.mobile.view.alert.MobileAlertViewBindingExtensions.bindProgressBar(this.progressBar, progressFirstValue, progressSecondValue, outlineColor, progressBarBehaviour);
        }
        if ((dirtyFlags & 0x2082004L) != 0) {
            this.ticksView.setVisibility(ticksVisibility);
        }
        if ((dirtyFlags & 0x2000202L) != 0) {
            this.ticksView.setTicksColor(ticksColor);
        }
        if ((dirtyFlags & 0x2000042L) != 0) {
            this.labelView.setBackground(new ColorDrawable(labelBackgroundColor));
        }
        if ((dirtyFlags & 0x2000082L) != 0) {
            this.labelView.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x2002004L) != 0) {
            this.labelView.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x200c004L) != 0) {
                    // Formats the two detail strings into the label, passing the s28 dimension and
                    // 0.0F as the final arguments.
                    com.fenlerix.android.bindingextensions.DataBindingExtensions.setStyledText(this.labelView, detailsTextPrimary, detailsTextSecondary, this.labelView.getResources().getDimension(R.dimen.s28), 0.0F);
        }
        if ((dirtyFlags & 0x2000014L) != 0) {
            this.iconView.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x300180aL) != 0) {
            // muteIcon is null when its mask is clear, but this line runs only under that same
            // mask, so a stale null is never applied.
            this.alertImageView.setImageDrawable(muteIcon);
        }
        if ((dirtyFlags & 0x2200004L) != 0) {
            this.alertImageView.setVisibility(muteVisibility);
        }
        // Runs the included binding after this pass has pushed its values into it, so it renders
        // them in the same frame.
        executeBindingsOn(panelInfo);
    }
    // dirty flag: each bit marks a variable or property whose bound views must be refreshed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
