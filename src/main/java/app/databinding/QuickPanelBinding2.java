/*
 * Binds a quick panel and its included guidance bar from four variables: a NavigationPresenter, a
 * PageNavigator, theme resources for the route item and an EnabledProvider. Setters and change
 * callbacks only set dirty bits and request a rebind; executeBindings snapshots the bits and
 * derives each output only when its mask matches. The action bar is shown or hidden from
 * isNavigating, the panel background comes from the route item, and the overlay drawable is either
 * the menu icon or the new-menu icon depending on the provider's enabled LiveData, which is
 * observed through slot 3 and re-registered on each relevant pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.navigation.views.panel.QuickPanel;

import alert.MapThemeResources;
import app.navigation2.NavigationPresenter;
import app.pages.PageNavigator;
import app.status.EnabledProvider;
import app.binding.BindingTags;

/**
 * Binds the quick panel and its included guidance bar. Dirty bits: 1 primaryInfo, 2 routeItem, 4
 * actionBar, 8 the sign-info enabled LiveData, 0x10 alertInfo, 0x20 signInfo, 0x40 primaryInfo
 * field 390, 0x80/0x100/0x200 routeItem fields 611/696/692, 0x400 rebinds everything. Bits 0x800
 * to 0x4000 are only ever set inside executeBindings.
 */
public final class QuickPanelBinding2 extends PanelDataBinding {

    /**
     * One include: the view in slot 0 contains guidance_bar_mobile, whose binding fills slot 2 and
     * becomes actionBar.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        String[] layouts = new String[] { "guidance_bar_mobile" };
        int[] indexes = new int[] { 2 };
        ViewDataBinding.IncludedLayouts includes = sIncludes = new ViewDataBinding.IncludedLayouts(3);

        includes.setIncludes(0, layouts, indexes,
                new int[]{R.layout.guidance_bar_mobile});
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 1024.
     */
    private long dirtyFlags = -1L;

    public QuickPanelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private QuickPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the include's binding, becomes actionBar and slot 1 becomes quickPanel; slot 0
        // is the root FrameLayout handled below.
        super(bindingComponent, root, (MapControlsBinding) bindings[2], (QuickPanel) bindings[1]);

        FrameLayout rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag((Object) null);

        // Makes actionBar a child binding, whose pending work executeBindings flushes with
        // executeBindingsOn.
        this.setContainedBinding(this.actionBar);

        this.quickPanel.setTag((Object) null);

        root.setTag(BindingTags.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.actionBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1024 alone passes every mask in executeBindings, since each mask includes it.
            this.dirtyFlags = 1024L;
        }

        this.actionBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 match the updateRegistration calls in setPrimaryInfo and setRouteItem;
        // slot 3 is the LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onChangePrimaryInfo(fieldId, (NavigationPresenter) object);
            case 1:
                return this.onChangeRouteItem(fieldId, (MapThemeResources) object);
            case 2:
                return this.onChangeActionBar(fieldId, (MapControlsBinding) object);
            case 3:
                return this.onChangeSignInfoEnabled(fieldId, (LiveData<Boolean>) object);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        if (350 == variableId) {
            this.setPrimaryInfo((NavigationPresenter) variable);
        } else if (474 == variableId) {
            // alertInfo and signInfo have no case in onFieldChange, so only replacing the object sets their
            // bits 0x10 and 0x20.
            this.setAlertInfo((PageNavigator) variable);
        } else if (956 == variableId) {
            this.setRouteItem((MapThemeResources) variable);
        } else {
            if (516 != variableId) {
                return false;
            }

            this.setSignInfo((EnabledProvider) variable);
        }

