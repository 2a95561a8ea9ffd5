/*
 * Binds a swipeable guidance panel, which hosts two included child layouts and a button, to a
 * navigation presenter, a theme-resource model, a page navigator and an overlay drawable. The
 * presenter also supplies two nested models, an ETA model and an info model. executeBindings
 * fetches and registers these so their changes trigger a rebind. Setters and onFieldChange record
 * work as bits in mDirtyFlags. executeBindings clears those bits under the lock, updates the
 * affected views, passes models into both child bindings and then runs the children's pending
 * bindings. Swipe and click callbacks reach the presenter and page navigator through the stored
 * fields, not through the flags.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.navigation2.NavigationPresenter;
import app.pages.PageNavigator;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.view.swipe.NSSwipeLinearLayout;
import com.fenlerix.navigation.viewmodels.eta.GuidanceEtaViewModel;
import guidanceinfo.InfoModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class GuidancePanelBinding extends MapControlsBinding implements PositionClickListener.ClickCallback, PositionExecutable.ExecuteCallback {
    /**
     * Describes the two includes: the view at binding index 0 includes nav_instruction_mobile as
     * binding 5, and the view at index 1 includes nav_eta_mobile as binding 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pending-work bits, guarded by synchronized(this). 0x1 and 0x2 mark the two child bindings,
     * 0x4 a new presenter and 0x8 a new theme model. 0x10 marks the ETA model or its presenter
     * property, 0x20 the info model or its presenter property, 0x40 the overlay drawable and 0x80
     * the page navigator. 0x200 and 0x400 mark theme properties and 0x800 a full refresh.
     */
    private long mDirtyFlags = -1L;
    private final NSSwipeLinearLayout swipeContainer;
    private final View separatorView;
    /**
     * Created once in the constructor. Each listener carries its own source id (3, 1 or 2), which
     * comes back to onItemClick or onExecute.
     */
    private final PositionClickListener closeListener;
    private final PositionExecutable swipeLeftListener;
    private final PositionExecutable swipeRightListener;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[] { "nav_instruction_mobile" }, new int[] { 5 }, new int[] { R.layout.nav_instruction_mobile });
        GuidancePanelBinding.sIncludes.setIncludes(1, new String[]{"nav_eta_mobile"}, new int[]{4}, new int[]{R.layout.nav_eta_mobile});
    }

    public GuidancePanelBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, GuidancePanelBinding.sIncludes, null));
    }

    private GuidancePanelBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] bindings) {
        // Index 1 is the frame layout and index 2 the button image; indexes 4 and 5 are the child
        // bindings built from the includes.
        super(dataBindingComponent, view, (FrameLayout)bindings[1], null, (ImageView)bindings[2], null, (GuidanceEtaBinding)bindings[4], (ItemBaseBinding3)bindings[5]);
        this.rootLayout.setTag(null);
        (this.swipeContainer = (NSSwipeLinearLayout)bindings[0]).setTag(null);
        this.separatorView = (View)bindings[3];
        this.separatorView.setTag(null);
        this.zoomInButton.setTag(null);
        // Makes this binding the container of each child, so a rebind requested by a child is
        // routed through this binding.
        this.setContainedBinding(this.mapButtons);
        this.setContainedBinding(this.zoomControls);
        view.setTag(BindingTags.dataBinding, this);
        // Source ids: 3 stops guidance on click, while 1 and 2 page forward and back on swipe.
        this.closeListener = new PositionClickListener(this, 3);
        this.swipeLeftListener = new PositionExecutable(this, 1);
        this.swipeRightListener = new PositionExecutable(this, 2);
        // Runs after the listeners exist, because the first full bind (bit 0x800) is what attaches
        // them to the views.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Also reports pending work in either child, so a caller checking this binding covers
            // the whole panel.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mapButtons.hasPendingBindings()) {
            return true;
        }
        if (this.zoomControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Children are invalidated as well: their bits live in their own bindings, and 0x800
            // here only refreshes this binding's views.
            this.mDirtyFlags = 2048L;
        }
        this.mapButtons.invalidateAll();
        this.zoomControls.invalidateAll();
        this.requestRebind();
    }

    // Marks the bindings that depend on the changed observable as dirty.
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids 0 and 1 are the two child bindings, 2 the presenter, 3 the theme model, 4 the
        // ETA model and 5 the info model; ids 2 to 5 are registered by updateRegistration in this
        // class. Presenter field 352 sets 0x10 and field 360 sets 0x20, so executeBindings
        // refetches only the nested model that changed. Unknown field ids return false and cause
        // no rebind.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            final InfoModel changedInfoModel = (InfoModel)object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.mDirtyFlags |= 0x20L;
                                    changed = true;
                                }
                            }
                            return changed;
                        }
                        final GuidanceEtaViewModel changedEtaViewModel = (GuidanceEtaViewModel)object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    final MapThemeResources changedStateViewModel = (MapThemeResources)object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x8L;
                        }
                    }
                    else if (fieldId == 611) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x200L;
                        }
                    }
                    else {
                        if (fieldId != 612) {
                            return changed;
                        }
                        synchronized (this) {
                            this.mDirtyFlags |= 0x400L;
                        }
                    }
                    return true;
                }
                final NavigationPresenter changedOverlayModel = (NavigationPresenter)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                }
                else if (fieldId == 352) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                }
                else {
                    if (fieldId != 360) {
                        return changed;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                }
                return true;
            }
            final GuidanceEtaBinding changedMapButtons = (GuidanceEtaBinding)object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final ItemBaseBinding3 changedZoomControls = (ItemBaseBinding3)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so LiveData used in their layouts is observed against the
        // same lifecycle.
        this.mapButtons.setLifecycleOwner(lifecycleOwner);
        this.zoomControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not accepted.
        if (446 == variableId) {
            this.setOverlayDrawable((Drawable)variable);
        }
        else if (350 == variableId) {
            this.setOverlayModel((NavigationPresenter)variable);
        }
        else if (474 == variableId) {
            this.setRouteInfo((PageNavigator)variable);
        }
        else if (956 == variableId) {
            this.setStateViewModel((MapThemeResources)variable);
        }
        else {
            if (901 != variableId) {
                return false;
            }
            ((Boolean)variable).booleanValue();
        }
        return true;
    }

    @Override
    public final void setOverlayModel(final NavigationPresenter overlayModel) {
        // Registering under local id 2 forwards presenter property changes to onFieldChange. Bit
        // 0x4 is in the ETA, info and child masks, so a new presenter refetches both nested
        // models.
        this.updateRegistration(2, overlayModel);
        this.overlayModel = overlayModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(350);
        this.requestRebind();
    }

    @Override
    public final void setOverlayDrawable(final Drawable overlayDrawable) {
        // No registration is made. Bit 0x40 only drives the button image update under mask 0x840.
        this.overlayDrawable = overlayDrawable;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(446);
        this.requestRebind();
    }

    @Override
    public final void setRouteInfo(final PageNavigator routeInfo) {
        // Bit 0x80 matches no view mask. The navigator is only read when a swipe arrives.
        this.routeInfo = routeInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(474);
        this.requestRebind();
    }

    @Override
    public final void setStateViewModel(final MapThemeResources stateViewModel) {
        // Local id 3 routes theme fields 611 and 612 to bits 0x200 (panel background) and 0x400
        // (separator colour).
        this.updateRegistration(3, stateViewModel);
        this.stateViewModel = stateViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId) {
        // Reads the field at click time, so a click while no presenter is set does nothing.
        final NavigationPresenter overlayModel = this.overlayModel;
        if (overlayModel != null) {
            overlayModel.stopGuidance();
        }
    }

    @Override
    public final void onExecute(final int sourceId) {
        // Source 1, the swipe-left listener, shows the next page and source 2, the swipe-right
        // listener, shows the previous page. Other ids are ignored, as is any swipe while no
        // navigator is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                final PageNavigator routeInfo = this.routeInfo;
                if (routeInfo != null) {
                    routeInfo.showPreviousPage();
                }
            }
        }
        else {
            final PageNavigator routeInfo2 = this.routeInfo;
            if (routeInfo2 != null) {
                routeInfo2.showNextPage();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so bits set during binding wait for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Drawable overlayDrawable = this.overlayDrawable;
        final NavigationPresenter overlayModel = this.overlayModel;
        final MapThemeResources stateViewModel = this.stateViewModel;
        final long n = 0x840L & dirtyFlags;
        GuidanceEtaViewModel etaViewModel;
        InfoModel guidanceInfoPresenter;
        // Nested models are fetched only when needed. For example, presenter field 352 gives flags
        // 0x10, which matches 0x814 but not 0x824, so only the ETA model is refetched and handed
        // to the child.
        if ((0x834L & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x814L) != 0x0L) {
                if (overlayModel != null) {
                    etaViewModel = overlayModel.getEtaViewModel();
                }
                else {
                    etaViewModel = null;
                }
                // Re-registers local id 4 on the model now returned, so its changes arrive in
                // onFieldChange as 0x10. A null presenter yields null here.
                this.updateRegistration(4, etaViewModel);
            }
            else {
                etaViewModel = null;
            }
            if ((0x824L & dirtyFlags) != 0x0L) {
                if (overlayModel != null) {
                    guidanceInfoPresenter = overlayModel.getGuidanceInfoPresenter();
                }
                else {
                    guidanceInfoPresenter = null;
                }
                this.updateRegistration(5, guidanceInfoPresenter);
            }
            else {
                guidanceInfoPresenter = null;
            }
        }
        else {
            etaViewModel = null;
            guidanceInfoPresenter = null;
        }
        // Stays 0 when no theme model is set, so the separator gets a drawable for colour 0.
        int separatorColor = 0;
        Drawable background;
        if ((dirtyFlags & 0xe08L) != 0x0L) {
            // Theme field 611 (0x200) redoes only the background and field 612 (0x400) only the
            // separator; 0x8 and 0x800 redo both.
            background = (dirtyFlags & 0xa08L) != 0x0L && stateViewModel != null ? stateViewModel.getNavPanelLowerBackground() : null;
            if ((dirtyFlags & 0xc08L) != 0x0L && stateViewModel != null) {
                separatorColor = stateViewModel.getColor(R.color.NavPanelSeparator);
            }
        }
        else {
            background = null;
        }
        if ((dirtyFlags & 0xa08L) != 0x0L) {
            this.swipeContainer.setBackground(background);
        }
        // The listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x800L) != 0x0L) {
            this.swipeContainer.setSwipeLeftAction(this.swipeLeftListener);
            this.swipeContainer.setSwipeRightAction(this.swipeRightListener);
            this.zoomInButton.setOnClickListener(this.closeListener);
        }
        if ((dirtyFlags & 0xc08L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.separatorView, Converters.convertColorToDrawable(separatorColor));
        }
        // Mask 0x840 matches a new overlay drawable or a full refresh.
        if (n != 0x0L) {
            this.zoomInButton.setImageDrawable(overlayDrawable);
        }
        // Both children receive the presenter. The first also gets the ETA model and the theme,
        // the second the theme and the info model.
        if ((0x804L & dirtyFlags) != 0x0L) {
            this.mapButtons.setGuidanceModel(overlayModel);
            this.zoomControls.setDescriptionModel(overlayModel);
        }
        if ((dirtyFlags & 0x814L) != 0x0L) {
            this.mapButtons.setEtaViewModel(etaViewModel);
        }
        if ((dirtyFlags & 0x808L) != 0x0L) {
            this.mapButtons.setEtaData(stateViewModel);
            this.zoomControls.setThemeModel(stateViewModel);
        }
        if ((dirtyFlags & 0x824L) != 0x0L) {
            this.zoomControls.setAlertModel(guidanceInfoPresenter);
        }
        // Children bind after their variables are set above, within the same pass, so the whole
        // panel reflects one snapshot of the models.
        ViewDataBinding.executeBindingsOn(this.mapButtons);
        ViewDataBinding.executeBindingsOn(this.zoomControls);
    }

    @Override
    public final void refreshOverlay() {}
}
