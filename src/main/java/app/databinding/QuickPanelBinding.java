/*
 * Binds a frame layout holding a QuickPanel and an included action-bar binding to a navigation
 * presenter, a page navigator, a theme resources object and an enabled provider. Setters and
 * observer callbacks OR bits into mDirtyFlags. executeBindings shows the action bar only while
 * navigating and picks one of two menu-icon drawables by the provider's LiveData boolean. It then
 * pushes the results into the action bar and the quick panel and runs the action bar's own
 * bindings. invalidateAll sets bit 0x200, which every setter mask includes.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import app.navigation2.NavigationPresenter;
import app.pages.PageNavigator;
import app.status.EnabledProvider;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.navigation.views.panel.QuickPanel;

@SuppressWarnings("unchecked")
public final class QuickPanelBinding extends PanelDataBinding  {
    private static final IncludedLayouts INCLUDES;
    /**
     * Bits: 1 primary info, 2 route item, 4 action bar, 8 enabled LiveData, 16 alert info, 32 sign
     * info. Bits 64, 128 and 256 mark single fields, and 512 (0x200) is a full rebind. Bits from
     * 0x400 up record branch choices inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = new IncludedLayouts(3);
        // The included layout lands in bindings slot 2, which the constructor casts to
        // MapControlsBinding; slot 1 is the QuickPanel and slot 0 the root. The casts break if
        // these indexes move.
        INCLUDES.setIncludes(0, new String[]{"guidance_bar_mobile"}, new int[]{2}, new int[]{R.layout.guidance_bar_mobile});
    }

    public QuickPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a three-slot array in the slot order the INCLUDES indexes assume.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, null));
    }

    private QuickPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MapControlsBinding) bindings[2], (QuickPanel) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers the included action bar as a contained child of this binding.
        setContainedBinding(actionBar);
        quickPanel.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if the mask is nonzero or the action bar has its own pending
        // bindings.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning only 0x200 is enough, because every mask in executeBindings that applies a
            // value includes it.
            mDirtyFlags = 512L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBarNavigationModel((NavigationPresenter) object, fieldId);
            case 1 :
                return onChangeActionBarRouteInfo((MapThemeResources) object, fieldId);
            case 2 :
                return onChangeActionBar((MapControlsBinding) object, fieldId);
            case 3 :
                return onChangeActionBarRouteInfoSign((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActionBarNavigationModel(NavigationPresenter ActionBarNavigationModel, int fieldId) {
        // Field 390 sets bit 64, which is in mask 0x241, so it re-reads isNavigating and the
        // action bar's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 390) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionBarRouteInfo(MapThemeResources ActionBarRouteInfo, int fieldId) {
        // Fields 696 and 692 set bits 128 and 256. Both are in mask 0x3aa, which re-picks the menu
        // drawable.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 696) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 692) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionBar(MapControlsBinding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionBarRouteInfoSign(LiveData<Boolean> ActionBarRouteInfoSign, int fieldId) {
        // A new LiveData value sets bit 8, which is in mask 0x3aa, so the drawable choice follows
        // the boolean.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The action bar gets the same owner that this binding uses for LiveData observation.
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (350 == variableId) {
            setPrimaryInfo((NavigationPresenter) variable);
        }
        else if (474 == variableId) {
            setAlertInfo((PageNavigator) variable);
        }
        else if (956 == variableId) {
            setRouteItem((MapThemeResources) variable);
        }
        else if (516 == variableId) {
            setSignInfo((EnabledProvider) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryInfo(@Nullable NavigationPresenter PrimaryInfo) {
        // Observed in slot 0, so the presenter's field changes reach
        // onChangeActionBarNavigationModel.
        updateRegistration(0, PrimaryInfo);
        this.primaryInfo = PrimaryInfo;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(350);
        requestRebind();
    }

    @Override
    public void setAlertInfo(@Nullable PageNavigator AlertInfo) {
        // Not observed. Only this setter marks bit 16, which re-sends it to the action bar and the
        // quick panel.
        this.alertInfo = AlertInfo;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(474);
        requestRebind();
    }

    @Override
    public void setSignInfo(@Nullable EnabledProvider SignInfo) {
        // The provider itself is not observed. Its LiveData is registered in slot 3 during
        // executeBindings.
        this.signInfo = SignInfo;
        synchronized(this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(516);
        requestRebind();
    }

    @Override
    public void setRouteItem(@Nullable MapThemeResources RouteItem) {
        // Observed in slot 1, so its own change events set bits 2, 128 or 256.
        updateRegistration(1, RouteItem);
        this.routeItem = RouteItem;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }
    /**
     * Executes the pending bindings.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. Changes that arrive during this pass set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        NavigationPresenter primaryInfo = this.primaryInfo;

        int actionBarRouteInfoVISIBLEGONE = 0;
        PageNavigator alertInfo = this.alertInfo;

        MapThemeResources routeItem = this.routeItem;

        EnabledProvider signInfo = this.signInfo;

        boolean actionBarRouteInfoSignGetBoolean0 = false;
        Drawable actionBarStateViewModelMenuIconDrawableActionBarNewStateViewModelMenuIconDrawable = null;
        Drawable actionBarNewStateViewModelMenuIconDrawable = null;
        Drawable actionBarStateViewModelMenuIconDrawable = null;

        // bits from 0x400 upwards record which side of a conditional expression was taken
        if ((dirtyFlags & 0x241L) != 0) {
            // With no presenter the action bar counts as not navigating, so it is hidden (GONE).
            boolean actionBarNavigationModelIsNavigate = (primaryInfo != null) ? primaryInfo.isNavigating() : false;
            if((dirtyFlags & 0x241L) != 0) {
                if(actionBarNavigationModelIsNavigate) {
                    dirtyFlags |= 2048L;
                }
                else {
                    dirtyFlags |= 1024L;
                }
            }
            actionBarRouteInfoVISIBLEGONE = (actionBarNavigationModelIsNavigate) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3aaL) != 0) {
            // Each pass re-points slot 3 at the provider's current LiveData. safeUnbox turns a
            // missing value into false. For example, with no sign info the LiveData is null, the
            // flag is false and the old menu icon is used.
            LiveData<Boolean> actionBarRouteInfoSign = (signInfo != null) ? signInfo.getEnabled() : null;
            updateLiveDataRegistration(3, actionBarRouteInfoSign);
            actionBarRouteInfoSignGetBoolean0 = ViewDataBinding.safeUnbox(actionBarRouteInfoSign != null ? actionBarRouteInfoSign.getValue() : null);
            if((dirtyFlags & 0x3aaL) != 0) {
                if(actionBarRouteInfoSignGetBoolean0) {
                    dirtyFlags |= 8192L;
                }
                else {
                    dirtyFlags |= 4096L;
                }
            }
        }

        if ((dirtyFlags & 0x3000L) != 0) {
            // Only the drawable for the branch recorded above is fetched: 0x1000 (false) reads the
            // menu icon, and 0x2000 (true) reads the new menu icon. The other stays null.
            actionBarStateViewModelMenuIconDrawable = ((dirtyFlags & 0x1000L) != 0 && routeItem != null) ? routeItem.getMenuIconDrawable() : null;
            actionBarNewStateViewModelMenuIconDrawable = ((dirtyFlags & 0x2000L) != 0 && routeItem != null) ? routeItem.getNewMenuIconDrawable() : null;
        }

        if ((dirtyFlags & 0x3aaL) != 0) {
            actionBarStateViewModelMenuIconDrawableActionBarNewStateViewModelMenuIconDrawable = (actionBarRouteInfoSignGetBoolean0) ? actionBarNewStateViewModelMenuIconDrawable : actionBarStateViewModelMenuIconDrawable;
        }

        if ((dirtyFlags & 0x210L) != 0) {
            // The same page navigator is both the action bar's route info and the quick panel's
            // main pages controller.
            this.actionBar.setRouteInfo(alertInfo);
            this.quickPanel.setMainPagesController(alertInfo);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // Visibility is applied to the included layout's root view, so the whole action bar
            // shows or hides.
            this.actionBar.getRoot().setVisibility(actionBarRouteInfoVISIBLEGONE);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.actionBar.setOverlayModel(primaryInfo);
        }
        if ((dirtyFlags & 0x3aaL) != 0) {
            this.actionBar.setOverlayDrawable(actionBarStateViewModelMenuIconDrawableActionBarNewStateViewModelMenuIconDrawable);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on a full rebind and not on single field changes.
            this.actionBar.refreshOverlay();
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.actionBar.setStateViewModel(routeItem);
        }
        // Runs the action bar's pending bindings after this pass has set its variables, so it
        // renders them in the same frame.
        ViewDataBinding.executeBindingsOn(this.actionBar);
    }
}
