/*
 * Binds a row of three included alert cards and three spacer views to an alert list view model, a
 * theme resources object and a layout helper. Setters and observer callbacks OR bits into the
 * shared mDirtyFlags mask under the object's lock. executeBindings takes and clears that mask,
 * reads only the values whose bits are set, works out card and spacer visibility, and pushes the
 * results into the child card bindings before running their own pending bindings. A click on a
 * card comes back through onExecute with source id 1, 2 or 3, which selects index 0, 1 or 2 on the
 * list view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import app.listeners.PositionExecutable;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

@SuppressWarnings("unchecked")
public final class AlertsBinding extends AlertItemsBinding implements PositionExecutable.ExecuteCallback {
    /**
     * Describes which layouts are included into which binding slots; mapBindings uses it to build
     * the child card bindings.
     */
    private static final IncludedLayouts INCLUDES;
    /**
     * The starting value of all ones is replaced by invalidateAll in the constructor before any
     * binding runs. Bits: 1, 8 and 16 mark changes on the objects in observer slots 0, 3 and 4; 4
     * marks alert model; 32 marks list view model; 256 marks alert info; 512 to 8192 mark single
     * list or alert fields; 16384 (0x4000) forces a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Click callbacks with source ids 2, 1 and 3; executeBindings hands id 1 to the left card, 2
     * to the center card and 3 to the right card.
     */
    private final PositionExecutable mCallback16;
    private final PositionExecutable mCallback14;
    private final PositionExecutable mCallback18;
    static {
        INCLUDES = new IncludedLayouts(7);
        // The root (slot 0) includes the same thumbnail layout three times, at slots 4, 5 and 6,
        // which the constructor casts to the three card bindings.
        INCLUDES.setIncludes(0, new String[]{"alert_thumbnail_mobile", "alert_thumbnail_mobile", "alert_thumbnail_mobile"}, new int[]{4, 5, 6}, new int[]{R.layout.alert_thumbnail_mobile, R.layout.alert_thumbnail_mobile, R.layout.alert_thumbnail_mobile});
    }

    /**
     * Spacers from binding slots 1 to 3, whose visibility executeBindings sets from the alert
     * counts.
     */
    private final Space mboundView1;
    private final Space mboundView2;
    private final Space mboundView3;
    public AlertsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view hierarchy into a seven-slot array, in the slot order given by
        // INCLUDES.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, null));
    }

    private AlertsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the LinearLayout container, and slots 4 to 6 are the left, center and right
        // card bindings.
        super(bindingComponent, root, (AlertSwitchBinding) bindings[4], (AlertSwitchBinding) bindings[5], (AlertSwitchBinding) bindings[6], (LinearLayout) bindings[0]);
        // Registers each card as a contained child of this binding.
        setContainedBinding(leftCard);
        setContainedBinding(centerCard);
        setContainedBinding(rightCard);
        // Clears the binding tag that mapBindings used to find the view.
        container.setTag(null);
        this.mboundView1 = (Space) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Space) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Space) bindings[3];
        this.mboundView3.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(BindingTags.dataBinding, this);
        // The callbacks must exist before invalidateAll, because the full rebind passes them to
        // the cards under bit 0x4000.
        this.mCallback16 = new PositionExecutable(this, 2);
        this.mCallback14 = new PositionExecutable(this, 1);
        this.mCallback18 = new PositionExecutable(this, 3);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (leftCard.hasPendingBindings()) {
            return true;
        }
        if (centerCard.hasPendingBindings()) {
            return true;
        }
        if (rightCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This plain assignment sets only 0x4000. That bit is in the outer mask of
            // executeBindings and in every card-setter mask there, so every value is recomputed.
            mDirtyFlags = 16384L;
        }
        leftCard.invalidateAll();
        centerCard.invalidateAll();
        rightCard.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlertViewModelLeft((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) object, fieldId);
            case 1 :
                return onChangeLeftCard((AlertSwitchBinding) object, fieldId);
            case 2 :
                return onChangeAlertModel((MapThemeResources) object, fieldId);
            case 3 :
                return onChangeAlertViewModelCenter((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) object, fieldId);
            case 4 :
                return onChangeAlertViewModelRight((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) object, fieldId);
            case 5 :
                return onChangeAlertingViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel) object, fieldId);
            case 6 :
                return onChangeCenterCard((AlertSwitchBinding) object, fieldId);
            case 7 :
                return onChangeRightCard((AlertSwitchBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAlertViewModelLeft(com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModelLeft, int fieldId) {
        // Field id 0 means the whole observable changed. The object in slot 0 is the third alert,
        // so bit 1 feeds mask 0x4021 and re-sends that alert to the right card.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeftCard(AlertSwitchBinding LeftCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlertModel(MapThemeResources AlertModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlertViewModelCenter(com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModelCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlertViewModelRight(com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModelRight, int fieldId) {
        // Slot 4 holds the first alert. A whole-object change sets 16, and field 3 sets 512. Both
        // bits fall inside mask 0x4230, which re-reads isDisplayEnabled and the first spacer's
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 sets bit 32, which is in every mask that reads the list. Fields 20, 22 and 24 reuse
     * the first, second and third alert bits. Field 370 sets 1024, which re-reads hasSecondAlert
     * for the center card. Field 369 sets 2048, which re-reads the second-spacer and left-card
     * state. Field 382 sets 4096, which re-reads isLeftSelected. Field 371 sets 8192, which
     * re-reads hasThirdAlert.
     */
    private boolean onChangeAlertingViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel AlertingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 370) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == 369) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        } else if (fieldId == 382) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 371) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCenterCard(AlertSwitchBinding CenterCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRightCard(AlertSwitchBinding RightCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftCard.setLifecycleOwner(lifecycleOwner);
        centerCard.setLifecycleOwner(lifecycleOwner);
        rightCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (956 == variableId) {
            setAlertModel((MapThemeResources) variable);
        }
        else if (36 == variableId) {
            setAlertInfo((AlertLayoutHelper) variable);
        }
        else if (32 == variableId) {
            setAlertingViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlertingViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel AlertingViewModel) {
        updateRegistration(5, AlertingViewModel);
        this.alertingViewModel = AlertingViewModel;
        synchronized(this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void setAlertInfo(@Nullable AlertLayoutHelper AlertInfo) {
        this.alertInfo = AlertInfo;
        synchronized(this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public void setAlertModel(@Nullable MapThemeResources AlertModel) {
        updateRegistration(2, AlertModel);
        this.alertModel = AlertModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }
    /**
     * Executes the pending bindings.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapThemeResources alertModel = this.alertModel;
        AlertLayoutHelper alertInfo = this.alertInfo;
        AlertListViewModel alertingViewModel = this.alertingViewModel;
        AlertViewModel alertingViewModelFirstAlertViewModel = null;
        AlertViewModel alertingViewModelSecondAlertViewModel = null;
        AlertViewModel alertingViewModelThirdAlertViewModel = null;
        boolean alertingViewModelSecondVisible = false;
        boolean alertingViewModelThirdVisible = false;
        boolean alertingViewModelIsLeftSelected = false;
        boolean alertingViewModelIsLeftSelectedNot = false;
        int firstAlertViewModelExpandedGONEVISIBLE = 0;

        // bits from 0x8000 upwards record which side of a conditional expression was taken
        if ((dirtyFlags & 0x7e39L) != 0) {

            // hasSecondAlert is read when the list, bit 0x400, 0x800 or 0x1000 changes, or on a
            // full rebind. With no list it is false.
            if ((dirtyFlags & 0x5c20L) != 0) {
                alertingViewModelSecondVisible = (alertingViewModel != null) ? alertingViewModel.hasSecondAlert() : false;

                if ((dirtyFlags & 0x4c20L) != 0) {
                    if(alertingViewModelSecondVisible) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x5c20L) != 0) {
                    if(alertingViewModelSecondVisible) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                // Re-pointing slot 0 at whatever getThirdAlert now returns moves the listener to
                // the new object, so later changes on it set bit 1.
                alertingViewModelThirdAlertViewModel = (alertingViewModel != null) ? alertingViewModel.getThirdAlert() : null;
                updateRegistration(0, alertingViewModelThirdAlertViewModel);
            }
            if ((dirtyFlags & 0x6420L) != 0) {
                // hasThirdAlert feeds the right card's visible flag and, together with the
                // second-alert flag, the third spacer.
                alertingViewModelThirdVisible = (alertingViewModel != null) ? alertingViewModel.hasThirdAlert() : false;

                if ((dirtyFlags & 0x6420L) != 0) {
                    if(alertingViewModelThirdVisible) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x4028L) != 0) {
                // Slot 3 follows the current second alert in the same way, and its changes set bit
                // 8.
                alertingViewModelSecondAlertViewModel = (alertingViewModel != null) ? alertingViewModel.getSecondAlert() : null;
                updateRegistration(3, alertingViewModelSecondAlertViewModel);
            }
            if ((dirtyFlags & 0x4230L) != 0) {
                alertingViewModelFirstAlertViewModel = (alertingViewModel != null) ? alertingViewModel.getFirstAlert() : null;
                // Slot 4 follows the current first alert, and its changes set bits 16 and 512.
                updateRegistration(4, alertingViewModelFirstAlertViewModel);
                boolean firstAlertViewModelExpanded = (alertingViewModelFirstAlertViewModel != null) ? alertingViewModelFirstAlertViewModel.isDisplayEnabled() : false;

                if ((dirtyFlags & 0x4230L) != 0) {
                    if(firstAlertViewModelExpanded) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // The mapping is inverted: the first spacer is GONE when the first alert is
                // display-enabled. It is VISIBLE when it is not, or when there is no first alert.
                firstAlertViewModelExpandedGONEVISIBLE = (firstAlertViewModelExpanded) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                alertingViewModelIsLeftSelected = (alertingViewModel != null) ? alertingViewModel.isLeftSelected() : false;
                // The negation becomes the left card's enabled flag, so the left card is enabled
                // only while left is not selected.
                alertingViewModelIsLeftSelectedNot = !alertingViewModelIsLeftSelected;
            }
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (alertingViewModel != null) {
                alertingViewModelSecondVisible = alertingViewModel.hasSecondAlert();
            }

            if ((dirtyFlags & 0x4c20L) != 0) {
                if(alertingViewModelSecondVisible) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5c20L) != 0) {
                if(alertingViewModelSecondVisible) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }

        int alertingViewModelThirdVisibleVISIBLEGONE = 0;
        if ((dirtyFlags & 0x6420L) != 0) {
            // The third spacer shows only when both the third and second alerts exist. For
            // example, third true and second false gives GONE.
            boolean alertingViewModelThirdVisibleSecondVisible = (alertingViewModelThirdVisible) ? alertingViewModelSecondVisible : false;

            if ((dirtyFlags & 0x6420L) != 0) {
                if(alertingViewModelThirdVisibleSecondVisible) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            alertingViewModelThirdVisibleVISIBLEGONE = (alertingViewModelThirdVisibleSecondVisible) ? View.VISIBLE : View.GONE;
        }

        boolean alertingViewModelFirstVisible = false;
        if ((dirtyFlags & 0x8100000L) != 0) {
            // hasFirstAlert is read only when one of the second-alert branch bits recorded above
            // asks for it.
            alertingViewModelFirstVisible = (alertingViewModel != null) ? alertingViewModel.hasFirstAlert() : false;

            if ((dirtyFlags & 0x8000000L) != 0) {
                if(alertingViewModelFirstVisible) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }

        int alertingViewModelSecondVisibleVISIBLEGONE = 0;
        if ((dirtyFlags & 0x4c20L) != 0) {
            // The second spacer shows only when both the second and first alerts exist. Otherwise
            // it stays GONE.
            boolean alertingViewModelSecondVisibleFirstVisible = (alertingViewModelSecondVisible) ? alertingViewModelFirstVisible : false;

            if ((dirtyFlags & 0x4c20L) != 0) {
                if(alertingViewModelSecondVisibleFirstVisible) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            alertingViewModelSecondVisibleVISIBLEGONE = (alertingViewModelSecondVisibleFirstVisible) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x4000000L) != 0) {
            alertingViewModelIsLeftSelectedNot = !((alertingViewModel != null) ? alertingViewModel.isLeftSelected() : alertingViewModelIsLeftSelected);
        }

        boolean leftCardVisible = ((dirtyFlags & 0x8000000L) != 0 && alertingViewModelFirstVisible) ? alertingViewModelIsLeftSelectedNot : false;
        if ((dirtyFlags & 0x5c20L) != 0) {
            if (alertingViewModelSecondVisible) {
                leftCardVisible = true;
            }
        }
        else {
            leftCardVisible = false;
        }

        if ((dirtyFlags & 0x4100L) != 0) {
            // Bit 256 (alert info) or a full rebind sends the same helper to all three cards.
            this.leftCard.setAlertState(alertInfo);
            this.centerCard.setAlertState(alertInfo);
            this.rightCard.setAlertState(alertInfo);
        }
        if ((dirtyFlags & 0x4030L) != 0) {
            // The left card shows the first alert, the center card the second and the right card
            // the third.
            this.leftCard.setAlertViewModel(alertingViewModelFirstAlertViewModel);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // The callbacks never change, so they are handed to the cards only on a full rebind.
            this.leftCard.setDataModel(mCallback14);
            this.centerCard.setDataModel(mCallback16);
            this.rightCard.setDataModel(mCallback18);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // The one alert model object is shared by all three cards as their view model.
            this.leftCard.setViewModel(alertModel);
            this.centerCard.setViewModel(alertModel);
            this.rightCard.setViewModel(alertModel);
        }
        if ((dirtyFlags & 0x5c20L) != 0) {
            this.leftCard.setVisibleFlag(leftCardVisible);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            this.leftCard.setEnabledFlag(alertingViewModelIsLeftSelectedNot);
        }
        if ((dirtyFlags & 0x4028L) != 0) {
            this.centerCard.setAlertViewModel(alertingViewModelSecondAlertViewModel);
        }
        if ((dirtyFlags & 0x4420L) != 0) {
            this.centerCard.setVisibleFlag(alertingViewModelSecondVisible);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            this.rightCard.setAlertViewModel(alertingViewModelThirdAlertViewModel);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.rightCard.setVisibleFlag(alertingViewModelThirdVisible);
        }
        if ((dirtyFlags & 0x4230L) != 0) {
            this.mboundView1.setVisibility(firstAlertViewModelExpandedGONEVISIBLE);
        }
        if ((dirtyFlags & 0x4c20L) != 0) {
            // The spacers are set only when their own masks match, so an unrelated change leaves
            // their visibility as it was.
            this.mboundView2.setVisibility(alertingViewModelSecondVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x6420L) != 0) {
            this.mboundView3.setVisibility(alertingViewModelThirdVisibleVISIBLEGONE);
        }
        // The children run after this binding has pushed this pass's values into them. That way
        // the cards render those values instead of waiting for their own scheduled pass.
        ViewDataBinding.executeBindingsOn(this.leftCard);
        ViewDataBinding.executeBindingsOn(this.centerCard);
        ViewDataBinding.executeBindingsOn(this.rightCard);
    }

    @Override
    public final void onExecute(int sourceId) {
        switch(sourceId) {
            case 2: {
                AlertListViewModel alertingViewModel = this.alertingViewModel;
                if (alertingViewModel != null) {
                    alertingViewModel.select(1);
                }
                break;
            }
            case 1: {
                AlertListViewModel alertingViewModel = this.alertingViewModel;
                if (alertingViewModel != null) {
                    alertingViewModel.select(0);
                }
                break;
            }
            case 3: {
                AlertListViewModel alertingViewModel = this.alertingViewModel;
                if (alertingViewModel != null) {
                    alertingViewModel.select(2);
                }
                break;
            }
        }
    }
}
