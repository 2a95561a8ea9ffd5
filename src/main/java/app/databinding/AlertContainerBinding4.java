/*
 * Binds an AlertViewState, a visibility flag and a scale value onto a root FrameLayout that holds
 * an AlertContainer and an AlertThumbnailPanel. The setters and the two observed view models only
 * record bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those
 * bits under the lock and pushes to the views only the values whose bits are set. The alert card
 * and the mute view model are read from the current AlertViewState during binding and registered
 * as observed slots 0 and 1, so their own notifications come back through onFieldChange.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alerting2.AlertLayoutHelper;
import alerting2.AlertViewState;
import app.binding.BindingTags;
import com.fenlerix.android.view.alert.AlertContainer;
import com.fenlerix.android.view.alert.AlertThumbnailPanel;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;

public final class AlertContainerBinding4 extends AlertContainerBinding3 {
    private final AlertThumbnailPanel mboundView2;
    /**
     * Pending-work bits: 1 alert card (slot 0) changed, 2 mute view model (slot 1) changed, 4
     * alertData set, 8 alertVisible set, 16 alertScale set, 32 full rebind from invalidateAll;
     * read and written under synchronized (this).
     */
    private long mDirtyFlags;

    public AlertContainerBinding4(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the 3 views of this layout into an array: 0 root FrameLayout, 1
        // AlertContainer, 2 AlertThumbnailPanel, which the private constructor unpacks.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private AlertContainerBinding4(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AlertContainer) bindings[1]);
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag((Object) null);
        AlertThumbnailPanel alertThumbnailPanel = (AlertThumbnailPanel) bindings[2];
        this.mboundView2 = alertThumbnailPanel;
        alertThumbnailPanel.setTag((Object) null);
        this.alertContainer.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: bit 32 is in every mask of executeBindings (0x24 to 0x30), so it
            // alone makes every value be re-read and re-applied.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Local id 0 is the AlertListViewModel and 1 the AlertMuteViewModel registered in
     * executeBindings. Only field id 0, a whole-object change, marks them dirty; any other field
     * id returns false, so no rebind is requested.
     */
    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            AlertMuteViewModel alertMuteViewModel = (AlertMuteViewModel) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        AlertListViewModel alertListViewModel = (AlertListViewModel) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Variable ids 37, 237 and 974 go to the typed setters and any other id returns false; a null
     * value for 237 or 974 throws when unboxed.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (37 == i) {
            setAlertData((AlertViewState) obj);
        } else if (237 == i) {
            setAlertVisible(((Boolean) obj).booleanValue());
        } else if (974 != i) {
            return false;
        } else {
            setAlertScale(((Float) obj).floatValue());
        }
        return true;
    }

    @Override
    public final void setAlertData(AlertViewState alertViewState) {
        // Only the field and bit 4 change here; the nested card and mute view models are re-read
        // and re-registered in executeBindings.
        this.alertData = alertViewState;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final void setAlertVisible(boolean z) {
        this.alertVisible = z;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(237);
        requestRebind();
    }

    @Override
    public final void setAlertScale(float f) {
        this.alertScale = f;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(974);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside the lock means a setter running during binding sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AlertViewState alertData = this.alertData;
        boolean alertVisible = this.alertVisible;
        float alertScale = this.alertScale;
        int topMargin = 0;
        AlertLayoutHelper alertLayoutHelper;
        AlertListViewModel alertListViewModel;
        AlertMuteViewModel alertMuteViewModel;
        // 0x27 is bits 1, 2, 4 and 32. Example: only the card notifies, so flags are 1; 0x25
        // matches and getAlertCard is re-read and re-registered, while 0x24 and 0x26 do not, and
        // their null locals are not applied below either.
        if ((0x27L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x24L) != 0L && alertData != null) {
                alertLayoutHelper = alertData.getAlertState();
            } else {
                alertLayoutHelper = null;
            }
            if ((dirtyFlags & 0x25L) != 0L) {
                if (alertData != null) {
                    alertListViewModel = alertData.getAlertCard();
                } else {
                    alertListViewModel = null;
                }
                updateRegistration(0, alertListViewModel);
            } else {
                alertListViewModel = null;
            }
            if ((dirtyFlags & 0x26L) != 0L) {
                alertMuteViewModel = alertData != null ? alertData.getAlertViewModel() : null;
                updateRegistration(1, alertMuteViewModel);
            } else {
                alertMuteViewModel = null;
            }
        } else {
            alertMuteViewModel = null;
            alertLayoutHelper = null;
            alertListViewModel = null;
        }
        long visibleFlags = dirtyFlags & 0x28L;
        long scaleFlags = dirtyFlags & 0x30L;
        if (scaleFlags != 0L) {
            // The cast truncates toward zero: a scale of 12.7f gives a top margin of 12, while
            // setTopFillHeight receives the unrounded 12.7f.
            topMargin = (int) alertScale;
        }
        if (scaleFlags != 0L) {
            View panel = this.mboundView2;
            // Requires the panel's layout params to be MarginLayoutParams; only the top margin is
            // replaced and the other three are kept.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) panel.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            panel.setLayoutParams(layoutParams);
            this.alertContainer.setTopFillHeight(alertScale);
        }
        if ((0x25L & dirtyFlags) != 0L) {
            this.mboundView2.setAlertContainerViewModel(alertListViewModel);
            this.alertContainer.setAlertContainerVM(alertListViewModel);
        }
        if ((0x24L & dirtyFlags) != 0L) {
            this.mboundView2.setAlertDisplayHelper(alertLayoutHelper);
            this.alertContainer.setAlertDisplayHelper(alertLayoutHelper);
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            this.alertContainer.setAlertMuteVM(alertMuteViewModel);
        }
        if (visibleFlags != 0L) {
            this.alertContainer.setExpertMode(alertVisible);
        }
    }
}
