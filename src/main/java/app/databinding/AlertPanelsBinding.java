/*
 * Binds a ConstraintLayout that includes four alert panel layouts and passes the parent's five
 * variables on to each included binding. Setters and observed-object callbacks OR bits into
 * dirtyFlags under the object lock. executeBindings takes and clears those bits and forwards only
 * the changed values to the child bindings. It sets each panel root's visibility from the layout
 * helper's templateVisibility for the view model's current template, then runs the children's own
 * pending bindings. Bit 64 marks a full rebind and appears in every mask, so every block runs
 * after invalidateAll.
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

public final class AlertPanelsBinding extends FavoriteEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private final AlertItemBindingBase noExtraPanel;
    private final AlertBinding3 extraPanel;
    private final AlertViewBinding2 avgSpeedPanel;
    private final AlertViewBinding noExtraBarPanel;
    private long dirtyFlags;

    static {
        // Five binding slots: index 0 is the root ConstraintLayout, which includes four layouts.
        // Each layout's name, target index (1 to 4) and layout resource sit at the same position
        // in the three arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"alert_panel_no_extra_mobile", "alert_panel_extra_mobile", "alert_panel_avg_speed_mobile", "alert_no_extra_bar_mobile"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.alert_panel_no_extra_mobile, R.layout.alert_panel_extra_mobile, R.layout.alert_panel_avg_speed_mobile, R.layout.alert_no_extra_bar_mobile});
    }

    public AlertPanelsBinding(DataBindingComponent component, View root) {
        // mapBindings walks the root view and fills a five-entry array using sIncludes; the
        // private constructor then picks the entries out by index with matching casts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, null));
    }

    private AlertPanelsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        // All bits are set until invalidateAll, called last, narrows the flags to the full-rebind
        // bit 64.
        this.dirtyFlags = -1;
        this.noExtraPanel = (AlertItemBindingBase) bindings[1];
        // Each included binding is registered with setContainedBinding as a child of this one.
        setContainedBinding(this.noExtraPanel);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.extraPanel = (AlertBinding3) bindings[2];
        setContainedBinding(this.extraPanel);
        this.avgSpeedPanel = (AlertViewBinding2) bindings[3];
        setContainedBinding(this.avgSpeedPanel);
        this.noExtraBarPanel = (AlertViewBinding) bindings[4];
        setContainedBinding(this.noExtraBarPanel);
        root.setTag(BindingTags.dataBinding, this);
        // This call must come after all four panel fields are assigned, because invalidateAll also
        // calls invalidateAll on each child.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The binding's own flags are read under the lock; then each child is asked, so pending
        // work in any included panel also counts.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.noExtraPanel.hasPendingBindings()) {
            return true;
        }
        if (this.extraPanel.hasPendingBindings()) {
            return true;
        }
        if (this.avgSpeedPanel.hasPendingBindings()) {
            return true;
        }
        if (this.noExtraBarPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is the full-rebind bit and every mask in executeBindings contains it. The
            // children are invalidated as well before requestRebind schedules the pass.
            this.dirtyFlags = 64;
        }
        this.noExtraPanel.invalidateAll();
        this.extraPanel.invalidateAll();
        this.avgSpeedPanel.invalidateAll();
        this.noExtraBarPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeColorTheme((MapThemeResources) object, fieldId);
            case 1:
                return this.onChangeAlertViewModel((AlertViewModel) object, fieldId);
            case 2:
                return this.onChangeAlertViewModelState((AlertMuteViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeColorTheme(MapThemeResources colorTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * A change of the whole object sets bit 2. Property 208 sets bit 32, which only feeds the
     * template visibility blocks (mask 0x72), not the forwarding of the view model to the panels
     * (mask 0x42).
     */
    private boolean onChangeAlertViewModel(AlertViewModel alertViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (fieldId == 208) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean onChangeAlertViewModelState(AlertMuteViewModel alertViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.noExtraPanel.setLifecycleOwner(owner);
        this.extraPanel.setLifecycleOwner(owner);
        this.avgSpeedPanel.setLifecycleOwner(owner);
        this.noExtraBarPanel.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Unknown ids return false, so the caller learns the variable does not belong to this
        // layout. For id 405 the Boolean is unboxed, so a null value throws NullPointerException.
        if (956 == variableId)
            setColorTheme((MapThemeResources) object);
        else if (61 == variableId)
            setAlertViewModel((AlertViewModel) object);
        else if (49 == variableId)
            setAlertState((AlertMuteViewModel) object);
        else if (405 == variableId)
            setEditable((Boolean) object);
        else {
            if (36 != variableId)
                return false;
            setFavoriteViewModel((AlertLayoutHelper) object);
        }
        return true;
    }

    @Override
    public final void setColorTheme(MapThemeResources value) {
        // updateRegistration moves the slot-0 observer to the new theme, so its later changes
        // arrive in onFieldChange. The value is then stored, bit 1 is set, and a change is
        // announced with id 956, the same id that setVariable dispatches on.
        this.updateRegistration(0, value);
        this.colorTheme = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    public final void setAlertViewModel(AlertViewModel value) {
        this.updateRegistration(1, value);
        this.alertViewModel = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    @Override
    public final void setAlertState(AlertMuteViewModel value) {
        this.updateRegistration(2, value);
        this.alertViewModelState = value;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(49);
        this.requestRebind();
    }

    @Override
    public final void setEditable(boolean value) {
        // editable and favoriteViewModel are stored without registration, so changes inside them
        // are not observed. Only calling the setter again marks bit 8 or bit 16.
        this.editable = value;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(405);
        this.requestRebind();
    }

    @Override
    public final void setFavoriteViewModel(AlertLayoutHelper value) {
        this.favoriteViewModel = value;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(36);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyState;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyState = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MapThemeResources theme = this.colorTheme;
        AlertViewModel alertViewModel = this.alertViewModel;
        AlertMuteViewModel muteViewModel = this.alertViewModelState;
        boolean alertViewModelState = this.editable;
        AlertLayoutHelper alertStateUi = this.favoriteViewModel;
        // The visibilities default to 0 (View.VISIBLE). If the layout helper is null, all four
        // panels end up visible whenever the 0x72 block applies them.
        int noExtraBarVisibility = 0;
        int noExtraVisibility = 0;
        int withExtraVisibility = 0;
        int avgSpeedVisibility = 0;
        TemplateDisplay display = null;
        // 0x72 is bits 2, 16, 32 and 64: the view model object, its property 208, the layout
        // helper, or a full rebind. display stays null when there is no view model, and is passed
        // to templateVisibility as it is.
        if ((0x72L & dirtyState) != 0L) {
            if (alertViewModel != null) {
                display = alertViewModel.getTemplate();
            }
            if (alertStateUi != null) {
                noExtraBarVisibility = alertStateUi.templateVisibility(TemplateDisplay.NO_EXTRA_BAR, display);
                noExtraVisibility = alertStateUi.templateVisibility(TemplateDisplay.NO_EXTRA, display);
                withExtraVisibility = alertStateUi.templateVisibility(TemplateDisplay.WITH_EXTRA, display);
                avgSpeedVisibility = alertStateUi.templateVisibility(TemplateDisplay.AVG_SPEED, display);
            }
        }
        // 0x44 is the mute view model (bit 4) or a full rebind. Each child receives the same value
        // through a setter with its own name.
        if ((0x44L & dirtyState) != 0L) {
            this.noExtraPanel.setAlertState(muteViewModel);
            this.extraPanel.setMuteViewModel(muteViewModel);
            this.avgSpeedPanel.setAlertPresenter(muteViewModel);
            this.noExtraBarPanel.setAlertStatus(muteViewModel);
        }
        // 0x50 is the layout helper (bit 16) or a full rebind.
        if ((0x50L & dirtyState) != 0L) {
            this.noExtraPanel.setSecondaryAlert(alertStateUi);
            this.extraPanel.setLayoutHelper(alertStateUi);
            this.avgSpeedPanel.setAlertInfo(alertStateUi);
            this.noExtraBarPanel.setAlertState(alertStateUi);
        }
        // 0x42 is the alert view model object (bit 2) or a full rebind; a change of its property
        // 208 alone does not re-send it.
        if ((dirtyState & 0x42L) != 0L) {
            this.noExtraPanel.setAlertViewModel(alertViewModel);
            this.extraPanel.setAlertViewModel(alertViewModel);
            this.avgSpeedPanel.setAlertViewModel(alertViewModel);
            this.noExtraBarPanel.setAlertViewModel(alertViewModel);
        }
        // 0x41 is the theme (bit 1) or a full rebind.
        if ((dirtyState & 0x41) != 0L) {
            this.noExtraPanel.setAlert(theme);
            this.extraPanel.setThemeResources(theme);
            this.avgSpeedPanel.setAlertModel(theme);
            this.noExtraBarPanel.setViewModel(theme);
        }
        // 0x48 is the editable flag (bit 8) or a full rebind; it goes to three of the four panels.
        if ((dirtyState & 0x48L) != 0L) {
            this.noExtraPanel.setHighlighted(alertViewModelState);
            this.extraPanel.setVisible(alertViewModelState);
            this.avgSpeedPanel.setDisplayed(alertViewModelState);
        }
        // This block uses the same mask as the block that computes the visibilities, so the values
        // applied here were computed in this pass.
        if ((dirtyState & 0x72L) != 0L) {
            this.noExtraPanel.getRoot().setVisibility(noExtraVisibility);
            this.extraPanel.getRoot().setVisibility(withExtraVisibility);
            this.avgSpeedPanel.getRoot().setVisibility(avgSpeedVisibility);
            this.noExtraBarPanel.getRoot().setVisibility(noExtraBarVisibility);
        }
        // Runs each included binding's pending work in this same pass, after the new values have
        // been handed to it.
        ViewDataBinding.executeBindingsOn(this.noExtraPanel);
        ViewDataBinding.executeBindingsOn(this.extraPanel);
        ViewDataBinding.executeBindingsOn(this.avgSpeedPanel);
        ViewDataBinding.executeBindingsOn(this.noExtraBarPanel);
    }
}
