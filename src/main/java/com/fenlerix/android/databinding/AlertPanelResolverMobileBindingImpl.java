/*
 * Binds an alert panel container holding four included panel layouts and decides which of them
 * show. Setters store the theme, alert, flag and display-helper values, set a dirty bit and
 * request a rebind; observed view models report property changes through onFieldChange, which sets
 * bits too. executeBindings clears the bits, forwards each changed value to the included bindings,
 * sets each panel root's visibility from the display helper and the alert's template, and then
 * runs the included bindings in the same pass.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay;

public class AlertPanelResolverMobileBindingImpl extends AlertPanelResolverMobileBinding  {

    /**
     * Pairs each layout included under view 0 with its slot in the bindings array (1 to 4) and its
     * layout resource, so mapBindings can fill those slots with child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"alert_panel_no_extra_mobile", "alert_panel_extra_mobile", "alert_panel_avg_speed_mobile", "alert_no_extra_bar_mobile"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.alert_panel_no_extra_mobile, R.layout.alert_panel_extra_mobile,
                            R.layout.alert_panel_avg_speed_mobile, R.layout.alert_no_extra_bar_mobile});
    }
    /**
     * Every method below calls these four without a null check, so the constructor must have
     * filled all four slots.
     */
    @Nullable
    private final AlertPanelNoExtraMobileBinding noExtraPanel;
    @Nullable
    private final AlertPanelExtraMobileBinding truckPanel;
    @Nullable
    private final AlertPanelAvgSpeedMobileBinding truckVSpeedPanel;
    @Nullable
    private final AlertNoExtraBarMobileBinding vbarPanel;
    // Bits: 0x1 theme, 0x2 alert, 0x4 mute, 0x8 flag, 0x10 display helper, 0x20 alert field 212, 0x40 full rebind
    private long mDirtyFlags = -1L;

    public AlertPanelResolverMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private AlertPanelResolverMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 theme, 1 alert, 2 mute view model, matching the indexes used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            );
        this.noExtraPanel = (AlertPanelNoExtraMobileBinding) bindings[1];
        // Makes this binding the child's container, so a rebind the child requests is routed
        // through this binding instead of being scheduled on its own.
        setContainedBinding(this.noExtraPanel);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.truckPanel = (AlertPanelExtraMobileBinding) bindings[2];
        setContainedBinding(this.truckPanel);
        this.truckVSpeedPanel = (AlertPanelAvgSpeedMobileBinding) bindings[3];
        setContainedBinding(this.truckVSpeedPanel);
        this.vbarPanel = (AlertNoExtraBarMobileBinding) bindings[4];
        setContainedBinding(this.vbarPanel);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial all-ones flags with the single full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock, then each included binding in turn, stopping at the
        // first with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noExtraPanel.hasPendingBindings()) {
            return true;
        }
        if (truckPanel.hasPendingBindings()) {
            return true;
        }
        if (truckVSpeedPanel.hasPendingBindings()) {
            return true;
        }
        if (vbarPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: pending bits can be dropped because 0x40 alone makes every block
            // in executeBindings run.
            mDirtyFlags = 64;
        }
        noExtraPanel.invalidateAll();
        truckPanel.invalidateAll();
        truckVSpeedPanel.invalidateAll();
        vbarPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; an unknown slot returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeAlertViewModel((AlertViewModel) object, fieldId);
            case 2 :
                return onChangeMuteViewModel((AlertMuteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // fieldId 0 means every property of the object changed; only that marks the theme dirty,
        // single theme properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertViewModel(AlertViewModel AlertViewModel, int fieldId) {
        // A whole-object change sets 0x2, which re-forwards the alert and recomputes visibilities;
        // property 212 sets only 0x20, which recomputes visibilities without re-forwarding the
        // alert.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 212) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeMuteViewModel(AlertMuteViewModel MuteViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.noExtraPanel.setLifecycleOwner(lifecycleOwner);
        this.truckPanel.setLifecycleOwner(lifecycleOwner);
        this.truckVSpeedPanel.setLifecycleOwner(lifecycleOwner);
        this.vbarPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller learns this layout lacks that variable; id 412
        // must carry a non-null Boolean, since the cast value is unboxed.
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (61 == variableId) {
            setAlertViewModel((AlertViewModel) variable);
        }
        else if (49 == variableId) {
            setMuteViewModel((AlertMuteViewModel) variable);
        }
        else if (412 == variableId) {
            setFlagValue((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setAlertDisplayHelper((AlertDisplayHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Moves the observer for slot 0 to the new object, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setAlertViewModel(@Nullable AlertViewModel AlertViewModel) {
        updateRegistration(1, AlertViewModel);
        this.mAlertViewModel = AlertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
    @Override
    public void setMuteViewModel(@Nullable AlertMuteViewModel MuteViewModel) {
        this.mMuteViewModel = MuteViewModel;
    }

    @Override
    public void setFlagValue(boolean FlagValue) {
        this.mFlag = FlagValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(412);
        requestRebind();
    }
    @Override
    public void setAlertDisplayHelper(@Nullable AlertDisplayHelper AlertDisplayHelper) {
        // The helper is not registered for observation; only replacing it sets 0x10, which
        // forwards it and recomputes visibilities.
        this.mDisplayHelper = AlertDisplayHelper;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step; a setter running during the pass sets
        // fresh bits and requests another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AlertViewModel alertViewModel = mAlertViewModel;
        boolean flagValue = mFlag;
        AlertDisplayHelper alertDisplayHelper = mDisplayHelper;
        // These defaults stay when the helper is null: 0 equals View.VISIBLE, so all four panels
        // are then shown.
        int alertDisplayHelperGetVisibilityForTemplateVBARVar = 0;
        int alertDisplayHelperGetVisibilityForTemplateExtraVar = 0;
        int alertDisplayHelperGetVisibilityForTemplateNoExtraVar = 0;
        TemplateDisplay alertViewModelTemplateDisplay = null;
        int alertDisplayHelperGetVisibilityForTemplateAVGVar = 0;

        // 0x72 covers a new alert, its property 212, a new helper and a full rebind. Example:
        // setAlertDisplayHelper sets 0x10; 0x10 & 0x72 is non-zero, so visibilities are
        // recomputed, and 0x10 & 0x50 forwards the helper, but 0x10 & 0x42 is zero, so the alert
        // is not re-sent.
        if ((dirtyFlags & 0x72L) != 0) {

                if (alertViewModel != null) {
                    // A null alert leaves the template null, and that null is still passed to the
                    // helper for each panel.
                    alertViewModelTemplateDisplay = alertViewModel.getTemplateDisplay();
                }
                if (alertDisplayHelper != null) {
                    alertDisplayHelperGetVisibilityForTemplateVBARVar = alertDisplayHelper.getVisibilityForTemplate(TemplateDisplay.NO_EXTRA_BAR, alertViewModelTemplateDisplay);
                    alertDisplayHelperGetVisibilityForTemplateNoExtraVar = alertDisplayHelper.getVisibilityForTemplate(TemplateDisplay.NO_EXTRA, alertViewModelTemplateDisplay);
                    alertDisplayHelperGetVisibilityForTemplateExtraVar = alertDisplayHelper.getVisibilityForTemplate(TemplateDisplay.WITH_EXTRA, alertViewModelTemplateDisplay);
                    alertDisplayHelperGetVisibilityForTemplateAVGVar = alertDisplayHelper.getVisibilityForTemplate(TemplateDisplay.AVG_SPEED, alertViewModelTemplateDisplay);
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {

                this.noExtraPanel.setAlertDisplayHelper(alertDisplayHelper);
                this.truckPanel.setAlertDisplayHelper(alertDisplayHelper);
                this.truckVSpeedPanel.setDisplayHelper(alertDisplayHelper);
                this.vbarPanel.setDisplayHelper(alertDisplayHelper);
        }
        if ((dirtyFlags & 0x42L) != 0) {

                this.noExtraPanel.setAlertViewModel(alertViewModel);
                this.truckPanel.setAlertViewModel(alertViewModel);
                this.truckVSpeedPanel.setAlertViewModel(alertViewModel);
                this.vbarPanel.setAlertViewModel(alertViewModel);
        }
        if ((dirtyFlags & 0x41L) != 0) {

                this.noExtraPanel.setThemeViewModel(themeViewModel);
                this.truckPanel.setThemeViewModel(themeViewModel);
                this.truckVSpeedPanel.setThemeViewModel(themeViewModel);
                this.vbarPanel.setThemeViewModel(themeViewModel);
        }
        // Only three panels take the flag, under different setter names; the bar panel receives
        // none.
        if ((dirtyFlags & 0x48L) != 0) {

                this.noExtraPanel.setEnabled(flagValue);
                this.truckPanel.setEnabled(flagValue);
                this.truckVSpeedPanel.setActive(flagValue);
        }
        if ((dirtyFlags & 0x72L) != 0) {

                // Visibility is set on the included roots by this parent, after the children got
                // their new values.
                this.noExtraPanel.getRoot().setVisibility(alertDisplayHelperGetVisibilityForTemplateNoExtraVar);
                this.truckPanel.getRoot().setVisibility(alertDisplayHelperGetVisibilityForTemplateExtraVar);
                this.truckVSpeedPanel.getRoot().setVisibility(alertDisplayHelperGetVisibilityForTemplateAVGVar);
                this.vbarPanel.getRoot().setVisibility(alertDisplayHelperGetVisibilityForTemplateVBARVar);
        }
        // Runs each child's pending bindings now, so the values forwarded above appear in this
        // same pass.
        ViewDataBinding.executeBindingsOn(noExtraPanel);
        ViewDataBinding.executeBindingsOn(truckPanel);
        ViewDataBinding.executeBindingsOn(truckVSpeedPanel);
        ViewDataBinding.executeBindingsOn(vbarPanel);
    }
}
