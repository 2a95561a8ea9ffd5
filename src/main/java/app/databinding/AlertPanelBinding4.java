/*
 * Binds an alert panel layout to theme settings, a mute state, a panel helper and a list of
 * alerts, and sends taps and vertical swipes on the panel back to the alert list. Each setter or
 * observed property change ORs a bit into dirtyFlags and requests a rebind. executeBindings then
 * copies and clears those bits and updates only the views whose bits are set. The alert currently
 * selected in the list is observed too, so changes inside it also reach the included resolver
 * binding, which is run at the end of each pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import app.bindingadapters.ViewPaddingBinding;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.swipe.SwipeBinder;
import com.fenlerix.android.R;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import app.binding.BindingTags;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class AlertPanelBinding4 extends AlertingBinding2 implements app.listeners.PositionExecutable.ExecuteCallback, app.listeners.PositionClickListener.ClickCallback {

    /**
     * Describes the one included layout: it sits inside mapped view 2, and its binding is stored
     * in slot 4 of the five-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Bit set of pending updates: 0x1 settings, 0x2 mute state, 0x4 alert list, 0x8 selected
     * alert, 0x10 panel helper, 0x40/0x80/0x100 single settings properties, 0x200 one list
     * property, 0x400 full refresh. It starts at -1, and the constructor's invalidateAll resets it
     * to 0x400.
     */
    private long dirtyFlags = -1;
    private final FrameLayout thumbnailBar;
    private final FrameLayout container3;
    private final FavoriteEditBinding resolverBinding;
    private final View divider;
    /**
     * Each listener carries a source id (2, 3 and 1) that the callbacks below switch on.
     */
    private final app.listeners.PositionExecutable dismissListener;
    private final app.listeners.PositionExecutable resolverActionListener;
    private final app.listeners.PositionClickListener containerClickListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(2, new String[] { "alert_panel_resolver_mobile" }, new int[] { 4 }, new int[] { R.layout.alert_panel_resolver_mobile });
    }

    public AlertPanelBinding4(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once to fill the five slots, then delegates to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, null));
    }

    // The views are mapped before the superclass is constructed.
    private AlertPanelBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, null, null, null, null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Each captured view's tag is cleared once the view has been taken from the mapped array.
        this.thumbnailBar = (android.widget.FrameLayout) bindings[1];
        this.thumbnailBar.setTag(null);
        this.container3 = (android.widget.FrameLayout) bindings[2];
        this.container3.setTag(null);
        this.resolverBinding = (FavoriteEditBinding) bindings[4];
        // Marks the included binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.resolverBinding);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        // Lets code that holds only the root view get this binding back through the tag key.
        root.setTag(BindingTags.dataBinding, this);
        // Source ids 2 and 3 reach onExecute, where 2 selects the next alert and 3 the previous
        // one; id 1 reaches onItemClick.
        this.dismissListener = new app.listeners.PositionExecutable(this, 2);
        this.resolverActionListener = new app.listeners.PositionExecutable(this, 3);
        this.containerClickListener = new app.listeners.PositionClickListener(this, 1);
        // Sets the full-refresh bit so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included binding has work
        // of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (resolverBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags, rather than ORing them, with the single full-refresh bit 0x400,
            // which every update mask in executeBindings includes.
            dirtyFlags = 1024;
        }
        // The included binding is invalidated as well, so a full refresh also reaches its views.
        resolverBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object arg, int pFlag) {
        // The index is the registration slot given to updateRegistration: 0 settings, 1 mute
        // state, 2 alert list, 3 selected alert. It returns true only when something was marked
        // dirty, and that is what makes the framework schedule a rebind.
        switch (index) {
        case 0 :
            return onChangeSettings((MapThemeResources) arg, pFlag);
        case 1 :
            return onChangeAlertingState((com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel) arg, pFlag);
        case 2 :
            return onChangeAlertingViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel) arg, pFlag);
        case 3 :
            return onChangeResolverViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) arg, pFlag);
        }
        return false;
    }
    private boolean onChangeSettings(MapThemeResources ViewModel, int pFlag) {
        // pFlag 0 means the whole object changed. Properties 51, 52 and 50 each dirty only the bit
        // behind one settings value (left panel background, panel background, outer colour). Any
        // other property id is ignored.
        if (pFlag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (pFlag == 51) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        else if (pFlag == 52) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }
        else if (pFlag == 50) {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertingState(com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel AlertingState, int pFlag) {
        if (pFlag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertingViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel AlertingViewModel, int pFlag) {
        // A whole-object change dirties 0x4. Property 852 dirties 0x8, so only the selected alert
        // is read again. Property 33 dirties 0x200, so only the visible count and the padding are
        // recomputed.
        if (pFlag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        else if (pFlag == 852) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        else if (pFlag == 33) {
            synchronized (this) {
                dirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResolverViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel ResolverViewModel, int pFlag) {
        // A change anywhere in the selected alert shares bit 0x8 with the list's selection
        // property, so both lead to reading the selection again and passing it to the resolver.
        if (pFlag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Gives the same owner to the included binding so both observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        resolverBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Variable ids are matched one by one. An unknown id returns false, so the caller can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
    if (956 == variableId) {
        setSettings((MapThemeResources) variable);
    }
    else if (49 == variableId) {
        setAlertingState((com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel) variable);
    }
    else if (36 == variableId) {
        setAlertingPanel((AlertLayoutHelper) variable);
    }
    else if (32 == variableId) {
        setAlertingViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel) variable);
    }
    else if (974 == variableId) {
        // Storing the value alone sets no dirty bit and requests no rebind.
        this.speedLimit = (Float) variable;
    }
    else {
        variableSet = false;
    }
        return variableSet;
    }

    @Override
    public final void setSpeedLimit(float speedLimitValue) {
                this.speedLimit = speedLimitValue;
    }

    @Override
    public final void setAlertingViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel AlertingViewModel) {
        // Registering under slot 2 moves the change listener from the previous list to this one,
        // so later property changes reach onChangeAlertingViewModel.
        updateRegistration(2, AlertingViewModel);
        this.alertingViewModel = AlertingViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        // Notifies observers of this binding with the same id that setVariable accepts for the
        // list.
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void setAlertingPanel(AlertLayoutHelper AlertingPanel) {
        // The panel helper is not registered for changes, so only calling this setter rebinds it
        // (bit 0x10).
        this.alertingPanelViewModel = AlertingPanel;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void setAlertingState(com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel AlertingState) {
        // Slot 1: later changes to the mute state come back through onChangeAlertingState.
        updateRegistration(1, AlertingState);
        this.alertingState = AlertingState;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final void setSettings(MapThemeResources Settings) {
        // Slot 0: changes to the settings object or to its properties 50 to 52 come back through
        // onChangeSettings.
        updateRegistration(0, Settings);
        this.settings = Settings;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Every source id is handled the same way here. The list is read once into a local, and
        // activate is called only when a list is bound; with none bound the tap does nothing.
        com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel localAlertingViewModel = 
        alertingViewModel;
        boolean alertingViewModelNull1 = (null) != (localAlertingViewModel);
        if (alertingViewModelNull1) {

            localAlertingViewModel.activate();
        }
    }

    @Override
    public final void onExecute(int sourceId) {
        // Swipe sources: id 2 moves to the next alert and id 3 steps back. Other ids, and a
        // missing list, are ignored.
        switch(sourceId) {
            case 2: {
                com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel localAlertingViewModel = 
                alertingViewModel;
                boolean alertingViewModelNull1 = (null) != (localAlertingViewModel);
                if (alertingViewModelNull1) {

                    localAlertingViewModel.selectNext();
                }
                break;
            }
            case 3: {
                com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel localAlertingViewModel = 
                alertingViewModel;
                boolean alertingViewModelNull1 = (null) != (localAlertingViewModel);
                if (alertingViewModelNull1) {

                    localAlertingViewModel.selectPrevious();
                }
                break;
            }
        }
    }

    @Override
    protected final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and a new rebind request instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass sees the same objects.
        MapThemeResources settings = this.settings;
        com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel alertingState = this.alertingState;
        AlertLayoutHelper alertingPanel = this.alertingPanelViewModel;
        com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel alertingViewModel = this.alertingViewModel;
        android.graphics.drawable.Drawable settingsAlertPanelBackground = null;
        android.graphics.drawable.Drawable settingsAlertLeftPanelBackground = null;
        int settingsAlertPanelOuterColor = 0;
        // When settings is null, the derived values stay null or 0; this clears both backgrounds
        // and gives the divider a zero colour.
        if ((dirtyFlags & 0x5c1L) != 0) {
            if ((dirtyFlags & 0x481L) != 0) {
                if(settings != null) {
                    settingsAlertPanelBackground = settings.getAlertPanelBackground();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if(settings != null) {
                    settingsAlertLeftPanelBackground = settings.getAlertLeftPanelBackground();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if(settings != null) {
                    settingsAlertPanelOuterColor = settings.getAlertPanelOuterColor();
                }
            }
        }
        float thumbnailBarPaddingLeft = 0;
        com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel selectedAlert = null;
        // Example: with flags 0x4 only (a new list), both inner blocks run, since 0x40c and 0x604
        // both include 0x4. With 0x200 only, just the visible count is read again; the selection
        // stays null and is not passed on.
        if ((dirtyFlags & 0x60cL) != 0) {
            if ((dirtyFlags & 0x40cL) != 0) {
                if(alertingViewModel != null) {
                    selectedAlert = alertingViewModel.getSelectedAlert();
                }
                // Registering slot 3 again on each read moves the listener to the newly selected
                // alert.
                updateRegistration(3, selectedAlert);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                int alertingViewModelVisibleCount = 0;
                if(alertingViewModel != null) {
                    alertingViewModelVisibleCount = alertingViewModel.getVisibleCount();
                }
                // Example: 3 visible alerts give a left padding equal to the thumbnail-bar width
                // dimension; 1 or 0 leaves the left padding at 0.
                boolean severalAlertsVisible = alertingViewModelVisibleCount > 1;
                if(severalAlertsVisible) {
                    dirtyFlags |= 0x1000;
                }
                else {
                    dirtyFlags |= 0x800;
                }
                if(severalAlertsVisible) {
                    thumbnailBarPaddingLeft = thumbnailBar.getResources().getDimension(R.dimen.alert_thumbnail_bar_width);
                }
            }
        }
        if ((dirtyFlags & 0x441L) != 0) {
            thumbnailBar.setBackground(settingsAlertLeftPanelBackground);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ViewBindingAdapter.setPaddingLeft(thumbnailBar, thumbnailBarPaddingLeft);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            container3.setBackground(settingsAlertPanelBackground);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Click and swipe handlers are attached only on a full refresh, because the listener
            // objects never change.
            container3.setOnClickListener(containerClickListener);
            // Both executables are handed to the swipe helper, which decides the gesture for each;
            // their ids lead to selectPrevious (3) and selectNext (2).
            SwipeBinder.attachVerticalSwipes(container3, resolverActionListener, dismissListener);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // Each value is pushed into the included binding only when its own bit or the
            // full-refresh bit is set.
            resolverBinding.setFavoriteViewModel(alertingPanel);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            resolverBinding.setAlertState(alertingState);
        }
        if ((dirtyFlags & 0x40cL) != 0) {
            resolverBinding.setAlertViewModel(selectedAlert);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            resolverBinding.setColorTheme(settings);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(settingsAlertPanelOuterColor));
        }
        // Runs the included binding's pending updates now, after it has received this pass's
        // values.
        ViewDataBinding.executeBindingsOn(resolverBinding);
    }
}
