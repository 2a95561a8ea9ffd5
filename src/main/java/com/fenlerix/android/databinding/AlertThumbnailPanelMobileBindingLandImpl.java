/*
 * Binds a panel of three included alert thumbnails, separated by three Space views, to a container
 * view model, a theme view model and a display helper. Setters and change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads
 * from the container only the values the bits call for, and pushes alerts, expanded and enabled
 * states and Space visibilities into the views. A tap on a thumbnail returns through onExecute,
 * which asks the container to show the alert at that thumbnail's index.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

/**
 * Acts as the listener for its own three VoidAction callbacks, so every thumbnail tap lands in
 * onExecute with the id the action was created with.
 */
public class AlertThumbnailPanelMobileBindingLandImpl extends AlertThumbnailPanelMobileBinding implements com.fenlerix.android.generated.callback.VoidAction.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Seven view slots are mapped from the layout. Slot 0, the root, includes three copies of
        // the thumbnail layout, which fill slots 4, 5 and 6 and become the first, second and third
        // thumbnail bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"alert_thumbnail_mobile", "alert_thumbnail_mobile", "alert_thumbnail_mobile"}, new int[] {4, 5, 6}, new int[] {com.fenlerix.android.R.layout.alert_thumbnail_mobile, com.fenlerix.android.R.layout.alert_thumbnail_mobile, com.fenlerix.android.R.layout.alert_thumbnail_mobile});
    }
    // views
    @NonNull
    private final android.widget.Space mboundView1;
    /**
     * mboundView1, 2 and 3 are the Space views in slots 1 to 3. Visibility is the only thing
     * executeBindings sets on them.
     */
    @NonNull
    private final android.widget.Space mboundView2;
    @NonNull
    private final android.widget.Space mboundView3;
    // listeners
    @Nullable
    private final com.fenlerix.utils.VoidAction mVoidAction2;
    /**
     * Action 1 goes to the first thumbnail, action 2 to the second and action 3 to the third.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction mVoidAction3;
    @Nullable
    private final com.fenlerix.utils.VoidAction mVoidAction1;

    public AlertThumbnailPanelMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of seven views whose indices match the slots declared in
        // sIncludes. The private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private AlertThumbnailPanelMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, matching the ids 0 to 7 handled in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (com.fenlerix.android.databinding.AlertThumbnailMobileBinding) bindings[4]
            , (com.fenlerix.android.databinding.AlertThumbnailMobileBinding) bindings[5]
            , (com.fenlerix.android.databinding.AlertThumbnailMobileBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The included bindings are registered as children here. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings also forward to each of them
        // explicitly.
        setContainedBinding(this.firstThumbnail);
        setContainedBinding(this.secondThumbnail);
        setContainedBinding(this.thirdThumbnail);
        this.panelLayout.setTag(null);
        this.mboundView1 = (android.widget.Space) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Space) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mVoidAction2 = new com.fenlerix.android.generated.callback.VoidAction(this, 2);
        mVoidAction3 = new com.fenlerix.android.generated.callback.VoidAction(this, 3);
        mVoidAction1 = new com.fenlerix.android.generated.callback.VoidAction(this, 1);
        // Must come last. It sets the full-refresh bit 0x4000 and schedules the first pass, which
        // needs the views and actions assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every update block in executeBindings tests a mask that contains 0x4000, so this
                // single bit forces all view updates. The children keep their own flags, so each
                // is invalidated as well.
                mDirtyFlags = 0x4000L;
        }
        firstThumbnail.invalidateAll();
        secondThumbnail.invalidateAll();
        thirdThumbnail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or any of the three thumbnails still has dirty
            // bits. The children are checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstThumbnail.hasPendingBindings()) {
            return true;
        }
        if (secondThumbnail.hasPendingBindings()) {
            return true;
        }
        if (thirdThumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so the whole panel observes under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        firstThumbnail.setLifecycleOwner(lifecycleOwner);
        secondThumbnail.setLifecycleOwner(lifecycleOwner);
        thirdThumbnail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id is sent to its typed setter; for example, 36 goes to setDisplayHelper. An
        // unknown id changes nothing and returns false. A known id whose value has the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (36 == variableId) {
            setDisplayHelper((com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper) variable);
        }
        else if (32 == variableId) {
            setContainerViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainerViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel ContainerViewModel) {
        // The container is observed under local field 5, so its change notices reach
        // onChangeContainerViewModel. Bit 0x20 is in almost every mask, so a new container causes
        // all container-derived values to be read again.
        updateRegistration(5, ContainerViewModel);
        this.containerViewModel = ContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setDisplayHelper(@Nullable com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper DisplayHelper) {
        // The display helper is not registered for observation. Only a new call to this setter,
        // through bit 0x100, passes it on to the thumbnails.
        this.displayHelper = DisplayHelper;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // The theme view model is observed under local field 2. Both a new instance and a change
        // it reports set 0x4, which passes the theme to all three thumbnails.
        updateRegistration(2, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0, 3 and 4 are the third, second and
        // first alerts, 2 is the theme, 5 is the container, and 1, 6 and 7 are the thumbnails. A
        // return of true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeThirdAlert((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) object, fieldId);
            case 1 :
                return onChangeThirdThumbnail((com.fenlerix.android.databinding.AlertThumbnailMobileBinding) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 3 :
                return onChangeSecondAlert((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) object, fieldId);
            case 4 :
                return onChangeFirstAlert((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) object, fieldId);
            case 5 :
                return onChangeContainerViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel) object, fieldId);
            case 6 :
                return onChangeSecondThumbnail((com.fenlerix.android.databinding.AlertThumbnailMobileBinding) object, fieldId);
            case 7 :
                return onChangeFirstThumbnail((com.fenlerix.android.databinding.AlertThumbnailMobileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThirdAlert(com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel ThirdAlert, int fieldId) {
        // Only field id 0, a change to the whole object, counts here. Bit 0x1 makes the next pass
        // read the third alert again, register it again and pass it to the third thumbnail.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdThumbnail(com.fenlerix.android.databinding.AlertThumbnailMobileBinding ThirdThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondAlert(com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel SecondAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstAlert(com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel FirstAlert, int fieldId) {
        // Field 0 (0x10) reloads the first alert and passes it to the thumbnail. Field 3 (0x200)
        // is only in mask 0x4230, so it re-reads isExpanded and the first Space's visibility
        // without passing the alert again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel ContainerViewModel, int fieldId) {
        // Container property ids become dirty bits. Ids 20, 22 and 24 reuse the first, second and
        // third alert bits so those getters are read again. The rest get their own bits; for
        // example, 373 sets 0x2000, which reaches only masks 0x6420 and 0x6020 (hasThirdAlert, the
        // third Space, and the third thumbnail's expanded state).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 372) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 371) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 385) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 373) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondThumbnail(com.fenlerix.android.databinding.AlertThumbnailMobileBinding SecondThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstThumbnail(com.fenlerix.android.databinding.AlertThumbnailMobileBinding FirstThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are read once into locals, so the whole pass works from one set of values.
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        AlertDisplayHelper displayHelper = this.displayHelper;
        AlertContainerViewModel containerViewModel = this.containerViewModel;
        AlertViewModel firstAlert = null;
        AlertViewModel secondAlert = null;
        AlertViewModel thirdAlert = null;
        boolean hasFirstAlert = false;
        boolean hasSecondAlert = false;
        boolean hasThirdAlert = false;
        boolean alertSelected = false;
        boolean notAlertSelected = false;
        boolean firstAlertExpanded = false;
        boolean firstThumbnailExpanded = false;
        boolean secondSpaceShown = false;
        boolean thirdSpaceShown = false;
        int firstSpaceVisibility = 0;
        int secondSpaceVisibility = 0;
        int thirdSpaceVisibility = 0;

        // flags above 0x4000 are set during this pass to mark which values still have to be read
        if ((dirtyFlags & 0x7e39L) != 0) {
            // hasSecondAlert is read when the container, 0x400, 0x800, 0x1000 or a full refresh is
            // dirty. The bits it sets record the result for the derived values computed below.
            if ((dirtyFlags & 0x5c20L) != 0) {
                if (containerViewModel != null) {
                    hasSecondAlert = containerViewModel.hasSecondAlert();
                }
                if ((dirtyFlags & 0x4c20L) != 0) {
                    if (hasSecondAlert) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x5c20L) != 0) {
                    if (hasSecondAlert) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // Reading the third alert also registers it again under local field 0, so changes
            // inside it reach onChangeThirdAlert. With no container, thirdAlert stays null, and
            // that null is what the slot and the thumbnail receive.
            if ((dirtyFlags & 0x4021L) != 0) {
                if (containerViewModel != null) {
                    thirdAlert = containerViewModel.getThirdAlert();
                }
                updateRegistration(0, thirdAlert);
            }
            if ((dirtyFlags & 0x6420L) != 0) {
                if (containerViewModel != null) {
                    hasThirdAlert = containerViewModel.hasThirdAlert();
                }
                if (hasThirdAlert) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x4028L) != 0) {
                if (containerViewModel != null) {
                    secondAlert = containerViewModel.getSecondAlert();
                }
                updateRegistration(3, secondAlert);
            }
            if ((dirtyFlags & 0x4230L) != 0) {
                if (containerViewModel != null) {
                    firstAlert = containerViewModel.getFirstAlert();
                }
                updateRegistration(4, firstAlert);
                // With no first alert, firstAlertExpanded stays false. An expanded first alert
                // hides the first Space (8, View.GONE); otherwise it is shown (0, View.VISIBLE).
                if (firstAlert != null) {
                    firstAlertExpanded = firstAlert.isExpanded();
                }
                if (firstAlertExpanded) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
                firstSpaceVisibility = firstAlertExpanded ? 8 : 0;
            }
            // notAlertSelected enables the first thumbnail and also decides its expanded state
            // below.
            if ((dirtyFlags & 0x5020L) != 0) {
                if (containerViewModel != null) {
                    alertSelected = containerViewModel.isAlertSelected();
                }
                notAlertSelected = !alertSelected;
            }
        }
        // Bit 0x1000000 means hasThirdAlert was true. hasSecondAlert is read here as well because
        // the third Space needs it even when the block above was skipped. For example, if only
        // 0x2000 is dirty and both alerts exist, thirdSpaceShown comes out true.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (containerViewModel != null) {
                hasSecondAlert = containerViewModel.hasSecondAlert();
            }
            if ((dirtyFlags & 0x4c20L) != 0) {
                if (hasSecondAlert) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5c20L) != 0) {
                if (hasSecondAlert) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        if ((dirtyFlags & 0x6420L) != 0) {
            // The third Space is visible only when both a second and a third alert exist.
            // hasThirdAlert true with hasSecondAlert false gives 8 (GONE).
            thirdSpaceShown = hasThirdAlert ? hasSecondAlert : false;
            if (thirdSpaceShown) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
            thirdSpaceVisibility = thirdSpaceShown ? 0 : 8;
        }
        // hasFirstAlert is needed only when there is no second alert (0x8000000) or when the
        // second Space is being recomputed with a second alert present (0x100000), so it is read
        // only in those cases.
        if ((dirtyFlags & 0x8100000L) != 0) {
            if (containerViewModel != null) {
                hasFirstAlert = containerViewModel.hasFirstAlert();
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (hasFirstAlert) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        if ((dirtyFlags & 0x4c20L) != 0) {
            // The second Space shows only when both a first and a second alert exist. Both true
            // gives 0 (VISIBLE); any other combination gives 8 (GONE).
            secondSpaceShown = hasSecondAlert ? hasFirstAlert : false;
            if (secondSpaceShown) {
                dirtyFlags |= 0x400000L;
            }
            else {
                dirtyFlags |= 0x200000L;
            }
            secondSpaceVisibility = secondSpaceShown ? 0 : 8;
        }
        // Bit 0x4000000 means there is no second alert but there is a first one. Only then does
        // isAlertSelected decide the first thumbnail's expanded state, so it is read again in case
        // mask 0x5020 did not match above.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (containerViewModel != null) {
                alertSelected = containerViewModel.isAlertSelected();
            }
            notAlertSelected = !alertSelected;
        }
        // The first thumbnail is expanded when a second alert exists, or when only a first alert
        // exists and no alert is selected. hasSecondAlert false, hasFirstAlert true and
        // isAlertSelected false gives true; with isAlertSelected true it gives false.
        firstThumbnailExpanded = ((dirtyFlags & 0x8000000L) != 0 && hasFirstAlert) ? notAlertSelected : false;
        if ((dirtyFlags & 0x5c20L) != 0) {
            if (hasSecondAlert) {
                firstThumbnailExpanded = true;
            }
        }
        else {
            firstThumbnailExpanded = false;
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            firstThumbnail.setDisplayHelper(displayHelper);
            secondThumbnail.setDisplayHelper(displayHelper);
            thirdThumbnail.setDisplayHelper(displayHelper);
        }
        if ((dirtyFlags & 0x4030L) != 0) {
            firstThumbnail.setAlertViewModel(firstAlert);
        }
        // Bit 0x4000 is set only by invalidateAll, so the tap actions are passed to the thumbnails
        // on each full refresh, including the first pass.
        if ((dirtyFlags & 0x4000L) != 0) {
            firstThumbnail.setAction(mVoidAction1);
            secondThumbnail.setAction(mVoidAction2);
            thirdThumbnail.setAction(mVoidAction3);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            firstThumbnail.setThemeViewModel(themeViewModel);
            secondThumbnail.setThemeViewModel(themeViewModel);
            thirdThumbnail.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x5c20L) != 0) {
            firstThumbnail.setExpanded(firstThumbnailExpanded);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            // The first thumbnail is disabled while an alert is selected. The second and third
            // thumbnails' enabled state is never set here.
            firstThumbnail.setEnabled(notAlertSelected);
        }
        if ((dirtyFlags & 0x4028L) != 0) {
            secondThumbnail.setAlertViewModel(secondAlert);
        }
        if ((dirtyFlags & 0x4420L) != 0) {
            // The second and third thumbnails are expanded exactly when their alert exists; the
            // first uses the rule computed above.
            secondThumbnail.setExpanded(hasSecondAlert);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            thirdThumbnail.setAlertViewModel(thirdAlert);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            thirdThumbnail.setExpanded(hasThirdAlert);
        }
        if ((dirtyFlags & 0x4230L) != 0) {
            this.mboundView1.setVisibility(firstSpaceVisibility);
        }
        if ((dirtyFlags & 0x4c20L) != 0) {
            this.mboundView2.setVisibility(secondSpaceVisibility);
        }
        if ((dirtyFlags & 0x6420L) != 0) {
            this.mboundView3.setVisibility(thirdSpaceVisibility);
        }
        // The included bindings run last, so they see the values set on them during this pass.
        executeBindingsOn(firstThumbnail);
        executeBindingsOn(secondThumbnail);
        executeBindingsOn(thirdThumbnail);
    }

    @Override
    public final void onExecute(int sourceId) {
        // Source ids map to zero-based alert indices: 1 calls showAlert(0), 2 calls showAlert(1)
        // and 3 calls showAlert(2). With no container set, a tap does nothing, and an unknown id
        // is ignored.
        com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel containerViewModel = this.containerViewModel;

        boolean containerViewModelJavaLangObjectNull = false;
        containerViewModelJavaLangObjectNull = (containerViewModel) != (null);
        if (containerViewModelJavaLangObjectNull) {
            switch (sourceId) {
                case 2: {
                    com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel containerViewModelOnExecuteCallbackArg_0 = containerViewModel;
                    containerViewModelOnExecuteCallbackArg_0.showAlert(1);
                    break;
                }
                case 3: {
                    com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel containerViewModelOnExecuteCallbackArg_0 = containerViewModel;
                    containerViewModelOnExecuteCallbackArg_0.showAlert(2);
                    break;
                }
                case 1: {
                    com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel containerViewModelOnExecuteCallbackArg_0 = containerViewModel;
                    containerViewModelOnExecuteCallbackArg_0.showAlert(0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
