/*
 * Binds a mobile main-screen layout to six variables: five view models, four of them observed for
 * property changes, and a page controller. Setters and property callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, works
 * out visibilities, margins, backgrounds and a top-margin animation from the view models, and
 * writes only the views whose input bits changed. Two included layouts are nested bindings that
 * get values, the lifecycle owner and invalidation from this one. Swipes on the two speed panels
 * page through the controller, and a compass click goes to the navigation view model.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.jump.view.component.scout.ExpertScoutInfo;
import com.fenlerix.android.jump.view.component.speedpanel.ExpertSpeedPanel;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MobileQuickBarBindingExtensions;
import com.fenlerix.android.mobile.bindingextensions.animations.MarginAnimationDirection;
import com.fenlerix.android.mobile.bindingextensions.animations.TopMarginAnimation;
import com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;
import com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel;
import com.fenlerix.navigation.viewmodels.expert.NavigationGalbeRoViewModel;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;
import com.fenlerix.utils.commons.Duration;

import eu.rennorex.android.gesture.SwipeGestureDataBindingExtensions;

/**
 * Acts as the listener for its own callback objects. VoidAction ids 2 to 5 arrive in onExecute and
 * OnClickListener id 1 arrives in onCallbackClick, so each handler reads the current variable when
 * the event fires, not when the view was bound.
 */
