package com.fenlerix.android.viewfactory.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerix.android.jump.activity.SearchActivity;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.viewModel.search.SearchPageViewModel;

/**
 * Search view factory.
 */
public interface SearchViewFactory {

    /**
     * Creates the root view of the search view.
     * @param searchActivity root activity
     * @param dialogService dialog service
     * @param searchPageViewModel viewModel
     * @return the root view of the search view
     */
    SearchView createSearchView(SearchActivity searchActivity, DialogService dialogService, SearchPageViewModel searchPageViewModel);

    /**
     * create a new Search bar.
     *
     * @param layoutInflater layout inflater
     * @param container container
     * @return custom search bar
     */
    SearchBarView createSearchBarView(LayoutInflater layoutInflater, ViewGroup container);
}