        return true;
    }

    public final boolean onChangeRouteItem(int fieldId, MapThemeResources routeItem) {
        // Field id 0 means the whole object changed and sets the same bit as setRouteItem.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }

        // Each property has its own bit so only dependent outputs rerun: 611 (0x80) reaches only
        // the panel background mask 1154, while 696 and 692 reach only the overlay mask 1834.
        switch (fieldId) {
            case 611:
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            case 696:
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            case 692:
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeActionBar(int fieldId, MapControlsBinding actionBar) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        }
        return false;
    }

    public final boolean onChangePrimaryInfo(int fieldId, NavigationPresenter primaryInfo) {

        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
        // Property 390 sets 0x40, which is in the visibility mask 1089 but not in 1025, so it
        // re-evaluates isNavigating without re-sending the overlay model.
        if (fieldId == 390) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }

            return true;
        }
        return false;
    }

    public final boolean onChangeSignInfoEnabled(int fieldId, LiveData<Boolean> enabled) {

        // Bit 8 is in mask 1834, so a new LiveData value re-reads enabled and swaps the overlay
        // icon.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        }
        return false;
    }

    @Override
    public final void setPrimaryInfo(NavigationPresenter item) {
        this.updateRegistration(0, item);
        this.primaryInfo = item;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(350);
        this.requestRebind();
    }

    @Override
    public final void setAlertInfo(PageNavigator alertInfo) {
        // Stored without observation; bit 0x10 feeds only mask 1040, which updates the route info
        // and the pages controller.
        this.alertInfo = alertInfo;

        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(474);
        this.requestRebind();
    }

    @Override
    public final void setSignInfo(EnabledProvider signInfo) {
        // Bit 0x20 is in mask 1834, so a new provider makes executeBindings fetch its enabled
        // LiveData and move slot 3's observation to it.
        this.signInfo = signInfo;

        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }

        this.notifyPropertyChanged(516);
        this.requestRebind();
    }

    @Override
    public final void setRouteItem(MapThemeResources routeItem) {
        this.updateRegistration(1, routeItem);
        this.routeItem = routeItem;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set by callbacks during this pass schedule
            // another one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NavigationPresenter primaryInfo = this.primaryInfo;
        PageNavigator alertInfo = this.alertInfo;
        MapThemeResources routeItem = this.routeItem;
        EnabledProvider signInfo = this.signInfo;

        // 1089 is 0x400 | 0x40 | 0x1: full rebind, property 390 or a new primaryInfo.
        long navigatingFlags = flags & 1089L;
        boolean enabled = false;
        int actionBarVisibility;
        if (navigatingFlags != 0L) {

            boolean navigating;
            // A null presenter counts as not navigating, so the action bar is hidden.
            if (primaryInfo != null) {
                navigating = primaryInfo.isNavigating();
            } else {
                navigating = false;
            }
            if (navigatingFlags != 0L) {
                if (navigating) {
                    flags |= 4096L;
                } else {
                    flags |= 2048L;
                }
            }
            // the action bar is hidden while not navigating
            if (!navigating) {
                // 8 and 0 are the View.GONE and View.VISIBLE values later passed to setVisibility.
                actionBarVisibility = 8;
            } else {
                actionBarVisibility = 0;
            }
        } else {
            actionBarVisibility = 0;
        }

        // 1154 covers full rebind, property 611 and a new routeItem; with a null routeItem the
        // null drawable is still applied, removing the background.
        Drawable panelBackground = (flags & 1154L) != 0L && routeItem != null ? routeItem.getNavPanelLowerBackground() : null;

        // 1834 covers full rebind, routeItem and its properties 696 and 692, signInfo and its
        // enabled LiveData.
        long enabledFlags = flags & 1834L;
        if (enabledFlags != 0L) {
            LiveData<Boolean> enabledData;
            if (signInfo != null) {
                enabledData = signInfo.getEnabled();
            } else {
                enabledData = null;
            }
            // Uses slot 3, the index onFieldChange routes to onChangeSignInfoEnabled, so a change in this
            // LiveData sets bit 8.
            this.updateLiveDataRegistration(3, enabledData);
            // safeUnbox turns a missing provider, missing LiveData or unset value into false.
            enabled = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
            if (enabledFlags != 0L) {
                if (enabled) {
                    // These bits live only for this pass and select which of the two menu
                    // drawables to read.
                    flags |= 16384L;
                } else {
                    flags |= 8192L;
                }
            }
        }

        Drawable overlayDrawable;
        Drawable newMenuIcon;
        if ((24576L & flags) != 0L) {
            // When the enabled block ran, exactly one of 8192 or 16384 is set, so at most one
            // drawable is fetched; both are null when routeItem is null.
            overlayDrawable = (flags & 8192L) != 0L && routeItem != null ? routeItem.getMenuIconDrawable() : null;
            newMenuIcon = (flags & 16384L) != 0L && routeItem != null ? routeItem.getNewMenuIconDrawable() : null;
        } else {
            overlayDrawable = null;
            newMenuIcon = null;
        }

        long overlayFlags = flags & 1834L;
        // Example: enabled true sets 16384, so overlayDrawable starts null and is replaced here by
        // the new-menu icon; enabled false sets 8192 and the plain menu icon stays.
        if (overlayFlags != 0L) {
            if (enabled) {
                overlayDrawable = newMenuIcon;
            }
        } else {
            overlayDrawable = null;
        }

        if ((1089L & flags) != 0L) {
            this.actionBar.getRoot().setVisibility(actionBarVisibility);
        }

        if ((1025L & flags) != 0L) {
            this.actionBar.setOverlayModel(primaryInfo);
        }

        if (overlayFlags != 0L) {
            this.actionBar.setOverlayDrawable(overlayDrawable);
        }
        // refreshOverlay runs only on a full rebind, since no other bit is in this mask.
        if ((1024L & flags) != 0L) {
            this.actionBar.refreshOverlay();
        }

        // 1040 is full rebind or a new alertInfo; the same navigator goes to both the action bar
        // and the panel.
        if ((flags & 1040L) != 0L) {
            this.actionBar.setRouteInfo(alertInfo);
            this.quickPanel.setMainPagesController(alertInfo);

        }

        if ((1026L & flags) != 0L) {
            this.actionBar.setStateViewModel(routeItem);
        }

        if ((1154L & flags) != 0L) {
            this.quickPanel.setBackground(panelBackground);
        }

        executeBindingsOn(this.actionBar);
    }
}
