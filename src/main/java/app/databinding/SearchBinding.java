/*
 * Exposes a search screen's views as public final fields: icon, texts, result list, search bar,
 * empty text and layout sections. It also holds three protected variables that concrete bindings
 * set through the abstract setters. The constructor passes 3 to ViewDataBinding as the number of
 * observer slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.navigation.views.search.SearchBar;
import search.ui.SearchItemBinderHolder;
import app.models.SearchPresenter;
import alert.MapThemeResources;

public abstract class SearchBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ListView resultsList;
    public final SearchBar searchBar;
    public final TextView emptyText;
    public final FrameLayout container;
    public final LinearLayout header;
    public final LinearLayout footer;

    protected MapThemeResources viewModel;
    protected SearchPresenter presenter;
    protected SearchItemBinderHolder searchModel;

    public abstract void setViewModel(MapThemeResources viewModel);

    public abstract void setPresenter(SearchPresenter presenter);

    public abstract void setSearchModel(SearchItemBinderHolder searchModel);

    /**
     * The views arrive already found, in parameter order, so this class stores them without any
     * lookup of its own.
     */
    protected SearchBinding(Object bindingComponent, View root, ImageView icon, TextView title, TextView subtitle, ListView resultsList, SearchBar searchBar, TextView emptyText, FrameLayout container, LinearLayout header, LinearLayout footer) {
        super(bindingComponent, root, 3);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.resultsList = resultsList;
        this.searchBar = searchBar;
        this.emptyText = emptyText;
        this.container = container;
        this.header = header;
        this.footer = footer;
    }
}
