/*
 * Binds an alert container layout to an AlertViewState. Setting the state or the visible flag, or
 * a change event from the card or mute model read from that state, sets bits in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the sub-objects whose masks match, and registers the card and mute model in observed slots
 * 0 and 1. It then pushes the values to the AlertContainer and the thumbnail panel. dirtyFlags
 * bits: 1 card, 2 mute model, 4 state, 8 visible, 16 full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.view.alert.AlertContainer;
import com.fenlerix.android.view.alert.AlertThumbnailPanel;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;
import alerting2.AlertLayoutHelper;
import alerting2.AlertViewState;
import app.binding.BindingTags;

public final class AlertContainerBinding extends AlertBinding {

    /**
     * The setters, the change callbacks and executeBindings all touch this field, so every read
     * and write holds the lock on this.
     */
    private long dirtyFlags;
    private final AlertThumbnailPanel thumbnailPanel;

    public AlertContainerBinding(DataBindingComponent byVer, View view) {
        // mapBindings is asked for three slots: the root FrameLayout, the AlertContainer handed to
        // the base class, and the thumbnail panel.
        this(byVer, view, ViewDataBinding.mapBindings(byVer, view, 3, null, null));
    }

    // bindings holds the views mapped from the layout, by index
    private AlertContainerBinding(DataBindingComponent byVer, View view, Object[] bindings) {
        super(byVer, view, (AlertContainer) bindings[1]);
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        this.thumbnailPanel = (AlertThumbnailPanel) bindings[2];
        this.thumbnailPanel.setTag(null);
        this.alertContainer.setTag(null);
        // Tags the root view with this binding so the binding can be looked up again from the
        // view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them. Bit 16 alone falls in every view mask
            // below (20, 21, 22, 24), so a full rebind refreshes every view.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Slot 0 holds the card from getAlertCard and slot 1 the mute model from getAlertViewModel. executeBindings
     * passes them to updateRegistration, not the setters.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAlertViewModel((AlertListViewModel) obj, fieldId);
            case 1:
                return onChangeAlertViewModelAlertViewModel((AlertMuteViewModel) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAlertViewModel(AlertListViewModel alertViewModel, int fieldId) {
        // Only field id 0, a change of the whole object, marks bit 1. A change to any other
        // property of the card is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlertViewModelAlertViewModel(AlertMuteViewModel alertViewModelAlertViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 37 goes to the state setter and 237 to the visible flag. Any other id
        // returns false so the caller knows it was not bound here.
        if (37 == variableId) {
            setAlertViewModel((AlertViewState) variable);
        } else if (237 == variableId) {
            setVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override  // app.databinding.AlertBinding
    public void setAlertViewModel(AlertViewState alertViewModel) {
        // Bit 4 makes the next bind re-read all three sub-objects from this state. After a new
        // state is set, masks 20, 21 and 22 all match but mask 24 does not, so expert mode is left
        // as it was.
        this.mAlertViewModel = alertViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override // app.databinding.AlertBinding
    public void setVisible(boolean visible) {
        // Bit 8 reaches only mask 24, so toggling this rewrites expert mode and nothing else.
        this.mVisible = visible;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(237);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlagsLocal;
        AlertViewState alertViewModel;
        AlertListViewModel alertListViewModel;
        AlertMuteViewModel alertViewModelAlertViewModel;
        AlertLayoutHelper alertLayoutHelper;
        boolean visible;

        synchronized (this) {
            // Flags are taken and cleared in one locked step. A setter that runs during the bind
            // sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each sub-object starts as null and stays null when its mask misses. In that case the
        // matching view update below is skipped as well, so that null is never pushed.
        alertViewModelAlertViewModel = null;
        alertListViewModel = null;
        alertLayoutHelper = null;
        alertViewModel = this.mAlertViewModel;
        visible = this.mVisible;
        // 23 = 16|4|2|1. The sub-objects are re-read whenever the state or one of them changes,
        // and passed to updateRegistration in the same slots that onFieldChange handles.
        if ((23 & dirtyFlagsLocal) != 0) {
            if ((dirtyFlagsLocal & 20) != 0 && alertViewModel != null) {
                alertLayoutHelper = alertViewModel.getAlertState();
            }
            if ((dirtyFlagsLocal & 21) != 0) {
                // A null state passes null both to updateRegistration and to the views.
                if (alertViewModel != null) {
                    alertListViewModel = alertViewModel.getAlertCard();
                }
                updateRegistration(0, alertListViewModel);
            }

            if ((dirtyFlagsLocal & 22) != 0) {
                if (alertViewModel != null) {
                    alertViewModelAlertViewModel = alertViewModel.getAlertViewModel();
                }
                updateRegistration(1, alertViewModelAlertViewModel);
            }
        }
        if ((21 & dirtyFlagsLocal) != 0) {
            // Example: the card raises field 0, giving flags 1. Only mask 21 matches, so the card
            // is re-read, re-registered and passed to both views, while the helper and mute model
            // are left untouched.
            this.thumbnailPanel.setAlertContainerViewModel(alertListViewModel);
            this.alertContainer.setAlertContainerVM(alertListViewModel);
        }
        if ((20 & dirtyFlagsLocal) != 0) {
            this.thumbnailPanel.setAlertDisplayHelper(alertLayoutHelper);
            this.alertContainer.setAlertDisplayHelper(alertLayoutHelper);
        }
        if ((22 & dirtyFlagsLocal) != 0) {
            this.alertContainer.setAlertMuteVM(alertViewModelAlertViewModel);
        }
        if ((24 & dirtyFlagsLocal) != 0) {
            this.alertContainer.setExpertMode(visible);
        }
    }
}
