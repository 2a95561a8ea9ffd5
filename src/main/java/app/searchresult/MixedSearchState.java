/*
 * Runs one DelayableSearchService request at a time for the search page and keeps the query,
 * results, quality, error and state for the listener to read. search cancels any pending request,
 * resets the stored values, and announces empty results and SEARCHING. It then starts a new
 * request whose callbacks fill in the results or set an error state, then clear the request. Every
 * notification casts the listener to SearchPageModelImpl.
 */
package app.searchresult;

import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.maps.views.search.SearchPageModelImpl;
import com.fenlerix.coyote.services.search.DelayableSearchRequestListener;
import com.fenlerix.coyote.services.search.DelayableSearchService;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchRequest;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import app.searchmodel.SearchModel;

public final class MixedSearchState implements SearchPageBackend {
    /**
     * Starts as an empty list, so getResults is non-null before the first search.
     */
    private List<SearchResult> results = new ArrayList<>();
    private SearchResultQuality quality;
    /**
     * Null before the first search and after cancel.
     */
    private SearchPageModel.SearchState state;
    private SearchRequest request;
    private DelayableSearchService searchService;
    private String query;
    private Listener listener;
    private SearchErrorCode errorCode;

    public MixedSearchState(DelayableSearchService searchService) {
        this.searchService = searchService;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void clearListener() {
        this.listener = null;
    }

    @Override
    public void cancel() {
        SearchRequest searchRequest = this.request;
        // Does nothing when no request is pending; otherwise the state becomes null and the
        // results stay as they were.
        if (searchRequest != null) {
            searchRequest.cancel();
            setState(null);
            this.request = null;
        }
    }

    private void setState(SearchPageModel.SearchState searchState) {
        // The listener hears only about a real change, so setting the same state twice sends
        // nothing.
        if (searchState != this.state) {
            this.state = searchState;
            Listener listener = this.listener;
            if (listener != null) {
                ((SearchPageModelImpl) listener).notifyStateChanged();
            }
        }
    }

    @Override
    public void search(SearchModel searchModel, boolean forceFull) {
        SearchRequest previousRequest = this.request;
        if (previousRequest != null) {
            previousRequest.cancel();
            this.request = null;
        }
        this.errorCode = null;
        this.quality = null;
        // The stored query keeps the original text, apostrophes included.
        this.query = searchModel.getSearchText();
        // A new list is made rather than clearing the old one, so a list handed out earlier by
        // getResults is left unchanged.
        this.results = new ArrayList<>();
        Listener listener = this.listener;
        if (listener != null) {
            ((SearchPageModelImpl) listener).notifyResultsChanged();
        }

        // Empty results are announced before the state moves to SEARCHING.
        setState(SearchPageModel.SearchState.SEARCHING);
        // Apostrophes become spaces and null text becomes an empty string, so "l'arc" is searched
        // as "l arc" while getQuery still returns "l'arc".
        this.request = this.searchService.search(searchModel.getSearchText() != null ? StringsKt.replace(searchModel.getSearchText(), "'", " ", false) : "", new DelayableSearchRequestListener() {
            @Override
            public void onRequestComplete(DelayableSearchService delayableSearchService, List<SearchResult> list, SearchResultQuality searchResultQuality) {
                // Quality stays as it is until the next search or completion; isLoading is true
                // while it is TEMPORARILY_DEGRADED.
                quality = searchResultQuality;
                // The results are stored before the state is announced; an empty list means NO_RESULTS.
                setResults(list);
                setState(list.size() == 0 ? SearchPageModel.SearchState.NO_RESULTS : SearchPageModel.SearchState.RESULTS);
                request = null;
            }

            @Override
            public void onRequestFailed(DelayableSearchService delayableSearchService, SearchErrorCode searchErrorCode) {
                // A failure ends loading: TEMPORARILY_DEGRADED becomes DEGRADED, so isLoading
                // turns false, and results already delivered are kept.
                if (quality == SearchResultQuality.TEMPORARILY_DEGRADED) {
                    quality = SearchResultQuality.DEGRADED;
                }

                // A null code leaves the stored one unchanged; search resets it to null, so a
                // first failure with null leaves it null.
                if (searchErrorCode != null) {
                    errorCode = searchErrorCode;
                }

                // NOT_FOUND is shown as NO_RESULTS, and any other code, null included, as ERROR.
                setState(searchErrorCode == SearchErrorCode.NOT_FOUND ? SearchPageModel.SearchState.NO_RESULTS : SearchPageModel.SearchState.ERROR);
                request = null;
            }
        }, true);
    }

    /**
     * Stores the given list itself, without copying, and notifies the listener.
     */
    public void setResults(List<SearchResult> list) {
        this.results = list;
        Listener listener = this.listener;
        if (listener != null) {
            ((SearchPageModelImpl) listener).notifyResultsChanged();
        }
    }

    @Override
    public SearchErrorCode getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getQuery() {
        return this.query;
    }

    @Override
    public List<SearchResult> getResults() {
        return this.results;
    }

    @Override
    public SearchPageModel.SearchType getSearchType() {
        return SearchPageModel.SearchType.MIXED_SEARCH;
    }

    @Override
    public SearchPageModel.SearchState getSearchState() {
        return this.state;
    }

    @Override
    public boolean isLoading() {
        // True only while the latest completion reported TEMPORARILY_DEGRADED; search resets the
        // quality to null.
        return this.quality == SearchResultQuality.TEMPORARILY_DEGRADED;
    }
}
