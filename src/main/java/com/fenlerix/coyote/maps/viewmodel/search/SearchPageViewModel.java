/*
 * Adapts a SearchPageModel into data-binding properties for a search page. Model callbacks raise
 * property-change notifications and rebuild a list of SearchResultViewModel rows, and each row
 * reports taps back through a shared result listener. A tap either becomes a selection sent to the
 * page listener or starts a refined search on the model. Connectivity changes reach the view only
 * between register(), which adds the connectivity listener, and unregister(), which removes it and
 * restores the primary searcher. The constructor subscribes to the model and builds the first rows
 * at once.
 */
package com.fenlerix.coyote.maps.viewmodel.search;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.fenlerix.androidCommons.viewModel.CoyoteViewModel;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.maps.model.search.SearchModel;
import com.fenlerix.coyote.maps.services.search.SearchResultsHandler;
import com.fenlerix.coyote.maps.views.search.DefaultSearchPageModel;
import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.services.destination.DistanceComputerService;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;
import com.fenlerix.utils.StringUtils;

import java.util.List;

public class SearchPageViewModel extends CoyoteViewModel {

    /**
     * Static helper used by the inner listeners to report a selection; when no page listener has
     * been set, the selection reaches nobody.
     */
    static void notifyResultSelected(SearchPageViewModel model, SearchResult result) {
        if (model.listener != null) {
            model.listener.onResultSelected(result);
        }
    }

    public interface SearchPageViewModelListener {
        void onResultSelected(SearchResult searchResult);
        void onResultClicked(SearchResult result);
        void onBack();
    }

    private final SearchPageModel model;
    private final ConnectivityService connectivityService;
    private final SearchResultsHandler searchResultsHandler;
    private final DistanceComputerService distanceComputerService;
    private SearchPageViewModelListener listener;
    private final ConnectivityService.ConnectivityServiceListener connectivityListener = new ConnectivityListener();
    private final ModelListener modelListener = new ModelListener();
    private final ResultListener resultListener = new ResultListener();
    /**
     * One list instance kept for the view model's life. onResultsChanged clears and refills it,
     * and getSearchResults exposes it only in the RESULTS state.
     */
    private final ObservableArrayList<SearchResultViewModel> searchResults = new ObservableArrayList();
    private final FavoriteRepository favoriteRepository;

    private class ConnectivityListener implements ConnectivityService.ConnectivityServiceListener {
        @Override
        public void onConnectivityChanged(boolean connected) {
            // Both connectivity events raise the same property id, so the bound view re-reads
            // isConnected() whatever changed.
            notifyPropertyChanged(379);
        }

        @Override
        public void onNetworkTypeChanged(int newType) {
            notifyPropertyChanged(379);
        }
    }

    class ModelListener implements SearchPageModel.SearchPageModelListener {

        @Override
        public void onStateChanged() {
            notifyPropertyChanged(414);
            notifyPropertyChanged(417);
            notifyPropertyChanged(625);
            notifyPropertyChanged(411);
            notifyPropertyChanged(838);
            notifyPropertyChanged(413);
            notifyPropertyChanged(378);
        }

        @Override
        public void onResultsChanged() {
            List<SearchResult> newResults = model.getResults();
            // When the handler picks a single result from the current loading state and results,
            // that result is reported as selected. The method returns before the row list is
            // touched, so the previous rows stay in place.
            SearchResult singleResult = searchResultsHandler.selectSingleResult(model.isLoading(), newResults);
            if(singleResult != null) {
                notifyResultSelected(SearchPageViewModel.this, singleResult);
                return;
            }
            // Rows are rebuilt from scratch. Each row gets its position, which
            // SearchResultViewModel turns into its first flag by parity, and the query text read
            // once before the loop.
            searchResults.clear();
            String queryText = getQuery();
            for(int i=0; i < newResults.size(); ++i) {
                SearchResult result = newResults.get(i);
                searchResults.add(new SearchResultViewModel(result, i, queryText, model, resultListener, favoriteRepository, distanceComputerService));
            }
            notifyPropertyChanged(714);
            notifyPropertyChanged(413);
            notifyPropertyChanged(378);
            notifyPropertyChanged(411);
        }
    }

    class ResultListener implements  SearchResultViewModel.SearchResultViewModelListener {

