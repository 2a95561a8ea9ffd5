/*
 * Search-page source that runs a query from a SearchModel and then exposes the outcome through
 * getters. ASearchListener is told when results or state change so the page can reread them.
 * forceSearch lets MinLengthSearcher bypass its length threshold.
 */
package com.fenlerix.coyote.maps.services.search;

import com.fenlerix.coyote.maps.model.search.SearchModel;
import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

public interface Searcher {
    public interface ASearchListener {
        void onResultsChanged();
        void onStateChanged(SearchPageModel.SearchState state);
    }

    SearchErrorCode getError();
    String getQuery();
    void cancel();
    List<SearchResult> getResults();
    SearchPageModel.SearchType getType();
    SearchPageModel.SearchState getState();
    boolean hasDegradedResults();
    void setListener(ASearchListener listener);
    void search(SearchModel search, boolean forceSearch);
}
