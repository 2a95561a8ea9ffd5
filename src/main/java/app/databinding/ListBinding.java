/*
 * Abstract data-binding base for a layout with one RecyclerView and three bindable models: a
 * theme, a menu view model and an item binder. Subclasses supply the four setters.
 */
package app.databinding;

import android.view.View;

import alert.MapThemeResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.navigation.menu.MenuViewModel;
import app.menu3.MenuModel;
import menu.MenuItemBinder;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected MapThemeResources viewModel;

    @Bindable
    protected MenuViewModel itemState;

    @Bindable
    protected MenuItemBinder itemModel;

    protected ListBinding(Object object, View root, RecyclerView recyclerView) {
        // The 4 reserves four local observable slots for the subclass's updateRegistration calls.
        super(object, root, 4);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable MapThemeResources viewModel);

    public abstract void setItemState(@Nullable MenuViewModel itemState);
    public abstract void setListModel(@Nullable MenuItemBinder itemModel);
    /**
     * No field in this class holds the MenuModel, so the implementing subclass decides where it is
     * kept.
     */
    public abstract void setListState(@Nullable MenuModel itemViewModel);
}
