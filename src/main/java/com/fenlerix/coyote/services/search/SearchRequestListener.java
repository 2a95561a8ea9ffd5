package com.fenlerix.coyote.services.search;

import java.util.List;

/**
 * Listener to be called on search completion (with success, degraded or failed status).
 */
public interface SearchRequestListener {

    /**
     * Request without error.
     * @param searchService the search service used for the request
     * @param results List of results found
     * @param quality quality of the results
     */
    void onRequestComplete(SearchService searchService, List<SearchResult> results, SearchResultQuality quality);

    /**
     * Search failed.
     * @param searchService the search used for the request
     * @param error Error.
     */
    void onRequestFailed(SearchService searchService, SearchErrorCode error);
}
