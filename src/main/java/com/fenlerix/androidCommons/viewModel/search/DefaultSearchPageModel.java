/*
 * Page model that keeps a main and a refined searcher and lets exactly one of them be active.
 * Every read the page makes (type, state, results, text, error code, degraded flag) goes to the
 * active searcher. The active searcher's started and finished callbacks reach the page listener as
 * state and results changes. Typed or submitted text goes to the main searcher unless it is a
 * special command; startSearch moves to the refined searcher and cancelRefinement moves back.
 */
package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

public class DefaultSearchPageModel implements SearchPageModel, Searcher.ASearchListener {

    private SpecialCommandHandler specialCommandHandler;
    private DestinationHistoryService historyService;
    private Searcher mainSearcher;
    private Searcher refinedSearcher;
    private Searcher activeSearcher;
    private FavoriteRepository favoriteRepository;

    /**
     * May be null; both notify helpers check it.
     */
    private SearchPageModel.SearchPageModelListener pageListener;

    /**
     * The main searcher starts active but is not given this object as its listener until the first
     * switchSearcher call.
     */
    public DefaultSearchPageModel(SpecialCommandHandler specialCommandHandler, Searcher mainSearcher, Searcher refinedSearcher, DestinationHistoryService historyService, FavoriteRepository favoriteRepository) {
        this.specialCommandHandler = specialCommandHandler;
        this.mainSearcher = mainSearcher;
        this.refinedSearcher = refinedSearcher;
        this.historyService = historyService;
        // by default, the main searcher is active
        this.activeSearcher = this.mainSearcher;
        this.favoriteRepository = favoriteRepository;
    }

    @Override
    public final void setListener(SearchPageModel.SearchPageModelListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public final void startSearch(String text) {
        switchSearcher(this.refinedSearcher);
        this.refinedSearcher.search(text, false);
        // The page is notified directly after the search starts, in addition to any callbacks the
        // refined searcher makes.
        notifyResultsChanged();
        notifyStateChanged();
    }

    private void notifyResultsChanged() {
        if (this.pageListener != null) {
            this.pageListener.onResultsChanged();
        }
    }

    @Override
    public final void selectResult(SearchResult result) {
        this.historyService.addToHistory(result);
        // Removes the chosen result from the list the active searcher returns, so that searcher's
        // own list changes.
        this.activeSearcher.getResults().remove(result);
        notifyResultsChanged();
    }

    @Override
    public final SearchPageModel.SearchType getSearchType() {
        return this.activeSearcher.getSearchType();
    }

    @Override
    public final SearchPageModel.SearchState getSearchState() {
        return this.activeSearcher.getState();
    }

    @Override
    public final List<SearchResult> getResults() {
        return this.activeSearcher.getResults();
    }

    @Override
    public final boolean isDegraded() {
        return this.activeSearcher.isLoading();
    }

    @Override
    public final void cancelRefinement() {
        if (this.activeSearcher == this.refinedSearcher) {
            // back to the main searcher
            switchSearcher(this.mainSearcher);
            notifyStateChanged();
            notifyResultsChanged();
        }
    }

    private void runSearch(String text, boolean isSubmit) {
        // A text the command handler accepts is not searched: the active searcher is only
        // refreshed and stays active.
        if (this.specialCommandHandler.handleCommand(text)) {
            this.activeSearcher.refresh();
            return;
        }
        switchSearcher(mainSearcher);
        this.mainSearcher.search(text, isSubmit);
    }

    @Override
    public final void submitSearch(String text) {
        runSearch(text, true);
    }

    @Override
    public final String getCurrentQuery() {
        return this.activeSearcher.getText();
    }

    @Override
    public final void refineSearch(String text) {
        runSearch(text, false);
    }

    @Override
    public final SearchErrorCode getErrorCode() {
        return this.activeSearcher.getErrorCode();
    }

    private void notifyStateChanged() {
        if (this.pageListener != null) {
            this.pageListener.onStateChanged();
        }
    }

    @Override
    public final void onSearchStarted() {
        notifyStateChanged();
    }

    @Override
    public final void onSearchFinished() {
        notifyResultsChanged();
    }

    private void switchSearcher(Searcher searcher) {
        // Null only if the constructor got a null main searcher. The old searcher is refreshed and
        // its listener cleared before the new one gets this object, so only the active searcher
        // reports. Switching to the already active searcher still refreshes it.
        if (this.activeSearcher != null) {
            this.activeSearcher.refresh();
            this.activeSearcher.addListener(null);
        }
        this.activeSearcher = searcher;
        this.activeSearcher.addListener(this);
    }
}
