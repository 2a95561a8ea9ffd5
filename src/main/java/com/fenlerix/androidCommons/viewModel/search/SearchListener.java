package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;

import java.util.List;

/**
 * Used to notify about {@link SearchEngine} results changes.
 */
public interface SearchListener {

    /**
     * Called when new results are available.
     *
     * @param engine        reference to the {@link SearchEngine} sending the results
     * @param results       The results
     * @param resultQuality The quality of the results
     */
    void onResults(SearchEngine engine, List<SearchResult> results, SearchResultQuality resultQuality);

    /**
     * Called when the search fails.
     */
    void onError(SearchEngine engine, SearchErrorCode errorCode);
}
