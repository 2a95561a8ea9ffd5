package search.ui;

import alert.MapThemeResources;

/**
 * Holds the item binder used by the search result list.
 */
public final class SearchItemBinderHolder {
    public SearchItemBinder itemBinder;

    public SearchItemBinderHolder(MapThemeResources viewModel) {
        // One binder is created per holder and shared by every item of the list.
        this.itemBinder = new SearchItemBinder(viewModel);
    }
}
