/*
 * Each search resets the query, error and results, marks the state SEARCHING and sends the query
 * to the engine with this object as its listener. The engine's onResults or onError callback then
 * settles the state. The one listener hears of a state change only when the state really differs,
 * but hears of results on every set. cancel acts only during a search and leaves the state null.
 * The getters give the latest snapshot.
 */
package searchstate;

import com.fenlerix.coyote.maps.services.search.SearchEngine;
import com.fenlerix.coyote.maps.services.search.SearchListener;
import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;

import java.util.ArrayList;
import java.util.List;

import app.searchmodel.SearchModel;
import app.searchresult.SearchPageBackend;

/**
 * The refined (full) search of the search page: one query at a time sent to the search engine,
 * for contacts when the model says so, else for addresses.
 */
public final class RemoteSearchState implements SearchPageBackend, SearchListener {

    private final SearchEngine searchEngine;
    private Listener listener;
    private String query;
    private List<SearchResult> results = new ArrayList<>();
    private SearchErrorCode errorCode;
    /**
     * Null before the first search and again after a cancel.
     */
    private SearchPageModel.SearchState state;

    public RemoteSearchState(SearchEngine searchEngine) {
        this.searchEngine = searchEngine;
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
        query = searchModel.getSearchText();
        errorCode = null;
        // The listener hears of the emptied results before it hears of the SEARCHING state.
        setResults(new ArrayList<>());
        setState(SearchPageModel.SearchState.SEARCHING);
        // A contact model searches CONTACT results; any other model searches ADDRESS.
        searchEngine.search(query, this, searchModel.isContact() ? SearchResultType.CONTACT : SearchResultType.ADDRESS);
    }

    @Override
    public void cancel() {
        // Outside a search there is nothing to cancel, so a second cancel, or a cancel after
        // results, does nothing.
        if (state == SearchPageModel.SearchState.SEARCHING) {
            searchEngine.cancel();
            setState(null);
        }
    }

    @Override
    public void onResults(SearchEngine engine, List<SearchResult> list, SearchResultQuality quality) {
        // The state is set before the results, so the listener is told of the state first; an
        // empty list gives NO_RESULTS.
        setState(list.isEmpty() ? SearchPageModel.SearchState.NO_RESULTS : SearchPageModel.SearchState.RESULTS);
        setResults(list);
    }

    @Override
    public void onError(SearchEngine engine, SearchErrorCode reason) {
        errorCode = reason;
        // NOT_FOUND shows as NO_RESULTS, yet the code is still kept in errorCode; the results stay
        // as search emptied them.
        setState(reason == SearchErrorCode.NOT_FOUND ? SearchPageModel.SearchState.NO_RESULTS : SearchPageModel.SearchState.ERROR);
    }

    private void setState(SearchPageModel.SearchState newState) {
        // A repeated state sends no notice: a second search started while the first is still
        // SEARCHING notifies only of results.
        if (newState != state) {
            state = newState;
            if (listener != null) {
                listener.notifyStateChanged();
            }
        }
    }

    /**
     * Results always notify, even when the same list is set again.
     */
    private void setResults(List<SearchResult> list) {
        results = list;
        if (listener != null) {
            listener.notifyResultsChanged();
        }
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public SearchErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public List<SearchResult> getResults() {
        return results;
    }

    @Override
    public SearchPageModel.SearchType getSearchType() {
        return SearchPageModel.SearchType.REFINED_SEARCH;
    }

    @Override
    public SearchPageModel.SearchState getSearchState() {
        return state;
    }

    @Override
    public boolean isLoading() {
        return state == SearchPageModel.SearchState.SEARCHING;
    }
}
