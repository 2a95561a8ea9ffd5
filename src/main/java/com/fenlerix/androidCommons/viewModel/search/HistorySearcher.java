/*
 * Searcher whose results are always the current history from the history service, whatever text is
 * given. A search only reports started and then finished to the listener, if one is set; state is
 * always RESULTS, text empty, error code null, loading false, and refresh does nothing.
 */
package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

public class HistorySearcher implements Searcher {

    private DestinationHistoryService historyService;
    private Searcher.ASearchListener listener;

    public HistorySearcher(DestinationHistoryService historyService) {
        this.historyService = historyService;
    }

    @Override
    public final SearchPageModel.SearchType getSearchType() {
        return SearchPageModel.SearchType.HISTORY;
    }

    @Override
    public final void search(String text, boolean triggeredBySearchButton) {
        if (this.listener != null) {
            Searcher.ASearchListener aSearchListener = this.listener;
            SearchPageModel.SearchState searchState = SearchPageModel.SearchState.RESULTS;
            aSearchListener.onSearchStarted();
            this.listener.onSearchFinished();
        }
    }

    @Override
    public final void refresh() {
    }

    /**
     * Replaces any previous listener; null turns notifications off.
     */
    @Override
    public final void addListener(Searcher.ASearchListener listener) {
        this.listener = listener;
    }

    @Override
    public final SearchPageModel.SearchState getState() {
        return SearchPageModel.SearchState.RESULTS;
    }

    @Override
    public final String getText() {
        return "";
    }

    @Override
    public final SearchErrorCode getErrorCode() {
        return null;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final List<SearchResult> getResults() {
        // Fetched from the service on every call; nothing is cached here.
        return this.historyService.getHistory();
    }
}
