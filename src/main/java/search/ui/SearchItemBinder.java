/*
 * Chooses the list item layout for each search result and passes the shared theme resources to it.
 * Suggestions get the suggestion layout and other results the standard one.
 */
package search.ui;

import alert.MapThemeResources;
import app.models.SearchResultItem;

import com.fenlerix.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class SearchItemBinder implements OnItemBind<Object> {
    public final MapThemeResources viewModel;

    @Override
    public final void onItemBind(ItemBinding itemBinding, int i, Object o) {
        MapThemeResources ress = this.viewModel;
        // Every bound item must be a SearchResultItem, because any other type fails this cast.
        SearchResultItem item = (SearchResultItem)o;
        itemBinding.bindExtra(956, ress);
        itemBinding.set(843, item.isSuggestion() ? R.layout.search_suggestion_item_mobile : R.layout.search_item_mobile);
    }

    public SearchItemBinder(MapThemeResources ress) {
        this.viewModel = ress;
    }
}
