/*
 * Contract a search page uses to drive and read its model; DefaultSearchPageModel implements it by
 * forwarding reads to its active searcher and reporting through SearchPageModelListener.
 */
package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

public interface SearchPageModel {
    void cancelRefinement();

    String getCurrentQuery();

    SearchErrorCode getErrorCode();

    List<SearchResult> getResults();

    SearchPageModel.SearchState getSearchState();

    SearchPageModel.SearchType getSearchType();

    boolean isDegraded();

    void refineSearch(String str);

    void selectResult(SearchResult searchResult);

    void setListener(SearchPageModel.SearchPageModelListener searchPageModelListener);

    void startSearch(String str);

    void submitSearch(String str);

    public interface SearchPageModelListener {
        void onResultsChanged();

        void onStateChanged();
    }

    public enum SearchState {
        EMPTY,
        SEARCHING,
        RESULTS,
        NO_RESULTS,
        ERROR
    }

    /**
     * HistorySearcher, MixedSearcher and RefinedSearcher each report one of these fixed values
     * from getSearchType.
     */
    public enum SearchType {
        HISTORY,
        MIXED_SEARCH,
        REFINED_SEARCH
    }
}
