/*
 * Drives the search screen by listening to a search page model, turning its results into list
 * items and passing user actions to a screen listener. When the model reports a search start, a
 * result picker may pick one result, which goes straight to the listener; otherwise the item list
 * is rebuilt. Binding property ids are raised so the view rereads state. The network listener is
 * added in onResume and removed in onPause, and onCleared destroys the model.
 */
package app.models;

import androidx.databinding.ObservableArrayList;

import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.maps.views.search.SearchPageModelImpl;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import app.destinationsearch.DestinationRouteFactory;
import app.network3.NetworkStateMonitor;
import app.searchresult.SearchResultPicker;

import viewmodel2.ObservableViewModel;

import java.util.List;

/**
 * Presenter of the search screen.
 */
public final class SearchPresenter extends ObservableViewModel {

    /**
     * This interface enables to send events when users do actions.
     */
    public interface SearchListener {
        void onResultSelected(SearchResult result);

        void onRefinedSearch();

        void onResultAction(SearchResult result);
    }

    /**
     * This class is used to propagate SearchResult through items
     */
    final class ItemListenerAdapter implements SearchResultItem.ItemListener {
        /**
         * Holds the presenter so items can reach its screen listener, picker and model; items cast
         * their ItemListener back to this class to use it.
         */
        final SearchPresenter presenter;

