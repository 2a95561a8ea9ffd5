/*
 * Binds a variant of the map page layout rooted at a ConstraintLayout that also holds a Guideline.
 * It maps the views into slots, passes the ValtaRex and alert panel models to the two included
 * child bindings, and connects speed-panel swipes to the MainPagesController. It uses the same
 * dirty-bit cycle as MainMapPageMobileBindingImpl: setters set bits and request a rebind, and
 * executeBindings consumes the bits under the lock. Its bit numbers differ from that class, and it
 * has no quick bar, so top-bar state drives nothing here.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class MainMapPageMobileBindingLandImpl extends MainMapPageMobileBinding implements com.fenlerix.android.generated.callback.VoidAction.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes hang directly off the root in slot 0, with their bindings in slots 2 and
        // 3; the alert container here is alert_container_mobile, not the map variant.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"alert_container_mobile", "lane_assist_mobile"},
            new int[] {2, 3},
            new int[] {com.fenlerix.android.R.layout.alert_container_mobile,
                com.fenlerix.android.R.layout.lane_assist_mobile});
        // Views found by id fill slots 4 to 7, with the Guideline in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.mapview, 4);
        sViewsWithIds.put(com.fenlerix.android.R.id.nav_forecast, 5);
        sViewsWithIds.put(com.fenlerix.android.R.id.guideline, 6);
        sViewsWithIds.put(com.fenlerix.android.R.id.nav_scout_info, 7);
    }
    @Nullable
    private final com.fenlerix.utils.VoidAction mMapCallback;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCompassCallback;

    public MainMapPageMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into 8 slots, matching the IncludedLayouts size, and hands the array
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainMapPageMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same argument order as the other variant, but the speed panel comes from slot 1 and a
        // real Guideline from slot 6 is passed.
        super(bindingComponent, root, 4
            , (ViewDataBinding) bindings[2]
            , (Guideline) bindings[6]
            , (com.fenlerix.android.databinding.ValtaRexMobileBinding) bindings[3]
            , (com.fenlerix.coyote.maps.views.map.CoyoteMapView) bindings[4]
            , (com.fenlerix.navigation.views.forecast.NavForecast) bindings[5]
            , (com.fenlerix.navigation.views.nav.scout.NavScoutInfo) bindings[7]
            , (com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel) bindings[1]
            );
        // Both included bindings become contained in this one, and executeBindings runs them with
        // executeBindingsOn.
        setContainedBinding(this.alertContainerHolder);
        setContainedBinding(this.valtaRexHolder);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the mapping tag on the speed panel; setRootTag then stores this binding on the
        // root.
        this.speedPanel.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select map() and compass() in onExecute.
        mMapCallback = new com.fenlerix.android.generated.callback.VoidAction(this, 1);
        mCompassCallback = new com.fenlerix.android.generated.callback.VoidAction(this, 2);
        // Leaves only the invalidate-all bit, which is 0x40 in this class, in place of the
        // all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings (0x60, 0x40 and 0x44), so one bit
                // forces a full reapply; the children keep their own flags and are invalidated
                // too.
                mDirtyFlags = 0x40L;
        }
        alertContainerHolder.invalidateAll();
        valtaRexHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if own bits are set or either included binding still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (alertContainerHolder.hasPendingBindings()) {
            return true;
        }
        if (valtaRexHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Unknown ids return false and change nothing; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (435 == variableId) {
            setValtaRexViewModel((com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel) variable);
        }
        else if (474 == variableId) {
            setMainPagesController((com.fenlerix.android.view.main.MainPagesController) variable);
        }
        else if (37 == variableId) {
            setAlertGlobalPanelViewModel((com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel) variable);
        }
        else if (955 == variableId) {
            setTopBarStateViewModel((com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValtaRexViewModel(@Nullable com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel ValtaRexViewModel) {
        // Observed as local field 2 here, not 1, which is why onFieldChange case 2 and bit 0x4
        // belong to it; bit numbers must not be copied between the two classes.
        updateRegistration(2, ValtaRexViewModel);
        this.mValtaRexViewModel = ValtaRexViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(435);
        super.requestRebind();
    }
    @Override
    public void setMainPagesController(@Nullable com.fenlerix.android.view.main.MainPagesController MainPagesController) {
        // Only read by onExecute at swipe time, so no pass step depends on bit 0x10.
        this.mMainPagesController = MainPagesController;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }
    @Override
    public void setAlertGlobalPanelViewModel(@Nullable com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel AlertGlobalPanelViewModel) {
        // Bit 0x20 joins 0x40 in the 0x60 mask that passes the model to the alert container.
        this.mAlertGlobalPanelViewModel = AlertGlobalPanelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setTopBarStateViewModel(@Nullable com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel TopBarStateViewModel) {
        // Only stores the reference: no observation, no dirty bit and no rebind, and
        // executeBindings never reads it.
        this.mTopBarStateViewModel = TopBarStateViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        alertContainerHolder.setLifecycleOwner(lifecycleOwner);
        valtaRexHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids here: 0 alert container binding, 1 ValtaRex binding, 2 ValtaRex model, 3
        // top-bar model; a true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAlertContainerHolder((ViewDataBinding) object, fieldId);
            case 1 :
                return onChangeValtaRexHolder((com.fenlerix.android.databinding.ValtaRexMobileBinding) object, fieldId);
            case 2 :
                return onChangeValtaRexViewModel((com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel) object, fieldId);
            case 3 :
                return onChangeTopBarStateViewModel((com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlertContainerHolder(ViewDataBinding AlertContainerHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValtaRexHolder(com.fenlerix.android.databinding.ValtaRexMobileBinding ValtaRexHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValtaRexViewModel(com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel ValtaRexViewModel, int fieldId) {
        // A whole-object change of the model sets 0x4, which is inside the 0x44 mask and so
        // reassigns the model to valtaRexHolder.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBarStateViewModel(com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel TopBarStateViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes during the pass schedule a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel valtaRexViewModel = mValtaRexViewModel;
        com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel alertGlobalPanelViewModel = mAlertGlobalPanelViewModel;

        // 0x60: invalidate-all or a newly set alert panel model.
        if ((dirtyFlags & 0x60L) != 0) {

            ((com.fenlerix.android.databinding.AlertContainerMobileBinding) this.alertContainerHolder).setPanelViewModel(alertGlobalPanelViewModel);
        }
        // Runs once per invalidate-all: expert mode off and the swipe bindings; unlike the other
        // variant, no top fill height is set.
        if ((dirtyFlags & 0x40L) != 0) {

            ((com.fenlerix.android.databinding.AlertContainerMobileBinding) this.alertContainerHolder).setExpertMode(false);
            eu.rennorex.android.gesture.SwipeGestureDataBindingExtensions.bindSwipeActions(this.speedPanel, mMapCallback, mCompassCallback);
        }
        // 0x44: invalidate-all or a new or wholly changed ValtaRex model.
        if ((dirtyFlags & 0x44L) != 0) {

            this.valtaRexHolder.setViewModel(valtaRexViewModel);
        }
        // Children run their pending work after receiving the values set above.
        executeBindingsOn(alertContainerHolder);
        executeBindingsOn(valtaRexHolder);
    }
    @Override
    public final void onExecute(int sourceId) {
        switch(sourceId) {
            case 1: {
                com.fenlerix.android.view.main.MainPagesController mainPagesController = mMainPagesController;
                boolean mainPagesControllerJavaLangObjectNull = (mainPagesController) != (null);
                if (mainPagesControllerJavaLangObjectNull) {
                mainPagesController.map();
                }
                break;
            }
            case 2: {
                com.fenlerix.android.view.main.MainPagesController mainPagesController = mMainPagesController;
                boolean mainPagesControllerJavaLangObjectNull = (mainPagesController) != (null);
                if (mainPagesControllerJavaLangObjectNull) {
                mainPagesController.compass();
                }
                break;
            }
        }
    }
    // one bit per observed field or variable; all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
