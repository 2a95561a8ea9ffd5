/*
 * Declares a binding for a layout with a RecyclerView and a TextView; subclasses decide how a
 * FavoritesListViewModel and a MapThemeResources theme are stored and applied.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alert.MapThemeResources;
import app.favorites.ui.FavoritesListViewModel;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public final RecyclerView recycler;
    public final TextView textView;
    protected FavoritesListViewModel listData;
    protected MapThemeResources speedData;

    protected RecyclerTextBinding(Object object, View view, RecyclerView recyclerView, TextView textView) {
        // Two observable slots are reserved for the subclass's registrations.
        super(object, view, 2);
        this.recycler = recyclerView;
        this.textView = textView;
    }

    public abstract void setListData(FavoritesListViewModel favoritesListViewModel);

    public abstract void setSpeedData(MapThemeResources mapThemeResources);

}
