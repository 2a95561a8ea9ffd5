/*
 * Searcher that runs text through a DelayableSearchService and keeps the latest query, results,
 * quality, error and state for the search page to read. search resets the stored outcome, notifies
 * the listener and moves to SEARCHING, then starts a request whose callback stores results or an
 * error and moves to RESULTS, NO_RESULTS or ERROR. The listener hears about state changes only
 * when the state actually differs. It hears about results changes on each new search and each
 * completed request. cancel stops a running request and resets the state to null.
 */
package com.fenlerix.coyote.maps.services.search;

import com.fenlerix.coyote.maps.model.search.SearchModel;
import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.services.search.DelayableSearchRequestListener;
import com.fenlerix.coyote.services.search.DelayableSearchService;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchRequest;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MixedSearcher implements Searcher {
    private Searcher.ASearchListener listener;
    private String query;
    /**
     * Reset to null by search and filled in by the request callbacks.
     */
    private SearchResultQuality quality;
    private SearchErrorCode error;
    /**
     * Replaced rather than cleared on each search, so a list handed out earlier by getResults
     * keeps its old contents.
     */
    private List<SearchResult> results = new ArrayList<>();
    private SearchPageModel.SearchState state;
    private DelayableSearchService service;
    /**
     * The running request, or null when none; cleared by cancel and by both callbacks.
     */
    private SearchRequest request;

    public MixedSearcher(DelayableSearchService service) {
        this.service = service;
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
        // With no request running, cancel does nothing and the state is kept.
        if (this.request != null) {
            this.request.cancel();
            // If a state was set, the listener receives onStateChanged(null), so listeners must
            // accept a null state.
            updateState(null);
            this.request = null;
        }
    }

    @Override
    public List<SearchResult> getResults() {
        return results;
    }

    @Override
    public SearchPageModel.SearchType getType() {
        return SearchPageModel.SearchType.MIXED_SEARCH;
    }

    @Override
    public SearchPageModel.SearchState getState() {
        return state;
    }

    @Override
    public boolean hasDegradedResults() {
        // Only TEMPORARILY_DEGRADED counts; a DEGRADED quality left by a later failure reads as
        // not degraded.
        return quality == SearchResultQuality.TEMPORARILY_DEGRADED;
    }

    /**
     * Static copy of updateState used from the anonymous request listener; both skip notifying
     * when the state is unchanged.
     */
    static void setState(MixedSearcher owner, SearchPageModel.SearchState state) {
        if (state != owner.state) {
            owner.state = state;
            if (owner.listener != null) {
                owner.listener.onStateChanged(state);
            }
        }
    }

    private void updateState(SearchPageModel.SearchState state) {
        if (state != this.state) {
            this.state = state;
            if (this.listener != null) {
                this.listener.onStateChanged(state);
            }
        }
    }

    static void notifyResultsChanged(MixedSearcher owner) {
        if (owner.listener != null) {
            owner.listener.onResultsChanged();
        }
    }

    @Override
    public void setListener(final ASearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void search(final SearchModel search, boolean forceSearch) {
        this.error = null;
        this.quality = null;
        this.query = search.getSearchText();
        this.results = new ArrayList<>();
        // The listener learns that results were emptied before the state moves to SEARCHING.
        if (this.listener != null) {
            this.listener.onResultsChanged();
        }
        updateState(SearchPageModel.SearchState.SEARCHING);
        String searchString = search.getSearchText();
        // Null or empty text is sent as "", and single quotes become spaces, so "l'eglise" is sent
        // as "l eglise".
        this.request = this.service.search(StringUtils.isNullOrEmpty(searchString) ? "" : searchString.replace("'", " "), new DelayableSearchRequestListener() {
            @Override
            public void onRequestComplete(DelayableSearchService service, List<SearchResult> results, SearchResultQuality quality) {
                MixedSearcher.this.results = results;
                MixedSearcher.this.quality = quality;
                // An empty list gives NO_RESULTS; the list must not be null, or size() throws. The
                // state change is reported before the results change.
                MixedSearcher.setState(MixedSearcher.this, results.size() == 0 ? SearchPageModel.SearchState.NO_RESULTS : SearchPageModel.SearchState.RESULTS);
                MixedSearcher.notifyResultsChanged(MixedSearcher.this);
                MixedSearcher.this.request = null;
            }

            @Override
            public void onRequestFailed(DelayableSearchService service, SearchErrorCode reason) {
                // Results already stored as TEMPORARILY_DEGRADED are downgraded to DEGRADED when a
                // failure follows; the results themselves are kept.
                if (quality == SearchResultQuality.TEMPORARILY_DEGRADED) {
                    quality = SearchResultQuality.DEGRADED;
                }
                // A null reason keeps the previous error, which search reset to null, and leads to
                // the ERROR state.
                if (reason != null) {
                    error = reason;
                }
                // NOT_FOUND is shown as no results rather than an error. The results listener is
                // not notified on failure.
                MixedSearcher.setState(MixedSearcher.this, reason == SearchErrorCode.NOT_FOUND ? SearchPageModel.SearchState.NO_RESULTS : SearchPageModel.SearchState.ERROR);
                MixedSearcher.this.request = null;
            }
        }, true);
    }
}
