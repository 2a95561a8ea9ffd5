/*
 * Searcher that serves the destination history instead of querying an engine. Results always come
 * from DestinationHistoryService, the state is always RESULTS, and there is never an error,
 * degraded flag or query text. search ignores its arguments and only tells the listener, if one is
 * set, that state and results changed so it rereads getResults.
 */
package com.fenlerix.coyote.maps.services.search;

import com.fenlerix.coyote.maps.model.search.SearchModel;
import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

public class HistorySearcher implements Searcher {
    private ASearchListener listener;
    private DestinationHistoryService history;

    public HistorySearcher(DestinationHistoryService history) {
        this.history = history;
    }

    @Override
    public SearchErrorCode getError() {
        return null;
    }

    @Override
    public String getQuery() {
        return "";
    }

    @Override
    public void cancel() {}

    @Override
    public List<SearchResult> getResults() {
        // Asks the history service on every call instead of caching, so destinations added since
        // the last search are included.
        return history.getHistory();
    }

    @Override
    public SearchPageModel.SearchType getType() {
        return SearchPageModel.SearchType.HISTORY;
    }

    @Override
    public SearchPageModel.SearchState getState() {
        return SearchPageModel.SearchState.RESULTS;
    }

    @Override
    public boolean hasDegradedResults() {
        return false;
    }

    @Override
    public void setListener(ASearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void search(SearchModel model, boolean forceSearch) {
        if (listener != null) {
            listener.onStateChanged(SearchPageModel.SearchState.RESULTS);
            listener.onResultsChanged();
        }
    }
}
