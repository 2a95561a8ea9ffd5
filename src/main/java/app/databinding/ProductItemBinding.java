/*
 * Base for a binding with two variables, theme resources and a drawer view model, whose setters
 * each concrete binding implements; the 2 gives ViewDataBinding two observer slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import viewmodel.DrawerViewModel;

public abstract class ProductItemBinding extends ViewDataBinding {

    protected MapThemeResources viewModel;
    protected DrawerViewModel item;

    public abstract void setViewModel(MapThemeResources viewModel);

    public abstract void setItem(DrawerViewModel item);

    protected ProductItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 2);
    }
}
