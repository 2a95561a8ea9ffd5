/*
 * Search page backend for history: a search runs no query and only tells the listener that the
 * state and results changed. Results are read fresh from the SearchResultsSource on each
 * getResults call. Query, error, state and loading are fixed values.
 */
package app.searchresult;

import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.maps.views.search.SearchPageModelImpl;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

import app.searchmodel.SearchModel;

public final class HistorySearchState implements SearchPageBackend {
    private Listener listener;
    private SearchResultsSource source;

    public HistorySearchState(SearchResultsSource searchResultsSource) {
        this.source = searchResultsSource;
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
    public void search(SearchModel searchModel, boolean forceFull) {
        Listener listener = this.listener;
        // The listener must be a SearchPageModelImpl; any other Listener implementation throws
        // ClassCastException here.
        if (listener != null) {
            ((SearchPageModelImpl) listener).notifyStateChanged();
            ((SearchPageModelImpl) this.listener).notifyResultsChanged();
        }
    }

    @Override
    public String getQuery() {
        return "";
    }

    @Override
    public SearchErrorCode getErrorCode() {
        return null;
    }

    @Override
    public void cancel() {
    }

    @Override
    public List<SearchResult> getResults() {
        return this.source.getResults();
    }

    @Override
    public SearchPageModel.SearchType getSearchType() {
        return SearchPageModel.SearchType.HISTORY;
    }

    @Override
    public SearchPageModel.SearchState getSearchState() {
        // RESULTS is reported even when the source returns an empty list.
        return SearchPageModel.SearchState.RESULTS;
    }

    @Override
    public boolean isLoading() {
        return false;
    }
}
