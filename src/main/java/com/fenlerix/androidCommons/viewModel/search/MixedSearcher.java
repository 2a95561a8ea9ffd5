/*
 * Searcher over a delayable search service. search clears the error, stores the text, empties the
 * results, sets SEARCHING and starts a request whose listener writes back results, quality, error
 * code and state. State changes reach the listener as onSearchStarted and result changes as
 * onSearchFinished. refresh cancels a pending request and clears the state.
 */
package com.fenlerix.androidCommons.viewModel.search;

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

    private DelayableSearchService searchService;
    /**
     * Package-visible because the inner listener writes them; request holds the latest request
     * until it completes, fails or is refreshed.
     */
    List<SearchResult> results = new ArrayList<>();
    SearchErrorCode errorCode;
    SearchRequest request;
    SearchResultQuality quality;
    private Searcher.ASearchListener listener;
    private String query;
    private SearchPageModel.SearchState state;

    /**
     * Sets the state through setState, so a listener hears only real changes.
     */
    static void access$3800(MixedSearcher searcher, SearchPageModel.SearchState state) {
        searcher.setState(state);
    }

    /**
     * Clears the pending request; the return value is always null.
     */
    static SearchRequest access$3900(MixedSearcher searcher) {
        searcher.request = null;
        return null;
    }

    public MixedSearcher(DelayableSearchService searchService) {
        this.searchService = searchService;
    }

    @Override
    public final SearchPageModel.SearchType getSearchType() {
        return SearchPageModel.SearchType.MIXED_SEARCH;
    }

    @Override
    public final String getText() {
        return this.query;
    }

    @Override
    public final boolean isLoading() {
        // search does not reset quality, so this reflects the last completed or failed request
        // until a new one completes.
        return this.quality == SearchResultQuality.TEMPORARILY_DEGRADED;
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

    /**
     * Results are replaced by a fresh empty list and announced before the request starts, so the
     * page clears first. The service gets the text with apostrophes as spaces; getText returns it
     * unchanged.
     */
    @Override
    public final void search(String text, boolean triggeredBySearchButton) {
        this.errorCode = null;
        this.query = text;
        this.results = new ArrayList<>();
        notifyResultsChanged();
        setState(SearchPageModel.SearchState.SEARCHING);
        String searchString = StringUtils.isNullOrEmpty(text) ? "" : text.replace("'", " ");
        // The request handle is kept so refresh can cancel it.
        this.request = this.searchService.search(searchString, new MixedSearchListener(), true);
    }

    /**
     * Hears the service for the current request. Results replace the list (an empty one gives
     * NO_RESULTS); a failure keeps the previous list, turns a temporarily degraded quality into
     * degraded, and shows NOT_FOUND as NO_RESULTS, any other reason as ERROR.
     */
    private final class MixedSearchListener implements DelayableSearchRequestListener {

        @Override
        public void onRequestComplete(DelayableSearchService service, List<SearchResult> found, SearchResultQuality resultQuality) {
            results = found;
            quality = resultQuality;
            // found must be non-null. The state event fires before the results event, so a
            // listener reading state in onSearchFinished already sees RESULTS or NO_RESULTS.
            access$3800(MixedSearcher.this, found.isEmpty() ? SearchPageModel.SearchState.NO_RESULTS : SearchPageModel.SearchState.RESULTS);
            notifyResultsChanged();
            access$3900(MixedSearcher.this);
        }

        @Override
        public void onRequestFailed(DelayableSearchService service, SearchErrorCode reason) {
            if (quality == SearchResultQuality.TEMPORARILY_DEGRADED) {
                quality = SearchResultQuality.DEGRADED;
            }
            if (reason != null) {
                errorCode = reason;
            }
            // Example: reason NOT_FOUND gives NO_RESULTS with results unchanged; a null reason
            // gives ERROR and leaves the error code as search cleared it, null.
            access$3800(MixedSearcher.this, reason == SearchErrorCode.NOT_FOUND ? SearchPageModel.SearchState.NO_RESULTS : SearchPageModel.SearchState.ERROR);
            access$3900(MixedSearcher.this);
        }
    }

    private void setState(SearchPageModel.SearchState state) {
        // Only an actual change notifies: setting SEARCHING twice in a row fires onSearchStarted
        // once.
        if (state != this.state) {
            this.state = state;
            if (this.listener != null) {
                this.listener.onSearchStarted();
            }
        }
    }

    final void notifyResultsChanged() {
        if (this.listener != null) {
            this.listener.onSearchFinished();
        }
    }

    @Override
    public final void refresh() {
        // With no pending request this does nothing. Setting the state to null fires
        // onSearchStarted if a state was set.
        if (this.request != null) {
            this.request.cancel();
            setState(null);
            this.request = null;
        }
    }

    @Override
    public final void addListener(Searcher.ASearchListener listener) {
        this.listener = listener;
    }
}
