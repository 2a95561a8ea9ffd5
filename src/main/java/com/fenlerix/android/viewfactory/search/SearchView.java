/*
 * Pairs a container with a search bar component, both set once in the constructor. Only the search
 * bar is exposed through a getter.
 */
package com.fenlerix.android.viewfactory.search;

import android.view.ViewGroup;

import com.fenlerix.android.jump.view.component.SearchBar;

public class SearchView {
    private ViewGroup container;
    private SearchBar searchBar;

    public SearchView(ViewGroup container, SearchBar searchBar) {
        this.container = container;
        this.searchBar = searchBar;
    }

    public final SearchBar getSearchBar() {
        return searchBar;
    }
}
