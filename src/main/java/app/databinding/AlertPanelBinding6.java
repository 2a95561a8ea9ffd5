/*
 * Binds an alert panel layout to an alert list view model, a theme resource object, a mute-state
 * view model and a layout helper, and passes most of them on to an included child binding. Setters
 * and observable-field callbacks OR bits into the shared dirtyFlags under the instance lock, then
 * request a rebind. executeBindings takes and clears those bits in one step and updates only the
 * views whose bits are set. Taps and vertical swipes on the panel come back through onItemClick
 * and onExecute, which call into whatever alert list view model is current.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import app.bindingadapters.ViewPaddingBinding;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.swipe.SwipeBinder;
import app.binding.BindingTags;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class AlertPanelBinding6 extends AlertBinding2 implements PositionExecutable.ExecuteCallback, PositionClickListener.ClickCallback  {
    /**
     * Describes five mapped bindings, one of them an included layout: the resolver layout at
     * binding index 4, placed inside the view at index 2, which is alertPanel.
     */
    private static final IncludedLayouts sIncludes;

    private final FrameLayout leftPanel;
    private final FrameLayout alertPanel;
    private final View outerView;
    private final FavoriteEditBinding resolverBinding;
    private final PositionClickListener clickListener;
    private final PositionExecutable selectPreviousCallback;
    private final PositionExecutable selectNextCallback;
    /**
     * Bit set of pending work, always read and written under synchronized(this). Bit 1 is the list
     * model, 2 the theme, 4 the selected alert, 8 the mute state, 32 the layout helper,
     * 64/128/256/512 single observable fields, and 1024 a full rebind.
     */
    private long dirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"alert_panel_resolver_mobile"}, new int[]{4}, new int[]{R.layout.alert_panel_resolver_mobile});
    }

    public AlertPanelBinding6(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, null));
    }

    private AlertPanelBinding6(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view);
        // All bits are set here, but invalidateAll at the end of the constructor replaces them
        // with 1024.
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        this.leftPanel = frameLayout;
        frameLayout.setTag(null);
        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
        this.alertPanel = frameLayout2;
        frameLayout2.setTag(null);
        FavoriteEditBinding favoriteEditBinding = (FavoriteEditBinding) bindings[4];
        this.resolverBinding = favoriteEditBinding;
        // Registers the included binding as a child, so it is treated as part of this binding.
        setContainedBinding(favoriteEditBinding);
        View view2 = (View) bindings[3];
        this.outerView = view2;
        view2.setTag(null);
        // Tags the root view so that looking up a binding from this view returns this instance.
        view.setTag(BindingTags.dataBinding, this);
        // The numbers 1, 2 and 3 come back as the position argument; onExecute uses 2 for next and
        // 3 for previous, and onItemClick ignores its value.
        this.selectPreviousCallback = new PositionExecutable(this, 3);
        this.clickListener = new PositionClickListener(this, 1);
        this.selectNextCallback = new PositionExecutable(this, 2);
        invalidateAll();
    }

    /**
     * Maps observable field ids of the list model to dirty bits: 0 (whole object) to 1, 33 to 64,
     * and 852 to 4, the same bit as a change inside the selected alert, so the selected alert is
     * read again. Any other id returns false and causes no rebind.
     */
    private boolean onChangeAlertViewModel(AlertListViewModel alertListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId != 852) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
    }

    /**
     * Theme field ids 51, 52 and 50 each get their own bit (128, 256, 512), so only the matching
     * background or colour is fetched again.
     */
    private boolean onChangeRouteInfo(MapThemeResources routeDetailBaseModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId != 50) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
    }

    /**
     * Only a whole-object change (field 0) of the mute-state model counts; any other field id is
     * ignored.
     */
    private boolean onChangeAlertState(AlertMuteViewModel alertMuteViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Reached through observer slot 2, which executeBindings registers on the currently selected
     * alert.
     */
    private boolean onChangeSelectedAlert(AlertViewModel alertViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.resolverBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }
        this.resolverBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.resolverBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (32 == variableId) {
            setAlertViewModel((AlertListViewModel) variable);
            handled = true;
        } else if (956 == variableId) {
            setRouteInfo((MapThemeResources) variable);
            handled = true;
        } else if (49 == variableId) {
            setAlertState((AlertMuteViewModel) variable);
            handled = true;
        } else if (974 == variableId) {
            this.progress = (Float) variable;
            handled = true;
        } else if (36 != variableId) {
            return false;
        } else {
            setAlertStatus((AlertLayoutHelper) variable);
            handled = true;
        }
        return handled;
    }

    @Override
    public final void setAlertViewModel(AlertListViewModel alertListViewModel) {
        // Observer slot 0 routes property changes of this model to onFieldChange with localFieldId
        // 0.
        updateRegistration(0, alertListViewModel);
        this.alertViewModel = alertListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void setAlertStatus(AlertLayoutHelper alertLayoutHelper) {
        // The layout helper is not observed; it is only pushed to the child when this setter is
        // called again.
        this.alertStatus = alertLayoutHelper;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void setProgress(float progress2) {
        this.progress = progress2;
    }

    @Override
    public final void setAlertState(AlertMuteViewModel alertMuteViewModel) {
        updateRegistration(3, alertMuteViewModel);
        this.alertState = alertMuteViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final void setRouteInfo(MapThemeResources mapThemeResources) {
        updateRegistration(1, mapThemeResources);
        this.routeInfo = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override // app.listeners.PositionClickListener.ClickCallback
    public final void onItemClick(int position) {
        AlertListViewModel alertListViewModel = this.alertViewModel;
        if (alertListViewModel != null) {
            alertListViewModel.activate();
        }
    }

    @Override // app.listeners.PositionExecutable.ExecuteCallback
    public final void onExecute(int position) {
        if (position != 2) {
            if (position == 3) {
                AlertListViewModel alertListViewModel = this.alertViewModel;
                if (alertListViewModel != null) {
                    alertListViewModel.selectPrevious();
                }
            }
        } else {
            AlertListViewModel alertListViewModel2 = this.alertViewModel;
            if (alertListViewModel2 != null) {
                alertListViewModel2.selectNext();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeAlertViewModel((AlertListViewModel) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeRouteInfo((MapThemeResources) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeSelectedAlert((AlertViewModel) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeAlertState((AlertMuteViewModel) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlertListViewModel alertListViewModel = this.alertViewModel;
        MapThemeResources resourceManager = this.routeInfo;
        AlertMuteViewModel alertMuteViewModel = this.alertState;
        AlertLayoutHelper alertLayoutHelper = this.alertStatus;
        AlertViewModel alertViewModel;
        float paddingRight;
        // 1093 is 1024|64|4|1, and 1029 (1024|4|1) re-reads the selected alert. The selected alert
        // is registered in slot 2 each time it is read, so changes inside it set bit 4.
        if ((flags & 1093) != 0) {
            if ((flags & 1029) != 0) {
                if (alertListViewModel != null) {
                    alertViewModel = alertListViewModel.getSelectedAlert();
                } else {
                    alertViewModel = null;
                }
                updateRegistration(2, alertViewModel);
            } else {
                alertViewModel = null;
            }
            long countFlags = flags & 1089;
            if (countFlags != 0) {
                // With no list model the count is 0, so the padding becomes 0.
                int alertCount = alertListViewModel != null ? alertListViewModel.getVisibleCount() : 0;
                // The thumbnail bar is only shown when several alerts are listed
                boolean hasSeveralAlerts = alertCount > 1;
                if (countFlags != 0) {
                    flags |= hasSeveralAlerts ? 4096L : 2048L;
                }
                if (hasSeveralAlerts) {
                    // For example, a count of 3 gives the thumbnail bar width dimension, while 1
                    // or 0 gives 0.
                    paddingRight = this.leftPanel.getResources().getDimension(R.dimen.alert_thumbnail_bar_width);
                } else {
                    paddingRight = 0.0f;
                }
            } else {
                paddingRight = 0.0f;
            }
        } else {
            alertViewModel = null;
            paddingRight = 0.0f;
        }
        Drawable panelBackground;
        int outerColor;
        Drawable leftPanelBackground;
        if ((flags & 1922) != 0) {
            // Each theme value is fetched only when its own field bit, the theme bit or the full
            // bit is set. Without a theme the value falls back to null or 0.
            panelBackground = (flags & 1282) != 0 && resourceManager != null ? resourceManager.getAlertPanelBackground() : null;
            outerColor = (flags & 1538) != 0 && resourceManager != null ? resourceManager.getAlertPanelOuterColor() : 0;
            leftPanelBackground = (flags & 1154) != 0 && resourceManager != null ? resourceManager.getAlertLeftPanelBackground() : null;
        } else {
            leftPanelBackground = null;
            panelBackground = null;
            outerColor = 0;
        }
        long alertStateFlags = flags & 1032;
        long alertStatusFlags = flags & 1056;
        if ((flags & 1154) != 0) {
            this.leftPanel.setBackground(leftPanelBackground);
        }
        if ((flags & 1089) != 0) {
            ViewPaddingBinding.setRoundedPaddingRight(this.leftPanel, paddingRight);
        }
        if ((flags & 1282) != 0) {
            this.alertPanel.setBackground(panelBackground);
        }
        // Listeners are wired only on a full rebind, because the callbacks are final and never
        // need replacing.
        if ((flags & 1024) != 0) {
            this.alertPanel.setOnClickListener(this.clickListener);
            SwipeBinder.attachVerticalSwipes(this.alertPanel, this.selectPreviousCallback, this.selectNextCallback);
        }
        if (alertStatusFlags != 0) {
            this.resolverBinding.setFavoriteViewModel(alertLayoutHelper);
        }
        if (alertStateFlags != 0) {
            this.resolverBinding.setAlertState(alertMuteViewModel);
        }
        if ((flags & 1029) != 0) {
            this.resolverBinding.setAlertViewModel(alertViewModel);
        }
        if ((flags & 1026) != 0) {
            this.resolverBinding.setColorTheme(resourceManager);
        }
        if ((flags & 1538) != 0) {
            // The colour integer becomes a drawable; with no theme it is 0.
            ViewBindingAdapter.setBackground(this.outerView, Converters.convertColorToDrawable(outerColor));
        }
        // Runs the child's pending bindings in the same pass, right after its new values were set,
        // so it never draws with stale inputs.
        ViewDataBinding.executeBindingsOn(this.resolverBinding);
    }
}
