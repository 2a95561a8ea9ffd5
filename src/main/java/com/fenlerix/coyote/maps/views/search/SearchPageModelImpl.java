package com.fenlerix.coyote.maps.views.search;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import app.searchresult.SearchResultsSource;
import app.searchresult.SearchPageBackend;

import app.searchmodel.SearchModel;

import lifecycle.ViewComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches between a local and a remote SearchPageBackend. Exactly one is active, and the getters
 * delegate to it, so they report whichever session ran last.
 */
public final class SearchPageModelImpl implements SearchPageModel, SearchPageBackend.Listener {

    /**
     * the registered listeners.
     */
    private final ArrayList<SearchListener> listeners;

    /**
     * queries it accepts are not searched.
     */
    private ViewComponent queryFilter;
    /**
     * the search model. This can be either local search or refined search
     */
    private SearchPageBackend activeSearch;

    /**
     * the local search model, used for plain queries.
     */
    private SearchPageBackend localSearch;

    /**
     * the remote search model, used for refined searches.
     */
    private SearchPageBackend remoteSearch;

    /**
     * the history store.
     */
    private SearchResultsSource historyStore;

    /**
     * the favorites manager.
     */
    private FavoritesManager favorites;

    public SearchPageModelImpl(ViewComponent queryFilter,
                               SearchPageBackend localSearch,
                               SearchPageBackend remoteSearch,
                               SearchResultsSource historyStore,
                               FavoritesManager favoritesManager) {
        this.queryFilter = queryFilter;
        this.localSearch = localSearch;
        this.remoteSearch = remoteSearch;
        this.historyStore = historyStore;
        this.activeSearch = localSearch;
        this.favorites = favoritesManager;
        this.listeners = new ArrayList<>();

    }

    /**
     * fires the listeners that model computations have started
     */
    private void fireStartedListeners() {
        for (SearchListener searchListener : listeners) {
            searchListener.onSearchStarted();
        }
    }

    /**
     * fires the listeners that the model computations have ended.
     */
    private void fireFinishedListeners() {
        for (SearchListener searchListener : listeners) {
            searchListener.onSearchFinished();
        }
    }

    /**
     * the internal substition of {@link #search(String)} and {@link #searchQuietly(String)},
     * based on the "notify" attribute.
     */
    private void runSearch(String query, boolean notify) {
        // A query the filter accepts only cancels the active session. The session is not swapped,
        // and it keeps this model as listener.
        if (queryFilter.canHandle(query)) {
            activeSearch.cancel();
            return;
        }
        // switch the active search to the local search
        SearchPageBackend newSearchModel = localSearch;
        // The previous session is detached before switching so that it no longer reports to this
        // model.
        if (activeSearch != null) {
            activeSearch.cancel();
            activeSearch.setListener(null);
        }
        activeSearch = newSearchModel;
        newSearchModel.setListener(this);
        // notify is forwarded to the session, which decides whether listeners hear about this
        // search.
        newSearchModel.search(new SearchModel(query, false), notify);
    }

    @Override
    public final SearchErrorCode getErrorCode() {
        return activeSearch.getErrorCode();
    }

    @Override
    public final String getQuery() {
        return activeSearch.getQuery();
    }

    @Override
    public final List<SearchResult> getResults() {
        return activeSearch.getResults();
    }

    @Override
    public final SearchType getSearchType() {
        return activeSearch.getSearchType();
    }

    @Override
    public final SearchState getSearchState() {
        return activeSearch.getSearchState();
    }

    @Override
    public final boolean isLoading() {
        return activeSearch.isLoading();
    }

    @Override
    public final void search(String query) {
        runSearch(query, true);
    }

    @Override
    public final void searchQuietly(String query) {
        runSearch(query, false);
    }

    /**
     * Session callbacks. They are relayed to every registered listener in the order the listeners
     * were added.
     */
    public final void notifyStateChanged() {
        fireStartedListeners();
    }

    public final void notifyResultsChanged() {
        fireFinishedListeners();
    }

    @Override
    public final void destroy() {
        // Listeners are cleared first, so any callback fired while tearing down reaches no one.
        listeners.clear();
        queryFilter.destroy();
        activeSearch.clearListener();
    }

    @Override
    public final void removeResult(SearchResult result) {

        SearchResultsSource historySearchModel = historyStore;
        // The result goes to the history store's select() before it is removed from the active
        // results list.
        historySearchModel.select(result);
        activeSearch.getResults().remove(result);
        fireStartedListeners();
    }

    @Override
    public final void saveFavorite(SearchResult result) {
        favorites.createUniqueId(result.getDestination(), result.getName(), Favorite.FavoriteType.OTHERS);
    }

    @Override
    public final void startRefinedSearch(SearchModel model) {

        // Same detach-then-attach switch as runSearch, but onto the remote session with
        // notification off.
        SearchPageBackend newSearchModel = remoteSearch;
        if (activeSearch != null) {
            activeSearch.cancel();
            activeSearch.setListener(null);
        }

        activeSearch = newSearchModel;
        newSearchModel.setListener(this);
        newSearchModel.search(model, false);

        // Notification is off for the session, so listeners get a started and finished pair here,
        // one right after the other.
        this.fireStartedListeners();
        this.fireFinishedListeners();
    }

    @Override
    public final void cancelRefinedSearch() {
        if (activeSearch != remoteSearch) {
            // only the remote search can be cancelled here, and only while it is active
            return;
        }

        activeSearch.cancel();

        // Switches back to the local session without searching again, so the getters return its
        // earlier query and results.
        activeSearch = localSearch;
        fireFinishedListeners();
        fireStartedListeners();
    }

    /**
     * Duplicates are not checked. A listener added twice is called twice per event.
     */
    public final void addListener(SearchListener listener) {
        listeners.add(listener);
    }
}
