/*
 * Searcher that asks a search engine for ADDRESS results. search resets error, text, cancellation
 * and quality, moves to SEARCHING, empties the result list and starts the engine search with a
 * fresh listener. State changes reach the listener as onSearchStarted and each new result list as
 * onSearchFinished. refresh only raises a cancellation flag that silences state events until the
 * next search.
 */
package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;

import java.util.ArrayList;
import java.util.List;

public class RefinedSearcher implements Searcher {

    private SearchEngine engine;
    private Searcher.ASearchListener listener;
    private List<SearchResult> results = new ArrayList();
    SearchResultQuality quality;
    SearchErrorCode errorCode;
    private String query;
    private SearchPageModel.SearchState state;
    /**
     * Set by refresh and cleared by search; it blocks only state notifications, so setResults
     * still calls onSearchFinished after a refresh.
     */
    private boolean cancelled;

    /**
     * Gives the inner listener setState, with its change and cancellation checks.
     */
    static void access$3700(RefinedSearcher searcher, SearchPageModel.SearchState state) {
        searcher.setState(state);
    }

    /**
     * Gives the inner listener setResults, which notifies onSearchFinished.
     */
    static void access$3800(RefinedSearcher searcher, List list) {
        searcher.setResults(list);
    }

    public RefinedSearcher(SearchEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void search(String text, boolean triggeredBySearchButton) {
        this.errorCode = null;
        this.query = text;
        this.cancelled = false;
        // SEARCHING is set before the list is emptied, so the listener hears the state event
        // first.
        setState(SearchPageModel.SearchState.SEARCHING);
        setResults(new ArrayList());
        // Cleared so isLoading is false until the engine reports a quality.
        this.quality = null;
        this.engine.search(text, new RefinedSearchListener(), SearchResultType.ADDRESS);
    }

    /**
     * Hears the engine for the current search: an error keeps the results and reports ERROR (a
     * temporarily degraded quality becomes degraded); results set the state, then the quality,
     * then the list.
     */
    private final class RefinedSearchListener implements SearchListener {

        @Override
        public void onResults(SearchEngine engine, List<SearchResult> results, SearchResultQuality resultQuality) {
            // results must be non-null; an empty list gives NO_RESULTS.
            access$3700(RefinedSearcher.this, results.isEmpty() ? SearchPageModel.SearchState.NO_RESULTS : SearchPageModel.SearchState.RESULTS);
            quality = resultQuality;
            access$3800(RefinedSearcher.this, results);
        }

        @Override
        public void onError(SearchEngine engine, SearchErrorCode reason) {
            if (quality == SearchResultQuality.TEMPORARILY_DEGRADED) {
                quality = SearchResultQuality.DEGRADED;
            }
            if (reason != null) {
                errorCode = reason;
            }
            access$3700(RefinedSearcher.this, SearchPageModel.SearchState.ERROR);
        }
    }

    private void setState(SearchPageModel.SearchState state) {
        if (state == this.state) {
            // Example: two errors in a row set ERROR once and notify once.
            return;
        }
        this.state = state;
        if (!this.cancelled && this.listener != null) {
            this.listener.onSearchStarted();
        }
    }

    @Override
    public final SearchPageModel.SearchType getSearchType() {
        return SearchPageModel.SearchType.REFINED_SEARCH;
    }

    @Override
    public final String getText() {
        return this.query;
    }

    @Override
    public final SearchErrorCode getErrorCode() {
        return this.errorCode;
    }

    @Override
    public final SearchPageModel.SearchState getState() {
        return this.state;
    }

    @Override
    public final List<SearchResult> getResults() {
        return this.results;
    }

    private void setResults(List<SearchResult> results) {
        this.results = results;
        if (this.listener != null) {
            this.listener.onSearchFinished();
        }
    }

    @Override
    public final boolean isLoading() {
        return this.quality == SearchResultQuality.TEMPORARILY_DEGRADED;
    }

    @Override
    public final void refresh() {
        // Nothing is cancelled in the engine; a later answer still stores its state and results.
        this.cancelled = true;
    }

    @Override
    public final void addListener(Searcher.ASearchListener listener) {
        this.listener = listener;
    }
}
