package com.fenlerix.navigation.viewmodels.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.navigation.activities.SearchActivity;

/**
 * Factory for SearchView objects.
 *
 */
public interface SearchViewFactory {
    /**
     * Creates a new Instance of {@link SearchView}
     */
    SearchView createSearchView(SearchActivity searchActivity, DialogService dialogService, DelayedTaskService delayedTaskService, SearchPageViewModel searchPageViewModel);
    /**
     * Creates a new Instance of {@link SearchBarView}
     * @param inflater the inflater used to inflate the view.
     * @param parent the viewGroup parent of the view to create.
     * @param attachToParentView indicate if generated view should be added as a children of the viewgroup {@param parent} last parameter.
     *
     */

    SearchBarView createSearchBarView(LayoutInflater inflater, ViewGroup parent, boolean attachToParentView);
}
