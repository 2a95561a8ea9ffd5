/*
 * Binds an alert view model and a theme view model to the speed text, secondary text, vertical
 * progress bar, ticks, top icon and a nested info panel of one alert layout. Setters and observed
 * changes never touch views: they OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears those bits, reads only the model values whose bits
 * are set, derives visibilities, applies them to the views, and finally runs the nested panel's
 * own pending bindings. The icon-state LiveData is observed only once a lifecycle owner has been
 * set.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.alert.MobileAlertDisplayHelperKt;
import com.fenlerix.android.mobile.view.alert.MobileAlertViewBindingExtensions;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.AlertIconState;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay;

public class AlertNoExtraBarMobileBindingImpl extends AlertNoExtraBarMobileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten view slots are filled by mapBindings; the layout in slot 5 (rootLayout) includes
        // alert_panel_info_mobile, whose binding lands in slot 7 and becomes panelInfo.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(5, 
            new String[]{"alert_panel_info_mobile"},
            new int[]{7},
            new int[]{com.fenlerix.android.R.layout.alert_panel_info_mobile});
        // The two guidelines have ids but no expressions, so they only need fixed slots (8 and 9)
        // for the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.alert_info_guideline_no_extra_bar, 8);
        sViewsWithIds.put(com.fenlerix.android.R.id.alert_speed_panel_guideline_no_extra_bar, 9);
    }
    /**
     * Bit map of pending work: 0x1 panel, 0x2 theme replaced, 0x4 alert replaced, 0x8 mute, 0x10
     * icon LiveData, 0x40–0x10000 single properties, and 0x20000 for a full refresh. Starts with
     * every bit set until the constructor's invalidateAll narrows it to 0x20000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout mboundView0;

    public AlertNoExtraBarMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the number of view slots; the included panel and the two id-only guidelines count
        // among them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AlertNoExtraBarMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.view.AutoResizeOutlineTextView) bindings[4]
            , (com.fenlerix.android.databinding.AlertPanelInfoMobileBinding) bindings[7]
            , (android.view.OutlineTextView) bindings[6]
            , (com.fenlerix.android.view.ColorizableProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.fenlerix.android.icoyote.view.alert.AlertTicksView) bindings[2]
            , (android.view.FitBottomImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.speedTextView.setTag(null);
        // Registers the nested binding in local slot 0, so its changes arrive through
        // onChangePanelInfo.
        setContainedBinding(this.panelInfo);
        this.secondaryTextViewSmall.setTag(null);
        this.progressBar.setTag(null);
        this.ticksView.setTag(null);
        this.topImageView.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView0 = (com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x20000 is in every view-update mask below, so the next pass rewrites all views and
        // runs the one-time setup at the 0x20000 block.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // The nested panel is refreshed too, because executeBindings ends by running its bindings.
        panelInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested panel counts as pending for this binding as well.
        if (panelInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each known variable id to its setter and returns false for any other id, so the
        // caller can tell the variable does not belong to this layout.
        if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (61 == variableId) {
            setAlertViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) variable);
        }
        else if (49 == variableId) {
            // Stored without observing it or requesting a rebind; executeBindings never reads it.
            this.muteViewModel = (com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel) variable;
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
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Observes the new theme model in slot 1 and drops any previous registration, so property
        // changes on it reach onChangeThemeViewModel.
        updateRegistration(1, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0x2 is in the theme masks (for example 0x20082 for tick color and 0x20102 for
            // text color), so a new theme repaints those views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setAlertViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModel) {
        // Observes the new alert model in slot 2; bit 0x4 is in every alert-dependent mask, so
        // replacing the model recomputes all of its values.
        updateRegistration(2, AlertViewModel);
        this.alertViewModel = AlertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
    @Override
    public void setMuteViewModel(@Nullable com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel MuteViewModel) {
        this.muteViewModel = MuteViewModel;
    }
    @Override
    public void setDisplayHelper(@Nullable com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper DisplayHelper) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return tells the library the change matters and leads to a rebind; unknown slots
        // or ids return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePanelInfo((com.fenlerix.android.databinding.AlertPanelInfoMobileBinding) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeAlertViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) object, fieldId);
            case 3 :
                return onChangeMuteViewModel((com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel) object, fieldId);
            case 4 :
                return onChangeAlertViewModelIconState((androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanelInfo(com.fenlerix.android.databinding.AlertPanelInfoMobileBinding PanelInfo, int fieldId) {
        // Field id 0 is the library's id for a change to the whole object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Each theme property maps to one bit: 53 to 0x40 (outline color), 54 to 0x80 (tick
        // color), 38 to 0x100 (text color), so only the matching views update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModel, int fieldId) {
        // Property ids map to bits: 676, 680 and 675 to 0x200–0x800 (progress bar), 217 and 396 to
        // 0x1000 and 0x2000 (ticks), 432 to 0x4000 (speed), 80 to 0x8000 (secondary text), 397 to
        // 0x10000 (information).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 680) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 397) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMuteViewModel(com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel MuteViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertViewModelIconState(androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState> AlertViewModelIconState, int fieldId) {
        // A new value in the icon-state LiveData sets 0x10, which is inside mask 0x20014 and
        // refreshes topImageView.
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
        // The nested panel gets the same owner so its own LiveData can be observed.
        super.setLifecycleOwner(lifecycleOwner);
        panelInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one model pair for the whole pass even if a setter runs meanwhile.
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        AlertViewModel alertViewModel = this.alertViewModel;
        int themeViewModelTicksColor = 0;
        int themeViewModelOutlineColor = 0;
        int themeViewModelTextColor = 0;
        String alertViewModelSpeed = null;
        boolean alertViewModelTicksDisplayed = false;
        AlertProgressBarBehaviour alertViewModelProgressBarBehaviour = null;
        int alertViewModelProgressBarMin = 0;
        int alertViewModelProgressBarMax = 0;
        int speedTextViewVisibility = View.VISIBLE;
        boolean alertViewModelSecondaryTextDisplayed = false;
        Drawable alertViewModelIconStateDrawable = null;
        InformationToDisplay alertViewModelInformation = null;
        boolean alertViewModelInformationDisplayed = false;
        String alertViewModelInformationValue = null;
        String alertViewModelInformationLabel = null;
        Drawable alertViewModelInformationIcon = null;

        // Outer masks group the inner checks; with a null theme the colors stay 0.
        if ((dirtyFlags & 0x30fc6L) != 0) {
            if ((dirtyFlags & 0x20082L) != 0 && themeViewModel != null) {
                // read themeViewModel.ticksColor
                themeViewModelTicksColor = themeViewModel.getTicksColor();
            }
            if ((dirtyFlags & 0x20e46L) != 0 && themeViewModel != null) {
                // read themeViewModel.outlineColor
                themeViewModelOutlineColor = themeViewModel.getOutlineColor();
            }
            if ((dirtyFlags & 0x20102L) != 0 && themeViewModel != null) {
                // read themeViewModel.textColor
                themeViewModelTextColor = themeViewModel.getTextColor();
            }
        }
        if ((dirtyFlags & 0x3fe56L) != 0) {
            if ((dirtyFlags & 0x24004L) != 0 && alertViewModel != null) {
                // read alertViewModel.speed
                alertViewModelSpeed = alertViewModel.getSpeed();
            }
            if ((dirtyFlags & 0x23004L) != 0) {
                if (alertViewModel != null) {
                    // read alertViewModel.ticksDisplayed
                    alertViewModelTicksDisplayed = alertViewModel.areTicksDisplayed();
                }
                dirtyFlags |= alertViewModelTicksDisplayed ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x20e46L) != 0 && alertViewModel != null) {
                // read alertViewModel.progressBarBehaviour, progressBarMin and progressBarMax
                alertViewModelProgressBarBehaviour = alertViewModel.getProgressBarBehaviour();
                alertViewModelProgressBarMin = alertViewModel.getProgressBarMin();
                alertViewModelProgressBarMax = alertViewModel.getProgressBarMax();
            }
            if ((dirtyFlags & 0x20004L) != 0) {
                boolean alertViewModelSpeedDisplayed = false;
                if (alertViewModel != null) {
                    // read alertViewModel.speedDisplayed
                    alertViewModelSpeedDisplayed = alertViewModel.isSpeedDisplayed();
                }
                dirtyFlags |= alertViewModelSpeedDisplayed ? 0x20000000L : 0x10000000L;
                // A null alert model leaves speedDisplayed false, so the speed text is GONE.
                speedTextViewVisibility = alertViewModelSpeedDisplayed ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2a004L) != 0) {
                if (alertViewModel != null) {
                    // read alertViewModel.secondaryTextDisplayed
                    alertViewModelSecondaryTextDisplayed = alertViewModel.isSecondaryTextDisplayed();
                }
                dirtyFlags |= alertViewModelSecondaryTextDisplayed ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x20014L) != 0) {
                LiveData<AlertIconState> alertViewModelIconState = null;
                if (alertViewModel != null) {
                    // read alertViewModel.iconState
                    alertViewModelIconState = alertViewModel.getIconState();
                }
                // Observes the LiveData in slot 4, or clears that slot when the model or LiveData
                // is null. A LiveData value or drawable that is null leaves the image empty.
                updateLiveDataRegistration(4, alertViewModelIconState);
                AlertIconState alertViewModelIconStateValue = null;
                if (alertViewModelIconState != null) {
                    // read alertViewModel.iconState.getValue()
                    alertViewModelIconStateValue = alertViewModelIconState.getValue();
                }
                if (alertViewModelIconStateValue != null) {
                    // read alertViewModel.iconState.getValue().drawable
                    alertViewModelIconStateDrawable = alertViewModelIconStateValue.getDrawable();
                }
            }
            if ((dirtyFlags & 0x32006L) != 0) {
                if (alertViewModel != null) {
                    // read alertViewModel.information
                    alertViewModelInformation = alertViewModel.getInformation();
                }
                if ((dirtyFlags & 0x32004L) != 0) {
                    if (alertViewModelInformation != null) {
                        alertViewModelInformationDisplayed = alertViewModelInformation.isDisplayed();
                    }
                    dirtyFlags |= alertViewModelInformationDisplayed ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x30004L) != 0 && alertViewModelInformation != null) {
                    alertViewModelInformationValue = alertViewModelInformation.getValue();
                    alertViewModelInformationLabel = alertViewModelInformation.getLabel(true);
                }
                if ((dirtyFlags & 0x30006L) != 0) {
                    // Always called under this mask, even with a null theme or null information,
                    // so the helper receives the nulls.
                    alertViewModelInformationIcon = MobileAlertDisplayHelperKt.alertIconDrawable(themeViewModel,
                            alertViewModelInformation != null ? alertViewModelInformation.getIconType() : null);
                }
            }
        }
        // only read when one of the views that depend on it needs it
        boolean alertViewModelNotMinimized = false;
        // 0xa80000 holds the "displayed" bits for ticks, secondary text and information, so
        // isMinimized is read only if one of them is true. Otherwise notMinimized stays false, and
        // the ANDs below are false anyway.
        if ((dirtyFlags & 0xa80000L) != 0) {
            alertViewModelNotMinimized = !(alertViewModel != null ? alertViewModel.isMinimized() : false);
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= alertViewModelNotMinimized ? 0x200000000L : 0x100000000L;
            }
        }
        int secondaryTextViewVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x2a004L) != 0) {
            // Example: secondary text displayed but alert minimized gives true && false, so the
            // view becomes GONE.
            boolean secondaryTextVisible = alertViewModelSecondaryTextDisplayed && alertViewModelNotMinimized;
            dirtyFlags |= secondaryTextVisible ? 0x2000000L : 0x1000000L;
            secondaryTextViewVisibility = secondaryTextVisible ? View.VISIBLE : View.GONE;
        }
        int ticksViewVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x23004L) != 0) {
            boolean ticksVisible = alertViewModelTicksDisplayed && alertViewModelNotMinimized;
            dirtyFlags |= ticksVisible ? 0x80000000L : 0x40000000L;
            ticksViewVisibility = ticksVisible ? View.VISIBLE : View.GONE;
        }
        boolean panelInfoVisible = false;
        // Information that is displayed while the alert is minimized stays visible only if it is
        // flagged to display when minimized.
        if ((dirtyFlags & 0x100000000L) != 0) {
            if (alertViewModel != null) {
                alertViewModelInformation = alertViewModel.getInformation();
            }
            if (alertViewModelInformation != null) {
                panelInfoVisible = alertViewModelInformation.isDisplayedWhenMinimized();
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            if (alertViewModelNotMinimized) {
                panelInfoVisible = true;
            }
        } else {
            panelInfoVisible = false;
        }
        int panelInfoVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x32004L) != 0) {
            if (!alertViewModelInformationDisplayed) {
                panelInfoVisible = false;
            }
            dirtyFlags |= panelInfoVisible ? 0x8000000L : 0x4000000L;
            panelInfoVisibility = panelInfoVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            TextViewBindingAdapter.setText(this.speedTextView, alertViewModelSpeed);
        }
        if ((dirtyFlags & 0x20102L) != 0) {
            this.speedTextView.setTextColor(themeViewModelTextColor);
            this.secondaryTextViewSmall.setTextColor(themeViewModelTextColor);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            this.speedTextView.setVisibility(speedTextViewVisibility);
        }
        if ((dirtyFlags & 0x20042L) != 0) {
            this.speedTextView.setOutlineColor(themeViewModelOutlineColor);
            this.secondaryTextViewSmall.setOutlineColor(themeViewModelOutlineColor);
        }
        // Only the full-refresh bit reaches here, so this fixed styling runs on the first pass and
        // after each invalidateAll.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.speedTextView.setOutlineWidth(4.0F);
            this.panelInfo.setTitle(getRoot().getResources().getString(R.string.alertview_poi_title_recommended_zone_radar));
            this.secondaryTextViewSmall.setOutlineWidth(4.0F);
            this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            this.ticksView.setTickCount(5);
            this.ticksView.setTickHeight(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_height));
            this.ticksView.setTickWidth(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_width));
            this.mboundView0.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            this.mboundView0.setRadiusDp(4.8F);
        }
        if ((dirtyFlags & 0x32004L) != 0) {
            // Visibility goes on the included layout's root view, since the panel is a nested
            // binding.
            this.panelInfo.getRoot().setVisibility(panelInfoVisibility);
        }
        if ((dirtyFlags & 0x30006L) != 0) {
            this.panelInfo.setIcon(alertViewModelInformationIcon);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            // Passes the theme down; the panel applies it when its bindings run at the end of this
            // method.
            this.panelInfo.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            this.panelInfo.setValue(alertViewModelInformationValue);
            this.panelInfo.setLabel(alertViewModelInformationLabel);
        }
        if ((dirtyFlags & 0x2a004L) != 0) {
            this.secondaryTextViewSmall.setVisibility(secondaryTextViewVisibility);
        }
        if ((dirtyFlags & 0x20e46L) != 0) {
            // Bound whenever the theme outline color, min, max or behaviour changes; with a null
            // alert model it receives 0, 0 and a null behaviour.
            MobileAlertViewBindingExtensions.bindProgressBar(this.progressBar, alertViewModelProgressBarMin,
                    alertViewModelProgressBarMax, themeViewModelOutlineColor, alertViewModelProgressBarBehaviour);
        }
        if ((dirtyFlags & 0x23004L) != 0) {
            this.ticksView.setVisibility(ticksViewVisibility);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
            this.ticksView.setTicksColor(themeViewModelTicksColor);
        }
        if ((dirtyFlags & 0x20014L) != 0) {
            this.topImageView.setImageDrawable(alertViewModelIconStateDrawable);
        }
        // Runs the panel's pending bindings now, so the setters above take effect within this
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.panelInfo);
    }
}
