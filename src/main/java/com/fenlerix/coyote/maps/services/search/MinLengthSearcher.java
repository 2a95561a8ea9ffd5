/*
 * Chooses between two searchers by query length. Queries of at least minLength characters, and any
 * forced search, go to longQuerySearcher; shorter ones go to shortQuerySearcher. search records
 * the query and the force flag, and every getter and cancel repeats the same choice, so each reads
 * the searcher that handled the last search. Both searchers share one listener.
 */
package com.fenlerix.coyote.maps.services.search;

import com.fenlerix.coyote.maps.model.search.SearchModel;
import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

public class MinLengthSearcher implements Searcher {
    private Searcher longQuerySearcher;
    private Searcher shortQuerySearcher;
    private int minLength;
    private String query = "";
    /**
     * Starts false with an empty query, so before any search the short searcher is chosen whenever
     * minLength is above zero.
     */
    private boolean forceSearch = false;

    public MinLengthSearcher(Searcher longQuerySearcher, Searcher shortQuerySearcher, int minLength) {
        this.longQuerySearcher = longQuerySearcher;
        this.shortQuerySearcher = shortQuerySearcher;
        this.minLength = minLength;
    }

    private Searcher selectSearcher() {
        // Example with minLength 3: "pa" goes to the short searcher unless forced, and "par" goes
        // to the long one.
        return forceSearch || query.length() >= minLength ? longQuerySearcher : shortQuerySearcher;
    }

    @Override
    public SearchErrorCode getError() {
        return selectSearcher().getError();
    }

    @Override
    public String getQuery() {
        return this.query;
    }

    @Override
    public void cancel() {
        // Only the searcher chosen by the last search is cancelled.
        selectSearcher().cancel();
    }

    @Override
    public List<SearchResult> getResults() {
        return selectSearcher().getResults();
    }

    @Override
    public SearchPageModel.SearchType getType() {
        return selectSearcher().getType();
    }

    @Override
    public SearchPageModel.SearchState getState() {
        return selectSearcher().getState();
    }

    @Override
    public boolean hasDegradedResults() {
        return selectSearcher().hasDegradedResults();
    }

    @Override
    public void setListener(ASearchListener listener) {
        // Both searchers get the listener, because a later search may switch to either one.
        this.longQuerySearcher.setListener(listener);
        this.shortQuerySearcher.setListener(listener);
    }

    @Override
    public void search(SearchModel search, boolean forceSearch) {
        // Both fields must be stored before selectSearcher reads them. The search text must not be
        // null, because selectSearcher calls length() on it.
        this.query = search.getSearchText();
        this.forceSearch = forceSearch;
        selectSearcher().search(search, forceSearch);
    }
}
