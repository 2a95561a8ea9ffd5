/*
 * Callbacks from a SearchEngine: a failure reason, or a result list with its quality. The engine
 * argument identifies the reporter, which FallbackSearchEngine relies on.
 */
package com.fenlerix.coyote.maps.services.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;

import java.util.List;

public interface SearchListener {
    void onError(SearchEngine engine, SearchErrorCode reason);
    void onResults(SearchEngine engine, List<SearchResult> results, SearchResultQuality quality);
}
