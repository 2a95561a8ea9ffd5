package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.models.SearchResultItem;

/**
 * A search suggestion row: its icon, name and secondary line inside the row layout. Subclasses
 * bind routeItem and theme through the two setters.
 */
public abstract class RoutesListItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView nameTextView;
    public final TextView secondaryTextView;
    public final LinearLayout rowLayout;
    protected SearchResultItem routeItem;
    protected MapThemeResources theme;

    protected RoutesListItemBinding(Object bindingComponent, View root, ImageView iconView, TextView nameTextView,
                                    TextView secondaryTextView, LinearLayout rowLayout) {
        // Two observable slots: the item and the theme.
        super(bindingComponent, root, 2);
        this.iconView = iconView;
        this.nameTextView = nameTextView;
        this.secondaryTextView = secondaryTextView;
        this.rowLayout = rowLayout;
    }

    public abstract void setRouteItem(SearchResultItem routeItem);

    public abstract void setViewModel(MapThemeResources viewModel);
}
