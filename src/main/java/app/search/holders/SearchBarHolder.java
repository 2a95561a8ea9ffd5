/*
 * Holds one search bar given at construction and returns it from getSearchBar, with no setter.
 */
package app.search.holders;

import com.fenlerix.navigation.views.search.SearchBar;

public final class SearchBarHolder {

    public SearchBarHolder(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    private SearchBar searchBar;

    public final SearchBar getSearchBar() {
        return searchBar;
    }
}
