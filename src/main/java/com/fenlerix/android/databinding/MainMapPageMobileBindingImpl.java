/*
 * Binds the map page layout, a FrameLayout root holding a ConstraintLayout, to its view models. It
 * maps the inflated views into array slots and passes the ValtaRex and alert panel models into two
 * included child bindings. It also turns top-bar state into a top-margin animation for the quick
 * bar. Setters and observed-object callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock, reapplies only the steps whose
 * bits are set, then runs the child bindings. Swipes on the speed panel come back through
 * onExecute and go to the current MainPagesController.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;

/**
 * Implements the abstract MainMapPageMobileBinding for this layout and is also the listener for
 * its own two VoidAction callbacks.
 */
public class MainMapPageMobileBindingImpl extends MainMapPageMobileBinding implements com.fenlerix.android.generated.callback.VoidAction.Listener {

    /**
     * Both included layouts sit inside slot 1, the ConstraintLayout, and their child bindings land
     * in slots 3 and 4 of the 8-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"alert_container_map_mobile", "lane_assist_mobile"},
            new int[] {3, 4},
            new int[] {com.fenlerix.android.R.layout.alert_container_map_mobile,
                com.fenlerix.android.R.layout.lane_assist_mobile});
        // Views located by id rather than by binding tag: mapview, nav_forecast and nav_scout_info
        // end up in slots 5, 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.mapview, 5);
        sViewsWithIds.put(com.fenlerix.android.R.id.nav_forecast, 6);
        sViewsWithIds.put(com.fenlerix.android.R.id.nav_scout_info, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView1;
    @Nullable
    private final com.fenlerix.utils.VoidAction mMapCallback;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCompassCallback;

    /**
     * Maps the view tree under root into an 8-slot array, the same size given to IncludedLayouts,
     * and hands it to the private constructor.
     */
    public MainMapPageMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainMapPageMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches onFieldChange cases 0 to 3; the speed panel comes
        // from slot 2, and this layout passes null where the other variant passes its Guideline.
        super(bindingComponent, root, 4
            , (ViewDataBinding) bindings[3]
            , null
            , (com.fenlerix.android.databinding.ValtaRexMobileBinding) bindings[4]
            , (com.fenlerix.coyote.maps.views.map.CoyoteMapView) bindings[5]
            , (com.fenlerix.navigation.views.forecast.NavForecast) bindings[6]
            , (com.fenlerix.navigation.views.nav.scout.NavScoutInfo) bindings[7]
            , (com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel) bindings[2]
            );
        // Marks both included bindings as contained in this one; their pending work is then run
        // from this binding's pass through executeBindingsOn.
        setContainedBinding(this.alertContainerHolder);
        setContainedBinding(this.valtaRexHolder);
        ((FrameLayout) bindings[0]).setTag(null);
        // This ConstraintLayout hosts the includes, receives the quick-bar margin animation and
        // supplies the dimension resources read in executeBindings.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        // Clears the tag used to locate the view while mapping.
        this.mboundView1.setTag(null);
        this.speedPanel.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Each callback carries the source id that onExecute switches on: 1 leads to map() and 2
        // to compass().
        mMapCallback = new com.fenlerix.android.generated.callback.VoidAction(this, 1);
        mCompassCallback = new com.fenlerix.android.generated.callback.VoidAction(this, 2);
        // Replaces the all-ones starting value with just the invalidate-all bit 0x100, so the
        // first pass applies every step, including the setup that runs only once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so this one bit forces a
                // full reapply; the children are invalidated separately because they keep their
                // own flags.
                mDirtyFlags = 0x100L;
        }
        alertContainerHolder.invalidateAll();
        valtaRexHolder.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or either included binding does; the
     * flag is read under the same lock the setters write it with.
     */
    @Override
    public boolean hasPendingBindings() {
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
     * Sends a variable id to its typed setter and returns false, changing nothing, for any id this
     * layout does not declare; a value of the wrong type fails the cast with ClassCastException.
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
        // Observes the new model as local field 1 in place of any earlier one, so its changes
        // arrive in onFieldChange case 1; bit 0x2 makes the next pass give it to valtaRexHolder.
        updateRegistration(1, ValtaRexViewModel);
        this.mValtaRexViewModel = ValtaRexViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(435);
        super.requestRebind();
    }
    /**
     * The controller is neither observed nor read in executeBindings; onExecute reads the field at
     * swipe time, so a new controller takes effect on the next swipe.
     */
    @Override
    public void setMainPagesController(@Nullable com.fenlerix.android.view.main.MainPagesController MainPagesController) {
        this.mMainPagesController = MainPagesController;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }
    /**
     * Stored without observation; bit 0x20 selects the pass step that gives it to the included
     * alert container.
     */
    @Override
    public void setAlertGlobalPanelViewModel(@Nullable com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel AlertGlobalPanelViewModel) {
        this.mAlertGlobalPanelViewModel = AlertGlobalPanelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setTopBarStateViewModel(@Nullable com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel TopBarStateViewModel) {
        // Observed as local field 2, so its changes set 0x4, 0x40 or 0x80 through
        // onChangeTopBarStateViewModel, and each of these bits reruns the quick-bar computation.
        updateRegistration(2, TopBarStateViewModel);
        this.mTopBarStateViewModel = TopBarStateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(955);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to both included bindings so they follow this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        alertContainerHolder.setLifecycleOwner(lifecycleOwner);
        valtaRexHolder.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by local field id: 0 alert container binding, 1 ValtaRex model, 2 top-bar
     * model, 3 ValtaRex binding. A true result tells ViewDataBinding that a bit was set and a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlertContainerHolder((ViewDataBinding) object, fieldId);
            case 1 :
                return onChangeValtaRexViewModel((com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel) object, fieldId);
            case 2 :
                return onChangeTopBarStateViewModel((com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel) object, fieldId);
            case 3 :
                return onChangeValtaRexHolder((com.fenlerix.android.databinding.ValtaRexMobileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlertContainerHolder(ViewDataBinding AlertContainerHolder, int fieldId) {
        // Only field id 0, a change of the whole object, marks a bit; other ids return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValtaRexViewModel(com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel ValtaRexViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValtaRexHolder(com.fenlerix.android.databinding.ValtaRexMobileBinding ValtaRexHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBarStateViewModel(com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel TopBarStateViewModel, int fieldId) {
        // A whole-object change sets 0x4, property id 286 sets 0x40 and property id 364 sets 0x80;
        // any other id is ignored. All three bits fall inside the 0x1c4 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 286) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the dirty bits and clears them under the lock, so a change made
        // during the pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float quickbarHeight = 0f;
        boolean guidanceFullFieldActive = false;
        boolean quickbarFavoriteEnabled = false;
        // Reads each variable once into a local so the whole pass works on one consistent set of
        // references.
        com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel valtaRexViewModel = mValtaRexViewModel;
        com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel alertGlobalPanelViewModel = mAlertGlobalPanelViewModel;
        com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel topBarStateViewModel = mTopBarStateViewModel;

        com.fenlerix.android.mobile.bindingextensions.animations.TopMarginAnimation quickBarMarginAnimation = null;
        // Mask 0x1c4 is invalidate-all, the top-bar model and its two watched property bits. With
        // a null model both flags stay false, which gives quick_bar_height and a DOWNWARD
        // animation.
        if ((dirtyFlags & 0x1c4L) != 0) {


                if (topBarStateViewModel != null) {
                    guidanceFullFieldActive = topBarStateViewModel.isFullAlert();
                    quickbarFavoriteEnabled = topBarStateViewModel.isFavoriteEnabled();
                }
            if((dirtyFlags & 0x1c4L) != 0) {
                if(guidanceFullFieldActive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1c4L) != 0) {
                if(quickbarFavoriteEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // The height depends only on the full-alert flag: true gives
                // quick_bar_guidance_height, false gives quick_bar_height, whatever the favorites
                // flag says.
                quickbarHeight = this.mboundView1.getResources().getDimension(guidanceFullFieldActive ? R.dimen.quick_bar_guidance_height : R.dimen.quick_bar_height);
        }
        if ((dirtyFlags & 0x1c4L) != 0) {
                // the quick bar also moves up while the favorites are shown
                boolean quickbarMovesUpward = guidanceFullFieldActive || quickbarFavoriteEnabled;
                if(quickbarMovesUpward) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                // Rebuilt on every qualifying pass with a 300 ms duration, the chosen height, the
                // favorites height and the original top margin. For example, full alert off and
                // favorites on gives UPWARD with quick_bar_height.
                quickBarMarginAnimation = com.fenlerix.android.mobile.bindingextensions.animations.TopMarginAnimation.create(
                    quickbarMovesUpward ? com.fenlerix.android.mobile.bindingextensions.animations.MarginAnimationDirection.UPWARD : com.fenlerix.android.mobile.bindingextensions.animations.MarginAnimationDirection.DOWNWARD,
                    com.fenlerix.utils.commons.Duration.ofMillis(300L),
                    quickbarHeight,
                    this.mboundView1.getResources().getDimension(R.dimen.quick_bar_favorites_height),
                    this.mboundView1.getResources().getDimension(R.dimen.quick_bar_original_top_margin));
        }
        // 0x120 means invalidate-all or a newly set alert panel model; the cast relies on slot 3
        // holding alert_container_map_mobile, as sIncludes declares.
        if ((dirtyFlags & 0x120L) != 0) {

            ((com.fenlerix.android.databinding.AlertContainerMapMobileBinding) this.alertContainerHolder).setPanelViewModel(alertGlobalPanelViewModel);
        }
        // These steps depend on no variable, so they run only on invalidate-all: expert mode off,
        // the top fill height from resources, and the swipe bindings to the two fixed callbacks.
        if ((dirtyFlags & 0x100L) != 0) {

            ((com.fenlerix.android.databinding.AlertContainerMapMobileBinding) this.alertContainerHolder).setExpertMode(false);
            {
                    float dimensionValue = getRoot().getResources().getDimension(R.dimen.top_bar_bg_offset_with_shadow_height);
                ((com.fenlerix.android.databinding.AlertContainerMapMobileBinding) this.alertContainerHolder).setTopFillHeight(dimensionValue);
            }
            eu.rennorex.android.gesture.SwipeGestureDataBindingExtensions.bindSwipeActions(this.speedPanel, mMapCallback, mCompassCallback);
        }
        // Runs on invalidate-all, a newly set ValtaRex model, or a whole-object change of it.
        if ((dirtyFlags & 0x102L) != 0) {

            this.valtaRexHolder.setViewModel(valtaRexViewModel);
        }
        // The animation is built under the same mask just above, so this step never receives the
        // initial null.
        if ((dirtyFlags & 0x1c4L) != 0) {

            com.fenlerix.android.mobile.bindingextensions.MobileQuickBarBindingExtensions.bindTopMarginAnimation(this.mboundView1, quickBarMarginAnimation);
        }
        // Runs the included bindings' own pending work after their variables were set above, so
        // they bind the new values in this same pass.
        executeBindingsOn(alertContainerHolder);
        executeBindingsOn(valtaRexHolder);
    }
    /**
     * Source 1 calls map() and source 2 calls compass() on the controller current at that moment;
     * with no controller set the swipe does nothing, and unknown ids are ignored.
     */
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
