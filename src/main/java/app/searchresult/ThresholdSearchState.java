/*
 * Chooses between a full and a short SearchPageBackend by query length and forwards searches and
 * every read to the chosen one. The choice is recomputed from the last query and forceFull on each
 * call, so reads after a search come from the backend that ran it. Both backends get the same
 * listener.
 */
package app.searchresult;

import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

import app.searchmodel.SearchModel;

public final class ThresholdSearchState implements SearchPageBackend {
    /**
     * With minLength 3, "ab" goes to the short search, "abc" to the full one, and "ab" with
     * forceFull also to the full one. A value of 0 or less always selects the full search.
     */
    private int minLength;
    private boolean forceFull = false;
    private SearchPageBackend fullSearch;
    private SearchPageBackend shortSearch;
    /**
     * Empty before the first search, so reads then go to the short search unless minLength is 0 or
     * less.
     */
    private String query = "";

    public ThresholdSearchState(final SearchPageBackend fullSearch, final SearchPageBackend shortSearch, final int minLength) {
        this.fullSearch = fullSearch;
        this.shortSearch = shortSearch;
        this.minLength = minLength;
    }

    @Override
    public void clearListener() {
        this.fullSearch.clearListener();
        this.shortSearch.clearListener();
    }

    @Override
    public void setListener(final Listener listener) {
        this.fullSearch.setListener(listener);
        this.shortSearch.setListener(listener);
    }

    @Override
    public void search(final SearchModel searchModel, final boolean forceFull) {
        this.query = searchModel.getSearchText();
        // forceFull is kept, not just used once, so later reads keep selecting the same backend.
        this.forceFull = forceFull;
        this.selectDelegate().search(searchModel, forceFull);
    }

    // queries shorter than the threshold go to the short search unless a full search is forced
    private SearchPageBackend selectDelegate() {
        return this.forceFull || this.query.length() >= this.minLength ? this.fullSearch : this.shortSearch;
    }

    @Override
    public String getQuery() {
        return this.query;
    }

    @Override
    public SearchErrorCode getErrorCode() {
        return this.selectDelegate().getErrorCode();
    }

    @Override
    public void cancel() {
        // Cancels only the backend chosen by the last query.
        this.selectDelegate().cancel();
    }

    @Override
    public List<SearchResult> getResults() {
        return this.selectDelegate().getResults();
    }

    @Override
    public SearchPageModel.SearchType getSearchType() {
        return this.selectDelegate().getSearchType();
    }

    @Override
    public SearchPageModel.SearchState getSearchState() {
        return this.selectDelegate().getSearchState();
    }

    @Override
    public boolean isLoading() {
        return this.selectDelegate().isLoading();
    }
}
