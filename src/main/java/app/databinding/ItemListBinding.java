/*
 * Declares the binding contract for a layout that shows a list of item view models under a parent
 * view model; subclasses implement the three setters, and the superclass is told of two observed
 * local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import alert.MapThemeResources;
import alert.icon.DrasaTroItemViewModel;
import alert.icon.DrasaTroViewModel;

public abstract class ItemListBinding extends ViewDataBinding {
    protected List<DrasaTroItemViewModel> items;
    protected DrasaTroViewModel viewModel;

    protected ItemListBinding(Object obj, View view) {
        super(obj, view, 2);
    }

    public abstract void setViewModel(DrasaTroViewModel drasaTroViewModel);

    public abstract void setDetailModel(MapThemeResources mapThemeResources);

    public abstract void setItems(List<DrasaTroItemViewModel> list);
}