        @Override
        public void onSelect(SearchResult searchResult) {
            SearchResult filteredResult = searchResultsHandler.filterResult(searchResult);
            if(filteredResult != null) {
                notifyResultSelected(SearchPageViewModel.this, filteredResult);
            } else {
                Address address = searchResult.getAddress();
                String cityLine = address.getLine1();
                StringBuilder query = new StringBuilder(address.getName());
                if(!StringUtils.isNullOrEmpty(cityLine)) {
                    query.append(", ").append(cityLine);
                }
                model.searchByModel(new SearchModel(query.toString(), searchResult.isContact()));
            }
        }

        @Override
        public void onOpen(SearchResult searchResult) {
            if (listener != null) {
                listener.onResultClicked(searchResult);
            }
        }
    }


    public SearchPageViewModel(SearchPageModel model,
                               ConnectivityService connectivityService,
                               FavoriteRepository favoriteRepository,
                               DistanceComputerService distanceComputerService,
                               SearchResultsHandler searchResultsHandler,
                               String homeFolder) {
        this.model = model;
        this.favoriteRepository = favoriteRepository;
        this.connectivityService = connectivityService;
        this.distanceComputerService = distanceComputerService;
        this.searchResultsHandler = searchResultsHandler;
        ((DefaultSearchPageModel) model).addListener(this.modelListener);
        // Builds rows from results the model already holds. setListener cannot have run yet, so a
        // single-result selection found here reaches no page listener.
        modelListener.onResultsChanged();
    }

    public void register() {
        connectivityService.addConnectivityListener(this.connectivityListener);
        // Rebuilds the rows again, so a listener set after construction now receives a
        // single-result selection that the constructor's pass could not deliver.
        modelListener.onResultsChanged();
    }

    public void search() {
        String query = model.getQuery();
        // An empty query starts no search. The model's query must not be null, because isEmpty is
        // called on it.
        if (!query.isEmpty()) {
            model.search(query);
        }
    }

    public SearchErrorCode getErrorCode() {
        return model.getErrorCode();
    }

    @Bindable
    public boolean isConnected() {
        return connectivityService.isConnected();
    }

    public void setListener(SearchPageViewModelListener searchPageViewModelListener) {
        listener = searchPageViewModelListener;
    }

    @Bindable
    public boolean isError() {
        return model.getSearchState() == SearchPageModel.SearchState.ERROR;
    }

    @Bindable
    public void setQuery(String query) {
        // Setting the same text again returns early, starting no silent search and raising no
        // notifications. query must not be null.
        if(query.equals(model.getQuery())) {
            return;
        }
        model.searchSilently(query);
        notifyPropertyChanged(838);
        notifyPropertyChanged(811);
    }

    @Bindable
    public boolean isHistory() {
        return model.getSearchType() == SearchPageModel.SearchType.HISTORY;
    }

    @Bindable
    public boolean isSearching() {
        return model.getSearchState() == SearchPageModel.SearchState.SEARCHING;
    }

    @Bindable
    public boolean hasNoResults() {
        return model.getSearchState() == SearchPageModel.SearchState.NO_RESULTS;
    }

    @Bindable
    public ObservableArrayList<SearchResultViewModel> getSearchResults() {
        if (model.getSearchState() == SearchPageModel.SearchState.RESULTS) {
            return this.searchResults;
        }
        // Outside the RESULTS state a fresh empty list is returned, so the view shows no rows
        // while the kept list still holds its items.
        return new ObservableArrayList<>();
    }

    @Bindable
    public String getQuery() {
        return model.getQuery();
    }

    @Bindable
    public boolean isQueryEmpty() {
        return model.getQuery().length() == 0;
    }

    public void onBackPressed() {
        // In a refined search, back returns to the primary searcher instead of leaving the page.
        // Otherwise the page listener, if set, handles it.
        if (model.getSearchType() == SearchPageModel.SearchType.REFINED_SEARCH) {
            model.restorePrimarySearcher();
        } else if (listener != null) {
            listener.onBack();
        }
    }

    public void unregister() {
        // Restoring the primary searcher here means a later register() does not resume inside a
        // refined search.
        model.restorePrimarySearcher();
        connectivityService.removeConnectivityListener(this.connectivityListener);
    }

}
