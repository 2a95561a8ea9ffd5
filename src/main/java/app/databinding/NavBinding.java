/*
 * Binds the navigation map screen's views to its view models. Setters and observable field changes
 * only OR bits into dirtyFlags and request a rebind. executeBindings snapshots and clears those
 * bits, then does three things as the bits require: it recomputes and runs the quick bar margin
 * animation from mapModel, pushes forecast data into the included alert container, and attaches
 * the speed panel's tap and swipe handlers. The two PositionExecutable listeners call back into
 * onExecute with ids 1 and 2, which page the speed panel model back or forward. Reads and writes
 * of dirtyFlags inside methods lock on the binding itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.animations.MarginAnimationValues;
import app.listeners.PositionExecutable;
import app.measure.Duration2;
import app.pages.PageNavigator;
import app.sos.theme.SlideAnimationHelper;
import app.swipe.SwipeBinder;
import alerting2.AlertViewState;
import alertviewmodel.AlertViewModel2;
import asset.copy.Command;
import app.binding.BindingTags;
import settings.binding.AdvancedSettingsViewModel;

import com.fenlerix.android.R;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.mobile.bindingextensions.animations.MarginAnimationDirection;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.forecast.NavForecast;
import com.fenlerix.navigation.views.nav.scout.NavScoutInfo;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

public final class NavBinding extends NavigationMapBinding implements PositionExecutable.ExecuteCallback {

    /**
     * Declares two layouts included inside the view at binding slot 1 (the container); their
     * bindings land in slots 3 and 4 of the eight-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Places views that have ids but no binding expressions into slots 5 to 7, so mapBindings can
     * hand them to the superclass constructor.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"alert_container_map_mobile", "lane_assist_mobile"}, new int[]{3, 4}, new int[]{R.layout.alert_container_map_mobile, R.layout.lane_assist_mobile});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.mapview, 5);
        VIEW_ID_MAP.put(R.id.nav_forecast, 6);
        VIEW_ID_MAP.put(R.id.nav_scout_info, 7);
    }

    /**
     * Pending-change bits: 1 content binding, 2 scout model, 4 map model, 8 info panel, 16 speed
     * panel model, 32 forecast model, 64 speed limit model, 128 and 256 two watched map model
     * fields, 512 full rebind. The field starts as all ones, and the constructor's invalidateAll
     * narrows it to 512.
     */
    private long dirtyFlags = -1;
    private final PositionExecutable alertListener;
    private final PositionExecutable valtaRexListener;
    private final ConstraintLayout container;

    public NavBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and returns one object per slot (eight), using
        // INCLUDES and VIEW_ID_MAP to place included bindings and id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }

    private NavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the alert container include and slot 4 the lane-assist include. Slots 5 to 7
        // hold the map, forecast and scout views, and slot 2 the speed panel.
        super(bindingComponent, root, (ViewDataBinding) bindings[3], (IconFrameBinding) bindings[4], (CoyoteMapView) bindings[5], (NavForecast) bindings[6], (NavScoutInfo) bindings[7], (NavSpeedPanel) bindings[2]);
        // Marks both included bindings as children of this one; the methods below also invalidate,
        // query and execute them explicitly.
        this.setContainedBinding(this.contentBinding);
        this.setContainedBinding(this.infoPanel);
        ((FrameLayout)bindings[0]).setTag((Object)null);
        this.container = (ConstraintLayout)bindings[1];
        this.container.setTag((Object)null);
        this.speedPanelView.setTag((Object)null);
        // Tags the root with this binding under BindingTags.dataBinding, so code holding only the
        // view can find the binding.
        root.setTag(BindingTags.dataBinding, this);
        // Listener ids 1 and 2 become the switch cases in onExecute: 1 pages back, 2 pages
        // forward.
        alertListener = new PositionExecutable(this, 1);
        valtaRexListener = new PositionExecutable(this, 2);
        // Sets bit 512, so the first pass runs every block of executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first, then each included binding, so a pending
            // change in either include also counts.
            if (this.dirtyFlags != 0) {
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
            // 512 lies in every mask tested in executeBindings (900, 576, 544, 512), so this one
            // bit forces a full pass. Assigning rather than OR-ing drops the finer bits, which a
            // full pass covers anyway.
            this.dirtyFlags = 512;
        }
        this.contentBinding.invalidateAll();
        this.infoPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 1 for scoutModel and 2 for
        // mapModel in their setters. Each handler returns true only for field ids it maps to a
        // bit; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeContentBinding((ViewDataBinding) object, fieldId);
            case 1:
                return onChangeScoutModel((AlertViewModel2) object, fieldId);
            case 2:
                return onChangeMapModel((AdvancedSettingsViewModel) object, fieldId);
            case 3:
                return onChangeInfoPanel((IconFrameBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentBinding(ViewDataBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScoutModel(AlertViewModel2 ScoutModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMapModel(AdvancedSettingsViewModel MapModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == 282) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        else if (fieldId == 362) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoPanel(IconFrameBinding InfoPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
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
        // Dispatches a variable id to its setter and returns false, changing nothing, for any id
        // it does not know.
        boolean variableSet = true;
        if (434 == variableId) {
            setScoutModel((AlertViewModel2) variable);
        }
        else if (474 == variableId) {
            setSpeedPanelModel((PageNavigator) variable);
        }
        else if (37 == variableId) {
            setForecastModel((AlertViewState) variable);
        }
        else if (973 == variableId) {
            setMapModel((AdvancedSettingsViewModel) variable);
        }
        else if (940 == variableId) {
            setSpeedLimitModel((SpeedLimitDeclarationViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setForecastModel(AlertViewState ForecastModel) {
        // There is no updateRegistration here, so only replacing the forecast object (bit 32)
        // triggers a rebind; changes inside that object are not observed.
        this.forecastModel = ForecastModel;
        synchronized(this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setScoutModel(AlertViewModel2 ScoutModel) {
        // Slot 1 ties this object's change notifications to case 1 in onFieldChange.
        updateRegistration(1, ScoutModel);
        this.scoutModel = ScoutModel;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(434);
        super.requestRebind();
    }

    @Override
    public void setSpeedPanelModel(PageNavigator SpeedPanelModel) {
        // onExecute reads this field when a tap fires, so a new model takes effect on the next
        // tap.
        this.speedPanelModel = SpeedPanelModel;
        synchronized(this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }

    @Override
    public void setSpeedLimitModel(SpeedLimitDeclarationViewModel2 SpeedLimitModel) {
        // Bit 64 falls in mask 576, so a new speed limit model re-attaches the speed panel's
        // gesture handlers with its command.
        this.speedLimitModel = SpeedLimitModel;
        synchronized(this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(940);
        super.requestRebind();
    }

    @Override
    public void setMapModel(AdvancedSettingsViewModel MapModel) {
        // Slot 2 routes this model's field changes to onChangeMapModel.
        updateRegistration(2, MapModel);
        this.mapModel = MapModel;
        synchronized(this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(973);
        super.requestRebind();
    }

    @Override
    public void onExecute(int listener) {
        boolean modelJavaLangObjectNull = false;
        switch (listener) {
            case 1:
                PageNavigator panelModel = this.speedPanelModel;
                // With a null speed panel model the tap does nothing.
                modelJavaLangObjectNull = (panelModel != null ? true : false);
                if (modelJavaLangObjectNull) {
                    panelModel.showPreviousPage();
                }
                break;
            case 2:
                PageNavigator panelModel3 = this.speedPanelModel;
                modelJavaLangObjectNull = (panelModel3 != null ? true : false);
                if (modelJavaLangObjectNull) {
                    panelModel3.showNextPage();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing under the lock means a change arriving during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean mapModelNavigationActive = false;
        AlertViewModel2 scoutModel = this.scoutModel;
        AlertViewState forecastModel = this.forecastModel;
        AdvancedSettingsViewModel mapModel = this.mapModel;
        SpeedLimitDeclarationViewModel2 speedLimitModel = this.speedLimitModel;

        Command speedLimitModelCommand = null;
        boolean mapModelVisible = false;
        float quickbarHeight = 0.0f;
        MarginAnimationValues animationValues = null;

        // 900 = 512 + 256 + 128 + 4, which covers a full rebind, a new map model, or either
        // watched map field. With a null mapModel both flags stay false.
        if ((dirtyFlags & 900) != 0) {

            if (mapModel != null) {
                mapModelNavigationActive = mapModel.isNavigationActive();
                mapModelVisible = mapModel.isEnabled();
            }
            if((dirtyFlags & 900) != 0) {
                if(mapModelNavigationActive) {
                    // Bits 1024 to 32768 record which branch each condition took during this pass.
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            if((dirtyFlags & 900) != 0) {
                if(mapModelVisible) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            // The height depends only on navigation state, and it is read before the override
            // below.
            quickbarHeight = this.container.getResources().getDimension(mapModelNavigationActive ? R.dimen.quick_bar_guidance_height : R.dimen.quick_bar_height) ;
        }
        // 576 = 512 + 64, so only a full rebind or a new speed limit model rereads the command.
        // With a null model the command stays null and is passed on as null.
        if ((dirtyFlags & 576) != 0 && speedLimitModel != null) {
            // read speedLimitModel.command
            speedLimitModelCommand = speedLimitModel.getSpeedLimitFlow();
        }

        if((dirtyFlags & 900) != 0) {

            // From here the animation direction uses "navigation active or enabled". For example,
            // navigation off but enabled gives UPWARD together with the plain quick_bar_height
            // computed above.
            if(mapModelVisible) {
                mapModelNavigationActive = true;
            }
            if((dirtyFlags & 900) != 0) {
                if(mapModelNavigationActive) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            animationValues =
                    MarginAnimationValues.create(
                            mapModelNavigationActive ? MarginAnimationDirection.UPWARD : MarginAnimationDirection.DOWNWARD,
                            Duration2.ofMillis(300),
                            quickbarHeight,
                            this.container.getResources().getDimension(R.dimen.quick_bar_favorites_height),
                            this.container.getResources().getDimension(R.dimen.quick_bar_original_top_margin)
                    );
        }
        // 544 = 512 + 32. The cast requires the slot-3 include to be an AlertContainerBinding4;
        // otherwise it throws ClassCastException.
        if ((dirtyFlags & 544) != 0) {
            ((AlertContainerBinding4) this.contentBinding).setAlertData(forecastModel);
        }
        // Only a full rebind sets these values, so the alert starts hidden and scaled by the top
        // bar offset dimension; later partial passes leave them alone.
        if ((dirtyFlags & 512) != 0) {
            ((AlertContainerBinding4) this.contentBinding).setAlertVisible(false);
            ((AlertContainerBinding4) this.contentBinding).setAlertScale(this.getRoot().getResources().getDimension(R.dimen.top_bar_bg_offset_with_shadow_height));
        }
        // The lane-assist frame stays unbound: the page holds no ValtaRexViewModel.
        if ((dirtyFlags & 900) != 0) {

            // Example: setMapModel(m) sets bit 4. Since 4 & 900 is nonzero the margin animates,
            // while 4 & 576 is zero, so the swipe handlers are not reattached.
            SlideAnimationHelper.animateMargin(this.container, animationValues);
        }
        if ((dirtyFlags & 576) != 0) {

            // SwipeBinder receives the command read above, which is null when there is no speed
            // limit model.
            SwipeBinder.attachTapAndHorizontal(this.speedPanelView, this.alertListener, this.valtaRexListener, speedLimitModelCommand);
        }
        // The included bindings run after this binding's own updates, so the alert data and
        // visibility set above are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
        ViewDataBinding.executeBindingsOn(this.infoPanel);
    }
}
