package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

/**
 * Provides access to navigation history.<br>
 */
public interface DestinationHistoryService {
    
    /**
     * Returns history as a list of search results.
     */
    List<SearchResult> getHistory();

    /**
     * Adds a result to the history.
     * 
     * @param result result to add
     */
    void addToHistory(SearchResult result);
}