public class MainGalbeRoMobileBindingImpl extends MainGalbeRoMobileBinding implements com.fenlerix.android.generated.callback.VoidAction.Listener, com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Callback id 4; it is attached together with id 5 as the horizontal swipe pair on
     * navSpeedPanel during the full bind.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction swipeLeftAction;
    @Nullable
    private final com.fenlerix.utils.VoidAction swipeRightAction;
    /**
     * Callback id 1, set as the click listener of compassView during the full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener panelClickListener;
    /**
     * Callback ids 2 and 3, this field and the next, form the vertical swipe pair on speedPanel.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction swipeUpAction;
    @Nullable
    private final com.fenlerix.utils.VoidAction swipeDownAction;

    /**
     * Describes the layouts included under the root view. The two include tags go into binding
     * slots 6 and 7, which the constructor passes to the superclass as includedBinding and
     * valtaRexBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions. They sit at slots 8 and 9 of the mapped
     * array so the superclass can expose them as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots cover indexes 0 to 9: 0 is the root, 1 to 5 are bound views, 6 and 7 are
        // includes, and 8 and 9 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"alert_container_expert_mobile", "lane_assist_mobile"},
            new int[]{6, 7},
            new int[]{R.layout.alert_container_expert_mobile, R.layout.lane_assist_mobile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_margin, 8);
        sViewsWithIds.put(R.id.display_mode_container, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View compassView;

    /**
     * Collects the views under root into a 10-element array and hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public MainGalbeRoMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainGalbeRoMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching cases 0 to 6 in onFieldChange. The
        // null arguments fill superclass view positions that this layout has no slot for.
        super(bindingComponent, root, 7
            , (androidx.databinding.ViewDataBinding) bindings[6]
            , null
            , (FrameLayout) bindings[9]
            , (ExpertScoutInfo) bindings[3]
            , (ExpertSpeedPanel) bindings[4]
            , null
            , (com.fenlerix.android.databinding.ValtaRexMobileBinding) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            , (NavSpeedPanel) bindings[5]
            , null
            );
        // Marks the include as nested in this binding; the same is done for valtaRexBinding below.
        setContainedBinding(this.includedBinding);
        // Clearing the tags removes the markers that the mapping step read to locate these views.
        this.scoutInfo.setTag(null);
        this.speedPanel.setTag(null);
        setContainedBinding(this.valtaRexBinding);
        this.bottomSeparator.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.compassView = (android.view.View) bindings[2];
        this.compassView.setTag(null);
        this.navSpeedPanel.setTag(null);
        // Lets a later lookup from the root view find this binding instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.swipeLeftAction = new VoidAction(this, 4);
        this.swipeRightAction = new VoidAction(this, 5);
        this.panelClickListener = new OnClickListener(this, 1);
        this.swipeUpAction = new VoidAction(this, 2);
        this.swipeDownAction = new VoidAction(this, 3);
        // Leaves only the full-bind bit 0x40000 set. The first executeBindings therefore runs
        // every block, including the listener and include setup that no other bit triggers.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x40000, which every mask tested in executeBindings contains.
     * It then invalidates both includes so a full pass reaches them too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        includedBinding.invalidateAll();
        valtaRexBinding.invalidateAll();

        requestRebind();
    }

    /**
     * Reports pending work here or in either include; the own flags are read under the same lock
     * the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (valtaRexBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called by the superclass when an observed object in slots 0 to 6 notifies. Each helper maps
     * the object's property id to one dirty bit and returns true so the change schedules a rebind,
     * or returns false for ids this layout does not read. Slots 0 and 3 are the two includes.
     * Slots 1, 2, 4 and 5 are the view models registered by setters, and slot 6 is the alert
     * container registered inside executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeIncludedBinding((androidx.databinding.ViewDataBinding) object, fieldId);
            }
            case 1 :
                return onChangeValtaRexViewModel((com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel) object, fieldId);
            case 2 :
                return onChangeNavigationGalbeRoViewModel((com.fenlerix.navigation.viewmodels.expert.NavigationGalbeRoViewModel) object, fieldId);
            case 3 :
                return onChangeRoot((com.fenlerix.android.databinding.ValtaRexMobileBinding) object, fieldId);
            case 4 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 5 :
                return onChangeTopBarStateViewModel((com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel) object, fieldId);
            case 6 :
                return onChangeAlertContainerViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 appears in no mask in executeBindings; the include is refreshed by executeBindingsOn
     * at the end of each pass.
     */
    private boolean onChangeIncludedBinding(androidx.databinding.ViewDataBinding ViewIncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and sets the same bit 0x2 as replacing the
     * variable. Id 436 sets 0x200; like 0x2, it is in mask 0x40202, which recomputes navSpeedPanel
     * visibility.
     */
    private boolean onChangeValtaRexViewModel(com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel ValtaRexViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 436) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x4, which is in every compass mask. Id 130 sets 0x400, which recomputes only the
     * compass background. Id 616 sets 0x800, which recomputes only compass visibility.
     */
    private boolean onChangeNavigationGalbeRoViewModel(com.fenlerix.navigation.viewmodels.expert.NavigationGalbeRoViewModel NavigationGalbeRoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 616) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is tested nowhere in executeBindings; the nested ValtaRex binding is refreshed by
     * executeBindingsOn at the end of each pass.
     */
    private boolean onChangeRoot(com.fenlerix.android.databinding.ValtaRexMobileBinding ValtaRexMobileBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x10, which is in both the root background mask 0x41010 and the compass background
     * mask 0x46414. Id 242 sets 0x1000, for the root background only. Ids 934 and 933 set 0x2000
     * and 0x4000, which recompute only the compass background.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel MobileThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 242) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 934) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 933) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Ids 0, 286 and 364 set 0x20, 0x8000 and 0x10000. All three are in mask 0x58020, which
     * recomputes the top margin and its animation together.
     */
    private boolean onChangeTopBarStateViewModel(com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel TopBarStateViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 286) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * No caller sets this object. executeBindings registers it in slot 6, taking it from the alert
     * panel view model. Ids 0 and 886 set 0x40 and 0x20000, both in mask 0x60140, which recomputes
     * the scout info and speed panel margins.
     */
    private boolean onChangeAlertContainerViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel AlertContainerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 886) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner down so both includes observe with the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        valtaRexBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Dispatches by variable id to the matching setter. An unknown id returns false and changes
     * nothing, while a known id given an object of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (435 == variableId) {
            setValtaRexViewModel((com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel) variable);
        }
        else if (245 == variableId) {
            setNavigationGalbeRoViewModel((com.fenlerix.navigation.viewmodels.expert.NavigationGalbeRoViewModel) variable);
        }
        else if (474 == variableId) {
            setMainPageController((com.fenlerix.android.view.main.MainPagesController) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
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

    /**
     * This variable is not registered for observation. Instead, executeBindings registers the
     * panel's alert container in slot 6 whenever bit 0x100 is set, so replacing the panel switches
     * which container is watched.
     */
    @Override
    public void setAlertGlobalPanelViewModel(@Nullable com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel AlertGlobalPanelViewModel) {
        this.alertGlobalPanelViewModel = AlertGlobalPanelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * updateRegistration moves slot 1 to the new object, so its later notifications reach
     * onChangeValtaRexViewModel. Setting 0x2 here, as field id 0 also does, sends a new object and
     * a full refresh of the old one down the same path.
     */
    @Override
    public void setValtaRexViewModel(@Nullable com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel ValtaRexViewModel) {
        updateRegistration(1, ValtaRexViewModel);
        this.valtaRexViewModel = ValtaRexViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id, 435, that setVariable dispatches on.
        notifyPropertyChanged(435);
        super.requestRebind();
    }
    @Override
    public void setNavigationGalbeRoViewModel(@Nullable com.fenlerix.navigation.viewmodels.expert.NavigationGalbeRoViewModel NavigationGalbeRoViewModel) {
        updateRegistration(2, NavigationGalbeRoViewModel);
        this.navigationGalbeRoViewModel = NavigationGalbeRoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    /**
     * The controller is read only when a swipe callback fires, and 0x80 is in no mask in
     * executeBindings, so this setter changes no view.
     */
    @Override
    public void setMainPageController(@Nullable com.fenlerix.android.view.main.MainPagesController MainPagesController) {
        this.mainPagesController = MainPagesController;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel MobileThemeViewModel) {
        updateRegistration(4, MobileThemeViewModel);
        this.themeViewModel = MobileThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setTopBarStateViewModel(@Nullable com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel TopBarStateViewModel) {
        updateRegistration(5, TopBarStateViewModel);
        this.topBarStateViewModel = TopBarStateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(955);
        super.requestRebind();
    }

    /**
     * Copying and clearing the flags under the lock means setters running during this pass set
     * fresh bits for the next pass instead of losing them. The variables are then copied to locals
     * so the whole pass works on one set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValtaRexViewModel valtaRexViewModel = this.valtaRexViewModel;
        NavigationGalbeRoViewModel navigationGalbeRoViewModel = this.navigationGalbeRoViewModel;
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        AlertGlobalPanelViewModel alertGlobalPanelViewModel = this.alertGlobalPanelViewModel;
        TopBarStateViewModel topBarStateViewModel = this.topBarStateViewModel;

        // Example: after setValtaRexViewModel only 0x2 is set, so 0x2 & 0x40202 is nonzero.
        // canBeDisplayed true gives VISIBLE; false, or a null view model, gives GONE.
        long valtaRexFlags = dirtyFlags & 0x40202L;
        int compassVisibility = View.GONE;
        int navSpeedPanelVisibility;
        if (valtaRexFlags != 0) {
            boolean canBeDisplayed;
            if (valtaRexViewModel != null) {
                canBeDisplayed = valtaRexViewModel.canBeDisplayed();
            } else {
                canBeDisplayed = false;
            }
            if (valtaRexFlags != 0) {
                dirtyFlags |= canBeDisplayed ? 0x1000000L : 0x800000L;
            }
            if (!canBeDisplayed) {
                navSpeedPanelVisibility = View.GONE;
            } else {
                navSpeedPanelVisibility = View.VISIBLE;
            }
        } else {
            // This default is written only under mask 0x40202, which is exactly when the branch
            // above ran, so it never reaches the view.
            navSpeedPanelVisibility = View.VISIBLE;
        }

        boolean canDisplayCompass;
        // Shared gate for compass visibility (mask 0x40804) and compass background (mask 0x46414).
        // Both masks are subsets of 0x46c14, so when this test fails neither result is applied.
        if ((dirtyFlags & 0x46c14L) != 0) {
            long compassVisibilityFlags = dirtyFlags & 0x40804L;
            if (compassVisibilityFlags != 0) {
                boolean inNavigationMode;
                if (navigationGalbeRoViewModel != null) {
                    inNavigationMode = navigationGalbeRoViewModel.isInNavigationMode();
                } else {
                    inNavigationMode = false;
                }
                if (compassVisibilityFlags != 0) {
                    dirtyFlags |= inNavigationMode ? 0x40000000L : 0x20000000L;
                }
                // The compass is VISIBLE only in navigation mode and otherwise keeps the GONE
                // default; a null navigation view model counts as not in navigation mode.
                if (inNavigationMode) {
                    compassVisibility = View.VISIBLE;
                }
            } else {
                compassVisibility = View.VISIBLE;
            }
            long compassDisplayFlags = dirtyFlags & 0x46414L;
            if (compassDisplayFlags != 0) {
                if (navigationGalbeRoViewModel != null) {
                    canDisplayCompass = navigationGalbeRoViewModel.canDisplayCompass();
                } else {
                    canDisplayCompass = false;
                }
                // Marks which background the later block reads: 0x400000 selects the regular
                // compass background and 0x200000 the preview one.
                if (compassDisplayFlags != 0) {
                    if (canDisplayCompass) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                canDisplayCompass = false;
            }
        } else {
            canDisplayCompass = false;
            compassVisibility = View.VISIBLE;
        }

        // The theme is read only when its bits or a full bind are set. The root background is
        // written under the same mask, so a null theme gives the root ColorDrawable(0).
        int backgroundColor = (dirtyFlags & 0x41010L) != 0 && themeViewModel != null ? themeViewModel.getBackgroundColor() : 0;

        long alertFlags = dirtyFlags & 0x60140L;
        float scoutInfoLeftMargin;
        float speedPanelLeftMargin;
        if (alertFlags != 0) {
            AlertContainerViewModel alertContainerViewModel;
            if (alertGlobalPanelViewModel != null) {
                alertContainerViewModel = alertGlobalPanelViewModel.getAlertContainerViewModel();
            } else {
                alertContainerViewModel = null;
            }
            // Registering on every pass follows the panel's current container, so its later
            // notifications arrive in slot 6; a null panel gives a null container.
            updateRegistration(6, alertContainerViewModel);
            boolean thumbnailBarDisplayed;
            if (alertContainerViewModel != null) {
                // The three checks are made while holding the container's own monitor, so they are
                // read together.
                synchronized (alertContainerViewModel) {
                    // Example: with a local alert present only local thumbnails count, so local
                    // thumbnails false gives false even if global ones exist. Without a local
                    // alert only global thumbnails count.
                    thumbnailBarDisplayed = !alertContainerViewModel.isLocalAlertPresent() && alertContainerViewModel.hasGlobalThumbnails()
                            || alertContainerViewModel.isLocalAlertPresent() && alertContainerViewModel.hasLocalThumbnails();
                }
            } else {
                thumbnailBarDisplayed = false;
            }
            if (alertFlags != 0) {
                if (thumbnailBarDisplayed) {
                    dirtyFlags |= 0x100000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x8000000L;
                }
            }
            // the alert thumbnail bar shifts the scout info and the speed panel
            scoutInfoLeftMargin = thumbnailBarDisplayed ? scoutInfo.getResources().getDimension(R.dimen.alert_thumbnail_bar_width_negative_offset) : 0.0f;
            // Both views use the same dimension as their left margin, and both return to 0 when no
            // bar is shown.
            speedPanelLeftMargin = thumbnailBarDisplayed ? speedPanel.getResources().getDimension(R.dimen.alert_thumbnail_bar_width_negative_offset) : 0.0f;
        } else {
            speedPanelLeftMargin = 0.0f;
            scoutInfoLeftMargin = 0.0f;
        }

        long topBarFlags = dirtyFlags & 0x58020L;
        float dimenTopMargin;
        boolean hasActiveGuidance;
        boolean isFavoriteBarDisplayed;
        // A null top bar view model counts as neither guidance nor favorite bar. That selects the
        // favorite-bar margin here and the downward animation below.
        if (topBarFlags != 0) {
            if (topBarStateViewModel != null) {
                hasActiveGuidance = topBarStateViewModel.hasActiveGuidance();
                isFavoriteBarDisplayed = topBarStateViewModel.isFavoriteBarDisplayed();
            } else {
                isFavoriteBarDisplayed = false;
                hasActiveGuidance = false;
            }
            if (topBarFlags != 0) {
                dirtyFlags |= hasActiveGuidance ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x58020L) != 0) {
                dirtyFlags |= isFavoriteBarDisplayed ? 0x100000000L : 0x80000000L;
            }
            // Guidance wins: with both guidance and a favorite bar, the guidance margin is used.
            dimenTopMargin = hasActiveGuidance ? bottomSeparator.getResources().getDimension(R.dimen.expert_top_margin_with_guidance)
                    : bottomSeparator.getResources().getDimension(R.dimen.expert_top_margin_with_favorite);
        } else {
            dimenTopMargin = 0.0f;
            hasActiveGuidance = false;
            isFavoriteBarDisplayed = false;
        }

        Drawable compassPreviewBackground;
        Drawable compassBackground;
        // Only one of the two marker bits is set in a pass, so at most one theme drawable is
        // fetched.
        if ((dirtyFlags & 0x600000L) != 0) {
            compassPreviewBackground = (dirtyFlags & 0x200000L) != 0 && themeViewModel != null ? themeViewModel.getCompassPreviewBackground() : null;
            compassBackground = (dirtyFlags & 0x400000L) != 0 && themeViewModel != null ? themeViewModel.getCompassBackground() : null;
        } else {
            compassBackground = null;
            compassPreviewBackground = null;
        }

        long animationFlags = dirtyFlags & 0x58020L;
        TopMarginAnimation topMarginAnimation;
        if (animationFlags != 0) {
            // from here on isFavoriteBarDisplayed means that any top bar is shown
            if (hasActiveGuidance) {
                isFavoriteBarDisplayed = true;
            }
            if (animationFlags != 0) {
                dirtyFlags |= isFavoriteBarDisplayed ? 0x400000000L : 0x200000000L;
            }
            // Example: guidance active or favorite bar shown gives UPWARD, and neither gives
            // DOWNWARD. The 300 ms duration, the chosen margin twice and the quick bar original
            // top margin are passed to create as given.
            topMarginAnimation = TopMarginAnimation.create(isFavoriteBarDisplayed ? MarginAnimationDirection.UPWARD : MarginAnimationDirection.DOWNWARD,
                    Duration.ofMilliseconds(300L), dimenTopMargin, dimenTopMargin, bottomSeparator.getResources().getDimension(R.dimen.quick_bar_original_top_margin));
        } else {
            topMarginAnimation = null;
        }

        // Example: canDisplayCompass true keeps the regular background fetched above, while false
        // swaps in the preview background. A null theme gives a null background either way.
        long compassBackgroundFlags = dirtyFlags & 0x46414L;
        if (compassBackgroundFlags != 0) {
            if (!canDisplayCompass) {
                compassBackground = compassPreviewBackground;
            }
        } else {
            compassBackground = null;
        }

        // The cast is needed because the superclass stores the include with the base binding type.
        // The panel is forwarded whenever it is replaced or on a full bind.
        if ((dirtyFlags & 0x40100L) != 0) {

                ((com.fenlerix.android.databinding.AlertContainerExpertMobileBinding) includedBinding).setPanelViewModel(alertGlobalPanelViewModel);
        }
        // No setter or field change sets 0x40000, so this setup runs only on a full bind, and the
        // listeners stay attached across later passes.
        if ((dirtyFlags & 0x40000L) != 0) {

                ((com.fenlerix.android.databinding.AlertContainerExpertMobileBinding) includedBinding).setExpertMode(true);
                ((com.fenlerix.android.databinding.AlertContainerExpertMobileBinding) includedBinding).setTopFillHeight(getRoot().getResources().getDimension(R.dimen.alert_global_panel_top_margin));
            // speedPanel gets callback ids 2 and 3, which call showPreviousPage and showNextPage.
            // navSpeedPanel below gets ids 4 and 5, which perform the same two actions.
            SwipeGestureDataBindingExtensions.bindVerticalSwipe(this.speedPanel, this.swipeUpAction, this.swipeDownAction, 0.55f);
            this.compassView.setOnClickListener(this.panelClickListener);
            SwipeGestureDataBindingExtensions.bindHorizontalSwipe(this.navSpeedPanel, this.swipeLeftAction, this.swipeRightAction);
        }
        // Only the left margin changes; the other three are copied from the current params. The
        // float is truncated toward zero by the int cast, and setLayoutParams makes the view lay
        // out again with the new margin.
        if ((dirtyFlags & 0x60140L) != 0) {
            View scoutInfoView = this.scoutInfo;
            ViewGroup.MarginLayoutParams scoutInfoLayoutParams = (ViewGroup.MarginLayoutParams) scoutInfoView.getLayoutParams();
            scoutInfoLayoutParams.setMargins((int) scoutInfoLeftMargin, scoutInfoLayoutParams.topMargin, scoutInfoLayoutParams.rightMargin,
                    scoutInfoLayoutParams.bottomMargin);
            scoutInfoView.setLayoutParams(scoutInfoLayoutParams);
            View speedPanelView = this.speedPanel;
            ViewGroup.MarginLayoutParams speedPanelLayoutParams = (ViewGroup.MarginLayoutParams) speedPanelView.getLayoutParams();
            speedPanelLayoutParams.setMargins((int) speedPanelLeftMargin, speedPanelLayoutParams.topMargin, speedPanelLayoutParams.rightMargin,
                    speedPanelLayoutParams.bottomMargin);
            speedPanelView.setLayoutParams(speedPanelLayoutParams);
        }
        // The nested ValtaRex binding gets the same view model this binding observes in slot 1.
        if ((dirtyFlags & 0x40002L) != 0) {

                this.valtaRexBinding.setValtaRexViewModel(valtaRexViewModel);
        }
        // The animation built above is handed to bottomSeparator on any top bar change or full
        // bind.
        if ((dirtyFlags & 0x58020L) != 0) {

                MobileQuickBarBindingExtensions.bindTopMarginAnimation(this.bottomSeparator, topMarginAnimation);
        }
        if ((dirtyFlags & 0x41010L) != 0) {

                this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        // Uses the same mask that gated the background choice, so a null background is written
        // only when the theme or navigation inputs yield null.
        if (compassBackgroundFlags != 0) {

                this.compassView.setBackground(compassBackground);
        }
        if ((dirtyFlags & 0x40804L) != 0) {

                this.compassView.setVisibility(compassVisibility);
        }
        if ((dirtyFlags & 0x40202L) != 0) {

                this.navSpeedPanel.setVisibility(navSpeedPanelVisibility);
        }
        // The includes execute after their inputs were set above, so they render in this same
        // pass.
        executeBindingsOn(this.includedBinding);
        executeBindingsOn(this.valtaRexBinding);
    }
    // callback impls
    @Override
    public final void onExecute(int callbackArg_0) {
        boolean mainPagesControllerJavaLangObjectNull = false;
        MainPagesController mainPagesController = null;

        // Ids 2 and 4 show the previous page, and 3 and 5 show the next. The controller is read at
        // event time, a null controller ignores the gesture, and any other id does nothing.
        switch(callbackArg_0) {
            case 2: {
                mainPagesController = this.mainPagesController;
                mainPagesControllerJavaLangObjectNull = (mainPagesController) != (null);
                if (mainPagesControllerJavaLangObjectNull) {
                    mainPagesController.showPreviousPage();
                }
                break;
            }
            case 3: {
                mainPagesController = this.mainPagesController;
                mainPagesControllerJavaLangObjectNull = (mainPagesController) != (null);
                if (mainPagesControllerJavaLangObjectNull) {
                    mainPagesController.showNextPage();
                }
                break;
            }
            case 4: {
                mainPagesController = this.mainPagesController;
                mainPagesControllerJavaLangObjectNull = (mainPagesController) != (null);
                if (mainPagesControllerJavaLangObjectNull) {
                    mainPagesController.showPreviousPage();
                }
                break;
            }
            case 5: {
                mainPagesController = this.mainPagesController;
                mainPagesControllerJavaLangObjectNull = (mainPagesController) != (null);
                if (mainPagesControllerJavaLangObjectNull) {
                    mainPagesController.showNextPage();
                }
                break;
            }
        }
    }
    /**
     * Only click callback id 1 exists, so sourceId is not checked; a null navigation view model
     * makes the click do nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        com.fenlerix.navigation.viewmodels.expert.NavigationGalbeRoViewModel navigationGalbeRoViewModel = this.navigationGalbeRoViewModel;
        boolean navigationGalbeRoViewModelJavaLangObjectNull = false;

        navigationGalbeRoViewModelJavaLangObjectNull = (navigationGalbeRoViewModel) != (null);
        if (navigationGalbeRoViewModelJavaLangObjectNull) {
            navigationGalbeRoViewModel.onCompassClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
