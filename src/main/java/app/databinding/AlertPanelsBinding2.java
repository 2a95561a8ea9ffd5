/*
 * Drives four included alert panel layouts from one binding, handing each the color theme, the
 * alert view model, the mute view model and the AlertLayoutHelper. Each child's root visibility
 * comes from the helper's templateVisibility for the alert's template. Setters and observed
 * objects only set bits in mDirtyFlags; executeBindings copies and clears them, pushes the values
 * whose bits are set, then runs each child's pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner likewise reach all four children.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import app.binding.BindingTags;

import com.fenlerix.android.R;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay;

public final class AlertPanelsBinding2 extends FavoriteEditBinding {
    /**
     * Root index 0 includes four layouts as binding indices 1 to 4: the no-extra panel, the extra
     * panel, the average-speed panel and the no-extra bar, stored by the constructor in
     * mboundView6, mboundView2, mboundView3 and mboundView4 in that order.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Bits: 1 theme (slot 0), 2 alert view model as a whole (slot 1), 4 mute view model (slot 2),
     * 16 helper setter, 32 alert view model property 208, 64 invalidateAll.
     */
    private long mDirtyFlags;
    private final AlertBinding3 mboundView2;
    private final AlertViewBinding2 mboundView3;
    private final AlertViewBinding mboundView4;
    private final AlertItemBindingBase mboundView6;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"alert_panel_no_extra_mobile", "alert_panel_extra_mobile", "alert_panel_avg_speed_mobile", "alert_no_extra_bar_mobile"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.alert_panel_no_extra_mobile, R.layout.alert_panel_extra_mobile, R.layout.alert_panel_avg_speed_mobile, R.layout.alert_no_extra_bar_mobile});
    }

    public AlertPanelsBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, null));
    }

    private AlertPanelsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view);
        this.mDirtyFlags = -1;
        // mapBindings fills index 0 with the root ConstraintLayout and 1 to 4 with the child
        // bindings; setContainedBinding links each child to this binding as its container.
        this.mboundView6 = (AlertItemBindingBase) bindings[1];
        setContainedBinding(this.mboundView6);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.mboundView2 = (AlertBinding3) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (AlertViewBinding2) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (AlertViewBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    /**
     * Pending work in any of the four children also counts, since their bindings are run from this
     * binding's executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; bit 64 is in every mask of executeBindings, so all values
            // are re-applied, and each child is invalidated as well.
            this.mDirtyFlags = 64;
        }
        this.mboundView6.invalidateAll();
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 is the theme, slot 1 the alert view model and slot 2 the mute view model. Field id 0
     * marks a whole-object change; the alert view model also reports property 208 on bit 32, which
     * re-runs only the template visibility. Other ids return false and cause no rebind.
     */
    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                AlertMuteViewModel alertMuteViewModel = (AlertMuteViewModel) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            AlertViewModel alertViewModel = (AlertViewModel) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
            } else if (i2 != 208) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
            }
            return true;
        }
        MapThemeResources mapThemeResources = (MapThemeResources) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * The owner is passed to all four children so LiveData bound inside them is observed with the
     * same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes variable ids to setters; 405 stores editable directly without setting any bit or
     * requesting a rebind, and unknown ids return false.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (956 == i) {
            setColorTheme((MapThemeResources) obj);
        } else if (61 == i) {
            setAlertViewModel((AlertViewModel) obj);
        } else if (49 == i) {
            setAlertState((AlertMuteViewModel) obj);
        } else if (405 == i) {
            this.editable = (Boolean) obj;
        } else if (36 != i) {
            return false;
        } else {
            setFavoriteViewModel((AlertLayoutHelper) obj);
        }
        return true;
    }

    /**
     * The helper is not registered for notifications, so only assigning a new helper (bit 16)
     * updates the children and the panel visibilities.
     */
    @Override
    public final void setFavoriteViewModel(AlertLayoutHelper alertLayoutHelper) {
        this.favoriteViewModel = alertLayoutHelper;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void setAlertState(AlertMuteViewModel alertMuteViewModel) {
        // updateRegistration moves observation to the new object before it is stored, so its later
        // notifications arrive as slot 2.
        updateRegistration(2, alertMuteViewModel);
        this.alertViewModelState = alertMuteViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final void setAlertViewModel(AlertViewModel alertViewModel) {
        updateRegistration(1, alertViewModel);
        this.alertViewModel = alertViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final void setColorTheme(MapThemeResources mapThemeResources) {
        updateRegistration(0, mapThemeResources);
        this.colorTheme = mapThemeResources;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MapThemeResources colorTheme = this.colorTheme;
        AlertViewModel alertViewModel = this.alertViewModel;
        AlertMuteViewModel alertViewModelState = this.alertViewModelState;
        TemplateDisplay template = null;
        AlertLayoutHelper favoriteViewModel = this.favoriteViewModel;
        long colorThemeFlags = 0x41L & dirtyFlags;
        // 0x72 is bits 2, 16, 32 and 64: a new alert view model, a new helper, property 208 or a
        // full rebind each recompute all four visibilities.
        long visibilityFlags = 0x72L & dirtyFlags;
        int noExtraVisibility = 0;
        int withExtraVisibility;
        int avgSpeedVisibility;
        int noExtraBarVisibility;
        if (visibilityFlags != 0L) {
            if (alertViewModel != null) {
                // A null alert view model leaves template null, and that null is still passed to
                // templateVisibility.
                template = alertViewModel.getTemplate();
            }
            if (favoriteViewModel != null) {
                noExtraBarVisibility = favoriteViewModel.templateVisibility(TemplateDisplay.NO_EXTRA_BAR, template);
                noExtraVisibility = favoriteViewModel.templateVisibility(TemplateDisplay.NO_EXTRA, template);
                withExtraVisibility = favoriteViewModel.templateVisibility(TemplateDisplay.WITH_EXTRA, template);
                avgSpeedVisibility = favoriteViewModel.templateVisibility(TemplateDisplay.AVG_SPEED, template);
            } else {
                // Without a helper each visibility stays 0, which is View.VISIBLE, so all four
                // panels are shown.
                avgSpeedVisibility = 0;
                noExtraBarVisibility = 0;
                withExtraVisibility = 0;
            }
        } else {
            avgSpeedVisibility = 0;
            noExtraBarVisibility = 0;
            withExtraVisibility = 0;
        }
        if ((0x44L & dirtyFlags) != 0L) {
            this.mboundView6.setAlertState(alertViewModelState);
            this.mboundView2.setMuteViewModel(alertViewModelState);
            this.mboundView3.setAlertPresenter(alertViewModelState);
            this.mboundView4.setAlertStatus(alertViewModelState);
        }
        if ((0x50L & dirtyFlags) != 0L) {
            this.mboundView6.setSecondaryAlert(favoriteViewModel);
            this.mboundView2.setLayoutHelper(favoriteViewModel);
            this.mboundView3.setAlertInfo(favoriteViewModel);
            this.mboundView4.setAlertState(favoriteViewModel);
        }
        // Property 208 alone gives flags 0x20, which pass 0x72 but fail 0x44, 0x50, 0x42 and 0x41,
        // so only the visibilities change and the children are not handed the alert view model
        // again.
        if ((dirtyFlags & 0x42L) != 0L) {
            this.mboundView6.setAlertViewModel(alertViewModel);
            this.mboundView2.setAlertViewModel(alertViewModel);
            this.mboundView3.setAlertViewModel(alertViewModel);
            this.mboundView4.setAlertViewModel(alertViewModel);
        }
        if (colorThemeFlags != 0L) {
            this.mboundView6.setAlert(colorTheme);
            this.mboundView2.setThemeResources(colorTheme);
            this.mboundView3.setAlertModel(colorTheme);
            this.mboundView4.setViewModel(colorTheme);
        }
        // only the panel matching the alert's template is shown
        if (visibilityFlags != 0L) {
            this.mboundView6.getRoot().setVisibility(noExtraVisibility);
            this.mboundView2.getRoot().setVisibility(withExtraVisibility);
            this.mboundView3.getRoot().setVisibility(avgSpeedVisibility);
            this.mboundView4.getRoot().setVisibility(noExtraBarVisibility);
        }
        // Runs each child's pending bindings in this same pass, after the values and visibilities
        // above were set on them.
        ViewDataBinding.executeBindingsOn(this.mboundView6);
        ViewDataBinding.executeBindingsOn(this.mboundView2);
        ViewDataBinding.executeBindingsOn(this.mboundView3);
        ViewDataBinding.executeBindingsOn(this.mboundView4);
    }

    @Override
    public final void setEditable(boolean z) {
        this.editable = z;
    }
}
