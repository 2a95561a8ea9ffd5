/*
 * Callbacks for a delayable search: a result list with its quality on success, or an error code on
 * failure.
 */
package com.fenlerix.coyote.services.search;

import java.util.List;

public interface DelayableSearchRequestListener {
    void onRequestComplete(DelayableSearchService searchService, List<SearchResult> results, SearchResultQuality resultQuality);
    void onRequestFailed(DelayableSearchService searchService, SearchErrorCode errorCode);
}
