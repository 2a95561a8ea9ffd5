/*
 * Binds a root FrameLayout that includes two child layouts, a PageIndicatorBinding and an
 * AlertBarBinding, and passes three variables into them: a MapThemeResources style provider, a
 * DrasaTroViewModel and an ObservableInt progress. Each setter and each observed change ORs a bit
 * into dirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * pushes only the affected variables into the children. Invalidation, the pending-binding check
 * and the lifecycle owner are all passed on to both children, and every pass ends by running the
 * children's own bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alert.icon.DrasaTroViewModel;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.view.ObservableInt;
import alert.MapThemeResources;

public final class AlertDeclarationsBinding extends PanelBinding {

    /**
     * Three slots: the root view at 0 and the two included layouts at 1 and 2, as registered in
     * the static block. Class initialization fills it before any constructor can pass it to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    private final PageIndicatorBinding declarationBinding;
    private final AlertBarBinding confirmationBinding;
    /**
     * Bits: 1 is the style provider, 2 the view model, 4 progress and 8 full invalidation. It
     * starts at -1 (all bits set), but the constructor's invalidateAll replaces that with 8 before
     * any pass runs.
     */
    private long dirtyFlags = -1L;

    public AlertDeclarationsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a three-element array from the view tree using includedLayouts. The
        // private constructor then casts each slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, null));
    }

    private AlertDeclarationsBinding(DataBindingComponent bindingComponent, View view, Object[] notNullObjectArray) {
        super(bindingComponent, view);

        // setContainedBinding links each included binding to this one as its container.
        PageIndicatorBinding _binding = (PageIndicatorBinding)notNullObjectArray[1];
        declarationBinding = _binding;
        setContainedBinding(_binding);
        
        ((FrameLayout)notNullObjectArray[0]).setTag(null);
        AlertBarBinding _binding2 = (AlertBarBinding) notNullObjectArray[2];
        confirmationBinding = _binding2;
        setContainedBinding(_binding2);
        
        // Tagging the root with this binding lets a binding lookup on that view return this
        // instance.
        view.setTag(BindingTags.dataBinding, this);
        // Marks everything dirty, so the first pass sets every child variable.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bits are read under the lock. The children are queried after it
        // is released, and a pending change in either child also counts.
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        if(this.declarationBinding.hasPendingBindings()) {
            return true;
        }
        else if(this.confirmationBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 8 alone is enough because every test in
            // executeBindings includes it.
            this.dirtyFlags = 8L;
        }

        // Both children are invalidated before the rebind is requested, so the coming pass also
        // refreshes them.
        this.declarationBinding.invalidateAll();
        this.confirmationBinding.invalidateAll();     
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch(localFieldId) {
            case 0: result = onChangeThemeModel((MapThemeResources)object, fieldId);
                    break;
            case 1: result = onChangeAlertModel((DrasaTroViewModel)object, fieldId);
                    break;
            case 2: result = onChangeConfirmationModel((ObservableInt)object, fieldId);
                    break;
            default: result = false;
                     break;
        }

        return result;
    }

    /**
     * Only fieldId 0 sets the bit and returns true. A notification for any other field of the
     * theme returns false and schedules nothing.
     */
    private boolean onChangeThemeModel(MapThemeResources themeModel, int fieldId) {
        boolean result;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            result = true;
        }
        else {
            result = false;
        }

        return result;
    }

    /**
     * Same rule as the theme handler, using bit 2.
     */
    private boolean onChangeAlertModel(DrasaTroViewModel alertModel, int fieldId) {
        boolean result;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            result = true;
        }
        else {
            result = false;
        }

        return result;
    }

    /**
     * Same rule again, using bit 4 for the progress value.
     */
    private boolean onChangeConfirmationModel(ObservableInt confirmationModel, int fieldId) {
        boolean result;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            result = true;
        }
        else {
            result = false;
        }

        return result;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.declarationBinding.setLifecycleOwner(lifecycleOwner);
        this.confirmationBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean result = true;
        if(956 == variableId)
            this.setStyleProvider((MapThemeResources)object);
        else if(35 == variableId)
            this.setDeclarationViewModel((DrasaTroViewModel)object);
        else if(34 == variableId)
            this.setProgress((ObservableInt)object);
        else
            result = false;

        return result;
    }

    @Override
    public final void setProgress(ObservableInt confirmationModel) {
        // Registering under slot 2 sends later changes of the ObservableInt to
        // onChangeConfirmationModel. The dirty bit is set before requestRebind, so the scheduled
        // pass sees it.
        this.updateRegistration(2, confirmationModel);
        this.progress = confirmationModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final void setDeclarationViewModel(DrasaTroViewModel alertModel) {
        this.updateRegistration(1, alertModel);
        this.declarationViewModel = alertModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public final void setStyleProvider(MapThemeResources themeModel) {
        this.updateRegistration(0, themeModel);
        this.styleProvider = themeModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        // The flags are read and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MapThemeResources accountStatusModel = this.styleProvider;
        DrasaTroViewModel drasaTroViewModel = this.declarationViewModel;
        ObservableInt observableInt = this.progress;

        // Each test combines one variable's bit with the invalidation bit 8. For example, after
        // setProgress alone dirtyFlags is 4, so only 4 & 12 is non-zero and only setViewConfig
        // runs. After invalidateAll it is 8, and all three branches run.
        long dirtyFlagsMask1 = 9L & dirtyFlags;
        long dirtyFlagsMask2 = 10L & dirtyFlags;
        long dirtyFlagsMask3 = 12L;

        if((dirtyFlags & dirtyFlagsMask3) != 0L) {
            declarationBinding.setViewConfig(observableInt);
        }

        if(dirtyFlagsMask2 != 0L) {
            // The view model goes to both children.
            declarationBinding.setPageModel(drasaTroViewModel);
            confirmationBinding.setViewModel(drasaTroViewModel);
        }

        if(dirtyFlagsMask1 != 0L) {
            declarationBinding.setPriceModel(accountStatusModel);
            confirmationBinding.setItemViewModel(accountStatusModel);
        }

        // Runs the children's pending bindings now, within this same pass.
        ViewDataBinding.executeBindingsOn(this.declarationBinding);
        ViewDataBinding.executeBindingsOn(this.confirmationBinding);
    }

    static {
        // Both includes sit under root slot 0 and are bound into slots 1 and 2 from the two listed
        // layouts. The constructor casts those slots to the matching binding types.
        AlertDeclarationsBinding.includedLayouts.setIncludes(0, new String[]{"main_alert_declaration_mobile", "main_alert_declaration_confirmation_mobile"}, new int[]{1, 2}, new int[]{R.layout.main_alert_declaration_mobile, R.layout.main_alert_declaration_confirmation_mobile});
    }
}
