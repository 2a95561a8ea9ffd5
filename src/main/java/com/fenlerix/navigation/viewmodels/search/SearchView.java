/*
 * Holds the search bar given at construction so it can be fetched later; the parent view group
 * argument is not stored.
 */
package com.fenlerix.navigation.viewmodels.search;

import android.view.ViewGroup;

import com.fenlerix.navigation.views.search.SearchBar;

/**
 * Composite View displayed in Search Layout.
 * 
 *
 */
public class SearchView {
    private SearchBar searchBar;
    
    public SearchView(ViewGroup parentView, SearchBar searchBar) {
        this.searchBar = searchBar;
    }
    
    public SearchBar getSearchBar() {
        return searchBar;
    }
}
