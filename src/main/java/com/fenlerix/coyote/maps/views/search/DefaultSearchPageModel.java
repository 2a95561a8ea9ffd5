/*
 * Drives a search page by routing queries to one of two searchers and passing their callbacks on
 * to page listeners. Text queries go to the primary searcher and a prepared SearchModel goes to
 * the secondary one. Every getter reads whichever searcher is currently active. When a search
 * starts, the old searcher is cancelled and detached, and the new one gets this model as its
 * listener. Registered listeners hear onModelChanged and onStateChanged when searchers report
 * back, or when searchByModel or restorePrimarySearcher switch searchers.
 */
package com.fenlerix.coyote.maps.views.search;

import com.fenlerix.coyote.maps.model.search.SearchModel;
import com.fenlerix.coyote.maps.services.search.DestinationHistoryService;
import com.fenlerix.coyote.maps.services.search.Searcher;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DefaultSearchPageModel implements SearchPageModel, Searcher.ASearchListener{

    private SpecialCommandHandler commandHandler;
    private Searcher primarySearcher;
    /**
     * The searcher that all getters read. It is set to the primary searcher in the constructor and
     * replaced whenever a search starts.
     */
    private Searcher activeSearcher;
    private Searcher secondarySearcher;
    private DestinationHistoryService historyService;
    private FavoriteRepository favoriteRepository;
    private final List<SearchPageModel.SearchPageModelListener> listeners;

    public DefaultSearchPageModel(SpecialCommandHandler commandHandler,
                                  Searcher primarySearcher,
                                  Searcher secondarySearcher,
                                  DestinationHistoryService historyService,
                                  FavoriteRepository favoriteRepository) {
        this.commandHandler = commandHandler;
        this.primarySearcher = primarySearcher;
        this.secondarySearcher = secondarySearcher;
        this.historyService = historyService;
        this.activeSearcher = this.primarySearcher;
        this.favoriteRepository = favoriteRepository;
        listeners = new ArrayList<>();
    }

    @Override
    public String getQuery() {
        return activeSearcher.getQuery();
    }


    @Override
    public List<SearchResult> getResults() {
        return activeSearcher.getResults();
    }

    @Override
    public void removeResult(SearchResult result) {
        // The removed result is first handed to the history service and then taken out of the list
        // the active searcher returns, after which listeners get onModelChanged.
        historyService.add(result);
        activeSearcher.getResults().remove(result);
        notifyModelChanged();
    }

    @Override
    public SearchPageModel.SearchType getSearchType() {
        return activeSearcher.getType();
    }

    @Override
    public SearchPageModel.SearchState getSearchState() {
        return activeSearcher.getState();
    }

    @Override
    public boolean isLoading() {
        // Loading is reported exactly when the active searcher says its results are degraded;
        // there is no separate loading flag.
        return activeSearcher.hasDegradedResults();
    }


    @Override
    public void search(String query) {
        startSearch(query, true);
    }

    @Override
    public void searchByModel(SearchModel model) {
        // Switches to the secondary searcher and runs the given model with automatic search off.
        // Both listener callbacks fire once the search call returns.
        Searcher searcher = secondarySearcher;
        // The old searcher is cancelled and its listener cleared, so it no longer reports to this
        // model.
        if (activeSearcher != null) {
            activeSearcher.cancel();
            activeSearcher.setListener(null);
        }
        this.activeSearcher = searcher;
        this.activeSearcher.setListener(this);
        secondarySearcher.search(model, false);
        notifyModelChanged();
        notifyStateChanged();
    }

    @Override
    public void searchSilently(String query) {
        startSearch(query, false);
    }

    @Override
    public void onStateChanged(SearchPageModel.SearchState state) {
        notifyStateChanged();
    }

    @Override
    public SearchErrorCode getErrorCode() {
        return activeSearcher.getError();
    }

     @Override
    public void onResultsChanged() {
        notifyModelChanged();
    }

    @Override
    public void restorePrimarySearcher(){
        // Acts only while the secondary searcher is active; otherwise nothing is cancelled or
        // notified.
        if(activeSearcher != secondarySearcher) return;
        secondarySearcher.cancel();
        activeSearcher=primarySearcher;
        notifyStateChanged();
        notifyModelChanged();
    }

    private void notifyModelChanged(){
        for (SearchPageModelListener listeners : listeners) {
            listeners.onModelChanged();
        }
    }

    private void notifyStateChanged(){
        for (SearchPageModelListener listeners : listeners) {
            listeners.onStateChanged();
        }
    }


    private void startSearch(String query, boolean doAutoSearch) {
        Searcher searcher;
        // A special command cancels the running search and returns without starting a new one or
        // switching searchers.
        if (commandHandler.isSpecialCommand(query)) {
            activeSearcher.cancel();
            return;
        } else {
            searcher = primarySearcher;
        }

        if (activeSearcher != null) {
            activeSearcher.cancel();
            activeSearcher.setListener(null);
        }
        this.activeSearcher = searcher;
        this.activeSearcher.setListener(this);
        // doAutoSearch is true when called from search and false when called from searchSilently.
        // The query is always wrapped in a new SearchModel with false as its second argument. No
        // listener is notified directly here.
        this.primarySearcher.search(new SearchModel(query, false), doAutoSearch);
    }

    public void addListener(SearchPageModelListener listener) {
        listeners.add(listener);
    }

}
