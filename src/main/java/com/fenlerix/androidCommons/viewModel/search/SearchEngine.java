package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.services.search.SearchResultType;

/**
 * SearchEngines are used by the searchers to look up results.
 */
public interface SearchEngine {

    /**
     * Starts a search for the given type of results.
     *
     * @param query      query used to search the results
     * @param listener   listener that will receive the search's results
     * @param resultType expected type of results
     */
    void search(String query, SearchListener listener, SearchResultType resultType);

    /**
     * Starts a search.
     *
     * @param query    query used to search the results
     * @param listener listener that will receive the search's results
     */
    void search(String query, SearchListener listener);

    /**
     * Cancels the pending searches.
     */
    void cancel();
}
