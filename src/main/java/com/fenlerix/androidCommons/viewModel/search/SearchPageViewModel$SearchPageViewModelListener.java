/*
 * Callbacks through which the search page reports back navigation and chosen results to its host.
 */
package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.services.search.SearchResult;

public interface SearchPageViewModel$SearchPageViewModelListener {
	void onBackRequested();
	void onResultSelected(SearchResult result);
	void onResultOptions(SearchResult result);
}
