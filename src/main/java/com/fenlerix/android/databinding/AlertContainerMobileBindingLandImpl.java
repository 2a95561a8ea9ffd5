/*
 * Keeps an alert container and a thumbnail panel in step with a panel view model and an
 * expert-mode flag. Setters and observable callbacks set bits in a shared dirty mask under a lock.
 * executeBindings later takes that mask and pushes only the child view models and values whose
 * bits are set. Slots 0 and 1 observe the mute and container view models taken from the panel view
 * model.
 */
package com.fenlerix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AlertContainerMobileBindingLandImpl extends AlertContainerMobileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final com.fenlerix.android.icoyote.view.alert.AlertThumbnailPanel thumbnailPanel;
    // dirty flag
    private  long mDirtyFlags = -1L;
    private Float ratio;

    public AlertContainerMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves three views from root, and the private constructor relies on their
        // order: index 0 is the frame, index 1 the alert container, index 2 the thumbnail panel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AlertContainerMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching updateRegistration slots 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2, (com.fenlerix.android.icoyote.view.alert.AlertContainer) bindings[1]);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.thumbnailPanel = (com.fenlerix.android.icoyote.view.alert.AlertThumbnailPanel) bindings[2];
        this.thumbnailPanel.setTag(null);
        this.alertContainer.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with 0x20, so the first pass pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which leaves only the invalidate-all bit. Every mask tested
            // in executeBindings contains 0x20, so all branches run.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, an observed change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unrecognised id leaves variableSet false, reporting that this binding did not take
        // the variable.
        if (225 == variableId) {
            setExpertMode((boolean) variable);
        }
        else if (42 == variableId) {
            setPanelViewModel((com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel) variable);
        }
        else if (823 == variableId) {
            // ratio is stored without triggering a rebind
            ratio = (Float) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setExpertMode(boolean expertMode) {
        this.mExpertMode = expertMode;
        synchronized(this) {
            // Bit 0x4 falls only inside mask 0x24, so a new expert mode pushes nothing but
            // setExpertMode.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    @Override
    public final void setPanelViewModel(@Nullable com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel globalPanelViewModel) {
        this.mPanelViewModel = globalPanelViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x29, 0x28 and 0x2a. A new panel view model therefore re-reads
            // all three child objects and re-registers both observed slots, but it does not touch
            // expert mode.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMuteViewModel(fieldId);
            case 1 :
                return onChangeContainerViewModel(fieldId);

        }
        return false;
    }
    private boolean onChangeMuteViewModel(int fieldId) {
        // Only fieldId 0 marks the binding dirty. Every other field id returns false and leaves
        // the mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expertMode = this.mExpertMode;
        com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper globalPanelViewModelAlertDisplayHelper = null;
        com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel globalPanelViewModel = this.mPanelViewModel;
        com.fenlerix.androidCommons.viewModel.alerting.AlertMuteViewModel globalPanelViewModelAlertMuteViewModel = null;
        com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel globalPanelViewModelAlertContainerViewModel = null;

        // Example: a change to the mute view model alone sets 0x1. Only the 0x29 branch passes,
        // which re-reads that view model and later calls setAlertMuteVM.
        if ((dirtyFlags & 0x2bL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                if (globalPanelViewModel != null) {
                    // read globalPanelViewModel.alertMuteViewModel
                    globalPanelViewModelAlertMuteViewModel = globalPanelViewModel.getAlertMuteViewModel();
                }
                // Points slot 0 at the current mute view model, or at null when there is no panel
                // view model, so later changes reach onChangeMuteViewModel.
                updateRegistration(0, globalPanelViewModelAlertMuteViewModel);
            }

            if ((dirtyFlags & 0x28L) != 0) {

                if (globalPanelViewModel != null) {
                    // read globalPanelViewModel.alertDisplayHelper
                    globalPanelViewModelAlertDisplayHelper = globalPanelViewModel.getAlertDisplayHelper();
                }
            }

            if ((dirtyFlags & 0x2aL) != 0) {

                if (globalPanelViewModel != null) {
                    // read globalPanelViewModel.alertContainerVM
                    globalPanelViewModelAlertContainerViewModel = globalPanelViewModel.getAlertContainerViewModel();
                }
                // Slot 1 follows the container view model the same way and feeds
                // onChangeContainerViewModel.
                updateRegistration(1, globalPanelViewModelAlertContainerViewModel);
            }
        }
        // Both views receive the same container view model object, which is null when the panel
        // view model is null.
        if ((dirtyFlags & 0x2aL) != 0) {

                this.thumbnailPanel.setAlertContainerViewModel(globalPanelViewModelAlertContainerViewModel);
                this.alertContainer.setAlertContainerVM(globalPanelViewModelAlertContainerViewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                this.thumbnailPanel.setAlertDisplayHelper(globalPanelViewModelAlertDisplayHelper);
                this.alertContainer.setAlertDisplayHelper(globalPanelViewModelAlertDisplayHelper);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                this.alertContainer.setAlertMuteVM(globalPanelViewModelAlertMuteViewModel);
        }
        // Expert mode is pushed only on bit 0x4 or an invalidate-all; for example, a mask of 0x8
        // skips it.
        if ((dirtyFlags & 0x24L) != 0) {

                this.alertContainer.setExpertMode(expertMode);
        }
    }
    /* flag mapping
        flag 0 (0x1L): globalPanelViewModel.alertMuteViewModel
        flag 1 (0x2L): globalPanelViewModel.alertContainerVM
        flag 2 (0x4L): expertMode
        flag 3 (0x8L): globalPanelViewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
