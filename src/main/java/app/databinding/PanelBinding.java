/*
 * Abstract binding with no view fields. It holds a progress ObservableInt, a DrasaTroViewModel and
 * a MapThemeResources model, each with an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import alert.icon.DrasaTroViewModel;

public abstract class PanelBinding extends ViewDataBinding {

    protected com.fenlerix.android.view.ObservableInt progress;
    protected DrasaTroViewModel declarationViewModel;
    protected MapThemeResources styleProvider;

    protected PanelBinding(Object bindingComponent, View root) {
        // Reserves three slots for observing field changes of bound models.
        super(bindingComponent, root, 3);
    }

    public abstract void setProgress(@Nullable com.fenlerix.android.view.ObservableInt progress);

    public abstract void setDeclarationViewModel(@Nullable DrasaTroViewModel drasaTroViewModel);

    public abstract void setStyleProvider(@Nullable MapThemeResources accountStatusModel);
}
