/*
 * Searcher that sends text straight to a SearchEngine as a contact or address search and keeps the
 * outcome for the search page. search resets the error, state, results and quality, notifying the
 * listener for state and results. It then starts the engine search with an anonymous
 * SearchListener that moves the state to ERROR, NO_RESULTS or RESULTS and stores the results.
 * cancel only sets a flag: the engine keeps running and its outcome is still stored.
 */
package com.fenlerix.coyote.maps.services.search;

import com.fenlerix.coyote.maps.model.search.SearchModel;
import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;

import java.util.ArrayList;
import java.util.List;

public class RefinedSearcher implements Searcher {
    private ASearchListener listener;
    /**
     * Set by cancel and cleared by search. Only setState checks it, so after a cancel state
     * changes go unreported while results changes are still reported.
     */
    private boolean cancelled;
    private String query;
    private SearchResultQuality quality;
    private SearchErrorCode error;
    private List<SearchResult> results = new ArrayList<>();
    private SearchPageModel.SearchState state;
    private SearchEngine engine;

    public RefinedSearcher(SearchEngine engine) {
        this.engine = engine;
    }

    @Override
    public SearchErrorCode getError() {
        return this.error;
    }

    @Override
    public String getQuery() {
        return this.query;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public List<SearchResult> getResults() {
        return results;
    }

    @Override
    public SearchPageModel.SearchType getType() {
        return SearchPageModel.SearchType.REFINED_SEARCH;
    }

    @Override
    public SearchPageModel.SearchState getState() {
        return state;
    }

    @Override
    public boolean hasDegradedResults() {
        return quality == SearchResultQuality.TEMPORARILY_DEGRADED;
    }

    /**
     * The state is stored even after a cancel, so getState reflects the engine's outcome even
     * though the listener is not told.
     */
    static void setState(RefinedSearcher owner, SearchPageModel.SearchState state) {
        if (state != owner.state) {
            owner.state = state;
            if (!owner.cancelled && owner.listener != null) {
                owner.listener.onStateChanged(state);
            }
        }
    }

    /**
     * Notifies even after a cancel, unlike setState.
     */
    static void setResults(RefinedSearcher owner, List<SearchResult> results) {
        owner.results = results;
        if (owner.listener != null) {
            owner.listener.onResultsChanged();
        }
    }

    @Override
    public void setListener(final ASearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void search(SearchModel search, boolean forceSearch) {
        this.error = null;
        this.query = search.getSearchText();
        this.cancelled = false;
        SearchPageModel.SearchState newState = SearchPageModel.SearchState.SEARCHING;
        // Same check as setState; cancelled has just been cleared, so the listener is always
        // eligible here.
        if (newState != this.state) {
            this.state = newState;
            if (this.listener != null) {
                this.listener.onStateChanged(newState);
            }
        }
        // The state moves to SEARCHING before the results are emptied, so a listener reacting to
        // that change still sees the old list.
        this.results = new ArrayList<>();
        if (this.listener != null) {
            this.listener.onResultsChanged();
        }
        this.quality = null;
        engine.search(search.getSearchText(), new SearchListener() {
            @Override
            public void onError(SearchEngine engine, SearchErrorCode reason) {
                // An engine such as FallbackSearchEngine can deliver results and then an error. A
                // TEMPORARILY_DEGRADED quality is then downgraded to DEGRADED, and the results are
                // kept.
                if (quality == SearchResultQuality.TEMPORARILY_DEGRADED) {
                    quality = SearchResultQuality.DEGRADED;
                }
                if (reason != null) {
                    error = reason;
                }
                // Every error becomes ERROR here, including NOT_FOUND.
                RefinedSearcher.setState(RefinedSearcher.this, SearchPageModel.SearchState.ERROR);
            }

            @Override
            public void onResults(SearchEngine engine, List<SearchResult> results, SearchResultQuality quality) {
                // The state is set before quality and results, so a listener reacting to
                // onStateChanged still reads the previous quality and list. A second onResults
                // from the engine replaces the first.
                RefinedSearcher.setState(RefinedSearcher.this, results.size() == 0 ? SearchPageModel.SearchState.NO_RESULTS : SearchPageModel.SearchState.RESULTS);
                RefinedSearcher.this.quality = quality;
                RefinedSearcher.setResults(RefinedSearcher.this, results);
            }
        }, search.isContact() ? SearchResultType.CONTACT : SearchResultType.ADDRESS);
    }
}
