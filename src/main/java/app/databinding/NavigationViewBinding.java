/*
 * Binds a navigation map screen. A forecast state is pushed into the included alert container. A
 * speed limit model supplies a command that, with two listeners, is passed to SwipeBinder for the
 * speed panel. A PageNavigator receives those listeners' callbacks through onExecute. Setters and
 * whole-object change callbacks set bits in mDirtyFlags, and executeBindings takes and clears
 * them, updating only matching views before running the two included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.forecast.NavForecast;
import com.fenlerix.navigation.views.nav.scout.NavScoutInfo;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

import alerting2.AlertViewState;
import app.binding.BindingTags;
import asset.copy.Command;
import app.listeners.PositionExecutable;
import app.pages.PageNavigator;
import alertviewmodel.AlertViewModel2;
import settings.binding.AdvancedSettingsViewModel;
import app.swipe.SwipeBinder;

public final class NavigationViewBinding extends NavigationMapBinding implements PositionExecutable.ExecuteCallback {
    private static final ViewDataBinding.IncludedLayouts includeConfig;
    private static final SparseIntArray viewIdMap;

    static {
        // Two includes sit inside root slot 0: the alert container in slot 2 and the lane assist
        // frame in slot 3. The map view, forecast, guideline and scout info are found by id in
        // slots 4 to 7, and slot 6 is not kept.
        includeConfig = new ViewDataBinding.IncludedLayouts(8);
        includeConfig.setIncludes(0, new String[]{"alert_container_mobile", "lane_assist_mobile"}, new int[]{2, 3}, new int[]{R.layout.alert_container_mobile, R.layout.lane_assist_mobile});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mapview, 4);
        viewIdMap.put(R.id.nav_forecast, 5);
        viewIdMap.put(R.id.guideline, 6);
        viewIdMap.put(R.id.nav_scout_info, 7);
    }

    /**
     * Pending-update bits: 1 and 2 mark the two included bindings, 4 the scout model, 8 the map
     * model, 16 the speed limit model, 32 the speed panel model, 64 the forecast model, and 0x80 a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    /**
     * Their ids, 1 for onTap and 2 for secondListener as set in the constructor, select the case
     * in onExecute.
     */
    private final PositionExecutable secondListener;
    private final PositionExecutable onTap;

    public NavigationViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includeConfig, viewIdMap));
    }

    private NavigationViewBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 1 is the speed panel and slots 2 and 3 the included bindings; setContainedBinding
        // makes this binding their container, so their rebind requests are forwarded here.
        super(bindingComponent, view, (ViewDataBinding) objArr[2], (IconFrameBinding) objArr[3], (CoyoteMapView) objArr[4], (NavForecast) objArr[5], (NavScoutInfo) objArr[7], (NavSpeedPanel) objArr[1]);
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.infoPanel);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.speedPanelView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.onTap = new PositionExecutable(this, 1);
        this.secondListener = new PositionExecutable(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or either include still has work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.infoPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed; each include is invalidated too, so the next pass refreshes
            // them as well.
            this.mDirtyFlags = 0x80L;
        }
        this.contentBinding.invalidateAll();
        this.infoPanel.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int mDirtyFlagsV) {
        boolean fieldChanged = false;
        switch (localFieldId) {
            case 0:
                fieldChanged = onChangeContentBinding((ViewDataBinding) obj, mDirtyFlagsV);
                break;
            case 1:
                fieldChanged = onChangeInfoPanel((IconFrameBinding) obj, mDirtyFlagsV);
                break;
            case 2:
                fieldChanged = onChangeScoutModel((AlertViewModel2) obj, mDirtyFlagsV);
                break;
            case 3:
                fieldChanged = onChangeMapModel((AdvancedSettingsViewModel) obj, mDirtyFlagsV);
                break;
            default:
                return false;
        }

        return fieldChanged;
    }

    private boolean onChangeContentBinding(ViewDataBinding viewDataBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoPanel(IconFrameBinding valtaRexBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScoutModel(AlertViewModel2 alertViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMapModel(AdvancedSettingsViewModel advancedSettingsViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.infoPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (434 == variableId) {
            setScoutModel((AlertViewModel2) variable);
        } else if (940 == variableId) {
            setSpeedLimitModel((SpeedLimitDeclarationViewModel2) variable);
        } else if (474 == variableId) {
            setSpeedPanelModel((PageNavigator) variable);
        } else if (37 == variableId) {
            setForecastModel((AlertViewState) variable);
        } else if (973 == variableId) {
            this.mapModel = (AdvancedSettingsViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMapModel(AdvancedSettingsViewModel mapModel) {
        this.mapModel = mapModel;
    }

    @Override
    public void setForecastModel(AlertViewState alertViewState) {
        this.forecastModel = alertViewState;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public void setScoutModel(AlertViewModel2 alertViewModel) {
        // Registering slot 2 routes the scout model's whole-object changes to onChangeScoutModel;
        // the forecast, speed panel and speed limit setters only store the value and mark their
        // bit.
        updateRegistration(2, alertViewModel);
        this.scoutModel = alertViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(434);
        requestRebind();
    }

    @Override
    public void setSpeedPanelModel(PageNavigator pageNavigator) {
        this.speedPanelModel = pageNavigator;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(474);
        requestRebind();
    }

    @Override
    public void setSpeedLimitModel(SpeedLimitDeclarationViewModel2 speedViewModel) {
        this.speedLimitModel = speedViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        notifyPropertyChanged(940);
        requestRebind();
    }

    @Override
    public void onExecute(int _internalCallbackListener) {
        boolean speedPanelModelNotNull = false;
        switch (_internalCallbackListener) {
            case 1:
                PageNavigator speedPanelModelFirst = speedPanelModel;
                speedPanelModelNotNull = speedPanelModelFirst != null;
                if (speedPanelModelNotNull) {
                    speedPanelModelFirst.showGalbeRo();
                }
                break;
            case 2:
                PageNavigator speedPanelModelSecond = speedPanelModel;
                speedPanelModelNotNull = speedPanelModelSecond != null;
                if (speedPanelModelNotNull) {
                    speedPanelModelSecond.showNextPage();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlagsV = 0;
        // Snapshot and clear under the lock so changes made during the writes set bits for another
        // pass.
        synchronized (this) {
            mDirtyFlagsV = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Command modelFirst = null;
        AlertViewModel2 scoutModel = this.scoutModel;
        SpeedLimitDeclarationViewModel2 speedModel = this.speedLimitModel;
        AlertViewState alertViewState = this.forecastModel;
        // Mask 0x90 (speed limit model or full refresh) fetches the command; with a null model the
        // command stays null, and null is what attachTapAndHorizontal receives.
        if ((mDirtyFlagsV & 0x90L) != 0) {

            if (speedModel != null) {
                // read speedModel.getSpeedLimitFlow()
                modelFirst = speedModel.getSpeedLimitFlow();
            }
        }
        // The forecast state reaches the alert container on a full refresh or when
        // setForecastModel marks bit 64; the cast relies on slot 2 holding an
        // AlertContainerBinding.
        if ((mDirtyFlagsV & 0xc0L) != 0) {
            ((AlertContainerBinding) contentBinding).setAlertViewModel(alertViewState);
        }
        // Set to not visible only on a full refresh, not on later partial passes.
        if ((mDirtyFlagsV & 0x80L) != 0) {
            ((AlertContainerBinding) contentBinding).setVisible(false);
        }

        // The lane-assist frame stays unbound: the page holds no ValtaRexViewModel.
        if ((mDirtyFlagsV & 0x90L) != 0) {
            // The same two listeners are reattached whenever the speed limit model changes or on a
            // full refresh, paired with the current command.
            SwipeBinder.attachTapAndHorizontal(speedPanelView, onTap, secondListener, modelFirst);
        }
        // Runs last so the includes apply the values given to the alert container earlier in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
        ViewDataBinding.executeBindingsOn(this.infoPanel);
    }
}
