package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.services.search.SearchResult;

/**
 * Implemented by whoever handles taps and long presses on a result row.
 */
public interface SearchResultViewModel$SearchResultViewModelListener {
    void onResultSelected(SearchResult result);
    void onResultLongPressed(SearchResult result);
}