        ItemListenerAdapter(SearchPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Listens to the search model updates.
     */
    final class SearchModelListener implements SearchPageModel.SearchListener {

        SearchModelListener() {
        }

        @Override
        public final void onSearchStarted() {
            // Reads the model's current results; given the loading flag, the picker may pick one
            // to act on at once, and a null pick means the list is shown instead.
            List<SearchResult> results = searchModel.getResults();
            SearchResult result = resultResolver.pickResult(
                    searchModel.isLoading(), results);

            if (result != null) {
                notifyResultSelected(SearchPresenter.this, result);
            } else {
                // The list is rebuilt from scratch on each refresh; each item gets its index,
                // which sets its alternating-row flag, plus the shared collaborators.
                items.clear();

                String query = getQuery();
                int size = results.size();
                for (int i = 0; i < size; ++i) {
                    SearchResult searchResult = results.get(i);
                    items.add(new SearchResultItem(searchResult, i, query, searchModel,
                            itemListener, favorites, locator));
                }

                // These binding property ids make bound views reread their values after the list
                // is rebuilt.
                notifyPropertyChanged(721);
                notifyPropertyChanged(407);
                notifyPropertyChanged(376);
                notifyPropertyChanged(404);
            }
        }

        @Override
        public final void onSearchFinished() {
            // Only properties are raised here; the list itself is rebuilt in onSearchStarted, not
            // when a search finishes.
            notifyPropertyChanged(408);
            notifyPropertyChanged(411);
            notifyPropertyChanged(623);
            notifyPropertyChanged(404);
            notifyPropertyChanged(844);
            notifyPropertyChanged(407);
            notifyPropertyChanged(376);
        }
    }

    private final class ConnectivityListener implements NetworkStateMonitor.NetworkChangeListener {

        ConnectivityListener() {
        }

        @Override
        public final void onConnectionChanged(boolean connected) {
            // Both connectivity events raise the same property, so the view rereads one bound
            // value whichever changed.
            notifyPropertyChanged(377);
        }

        @Override
        public final void onNetworkTypeChanged(int typeName) {
            notifyPropertyChanged(377);
        }
    }

    /**
     * Registered with the monitor only while resumed, from onResume to onPause.
     */
    private final NetworkStateMonitor.NetworkChangeListener connectivityListener = new ConnectivityListener();
    private final SearchModelListener searchModelListener = new SearchModelListener();
    private final ItemListenerAdapter itemListener = new ItemListenerAdapter(this);
    private final ObservableArrayList<SearchResultItem> items = new ObservableArrayList<>();
    /**
     * Package-visible so items can start a refined search on the shared model.
     */
    final SearchPageModel         searchModel;
    private final FavoritesManager        favorites;
    private final NetworkStateMonitor connectivity;
    private final DestinationRouteFactory locator;
    /**
     * Package-visible so clicked items can run filter on their result.
     */
    final SearchResultPicker    resultResolver;
    /**
     * Screen listener; null until setListener and again after onCleared, and every use checks for
     * null first.
     */
    SearchListener                listener;

    public SearchPresenter(SearchPageModel searchModel,
                NetworkStateMonitor connectivity,
                FavoritesManager favorites,
                DestinationRouteFactory locator,
    SearchResultPicker resultResolver) {
        this.searchModel = searchModel;
        this.favorites = favorites;
        this.connectivity = connectivity;
        this.locator = locator;
        this.resultResolver = resultResolver;

        ((SearchPageModelImpl) this.searchModel).addListener(
                searchModelListener);
        // Registration casts to SearchPageModelImpl, so any other model type throws
        // ClassCastException; the immediate refresh then builds items from any results the model
        // already holds.
        searchModelListener.onSearchStarted();
    }

    /**
     * Static so items can route a chosen result through their presenter; nothing happens while no
     * listener is set.
     */
    static void notifyResultSelected(SearchPresenter presenter, SearchResult result) {
        if (presenter.listener != null) {
            presenter.listener.onResultSelected(result);
        }
    }

    /**
     * Items are exposed only in the RESULTS state; other states get a fresh empty list, so the
     * view shows nothing while the built items stay cached.
     */
    public final ObservableArrayList<SearchResultItem> getItems() {
        if (searchModel.getSearchState() == SearchPageModel.SearchState.RESULTS) {
            return items;
        } else {
            return new ObservableArrayList<>();
        }
    }

    @Override
    public final void onCleared() {
        // Destroys the model and drops the listener so no callbacks reach a cleared screen.
        searchModel.destroy();
        this.listener = null;
    }

    public final void onBackClicked() {
        // Back first leaves a refined search; otherwise the listener is told through
        // onRefinedSearch.
        if (searchModel.getSearchType() == SearchPageModel.SearchType.REFINED_SEARCH) {
            searchModel.cancelRefinedSearch();
        } else if (listener != null) {
            listener.onRefinedSearch();
        }
    }

    public final void onQueryChanged(String query) {
        // The query must not be null; an unchanged query returns early so no repeat search is
        // sent.
        if (query.equals(searchModel.getQuery())) {
            return;
        }

        searchModel.searchQuietly(query);

        notifyPropertyChanged(844);
        notifyPropertyChanged(817);
    }

    public final void onPause() {
        // Pausing cancels any refined search and stops connectivity updates; onResume adds the
        // listener back and reruns the refresh so the list matches the model.
        searchModel.cancelRefinedSearch();
        this.connectivity.removeNetworkChangeListener(this.connectivityListener);
    }

    public final void onResume() {
        this.connectivity.addNetworkChangeListener(this.connectivityListener);
        this.searchModelListener.onSearchStarted();
    }

    public final void retrySearch() {
        String query = searchModel.getQuery();
        // An empty query is not resent, so retry does nothing until text exists.
        if (!query.isEmpty()) {
            searchModel.search(query);
        }
    }

    public final SearchErrorCode getErrorCode() {
        return searchModel.getErrorCode();
    }

    public final boolean isConnected() {
        return connectivity.isConnected();
    }

    public final boolean isError() {
        return searchModel.getSearchState() == SearchPageModel.SearchState.ERROR;
    }

    public final boolean isHistoryMode() {
        return searchModel.getSearchType() == SearchPageModel.SearchType.HISTORY;
    }

    public final boolean isNoResults() {
        return searchModel.getSearchState() == SearchPageModel.SearchState.NO_RESULTS;
    }

    public final boolean isSearching() {
        return searchModel.getSearchState() == SearchPageModel.SearchState.SEARCHING;
    }

    public final String getQuery() {
        return searchModel.getQuery();
    }

    public final boolean isQueryEmpty() {
        return searchModel.getQuery().length() == 0;
    }

    public final void setListener(SearchListener listener) {
        this.listener = listener;
    }
}
