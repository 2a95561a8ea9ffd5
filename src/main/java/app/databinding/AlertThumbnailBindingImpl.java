/*
 * Projects an AlertViewState and two plain values, visible and progress, onto a guideline, an
 * AlertContainer and an AlertThumbnailPanel. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. The card and mute view models read from the state
 * are observed through slots 0 and 1, and their change events come back through onFieldChange as
 * bits 0x1 and 0x2. Bit 0x20, set by invalidateAll, is part of every mask, so it forces a full
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.fenlerix.android.view.alert.AlertContainer;
import com.fenlerix.android.view.alert.AlertThumbnailPanel;

import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;
import alerting2.AlertLayoutHelper;
import alerting2.AlertViewState;
import app.binding.BindingTags;

public final class AlertThumbnailBindingImpl extends AlertContainerBinding2 {

    private final AlertThumbnailPanel mboundView3;
        /**
         * Pending-update bits are 0x1 card model, 0x2 mute model, 0x4 alertStatus, 0x8 visible,
         * 0x10 progress and 0x20 everything. The constructor's invalidateAll replaces the initial
         * -1 with 0x20.
         */
        private long mDirtyFlags = -1L;
    public AlertThumbnailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's four bound views into an array whose slots 0 to 3 the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private AlertThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Guideline) bindings[1]
            , (AlertContainer) bindings[2]
            );
        // Tags are cleared on each captured view, while the root gets this binding under
        // BindingTags.dataBinding so it can be found from the view.
        this.alertGuideline.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (AlertThumbnailPanel) bindings[3];
        this.mboundView3.setTag(null);
        this.alertContainer.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Schedules the first full bind, so the views get values even before any setter is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over means executeBindings has not yet consumed some change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, the bit that every mask in executeBindings includes, so the next pass
            // rereads and reapplies everything.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // index is the slot given to updateRegistration in executeBindings: 0 for the
        // AlertListViewModel card and 1 for the AlertMuteViewModel. Unknown slots report no
        // change.
        switch (index) {
            case 0 :
                return onChangeAlertListViewModel((AlertListViewModel) localFieldObject, fieldId);
            case 1 :
                return onChangeAlertMuteViewModel((AlertMuteViewModel) localFieldObject, fieldId);
        }
        return false;
    }
    private boolean onChangeAlertListViewModel(AlertListViewModel alertListViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, is acted on. Any other field id
        // returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertMuteViewModel(AlertMuteViewModel alertMuteViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller learns that this layout has no such variable.
        if (37 == variableId) {
            setAlertStatus((AlertViewState) variable);
        }
        else if (237 == variableId) {
            // The cast unboxes into setVisible(boolean), so passing null here throws
            // NullPointerException.
            setVisible((Boolean) variable);
        }
        else if (974 == variableId) {
            setProgress((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertStatus(AlertViewState alertStatus) {
        // alertStatus itself is not observed; only the models read from it in executeBindings are
        // registered. A change inside the state object therefore reaches the views only through
        // those models or by calling this setter again.
        this.mAlertStatus = alertStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(237);
        requestRebind();
    }
    @Override
    public void setProgress(float progress) {
        this.mProgress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(974);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits and get a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // alertStatus.alertViewModel
        AlertMuteViewModel alertStatusAlertViewModel = null;
        // alertStatus.alertCard2
        AlertListViewModel alertStatusAlertCard2 = null;
        // alertStatus.alertCard
        AlertLayoutHelper alertStatusAlertCard = null;
        // alertStatus
        AlertViewState alertStatus = mAlertStatus;
        // visible
        boolean visible = mVisible;
        // progress
        float progress = mProgress;

        // 0x27 joins the full-pass, alertStatus, mute and card bits. With none of them set,
        // nothing is read from alertStatus.
        if ((dirtyFlags & 0x27L) != 0) {
                // 0x24 means a new state or a full pass. A null alertStatus leaves the helper
                // null, and that null is still pushed to both views below.
                if ((dirtyFlags & 0x24L) != 0 && alertStatus != null) {
                    // read alertStatus.alertState
                    alertStatusAlertCard = alertStatus.getAlertState();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (alertStatus != null) {
                        // read alertStatus.alertCard
                        alertStatusAlertCard2 = alertStatus.getAlertCard();
                    }
                    // Moves the slot-0 listener to whichever card alertStatus now holds, so that
                    // card's later changes arrive as bit 0x1.
                    updateRegistration(0, alertStatusAlertCard2);
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    if (alertStatus != null) {
                        // read alertStatus.alertViewModel
                        alertStatusAlertViewModel = alertStatus.getAlertViewModel();
                    }
                    // Slot 1 likewise follows the current mute model, whose changes feed bit 0x2.
                    updateRegistration(1, alertStatusAlertViewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
                    View guideline = this.alertGuideline;
                    // guideBegin takes whole pixels, so a progress of 12.7 becomes 12. The params
                    // must be set back for the guideline to move, while the container receives the
                    // unrounded float.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
                    layoutParams.guideBegin = (int) progress;
                    guideline.setLayoutParams(layoutParams);
                    this.alertContainer.setTopFillHeight(progress);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                    // Mask 0x25 fires on a card change, a new alertStatus or a full pass, and both
                    // views get the same card model.
                    this.mboundView3.setAlertContainerViewModel(alertStatusAlertCard2);
                    this.alertContainer.setAlertContainerVM(alertStatusAlertCard2);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                    this.mboundView3.setAlertDisplayHelper(alertStatusAlertCard);
                    this.alertContainer.setAlertDisplayHelper(alertStatusAlertCard);
        }
        if ((dirtyFlags & 0x26L) != 0) {
                    this.alertContainer.setAlertMuteVM(alertStatusAlertViewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                    // The visible value is handed to the container as its expert mode.
                    this.alertContainer.setExpertMode(visible);
        }
    }
}
