/*
 * Binds a navigation guidance screen's views to a NavigationPresenter, a MapThemeResources theme,
 * a PageNavigator and an overlay drawable, and forwards swipes and clicks back to those objects.
 * Setters and observed-field callbacks only set bits in mDirtyFlags and call requestRebind;
 * executeBindings later takes a snapshot of the bits, re-reads the derived models it needs, and
 * pushes values into its own views and into the two included child bindings. The presenter's ETA
 * and alert sub-models are observed in slots 4 and 5 and re-fetched whenever the presenter or the
 * matching presenter property changes. All listeners are attached only on the full pass flagged by
 * 0x800.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;

import alert.MapThemeResources;
import app.generated.callback.OnExecuteListener;
import app.generated.callback.OnItemClickedListener;
import guidanceinfo.InfoModel;
import app.navigation2.NavigationPresenter;
import app.pages.PageNavigator;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.view.swipe.NSSwipeLinearLayout;
import com.fenlerix.navigation.viewmodels.eta.GuidanceEtaViewModel;

public final class NavigationGuidanceBinding extends MapControlsBinding implements OnExecuteListener.ExecuteCallback, OnItemClickedListener.ClickCallback {

    /**
     * Seven view slots come from the layout; the static block marks the PercentRelativeLayout in
     * slot 3 as the parent of the two included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    private final OnItemClickedListener mImageClickListener;

    private final OnItemClickedListener mLayoutClickListener;

    private final PercentRelativeLayout mRelativeLayout;

    private final NSSwipeLinearLayout mSwipeLayout;

    private final OnExecuteListener mSwipeLeftAction;

    private final OnExecuteListener mSwipeRightAction;
    private long mDirtyFlags = -1L;

    static {
        String[] includeLayoutNames = {"nav_instruction_mobile", "nav_eta_mobile"};
        // Include ids 5 and 6 match the bindings[5] and bindings[6] casts to ItemBaseBinding3 and
        // GuidanceEtaBinding in the constructor.
        int[] includeLayoutIds = {5, 6};
        int[] includeLayouts = {R.layout.nav_instruction_mobile, R.layout.nav_eta_mobile};
        sIncludes.setIncludes(3, includeLayoutNames, includeLayoutIds, includeLayouts);
    }

    public NavigationGuidanceBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7,
                sIncludes, null));
    }

    private NavigationGuidanceBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, null
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (GuidanceEtaBinding) bindings[6]
                , (ItemBaseBinding3) bindings[5]);
        // Clearing each view's tag removes the marker mapBindings used to find it, while the root
        // instead gets this binding stored under BindingTags.dataBinding.
        this.compassButton
                .setTag(null);
        this.mSwipeLayout = (NSSwipeLinearLayout) bindings[0];
        this.mSwipeLayout.setTag(null);
        this.mRelativeLayout = (PercentRelativeLayout) bindings[3];
        this.mRelativeLayout.setTag(null);
        this.zoomInButton
                .setTag(null);
        this.zoomOutButton
                .setTag(null);
        setContainedBinding(this.mapButtons);
        setContainedBinding(this.zoomControls);
        root.setTag(BindingTags.dataBinding, this);
        // The second argument is the source id passed back to the _internalCallback methods: 1 and
        // 2 are swipes, 3 and 4 are clicks.
        this.mSwipeRightAction = new OnExecuteListener(this, 2);
        this.mImageClickListener = new OnItemClickedListener(this, 3);
        this.mSwipeLeftAction = new OnExecuteListener(this, 1);
        this.mLayoutClickListener = new OnItemClickedListener(this, 4);
        // Sets the 0x800 bit, which is the only path that attaches the swipe and click listeners
        // in executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked first under the lock; the included bindings are asked only if this
        // binding has nothing pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (zoomControls.hasPendingBindings()) {
            return true;
        }
        if (mapButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x800 is part of every mask in executeBindings,
            // so the next pass recomputes everything.
            mDirtyFlags = 0x800L;
        }
        zoomControls.invalidateAll();
        mapButtons.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observation slot: 2 to 5 are the updateRegistration slots used in
        // this class, and 0 and 1 receive changes from the two included bindings.
        switch (localFieldId) {
            case 0:
                return onChangeInstructionView((app.databinding.ItemBaseBinding3) object, fieldId);
            case 1:
                return onChangeLowerView((app.databinding.GuidanceEtaBinding) object, fieldId);
            case 2:
                return onChangeOverlayModel((NavigationPresenter) object, fieldId);
            case 3:
                return onChangeStateViewModel((MapThemeResources) object, fieldId);
            case 4:
                return onChangeEtaViewModel((GuidanceEtaViewModel) object, fieldId);
            case 5:
                return onChangeAlertModel((InfoModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInstructionView(app.databinding.ItemBaseBinding3 InstructionView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings contains 0x1 or 0x2, so changes from the included
                // bindings mark this binding dirty without changing any view here.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLowerView(app.databinding.GuidanceEtaBinding LowerView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOverlayModel(NavigationPresenter OverlayModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 360) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 352) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateViewModel(MapThemeResources StateViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 611) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 972) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEtaViewModel(GuidanceEtaViewModel EtaViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlertModel(InfoModel AlertModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        zoomControls.setLifecycleOwner(lifecycleOwner);
        mapButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any unrecognized id. Id 901 still counts as set even though it changes
        // nothing; a null or non-Boolean value there throws when cast or unboxed.
        boolean variableSet = true;
        if (446 == variableId) {
            setOverlayDrawable((Drawable) variable);
        } else if (350 == variableId) {
            setOverlayModel((NavigationPresenter) variable);
        } else if (474 == variableId) {
            setRouteInfo((PageNavigator) variable);
        } else if (956 == variableId) {
            setStateViewModel((MapThemeResources) variable);
        } else if (901 == variableId) {
            // the transparent flag is accepted but not bound to anything
            ((Boolean) variable).booleanValue();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setOverlayModel(@Nullable NavigationPresenter OverlayModel) {
        // Moves observation in slot 2 to the new presenter so its property changes reach
        // onChangeOverlayModel; the drawable and route setters have no such registration.
        updateRegistration( 2, OverlayModel);
        this.overlayModel = OverlayModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(350);
        requestRebind();
    }

    @Override
    public final void setOverlayDrawable(@Nullable Drawable OverlayDrawable) {
        this.overlayDrawable = OverlayDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(446);
        requestRebind();
    }

    @Override
    public final void setRouteInfo(@Nullable PageNavigator RouteInfo) {
        this.routeInfo = RouteInfo;
        synchronized (this) {
            // No mask in executeBindings tests 0x80; the route navigator is read only when a swipe
            // fires.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(474);
        requestRebind();
    }

    @Override
    public final void setStateViewModel(@Nullable MapThemeResources StateViewModel) {
        updateRegistration( 3, StateViewModel);
        this.stateViewModel = StateViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnItemClicked(int sourceId) {
        boolean overlayModelNotNull = false;
        switch (sourceId) {
            case 3: {
                // The presenter is read at click time, so a click arriving before setOverlayModel,
                // or after it is set to null, does nothing.
                NavigationPresenter overlayModel = this.overlayModel;
                overlayModelNotNull = (overlayModel) != (null);
                if (overlayModelNotNull) {
                    overlayModel.stopGuidance();
                }
                break;
            }
            case 4: {
                NavigationPresenter overlayModel = this.overlayModel;
                overlayModelNotNull = (overlayModel) != (null);
                if (overlayModelNotNull) {
                    overlayModel.resetDisplay();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnExecute(int sourceId) {
        boolean routeInfoBooleanFalse = false;
        PageNavigator routeInfo = null;
        switch (sourceId) {
            // Source 2 is the swipe-right action and goes to the previous page, while source 1,
            // swipe left, goes to the next page.
            case 2: {
                routeInfo = this.routeInfo;
                routeInfoBooleanFalse = (routeInfo) != (null);
                if (routeInfoBooleanFalse) {
                    routeInfo.showPreviousPage();
                }
                break;
            }
            case 1: {
                routeInfo = this.routeInfo;
                routeInfoBooleanFalse = (routeInfo) != (null);
                if (routeInfoBooleanFalse) {
                    routeInfo.showNextPage();
                }
                break;
            }
        }
    }

    @Override
    public final void refreshOverlay() {
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter running during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable overlayDrawable = this.overlayDrawable;
        NavigationPresenter overlayModel = this.overlayModel;
        GuidanceEtaViewModel lowerViewEtaViewModel = null;
        MapThemeResources stateViewModel = this.stateViewModel;
        // Derived values start as null so that, with no presenter or theme, views are cleared and
        // slots 4 and 5 are registered with null rather than keeping an old model.
        InfoModel lowerViewAlertModel = null;
        Drawable stateViewModelSearchSeparatorDrawable = null;
        Drawable stateViewModelNavPanelLowerBackground = null;
        boolean overlayModelNotNull = (overlayModel) != (null);

        // 0x834 joins the full-pass bit with the presenter bit (0x4) and its ETA (0x10) and alert
        // (0x20) bits; the inner masks 0x814 and 0x824 split these so each sub-model is re-fetched
        // only when it may have changed.
        if ((dirtyFlags & 0x834L) != 0) {
            if ((dirtyFlags & 0x814L) != 0) {
                if (overlayModelNotNull) {
                    lowerViewEtaViewModel = overlayModel.getEtaViewModel();
                }
                updateRegistration(4, lowerViewEtaViewModel);
            }
            if ((dirtyFlags & 0x824L) != 0) {
                if (overlayModelNotNull) {
                    lowerViewAlertModel = overlayModel.getGuidanceInfoPresenter();
                }
                updateRegistration(5, lowerViewAlertModel);
            }
        }

        // Theme masks trace like this: a change to property 611 sets 0x200, which passes 0xe08 and
        // 0xa08 but not 0xc08. Only the nav-panel background is then fetched and applied to
        // mSwipeLayout, and the compass and zoom-out backgrounds stay as they are.
        if ((dirtyFlags & 0xe08L) != 0) {
            if ((dirtyFlags & 0xc08L) != 0) {
                if (stateViewModel != null) {
                    stateViewModelSearchSeparatorDrawable = stateViewModel.getSearchSeparatorDrawable();
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                if (stateViewModel != null) {
                    stateViewModelNavPanelLowerBackground = stateViewModel.getNavPanelLowerBackground();
                }
            }
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The compass and zoom-out buttons share the theme's search-separator drawable as
            // their background.
            this.compassButton.setBackground(stateViewModelSearchSeparatorDrawable);
            this.zoomOutButton.setBackground(stateViewModelSearchSeparatorDrawable);
        }
        // Listeners are fixed objects built in the constructor, so attaching them once on a full
        // pass is enough.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mSwipeLayout.setSwipeLeftAction(mSwipeLeftAction);
            this.mSwipeLayout.setSwipeRightAction(mSwipeRightAction);
            this.mRelativeLayout.setOnClickListener(mLayoutClickListener);
            // The image click listener (source 3) is attached to zoomInButton, so tapping it calls
            // stopGuidance on the presenter.
            this.zoomInButton.setOnClickListener(mImageClickListener);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            this.mSwipeLayout.setBackground(stateViewModelNavPanelLowerBackground);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.zoomInButton.setImageDrawable(overlayDrawable);
        }
        if ((dirtyFlags & 0x814L) != 0) {
            // Passes the ETA model fetched above, which is null when the presenter is null.
            this.mapButtons.setEtaViewModel(lowerViewEtaViewModel);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.mapButtons.setGuidanceModel(overlayModel);
            this.zoomControls.setDescriptionModel(overlayModel);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.mapButtons.setEtaData(stateViewModel);
            this.zoomControls.setThemeModel(stateViewModel);
        }
        if ((dirtyFlags & 0x824L) != 0) {
            this.zoomControls.setAlertModel(lowerViewAlertModel);
        }
        // The children are executed last, after their variables were set above, so they bind the
        // new values in this same pass.
        executeBindingsOn(this.zoomControls);
        executeBindingsOn(this.mapButtons);
    }
}
